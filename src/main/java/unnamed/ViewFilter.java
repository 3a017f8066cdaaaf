package unnamed;

import android.view.View;

/** Tells whether a view is one of those looked for. */
public interface ViewFilter {
    boolean matches(View view);
}
