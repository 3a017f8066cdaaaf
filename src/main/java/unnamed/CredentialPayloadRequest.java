package unnamed;

import java.util.List;

/** Asks for the digital credential request of a verification: app, key, nonce and test numbers. */
public final class CredentialPayloadRequest {
    public final String appId;
    public final String apiKey;
    public final String nonce;
    public final String extra;
    public final List testNumberIds;

    public CredentialPayloadRequest(String appId, String apiKey, String nonce, String extra, List testNumberIds) {
        this.appId = appId;
        this.apiKey = apiKey;
        this.nonce = nonce;
        this.extra = extra;
        this.testNumberIds = testNumberIds;
    }
}
