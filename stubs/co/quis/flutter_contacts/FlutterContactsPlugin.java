// Stand-in for the flutter_contacts plugin's entry class (co.quis.flutter_contacts): only the members this app calls.
package co.quis.flutter_contacts;

import android.content.ContentResolver;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;

public final class FlutterContactsPlugin {
    /** The content resolver the plugin reads contacts through, set when it attaches. */
    public static ContentResolver resolver;

    /** The scope the plugin runs its contact work in. */
    public final CoroutineScope coroutineScope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO());
}
