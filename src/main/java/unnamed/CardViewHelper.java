/*
 * Keeps a card's background drawable and its padding in line with the CardView settings. The
 * drawable's padding value and its two inset flags are copied over, and its bounds are refreshed
 * only when one of them changed. The view padding is then computed from the drawable's padding and
 * radius.
 */
package unnamed;

import androidx.cardview.widget.CardView;

public abstract class CardViewHelper {
   public static void updateCardPadding(TrackOutputProvider trackWriter, float trackSourceJob) {
      RoundedCardBackground roundRectDrawable = (RoundedCardBackground)trackWriter.background;
      CardView cardView = (CardView)trackWriter.cardView;
      boolean useCompatPadding = cardView.getUseCompatPadding();
      boolean preventCornerOverlap = cardView.getPreventCornerOverlap();
      if (trackSourceJob != roundRectDrawable.padding || roundRectDrawable.insetForPadding != useCompatPadding || roundRectDrawable.insetForRadius != preventCornerOverlap) {
         roundRectDrawable.padding = trackSourceJob;
         roundRectDrawable.insetForPadding = useCompatPadding;
         roundRectDrawable.insetForRadius = preventCornerOverlap;
         roundRectDrawable.updateBounds(null);
         roundRectDrawable.invalidateSelf();
      }
      // Without compat padding the content gets no padding at all, whatever the drawable holds.
      if (!cardView.getUseCompatPadding()) {
         trackWriter.setPadding(0, 0, 0, 0);
         return;
      }
      RoundedCardBackground roundRectDrawable2 = (RoundedCardBackground)trackWriter.background;
      float shadowPadding = roundRectDrawable2.padding;
      float cornerRadius = roundRectDrawable2.radius;
      float padding;
      float paddingVertical;
      if (cardView.getPreventCornerOverlap()) {
         padding = (float) ((1.0 - CardConstants.SHADOW_SCALE) * cornerRadius + shadowPadding);
      } else {
         int paddingScale = CardConstants.PADDING_SCALE;
         padding = shadowPadding;
      }
      // Each side is rounded up, and vertical padding uses 1.5 times the shadow padding. With
      // corner overlap allowed and a shadow padding of 3, horizontal padding is ceil(3) = 3 and
      // vertical padding is ceil(4.5) = 5 pixels.
      int paddingHorizontal = (int) Math.ceil(padding);
      if (cardView.getPreventCornerOverlap()) {
         paddingVertical = (float) ((1.0 - CardConstants.SHADOW_SCALE) * cornerRadius + shadowPadding * 1.5F);
      } else {
         paddingVertical = shadowPadding * 1.5F;
      }
      int paddingVerticalPixels = (int) Math.ceil(paddingVertical);
      trackWriter.setPadding(paddingHorizontal, paddingVerticalPixels, paddingHorizontal, paddingVerticalPixels);
   }
}
