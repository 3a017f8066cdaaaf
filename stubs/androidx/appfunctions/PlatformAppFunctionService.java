// Stand-in for androidx.appfunctions.PlatformAppFunctionService (Jetpack App Functions): only the members this app calls.
package androidx.appfunctions;

/** The platform app function service; e is the library's internal static counter. */
public abstract class PlatformAppFunctionService {
    public static int e;
}
