// Stand-in for a Play services remote call (renamed into package unnamed and merged by kind):
// only the members this app calls. Kind 29 is the phone-number hint request; without Play services
// it is never run.
package unnamed;

/** What an api call runs on the Play services side, told apart by kind. */
public final class CameraBinder {
    public final int kind;
    public final ApiClient client;
    public final Object request;
    public final boolean flag;
    /** Kind 17: the cancellation token of the current-location request. */
    public Object token;
    /** The camera controller that state notifications and events of the camera are handed to. */
    public Object controller;

    /** Kind 29: the phone-number hint request of client. */
    public CameraBinder(int kind, ApiClient client, Object request, boolean flag) {
        this.kind = kind;
        this.client = client;
        this.request = request;
        this.flag = flag;
    }

    /** Kind 17: the current-location request, cancelled through token. */
    public CameraBinder(int kind, Object request, Object token) {
        this(kind, null, request, false);
        this.token = token;
    }
}
