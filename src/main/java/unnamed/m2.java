package unnamed;

import java.util.Date;

/** An access token of the Graph API: its token string and when it expires. */
public final class m2 {
    /** Expiry of a token that never expires. */
    public static final Date Y = new Date(Long.MAX_VALUE);

    public final String a;
    public final Date b;

    public m2(String a, Date b) {
        this.a = a;
        this.b = b;
    }
}
