package unnamed;

import android.util.Log;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Talks to the installations backend at baseUrl (its address is given by whoever makes the
 * client) for one installation, whose tokens it keeps.
 */
public final class InstallationsRestClient {
    public final ApiOptions options;
    public final EventLogger logger;
    public final String baseUrl;
    public final OkHttpClient http;
    public InstallationState installation;

    public InstallationsRestClient(ApiOptions options, EventLogger logger, String baseUrl, InstallationState installation) {
        this.options = options;
        this.logger = logger;
        this.baseUrl = baseUrl;
        this.installation = installation;
        this.http = new OkHttpClient();
    }

    /**
     * Posts the JSON body and answers the response body, or null when the call failed; a failure
     * is recorded in delayedTrace and told to trace's listener.
     */
    public String post(Headers headers, String url, String body, RpcTrace trace, RpcTrace delayedTrace) {
        Request request = new Request.Builder()
                .url(url)
                .headers(headers)
                .post(RequestBody.create(body, MediaType.get("application/json")))
                .build();
        RpcError error;
        try (Response response = http.newCall(request).execute()) {
            ResponseBody responseBody = response.body();
            if (response.isSuccessful() && responseBody != null) {
                return responseBody.string();
            }
            Log.e("MLKitFbInstsRestClient", "Call to <" + url + "> failed with code " + response.code());
            error = RpcError.RPC_ERROR;
        } catch (IOException e) {
            Log.e("MLKitFbInstsRestClient", "Call to <" + url + "> failed", e);
            error = RpcError.NO_CONNECTION;
        }
        delayedTrace.recordError(error);
        if (trace.errorListener != null) {
            trace.errorListener.onError(error);
        }
        return null;
    }
}
