/*
 * Draws one anti-aliased round rectangle in a single color. updateBounds, which runs on each
 * bounds change, computes the rectangle that draw uses. When insetForPadding is set, that
 * rectangle is shrunk by insets derived from padding. Padding and the flags are plain fields, so a
 * change to them shows only after updateBounds runs again.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;

/**
 * A card's background: a filled round rectangle, inset by the shadow padding when the card uses
 * compat padding.
 */
public final class RoundedCardBackground extends Drawable {
    public float radius;
    public float padding;
    public boolean insetForPadding;
    public boolean insetForRadius;
    public final Paint paint;
    public final RectF boundsF;
    public final Rect boundsI;

    public RoundedCardBackground(int color, float radius) {
        this.radius = radius;
        this.paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
        this.paint.setColor(color);
        this.boundsF = new RectF();
        this.boundsI = new Rect();
    }

    /** Recomputes the drawn rectangle from bounds, or from the current bounds when null. */
    public void updateBounds(Rect bounds) {
        if (bounds == null) {
            bounds = getBounds();
        }
        boundsF.set(bounds.left, bounds.top, bounds.right, bounds.bottom);
        boundsI.set(bounds);
        if (insetForPadding) {
            // The vertical inset is 1.5 times the horizontal one; with padding 4 and
            // insetForRadius off, the insets are 4 across and 6 down. insetForRadius adds (1 -
            // SHADOW_SCALE) times radius to both insets.
            float vInset = insetForRadius
                    ? (float) (padding * 1.5f + (1 - CardConstants.SHADOW_SCALE) * radius)
                    : padding * 1.5f;
            float hInset = insetForRadius
                    ? (float) (padding + (1 - CardConstants.SHADOW_SCALE) * radius)
                    : padding;
            // ceil rounds each inset up to whole pixels, so 4.2 becomes 5. boundsF then copies the
            // inset integer rectangle, so drawing follows the inset.
            boundsI.inset((int) Math.ceil(hInset), (int) Math.ceil(vInset));
            boundsF.set(boundsI);
        }
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        updateBounds(bounds);
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRoundRect(boundsF, radius, radius, paint);
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Reported as translucent because the rounded corners are left undrawn and the paint's
        // alpha can be changed.
        return PixelFormat.TRANSLUCENT;
    }
}
