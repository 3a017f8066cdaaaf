// Stand-in for the Flutter embedding's accessibility-channel listener (io.flutter.view, as shrunk in
// the app): only the members this app calls.
package io.flutter.view;

public final class a {
    /** The accessibility bridge the listener forwards to. */
    public final e a;

    public a(e bridge) {
        this.a = bridge;
    }
}
