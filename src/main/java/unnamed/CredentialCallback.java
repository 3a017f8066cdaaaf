package unnamed;

/** Delivers the failure of a begin-sign-in request to its callback. */
public final class CredentialCallback implements Runnable {
    public final CredentialClient client;
    public final FormatException error;
    public final int kind;

    public CredentialCallback(CredentialClient client, FormatException error, int kind) {
        this.client = client;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.callback.invoke(error);
    }
}
