// Stand-in for the app functions library's reader of the functions the extension library lists
// (renamed into package unnamed): only the members this app calls.
package unnamed;

import android.content.Context;

public final class AppFunctionSource {
    public final Context context;

    public AppFunctionSource(Context context) {
        this.context = context;
    }
}
