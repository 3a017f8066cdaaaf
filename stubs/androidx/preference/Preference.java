// Stand-in for androidx.preference.Preference (AndroidX Preference): only the members this app calls.
package androidx.preference;

import android.content.Context;

/** A settings entry; it keeps the context it was made with. */
public class Preference {
    public final Context mContext;

    public Preference(Context context) {
        this.mContext = context;
    }
}
