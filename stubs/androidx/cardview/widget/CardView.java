// Stand-in for androidx.cardview.widget.CardView: only the members this app calls.
package androidx.cardview.widget;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Getters fixed at defaults; AndroidX CardView has setters.
 */
public class CardView extends FrameLayout {
    private boolean useCompatPadding;
    private boolean preventCornerOverlap = true;

    public CardView(Context context) {
        super(context);
    }

    public boolean getUseCompatPadding() {
        return useCompatPadding;
    }

    public boolean getPreventCornerOverlap() {
        return preventCornerOverlap;
    }
}
