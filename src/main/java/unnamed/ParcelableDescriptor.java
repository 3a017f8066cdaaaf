/*
 * Immutable description of a media item: id, title, artist, album, art URI, media URI, genre,
 * lyrics and a stats record. equals and hashCode cover the same nine fields, so equal objects hash
 * alike. writeToParcel tags the fields 1 to 9 between the header opened by beginObject and its
 * closing by finishObject.
 */
package unnamed;

import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

public final class ParcelableDescriptor extends ParcelableBase {
    public static final Parcelable.Creator<ParcelableDescriptor> CREATOR = new IndexedCreator(21);
    public final Uri artUri;
    public final String artist;
    public final String album;
    public final String genre;
    public final String id;
    public final String lyrics;
    public final String mediaUri;
    public final String title;
    public final StatsRecord stats;

    public ParcelableDescriptor(String id, String title, String artist, String album, Uri artUri, String mediaUri, String genre, String lyrics, StatsRecord stats) {
        // Only the id is checked; every other field is stored as given.
        ParamChecks.checkString(id);
        this.id = id;
        this.title = title;
        this.artist = artist;
        this.album = album;
        this.artUri = artUri;
        this.mediaUri = mediaUri;
        this.genre = genre;
        this.lyrics = lyrics;
        this.stats = stats;
    }

    public final boolean equals(Object obj) {
        if (!(obj instanceof ParcelableDescriptor)) {
            return false;
        }
        ParcelableDescriptor other = (ParcelableDescriptor) obj;
        // Checks the same nine fields that hashCode hashes, in the same order.
        return ValueEquality.equal(this.id, other.id) && ValueEquality.equal(this.title, other.title) && ValueEquality.equal(this.artist, other.artist) && ValueEquality.equal(this.album, other.album) && ValueEquality.equal(this.artUri, other.artUri) && ValueEquality.equal(this.mediaUri, other.mediaUri) && ValueEquality.equal(this.genre, other.genre) && ValueEquality.equal(this.lyrics, other.lyrics) && ValueEquality.equal(this.stats, other.stats);
    }

    public final int hashCode() {
        return Arrays.hashCode(new Object[]{this.id, this.title, this.artist, this.album, this.artUri, this.mediaUri, this.genre, this.lyrics, this.stats});
    }

    @Override // unnamed.ParcelableBase
    public final void writeToParcel(Parcel parcel, int flags) {
        // The value returned by beginObject is passed to finishObject, which closes the object
        // after all fields have been written.
        int header = ParcelWriter.beginObject(20293, parcel);
        ParcelWriter.writeString(parcel, 1, this.id);
        ParcelWriter.writeString(parcel, 2, this.title);
        ParcelWriter.writeString(parcel, 3, this.artist);
        ParcelWriter.writeString(parcel, 4, this.album);
        // artUri and stats are written as Parcelables, passing flags through; the other seven
        // fields are written as strings.
        ParcelWriter.writeParcelable(parcel, 5, this.artUri, flags);
        ParcelWriter.writeString(parcel, 6, this.mediaUri);
        ParcelWriter.writeString(parcel, 7, this.genre);
        ParcelWriter.writeString(parcel, 8, this.lyrics);
        ParcelWriter.writeParcelable(parcel, 9, this.stats, flags);
        ParcelWriter.finishObject(header, parcel);
    }
}
