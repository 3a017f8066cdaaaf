/*
 * Holds the state of an encoder walking an ISO-8859-1 message: the read position, an output
 * buffer, the current symbol size, a shape hint and a count of trailing characters excluded from
 * reading. ensureCapacity swaps in a larger symbol only when the current one is too small.
 */
package unnamed;

import java.nio.charset.StandardCharsets;

public final class MessageEncoder2 {

    public final String message;
    public final StringBuilder output;
    public int position;
    public SymbolSizeInfo currentToken;
    public ShapeHint mode;
    public int trailingLength;
    public int lastIndex;

    /**
     * Converts the message to ISO-8859-1, rejecting characters that cannot be represented.
     */
    public MessageEncoder2(String message) {
        // Characters ISO-8859-1 cannot map become '?' in the bytes. A '?' whose source character
        // is not '?' therefore marks a rejected character, e.g. the euro sign.
        byte[] bytes = message.getBytes(StandardCharsets.ISO_8859_1);
        StringBuilder output = new StringBuilder(bytes.length);
        for (int i = 0, length = bytes.length; i < length; i++) {
            // Masking with 0xff turns signed bytes back into chars 0 to 255, e.g. byte -23 becomes
            // 'é' (233).
            char c = (char) (bytes[i] & 0xff);
            if (c == '?' && message.charAt(i) != '?') {
                Failures.illegalArgument("Message contains characters outside ISO-8859-1 encoding.");
                throw null;
            }
            output.append(c);
        }
        this.message = output.toString();
        this.mode = ShapeHint.FORCE_NONE;
        this.output = new StringBuilder(message.length());
        this.lastIndex = -1;
    }

    public final char currentChar() {
        return message.charAt(position);
    }

    public final boolean hasRemaining() {
        // Reading stops trailingLength characters before the end. For example, length 10 with
        // trailingLength 2 stops at position 8.
        return position < message.length() - trailingLength;
    }

    public final void ensureCapacity(int maximumNeedCapacity) {
        // A new symbol is looked up only when none is chosen yet or the need exceeds its data
        // capacity. A smaller need keeps the current symbol.
        if (this.currentToken == null || maximumNeedCapacity > this.currentToken.dataCapacity) {
            this.currentToken = SymbolSizeInfo.lookup(maximumNeedCapacity, this.mode);
        }
    }

    public final void appendChar(char c) {
        output.append(c);
    }
}
