package unnamed;

import java.util.Locale;

import kotlin.jvm.functions.Function1;

/** Kind 13: a byte as two lower-case hex digits. */
public final class ByteFormatter implements Function1<Byte, CharSequence> {
    public final int kind;

    public ByteFormatter(int kind) {
        this.kind = kind;
    }

    @Override
    public CharSequence invoke(Byte value) {
        return String.format(Locale.ROOT, "%02x", value);
    }
}
