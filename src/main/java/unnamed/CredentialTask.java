package unnamed;

/** Delivers the failure of a get-sign-in-intent request to its callback. */
public final class CredentialTask implements Runnable {
    public final CredentialClient2 client;
    public final FormatException error;
    public final int kind;

    public CredentialTask(CredentialClient2 client, FormatException error, int kind) {
        this.client = client;
        this.error = error;
        this.kind = kind;
    }

    @Override
    public void run() {
        client.callback.invoke(error);
    }
}
