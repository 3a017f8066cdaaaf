package unnamed;

import java.util.ArrayList;
import java.util.List;

/** Parses an SDP session description into its "type=value" lines, in order. */
public final class SessionDescriptionParser {
    private SessionDescriptionParser() {
    }

    /** Each line as {type, value}; the description must start with "v=0". */
    public static List parse(String text) throws RtspParseException {
        ArrayList fields = new ArrayList();
        for (String line : text.split("\r?\n")) {
            if (line.isEmpty()) {
                continue;
            }
            if (line.length() < 2 || line.charAt(1) != '=') {
                throw RtspParseException.create("Malformed SDP line: " + line, null);
            }
            fields.add(new String[]{line.substring(0, 1), line.substring(2)});
        }
        if (fields.isEmpty() || !"v".equals(((String[]) fields.get(0))[0]) || !"0".equals(((String[]) fields.get(0))[1])) {
            throw RtspParseException.create("SDP does not start with version 0", null);
        }
        return fields;
    }
}
