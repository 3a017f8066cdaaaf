package unnamed;

import android.os.Parcelable;

/**
 * Base of the parcelables that write themselves as numbered fields inside one object header
 * (ParcelWriter); each subclass writes its own fields and has its own CREATOR.
 */
public abstract class ParcelableBase implements Parcelable {
    @Override
    public int describeContents() {
        return 0;
    }
}
