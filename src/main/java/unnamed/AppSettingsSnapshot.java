/*
 * Both fields are final. AppSettings reads the purchase flag and only acts on it when automatic
 * logging is also on.
 */
package unnamed;

/** The settings fetched for one application id. */
public final class AppSettingsSnapshot {
    public final boolean implicitPurchaseLoggingEnabled;
    public final RequestErrorRules errorRules;

    public AppSettingsSnapshot(boolean implicitPurchaseLoggingEnabled, RequestErrorRules errorRules) {
        this.implicitPurchaseLoggingEnabled = implicitPurchaseLoggingEnabled;
        this.errorRules = errorRules;
    }
}
