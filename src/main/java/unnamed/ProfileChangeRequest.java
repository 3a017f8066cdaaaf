package unnamed;

/**
 * A change of the user's profile: the new display name and photo uri, each with a flag telling
 * whether it is to be changed (a null value with its flag set clears it).
 */
public final class ProfileChangeRequest {
    public final String displayName;
    public final String photoUri;
    public final boolean displayNameSet;
    public final boolean photoUriSet;

    public ProfileChangeRequest(String displayName, String photoUri, boolean displayNameSet, boolean photoUriSet) {
        this.displayName = displayName;
        this.photoUri = photoUri;
        this.displayNameSet = displayNameSet;
        this.photoUriSet = photoUriSet;
    }
}
