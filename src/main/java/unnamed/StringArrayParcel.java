/*
 * A Parcelable that pairs an int version with a string array and is read back through CREATOR. The
 * position returned by beginObjectHeader must reach finishObjectHeader, so every field write,
 * version as field 1 and names as field 2, sits between those two calls.
 */
package unnamed;

public final class StringArrayParcel extends unnamed.ParcelableBase {
    public static final android.os.Parcelable.Creator<unnamed.StringArrayParcel> CREATOR = new unnamed.IntCreator(4);
    public final int version;

    public StringArrayParcel(int version, java.lang.String[] names) {
        this.version = version;
        this.names = names;
    }

    public final java.lang.String[] names;

    @Override
    public final void writeToParcel(android.os.Parcel parcel, int i) {
        int headerStart = unnamed.ParcelWriter.beginObjectHeader(20293, parcel);
        unnamed.ParcelWriter.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.version);
        unnamed.ParcelWriter.writeStringArray(parcel, 2, this.names);
        unnamed.ParcelWriter.finishObjectHeader(headerStart, parcel);
    }
}
