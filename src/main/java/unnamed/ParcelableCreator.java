/*
 * Rebuilds inference error parcelables from the numbered-field layout that ParcelWriter writes,
 * with kind choosing the result type. createFromParcel reads the object header to learn where the
 * object ends, then reads one field header after another until that end. Last, it checks the reads
 * stopped exactly at the end before it constructs the object.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes inference parcelables back from a parcel, told apart by kind. Kind 18: InferenceErrorDetails
 * (field 1 its quota details); kind 19: QuotaExceededErrorDetails (no fields). Unknown fields are skipped.
 */
public final class ParcelableCreator implements Parcelable.Creator {
    public final int kind;

    public ParcelableCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        QuotaExceededErrorDetails quota = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // Only kind 18 keeps a field, and only id 1. Kind 19 keeps none, so each of its fields
            // is stepped over by its size.
            if (kind == 18 && ParcelReader.fieldId(header) == 1) {
                quota = (QuotaExceededErrorDetails) ParcelReader.createParcelable(parcel, header, QuotaExceededErrorDetails.CREATOR);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        // Fails when a nested read ran past the end the header gave.
        ParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 18:
                return new InferenceErrorDetails(quota);
            case 19:
                return new QuotaExceededErrorDetails();
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 18:
                return new InferenceErrorDetails[size];
            case 19:
                return new QuotaExceededErrorDetails[size];
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
