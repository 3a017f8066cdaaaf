// Stand-in for androidx.window.extensions.layout.WindowLayoutInfo (window extensions): only the members this app calls.
package androidx.window.extensions.layout;

import java.util.List;

public class WindowLayoutInfo {
    private final List<DisplayFeature> displayFeatures;

    public WindowLayoutInfo(List<DisplayFeature> displayFeatures) {
        this.displayFeatures = displayFeatures;
    }

    public List<DisplayFeature> getDisplayFeatures() {
        return displayFeatures;
    }
}
