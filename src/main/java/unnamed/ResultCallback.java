/*
 * Callback with a single method that receives a Google Play services Result.
 */
package unnamed;

import com.google.android.gms.common.api.Result;

public interface ResultCallback {
    void onResult(Result result);
}
