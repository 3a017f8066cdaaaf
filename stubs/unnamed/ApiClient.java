// Stand-in for Play services' GoogleApi (renamed into package unnamed): only the members this app calls.
// Play services is not here, so each api call fails as it does on a device without Play services.
package unnamed;

import android.content.Context;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

/** A client of one Play services api. */
public class ApiClient {
    public final Context context;

    /** Where this client's queued calls run (ApiManager.shared). */
    public final ApiManager apiManager;

    public ApiClient(Context context) {
        this.context = context;
        this.apiManager = ApiManager.shared();
    }

    /** Runs an api call; without Play services the task fails with status 17 (API unavailable). */
    public Task runTask(int method, LocationSettingsBuilder.ApiCall call) {
        return Tasks.forException(new Exception("17: API unavailable (Play services not available)"));
    }
}
