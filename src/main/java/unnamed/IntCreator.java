package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes parcelables back from a parcel, told apart by kind. Kind 17: SafeParcelableInt, whose
 * field 1 is its int value; unknown fields are skipped.
 */
public final class IntCreator implements Parcelable.Creator {
    public final int kind;

    public IntCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        switch (kind) {
            case 17: {
                int end = ParcelReader.validateObjectHeader(parcel);
                int value = 0;
                while (parcel.dataPosition() < end) {
                    int header = parcel.readInt();
                    if (ParcelReader.fieldId(header) == 1) {
                        value = ParcelReader.readInt(parcel, header);
                    } else {
                        ParcelReader.skipUnknownField(parcel, header);
                    }
                }
                ParcelReader.ensureAtEnd(parcel, end);
                return new SafeParcelableInt(value);
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 17:
                return new SafeParcelableInt[size];
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
