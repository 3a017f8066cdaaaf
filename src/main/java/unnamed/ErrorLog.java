/*
 * Error record stamped with its creation time in whole seconds and a file name built from that
 * time. toString renders it as JSON, and the static log method writes a throwable to the Android
 * log.
 */
package unnamed;

import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

public final class ErrorLog {
    public Long timestamp;
    public String errorMessage;
    public String fileName;

    public ErrorLog(String errorMessage) {
        // Milliseconds divided by 1000 truncate to seconds: 5999 ms gives 5, so the file name
        // becomes error_log_5.json.
        this.timestamp = Long.valueOf(System.currentTimeMillis() / 1000);
        this.errorMessage = errorMessage;
        StringBuilder sb = new StringBuilder();
        sb.append("error_log_");
        sb.append(this.timestamp.longValue());
        sb.append(".json");
        this.fileName = sb.toString();
    }

    public ErrorLog() {
    }

    @Override
    public final String toString() {
        JSONObject errorLog = null;
        try {
            errorLog = new JSONObject();
            // timestamp stays null after the no-argument constructor, so the key is then left out.
            if (this.timestamp != null) {
                errorLog.put("timestamp", this.timestamp);
            }
            errorLog.put("error_message", this.errorMessage);
        } catch (JSONException e) {
            errorLog = null;
        }
        // A JSONException leaves errorLog null, which selects Object.toString instead.
        if (errorLog != null) {
            String obj = errorLog.toString();
            obj.getClass();
            return obj;
        }
        return super.toString();
    }

    /** Logs a caught failure that the caller goes on without. */
    public static void log(Throwable error) {
        Log.e("ErrorLog", String.valueOf(error.getMessage()), error);
    }
}
