package unnamed;

import android.os.Parcel;

/**
 * Writes parcelables as numbered fields. Each field starts with an int header: the field id in the
 * low 16 bits and the size in the high 16 bits, or 0xffff there and the size in a second int.
 * An object is a field (id 20293) whose size is filled in when it is finished.
 */
public final class ParcelWriter {
    private ParcelWriter() {
    }

    /** Opens an object (or a field of unknown size) with id; returns where its content starts. */
    public static int beginObjectHeader(int id, Parcel parcel) {
        parcel.writeInt(id | 0xffff0000);
        parcel.writeInt(0);
        return parcel.dataPosition();
    }

    /** The header of a field of known size. */
    public static void writeHeader(Parcel parcel, int id, int size) {
        if (size >= 0xffff) {
            parcel.writeInt(id | 0xffff0000);
            parcel.writeInt(size);
        } else {
            parcel.writeInt(id | (size << 16));
        }
    }

    /** Writes the size of what was written since start into the header begun there. */
    public static void finishObjectHeader(int start, Parcel parcel) {
        int end = parcel.dataPosition();
        parcel.setDataPosition(start - 4);
        parcel.writeInt(end - start);
        parcel.setDataPosition(end);
    }

    /** A string array field; a null array is left out. */
    public static void writeStringArray(Parcel parcel, int id, String[] values) {
        if (values == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeStringArray(values);
        finishObjectHeader(start, parcel);
    }

    /** Opens an object with id; returns where its content starts (as beginObjectHeader). */
    public static int beginObject(int id, Parcel parcel) {
        return beginObjectHeader(id, parcel);
    }

    /** Closes the object begun at start (as finishObjectHeader). */
    public static void finishObject(int start, Parcel parcel) {
        finishObjectHeader(start, parcel);
    }

    /** A string field; a null string is left out. */
    public static void writeString(Parcel parcel, int id, String value) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        parcel.writeString(value);
        finishObjectHeader(start, parcel);
    }

    /** A parcelable field; a null value is left out. */
    public static void writeParcelable(Parcel parcel, int id, android.os.Parcelable value, int flags) {
        if (value == null) {
            return;
        }
        int start = beginObjectHeader(id, parcel);
        value.writeToParcel(parcel, flags);
        finishObjectHeader(start, parcel);
    }
}
