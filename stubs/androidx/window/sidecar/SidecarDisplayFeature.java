// Stand-in for androidx.window.sidecar.SidecarDisplayFeature: only the members this app calls.
package androidx.window.sidecar;

public final class SidecarDisplayFeature {
    private int type;

    public int getType() {
        return type;
    }
}
