package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The play statistics attached to a media descriptor. It carries no fields of its own here; it is
 * written and read as an empty object.
 */
public final class StatsRecord extends ParcelableBase {
    public static final Parcelable.Creator<StatsRecord> CREATOR = new IndexedCreator(22);

    @Override
    public boolean equals(Object obj) {
        return obj instanceof StatsRecord;
    }

    @Override
    public int hashCode() {
        return StatsRecord.class.hashCode();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        ParcelWriter.finishObject(ParcelWriter.beginObject(20293, parcel), parcel);
    }
}
