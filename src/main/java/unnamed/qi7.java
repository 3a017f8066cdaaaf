/*
 * Builds a form-encoded Graph API POST from a path, ordered string parameters and an optional
 * token, and sends it on the calling thread. The factory a fills in the app indexing fields for a
 * view tree. execute encodes the params in insertion order, appends the token last, writes the
 * body, then reads the whole reply into one string and parses it as a JSON object. Any failure
 * along the way comes back as null rather than an exception.
 */
package unnamed;

import org.json.JSONObject;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

/** A Graph API POST request: its path, parameters and access token. */
public final class qi7 {
    public final String path;
    /**
     * Insertion order is kept, so the form lists fields in the order they were put: a gives tree,
     * then platform, then request_type.
     */
    public final Map<String, String> params = new LinkedHashMap<>();
    public final m2 token;

    public qi7(String path, m2 token) {
        this.path = path;
        this.token = token;
    }

    /** The app indexing request that uploads a view tree for the app; null without a tree. */
    public static qi7 a(String tree, m2 token, String appId) {
        if (tree == null) {
            return null;
        }
        qi7 request = new qi7(appId + "/app_indexing", token);
        request.params.put("tree", tree);
        request.params.put("platform", "android");
        request.params.put("request_type", "app_indexing");
        return request;
    }

    /** Sends the request on the calling thread; the response's JSON object, or null on failure. */
    public JSONObject execute() {
        HttpURLConnection connection = null;
        try {
            StringBuilder form = new StringBuilder();
            for (Map.Entry<String, String> entry : params.entrySet()) {
                // The separator goes before every field but the first. For tree "{}" the form
                // starts "tree=%7B%7D&platform=android&request_type=app_indexing".
                if (form.length() > 0) {
                    form.append('&');
                }
                form.append(URLEncoder.encode(entry.getKey(), "UTF-8")).append('=')
                        .append(URLEncoder.encode(entry.getValue(), "UTF-8"));
            }
            // Without a token the request is sent with no access_token field.
            if (token != null) {
                form.append("&access_token=").append(URLEncoder.encode(token.a, "UTF-8"));
            }
            connection = (HttpURLConnection) new URL("https://graph.facebook.com/" + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(form.toString().getBytes("UTF-8"));
            }
            StringBuilder body = new StringBuilder();
            // An HTTP error status makes getInputStream throw, and the catch turns that into null
            // like any other failure.
            try (BufferedReader reader = new BufferedReader(new InputStreamReader(connection.getInputStream(), "UTF-8"))) {
                String line;
                while ((line = reader.readLine()) != null) {
                    body.append(line);
                }
            }
            // Lines are joined without their breaks, which JSON does not need. A reply that is not
            // a JSON object throws here and also yields null.
            return new JSONObject(body.toString());
        } catch (Exception e) {
            return null;
        } finally {
            // connection stays null only when building the form, the URL or the connection failed
            // before it was assigned.
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
