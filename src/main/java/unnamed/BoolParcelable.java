/*
 * Wraps one boolean as a Parcelable. Writing it emits an object header, one field numbered 1 that
 * is four bytes wide and holds 1 or 0, and then closes the header.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

public final class BoolParcelable extends ParcelableBase {
    public static final Parcelable.Creator<BoolParcelable> CREATOR = new IntCreator(7);

    public final boolean value;

    public BoolParcelable(boolean z) {
        this.value = z;
    }

    @Override // android.os.Parcelable
    public final void writeToParcel(Parcel dest, int flags) {
        dest.getClass();
        int iO = ParcelWriter.beginObjectHeader(20293, dest);
        ParcelWriter.writeHeader(dest, 1, 4);
        dest.writeInt(this.value ? 1 : 0);
        ParcelWriter.finishObjectHeader(iO, dest);
    }
}
