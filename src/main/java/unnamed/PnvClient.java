package unnamed;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/**
 * The Play services client of phone number verification. Play services is absent from this
 * build, so each call fails with status 17 (API unavailable), as on a device without it.
 */
public final class PnvClient {
    public static final Logger2 logger = new Logger2("fpnvsdk", "PnvClient");

    public Task execute(int method, ApiCallBuilder.Call call) {
        return Tasks.forException(new ApiStatusException(new ApiStatusException.Status(17, "API unavailable")));
    }
}
