/*
 * Holds an optional maximum width and height and a quality value as an immutable value. Equality,
 * hashing and the text form all use all three fields.
 */
package unnamed;

public final class ImageSelectionOptions {
   public final Double maxWidth;
   public final Double maxHeight;
   public final long quality;

   public ImageSelectionOptions(Double maxWidth, Double maxHeight, long quality) {
      this.maxWidth = maxWidth;
      this.maxHeight = maxHeight;
      this.quality = quality;
   }

   @Override
   public final boolean equals(Object other) {
      // A null or any other class is unequal; the identity shortcut runs only after the class
      // matches.
      if (other != null && other.getClass().equals(ImageSelectionOptions.class)) {
         if (this == other) {
            return true;
         } else {
            ImageSelectionOptions options = (ImageSelectionOptions)other;
            // Compares maxWidth, then maxHeight, then quality, stopping at the first mismatch.
            // Quality is boxed to a Long for areEqual.
            return !ObjectEquality.areEqual(this.maxWidth, options.maxWidth)
               ? false
               : (!ObjectEquality.areEqual(this.maxHeight, options.maxHeight) ? false : ObjectEquality.areEqual(this.quality, options.quality));
         }
      } else {
         return false;
      }
   }

   @Override
   public final int hashCode() {
      // Seeds with the class hash, then folds each field in with a factor of 31: ((C*31 + w)*31 +
      // h)*31 + q.
      int hash = ImageSelectionOptions.class.hashCode() * 31;
      Double value = this.maxWidth;
      int combined = (hash + ObjectEquality.hashOf(value)) * 31;
      value = this.maxHeight;
      return (combined + ObjectEquality.hashOf(value)) * 31 + ObjectEquality.hashOf(this.quality);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder("ImageSelectionOptions(maxWidth=")
         .append(this.maxWidth)
         .append(", maxHeight=")
         .append(this.maxHeight)
         .append(", quality=");
      return StringFormat.finish(builder, this.quality, ")");
   }
}
