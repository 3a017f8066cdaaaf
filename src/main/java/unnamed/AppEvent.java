package unnamed;

import org.json.JSONObject;

/** One logged app event: its name, whether the library logged it by itself, and its JSON form. */
public final class AppEvent {
    public final String eventName;
    public final boolean isImplicit;
    public final JSONObject jsonObject;

    public AppEvent(String eventName, boolean isImplicit, JSONObject jsonObject) {
        this.eventName = eventName;
        this.isImplicit = isImplicit;
        this.jsonObject = jsonObject;
    }
}
