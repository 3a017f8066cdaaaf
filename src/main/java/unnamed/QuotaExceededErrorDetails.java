package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Details of an inference request that was refused because a quota ran out. It carries no fields
 * of its own; it is written and read as an empty object.
 */
public final class QuotaExceededErrorDetails extends ParcelableBase {
    public static final Parcelable.Creator<QuotaExceededErrorDetails> CREATOR = new ParcelableCreator(19);

    @Override
    public boolean equals(Object obj) {
        return obj instanceof QuotaExceededErrorDetails;
    }

    @Override
    public int hashCode() {
        return QuotaExceededErrorDetails.class.hashCode();
    }

    @Override
    public String toString() {
        return "QuotaExceededErrorDetails {}";
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObjectHeader(ParcelWriter.beginObjectHeader(20293, parcel), parcel);
    }
}
