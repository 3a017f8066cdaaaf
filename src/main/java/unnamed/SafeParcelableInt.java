/*
 * An int value object that can travel in a Parcel, with equality and hashing based on the value.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class SafeParcelableInt extends ParcelableBase {
   public static final Parcelable.Creator<SafeParcelableInt> CREATOR = new IntCreator(17);
   public final int value;

   public SafeParcelableInt(int value) {
      this.value = value;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof SafeParcelableInt)) {
         return false;
      } else {
         return ObjectEquality.areEqual(this.value, ((SafeParcelableInt) other).value);
      }
   }

   @Override
   public final int hashCode() {
      // The hash is that of a one-element array, so for value 5 it is 31 * 1 + 5 = 36.
      return Arrays.hashCode(new Object[]{this.value});
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      // Writes field 1 with a 4-byte size and then the int, inside the object header opened above
      // and closed below.
      ParcelWriter.writeHeader(parcel, 1, 4);
      parcel.writeInt(this.value);
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
