package unnamed;

/** The account a sign-in was linked to: its user id and provider. */
public final class LinkerImpl {
    public final String uid;
    public final String providerId;

    public LinkerImpl(String uid, String providerId) {
        this.uid = uid;
        this.providerId = providerId;
    }
}
