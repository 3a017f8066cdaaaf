package unnamed;

/** A linked account in the form the plugin answers with. */
public final class ConvertedResult {
    public final String uid;
    public final String providerId;

    public ConvertedResult(String uid, String providerId) {
        this.uid = uid;
        this.providerId = providerId;
    }
}
