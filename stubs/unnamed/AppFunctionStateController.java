// Stand-in for the app functions library's AppFunctionManagerCompat state call (renamed into
// package unnamed): turns one of this app's functions on or off for the system.
package unnamed;

public interface AppFunctionStateController {
    /** newEnabledState: 0 as declared, 1 enabled, 2 disabled. */
    void setAppFunctionEnabled(String functionIdentifier, int newEnabledState);
}
