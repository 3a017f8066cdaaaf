// Stand-in for Play services Identity's feature list (renamed into package unnamed): only the
// feature this app names.
package unnamed;

/** The features of the Identity api that the app asks for. */
public final class ApiFeatures {
    public static final ApiFeature PHONE_NUMBER = new ApiFeature("auth_api_credentials_get_phone_number_hint_intent", 3L);

    private ApiFeatures() {
    }
}
