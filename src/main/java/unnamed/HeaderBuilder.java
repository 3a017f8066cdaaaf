package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Collects RTSP headers in headers (a HeaderCollection.KeyMap). As a muxer request's part, headers
 * holds the player state it works on.
 */
public final class HeaderBuilder {
    public final int kind;
    public Object headers;

    public HeaderBuilder(int kind) {
        this.kind = kind;
        this.headers = new HeaderCollection.KeyMap();
    }

    /** The headers every request and reply carries: user agent, session (when set) and CSeq. */
    public HeaderBuilder(String userAgent, String sessionId, int cseq) {
        this(0);
        add("User-Agent", userAgent);
        add("CSeq", String.valueOf(cseq));
        if (sessionId != null) {
            add("Session", sessionId);
        }
    }

    public HeaderBuilder add(String name, String value) {
        HeaderCollection.KeyMap map = (HeaderCollection.KeyMap) headers;
        String key = HeaderMap.normalizeKey(name.trim());
        ArrayList values = map.get(key);
        if (values == null) {
            values = new ArrayList();
            map.put(key, values);
        }
        values.add(value.trim());
        return this;
    }

    /** Adds "Name: value" lines; a line without a colon is skipped. */
    public HeaderBuilder addAll(List lines) {
        for (Object line : lines) {
            String text = (String) line;
            int colon = text.indexOf(':');
            if (colon > 0) {
                add(text.substring(0, colon), text.substring(colon + 1));
            }
        }
        return this;
    }

    public HeaderBuilder addAll(Map headers) {
        for (Object o : headers.entrySet()) {
            Map.Entry entry = (Map.Entry) o;
            add((String) entry.getKey(), (String) entry.getValue());
        }
        return this;
    }
}
