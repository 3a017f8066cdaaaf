package unnamed;

import java.nio.charset.Charset;

/** The character sets the app decodes text with. */
public final class Charsets {
    public static final Charset UTF_8 = Charset.forName("UTF-8");
    public static final Charset ISO_8859_1 = Charset.forName("ISO-8859-1");

    private Charsets() {
    }
}
