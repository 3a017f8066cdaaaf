package unnamed;

import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.IOException;

/**
 * Sends a request bundle to the Play services messaging service. Play services is absent from
 * this build, so every send fails as it does on a device without it.
 */
public final class CloudMessenger {
    public Task send(Bundle data) {
        return Tasks.forException(new IOException("MISSING_INSTANCEID_SERVICE"));
    }
}
