// Stand-in for the Flutter embedding's accessibility bridge (io.flutter.view, as shrunk in the app):
// only the members this app calls.
package io.flutter.view;

import android.view.View;
import android.view.accessibility.AccessibilityEvent;

public final class e {
    /** The Flutter view the bridge serves. */
    public final View a;

    public e(View view) {
        this.a = view;
    }

    /** A new event of eventType for the semantics node virtualId, sourced from the view. */
    public AccessibilityEvent e(int virtualId, int eventType) {
        AccessibilityEvent event = AccessibilityEvent.obtain(eventType);
        event.setPackageName(a.getContext().getPackageName());
        event.setSource(a, virtualId);
        return event;
    }

    /** Sends the event through the view's parent. */
    public void i(AccessibilityEvent event) {
        if (a.getParent() != null) {
            a.getParent().requestSendAccessibilityEvent(a, event);
        }
    }

    /** Sends an event of eventType for the semantics node virtualId. */
    public void h(int virtualId, int eventType) {
        i(e(virtualId, eventType));
    }
}
