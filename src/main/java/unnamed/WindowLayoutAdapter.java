package unnamed;

import android.content.Context;
import android.graphics.Rect;

import androidx.window.extensions.layout.DisplayFeature;
import androidx.window.extensions.layout.WindowLayoutInfo;

import java.util.ArrayList;
import java.util.Iterator;

/** Turns the window extension's layout info into DisplayFeatures. */
public final class WindowLayoutAdapter {
    private WindowLayoutAdapter() {
    }

    /** Keeps the features whose bounds are not empty; context is not read. */
    public static DisplayFeatures translate(Context context, WindowLayoutInfo info) {
        ArrayList features = new ArrayList();
        Iterator iterator = info.getDisplayFeatures().iterator();
        while (iterator.hasNext()) {
            DisplayFeature feature = (DisplayFeature) iterator.next();
            Rect bounds = feature.getBounds();
            if (bounds != null && !bounds.isEmpty()) {
                features.add(feature);
            }
        }
        return new DisplayFeatures(features);
    }
}
