package unnamed;

import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BasePendingResult;

/** Takes a call out of the pending registry once its result is set. */
public final class ResultRemovalListener implements PendingResult.StatusListener {
    public final PendingCallRegistry registry;
    public final BasePendingResult call;

    public ResultRemovalListener(PendingCallRegistry registry, BasePendingResult call) {
        this.registry = registry;
        this.call = call;
    }

    @Override
    public void onComplete(Status status) {
        registry.results.remove(call);
    }
}
