package unnamed;

import android.os.DeadObjectException;

import com.google.android.gms.common.api.Status;

/** A call queued for a Play services connection; type tells the kinds of call apart. */
public abstract class ApiCallBase {
    public final int type;

    public ApiCallBase(int type) {
        this.type = type;
    }

    /** The call failed before it ran, with status. */
    public abstract void onFailure(Status status);

    /** Running the call threw exc. */
    public abstract void onException(Exception exc);

    /** Records the call in registry, flagged as given, until its result is set. */
    public abstract void setResultFlag(PendingCallRegistry registry, boolean flag);

    /** Runs the call on a connected client. */
    public abstract void runCall(ConnectedClient connection) throws DeadObjectException;
}
