package unnamed;

import org.json.JSONObject;

/** Told the outcome of a graph request for the signed-in user's id. */
public interface GraphResponseCallback {
    void sendUserIdResult(JSONObject uniqueIdJSON);

    void reportError(RequestError error);
}
