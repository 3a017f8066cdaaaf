// Stand-in for androidx.preference.ListPreference (AndroidX Preference): only the members this app calls.
package androidx.preference;

import android.content.Context;

/** A settings entry whose value is picked from a list. */
public class ListPreference extends Preference {
    public ListPreference(Context context) {
        super(context);
    }
}
