// Stand-in for androidx.appfunctions.ExtensionAppFunctionService (Jetpack App Functions): only the members this app calls.
package androidx.appfunctions;

/** The extension-library app function service; e is the library's internal static counter. */
public abstract class ExtensionAppFunctionService {
    public static int e;
}
