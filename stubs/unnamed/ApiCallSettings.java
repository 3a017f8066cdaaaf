// Stand-in for Play services' GoogleApi.Settings (renamed into package unnamed): the default call settings.
package unnamed;

public final class ApiCallSettings {
    public static final ApiCallSettings DEFAULT = new ApiCallSettings();
}
