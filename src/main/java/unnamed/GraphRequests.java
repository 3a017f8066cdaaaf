/*
 * Looks up the id of the user an access token belongs to with one Graph API call, away from the
 * calling thread, and hands the result to a GraphCallback: onSuccess with the id, or onFailure
 * with whatever went wrong.
 */
package unnamed;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;

/** Graph API requests of the login flow. */
public final class GraphRequests {
    private GraphRequests() {
    }

    /** Fetches the id of the user of the access token on a background thread. */
    public static void fetchUser(GraphCallback callback, String accessToken) {
        new Thread(() -> {
            HttpURLConnection connection = null;
            try {
                // The token is URL-encoded so characters such as '&' or '=' in it cannot split the
                // query string.
                URL url = new URL("https://graph.facebook.com/me?fields=id&access_token=" + URLEncoder.encode(accessToken, "UTF-8"));
                connection = (HttpURLConnection) url.openConnection();
                StringBuilder body = new StringBuilder();
                try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                    String line;
                    while ((line = reader.readLine()) != null) {
                        body.append(line);
                    }
                }
                // A body without a string "id" throws here and ends in onFailure, as does an
                // exception thrown by onSuccess itself; both callbacks run on this background
                // thread.
                callback.onSuccess(new JSONObject(body.toString()).getString("id"));
            } catch (Exception e) {
                callback.onFailure(e);
            } finally {
                // connection is still null when building the URL or opening it failed, so
                // disconnect is only called on a connection that exists.
                if (connection != null) {
                    connection.disconnect();
                }
            }
        }).start();
    }
}
