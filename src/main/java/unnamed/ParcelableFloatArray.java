/*
 * Holds a float array, an int precision and an enabled flag, and writes them to a Parcel as one
 * headed object with fields 1, 2 and 3. CREATOR is an IntCreator built with 19.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class ParcelableFloatArray extends ParcelableBase {
   public static final Parcelable.Creator<ParcelableFloatArray> CREATOR = new IntCreator(19);
   public final float[] values;
   public final int precision;
   public final boolean enabled;

   public ParcelableFloatArray(float[] values, int precision, boolean enabled) {
      this.values = values;
      this.precision = precision;
      this.enabled = enabled;
   }

   @Override
   public final void writeToParcel(Parcel parcel, int flags) {
      int header = ParcelWriter.beginObjectHeader(20293, parcel);
      float[] values = this.values;
      // A null array writes no field 1 at all, rather than an empty one.
      if (values != null) {
         int start = ParcelWriter.beginObjectHeader(1, parcel);
         parcel.writeFloatArray(values);
         ParcelWriter.finishObjectHeader(start, parcel);
      }

      // Each of fields 2 and 3 gets a header giving length 4, the size of the single int that
      // follows. The boolean is written as 1 or 0.
      ParcelWriter.writeHeader(parcel, 2, 4);
      parcel.writeInt(this.precision);
      ParcelWriter.writeHeader(parcel, 3, 4);
      byte flag;
      if (this.enabled) {
         flag = 1;
      } else {
         flag = 0;
      }

      parcel.writeInt(flag);
      // Closes the object header opened at the start, after all three fields.
      ParcelWriter.finishObjectHeader(header, parcel);
   }
}
