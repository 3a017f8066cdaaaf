package unnamed;

/** The auth call that changes the user's display name and photo. */
public final class UpdateProfileOperation extends AuthOperation {
    public final ProfileChangeRequest request;

    public UpdateProfileOperation(ProfileChangeRequest request) {
        this.request = request;
    }
}
