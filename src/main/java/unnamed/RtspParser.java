package unnamed;

import android.net.Uri;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Parsing and naming of RTSP messages. Methods are numbered 1 ANNOUNCE, 2 DESCRIBE, 3 GET_PARAMETER,
 * 4 OPTIONS, 5 PAUSE, 6 PLAY, 7 PLAY_NOTIFY, 8 RECORD, 9 REDIRECT, 10 SETUP, 11 SET_PARAMETER,
 * 12 TEARDOWN.
 */
public final class RtspParser {
    public static final Pattern RESPONSE_PATTERN = Pattern.compile("RTSP/1\\.0 (\\d+) (.+)");
    public static final Pattern REQUEST_PATTERN = Pattern.compile("([A-Z_]+) (.*) RTSP/1\\.0");
    public static final String LINE_SEPARATOR = "\r\n";
    private static final Pattern SESSION_PATTERN = Pattern.compile("([\\w$\\-_.+]+)(?:;\\s?timeout=(\\d+))?");
    private static final Pattern DIGEST_PATTERN = Pattern.compile(
            "Digest realm=\"([^\"]+)\",\\s?(?:domain=\"(.+)\",\\s?)?nonce=\"([^\"]+)\"(?:,\\s?opaque=\"([^\"]+)\")?");
    private static final Pattern BASIC_PATTERN = Pattern.compile("Basic realm=\"([^\"]+)\"");
    private static final String[] METHODS = {"ANNOUNCE", "DESCRIBE", "GET_PARAMETER", "OPTIONS", "PAUSE", "PLAY",
            "PLAY_NOTIFY", "RECORD", "REDIRECT", "SETUP", "SET_PARAMETER", "TEARDOWN"};

    private RtspParser() {
    }

    /** An authentication challenge: scheme 1 Basic, 2 Digest. */
    public static final class AuthInfo {
        public final int scheme;
        public final String realm;
        public final String nonce;
        public final String opaque;

        public AuthInfo(int scheme, String realm, String nonce, String opaque) {
            this.scheme = scheme;
            this.realm = realm;
            this.nonce = nonce;
            this.opaque = opaque;
        }
    }

    /** The name of a method number. */
    public static String statusText(int method) {
        if (method < 1 || method > METHODS.length) {
            throw new IllegalStateException();
        }
        return METHODS[method - 1];
    }

    /** The number of a method name; an unknown name fails. */
    public static int checkVersion(String method) {
        for (int i = 0; i < METHODS.length; i++) {
            if (METHODS[i].equals(method)) {
                return i + 1;
            }
        }
        throw new IllegalArgumentException(method);
    }

    /** The user name and password of the URI, or null when it has none. */
    public static RedirectTarget parseRedirect(Uri uri) {
        String userInfo = uri.getUserInfo();
        if (userInfo == null || !userInfo.contains(":")) {
            return null;
        }
        int colon = userInfo.indexOf(':');
        return new RedirectTarget(userInfo.substring(0, colon), userInfo.substring(colon + 1));
    }

    /** The methods of a Public header; empty when there is none. */
    public static List parseMethods(String header) {
        ArrayList methods = new ArrayList();
        if (header == null) {
            return methods;
        }
        for (String name : header.split(",\\s?")) {
            methods.add(checkVersion(name.trim()));
        }
        return methods;
    }

    /** A Session header: the session id and its timeout, 60 s when not given. */
    public static SessionInfo parseSession(String header) throws RtspParseException {
        Matcher matcher = SESSION_PATTERN.matcher(header);
        if (!matcher.matches()) {
            throw RtspParseException.create(header, null);
        }
        String timeout = matcher.group(2);
        long timeoutMs = 60000L;
        if (timeout != null) {
            try {
                timeoutMs = Integer.parseInt(timeout) * 1000L;
            } catch (NumberFormatException e) {
                throw RtspParseException.create(header, e);
            }
        }
        return new SessionInfo(matcher.group(1), timeoutMs);
    }

    /** A WWW-Authenticate challenge, Digest or Basic. */
    public static AuthInfo parseAuth(String header) throws RtspParseException {
        Matcher digest = DIGEST_PATTERN.matcher(header);
        if (digest.find()) {
            String opaque = digest.group(4);
            return new AuthInfo(2, digest.group(1), digest.group(3), opaque != null ? opaque : "");
        }
        Matcher basic = BASIC_PATTERN.matcher(header);
        if (basic.matches()) {
            return new AuthInfo(1, basic.group(1), "", "");
        }
        throw RtspParseException.create("Invalid WWW-Authenticate header " + header, null);
    }
}
