/*
 * Rebuilds a parcelable from a parcel. It reads tagged fields until it reaches the end position
 * that validateObjectHeader returns, then builds the object that kind selects. Kind 21 collects
 * eight strings, an art Uri and a nested StatsRecord; any other kind skips every field.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

/**
 * Makes media parcelables back from a parcel, told apart by kind. Kind 21: ParcelableDescriptor,
 * fields 1 to 9 as its writeToParcel writes them; kind 22: StatsRecord (no fields). Unknown fields
 * are skipped.
 */
public final class IndexedCreator implements Parcelable.Creator {
    public final int kind;

    public IndexedCreator(int kind) {
        this.kind = kind;
    }

    @Override
    public Object createFromParcel(Parcel parcel) {
        int end = ParcelReader.validateObjectHeader(parcel);
        // Strings are stored at the index equal to their field id, so ids 1 to 8 line up directly.
        // Slot 0 is never filled, and slot 5 stays null because id 5 is read as a Uri.
        String[] strings = new String[9];
        Uri artUri = null;
        StatsRecord stats = null;
        while (parcel.dataPosition() < end) {
            int header = parcel.readInt();
            // For every kind but 21 the id is forced to 0, so each field goes to skipUnknownField.
            // A kind-22 parcel therefore yields an empty StatsRecord whatever fields it carries.
            int id = kind == 21 ? ParcelReader.fieldId(header) : 0;
            if (id == 5) {
                artUri = (Uri) ParcelReader.createParcelable(parcel, header, Uri.CREATOR);
            } else if (id == 9) {
                stats = (StatsRecord) ParcelReader.createParcelable(parcel, header, StatsRecord.CREATOR);
            } else if (id >= 1 && id <= 8) {
                strings[id] = ParcelReader.createString(parcel, header);
            } else {
                ParcelReader.skipUnknownField(parcel, header);
            }
        }
        ParcelReader.ensureAtEnd(parcel, end);
        switch (kind) {
            case 21:
                return new ParcelableDescriptor(strings[1], strings[2], strings[3], strings[4], artUri, strings[6], strings[7], strings[8], stats);
            case 22:
                return new StatsRecord();
            default:
                // An unknown kind gets here only after the loop has already read through and
                // skipped the whole object.
                throw new IllegalStateException("kind " + kind);
        }
    }

    @Override
    public Object[] newArray(int size) {
        switch (kind) {
            case 21:
                return new ParcelableDescriptor[size];
            case 22:
                return new StatsRecord[size];
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
