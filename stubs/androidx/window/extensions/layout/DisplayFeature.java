// Stand-in for androidx.window.extensions.layout.DisplayFeature (window extensions): only the members this app calls.
package androidx.window.extensions.layout;

import android.graphics.Rect;

public interface DisplayFeature {
    Rect getBounds();
}
