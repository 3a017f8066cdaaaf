package unnamed;

import java.util.ArrayList;

/** The headers of one RTSP message, read by name whatever the case it is written in. */
public final class HeaderMap {
    private static final String[] STANDARD = {"Accept", "Allow", "Authorization", "Bandwidth", "Blocksize",
            "Cache-Control", "Connection", "Content-Base", "Content-Encoding", "Content-Language", "Content-Length",
            "Content-Location", "Content-Type", "CSeq", "Date", "Expires", "Location", "Proxy-Authenticate",
            "Proxy-Require", "Public", "Range", "RTP-Info", "RTCP-Interval", "Scale", "Session", "Speed",
            "Supported", "Timestamp", "Transport", "User-Agent", "Via", "WWW-Authenticate"};

    public final HeaderCollection headers;

    public HeaderMap(HeaderBuilder builder) {
        HeaderCollection.KeyMap copy = new HeaderCollection.KeyMap();
        for (java.util.Map.Entry<String, ArrayList> entry : ((HeaderCollection.KeyMap) builder.headers).entrySet()) {
            copy.put(entry.getKey(), new ArrayList(entry.getValue()));
        }
        this.headers = new HeaderCollection(copy);
    }

    /** The standard spelling of a header name, or the name as given when it is not a standard one. */
    public static String normalizeKey(String name) {
        for (String standard : STANDARD) {
            if (standard.equalsIgnoreCase(name)) {
                return standard;
            }
        }
        return name;
    }

    /** The last value of the header, or null when it is absent. */
    public String get(String name) {
        Streams values = headers.valuesOf(normalizeKey(name));
        return values.isEmpty() ? null : (String) values.get(values.size() - 1);
    }
}
