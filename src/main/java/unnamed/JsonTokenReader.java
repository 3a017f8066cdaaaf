/*
 * Tokenizes JSON text that the constructor reads whole into memory, keeping only a cursor into it.
 * peekToken classifies the next token without moving the cursor, and callers then consume it with
 * next, nextQuoted or nextLiteral. nextQuoted expects its opening quote already consumed; the
 * other two skip whitespace first. The strictness field is read on every call, so a change takes
 * effect at the next token, and it decides whether comments, single quotes and unquoted strings
 * are accepted. Errors report the line and column of the cursor.
 */
package unnamed;

import java.io.IOException;
import java.io.Reader;

/**
 * Reads JSON text token by token. peekToken tells the kind of the next token, counted from 1:
 * begin/end array 1/2, begin/end object 3/4, name 5, string 6, number 7, boolean 8, null 9 and
 * the end of the document 10.
 */
public final class JsonTokenReader {
    /**
     * Only LENIENT relaxes the grammar; isLenient treats every other value as strict.
     */
    public ParsingStrictness strictness = ParsingStrictness.LEGACY_STRICT;
    private final String text;
    private int pos;

    public JsonTokenReader(Reader in) throws IOException {
        StringBuilder builder = new StringBuilder();
        char[] buffer = new char[1024];
        int read;
        // Drains the reader in chunks of up to 1024 characters until end of stream; the reader is
        // not closed here.
        while ((read = in.read(buffer)) != -1) {
            builder.append(buffer, 0, read);
        }
        this.text = builder.toString();
    }

    public boolean isLenient() {
        return strictness == ParsingStrictness.LENIENT;
    }

    public int peekToken() throws MalformedJsonError {
        // Classifies by the first non-whitespace character and never moves past it, so repeated
        // calls return the same kind until a next or literal read consumes the token.
        if (!skipWhitespace()) {
            return 10;
        }
        char c = text.charAt(pos);
        switch (c) {
            case '[':
                return 1;
            case ']':
                return 2;
            case '{':
                return 3;
            case '}':
                return 4;
            case '"':
                return 6;
            case '\'':
                if (isLenient()) {
                    return 6;
                }
                throw syntaxError("Use JsonReader.setStrictness(Strictness.LENIENT) to accept malformed JSON");
            case 't':
            case 'f':
                if (text.startsWith("true", pos) || text.startsWith("false", pos)) {
                    return 8;
                }
                break;
            case 'n':
                if (text.startsWith("null", pos)) {
                    return 9;
                }
                break;
            default:
                if (c == '-' || (c >= '0' && c <= '9')) {
                    return 7;
                }
                break;
        }
        // Reached for t, f or n not starting a keyword and for any other unmatched character; in
        // lenient mode text such as abc reads as an unquoted string (6).
        if (isLenient() && isLiteral(c)) {
            return 6;
        }
        throw syntaxError("Expected value");
    }

    /** Skips whitespace, and in lenient mode comments and semicolons; false at the end of the text. */
    boolean skipWhitespace() throws MalformedJsonError {
        while (pos < text.length()) {
            char c = text.charAt(pos);
            if (c == ' ' || c == '\t' || c == '\n' || c == '\r') {
                pos++;
            } else if (isLenient() && (c == '#' || text.startsWith("//", pos))) {
                // A # or // comment runs to the next newline, or to the end of the text when no
                // newline follows.
                int end = text.indexOf('\n', pos);
                pos = end < 0 ? text.length() : end + 1;
            } else if (isLenient() && text.startsWith("/*", pos)) {
                int end = text.indexOf("*/", pos + 2);
                if (end < 0) {
                    throw syntaxError("Unterminated comment");
                }
                pos = end + 2;
            } else {
                return true;
            }
        }
        return false;
    }

    /** The next character after whitespace, consumed; fails at the end of the text. */
    char next() throws MalformedJsonError {
        if (!skipWhitespace()) {
            throw syntaxError("End of input");
        }
        // pos++ consumes the character, which peekChar does not.
        return text.charAt(pos++);
    }

    /** The next character after whitespace, not consumed; 0 at the end of the text. */
    char peekChar() throws MalformedJsonError {
        // Returning 0 at the end means callers comparing against ']' or '}' simply see no match.
        return skipWhitespace() ? text.charAt(pos) : 0;
    }

    /** A quoted string whose opening quote was consumed. */
    String nextQuoted(char quote) throws MalformedJsonError {
        StringBuilder builder = new StringBuilder();
        while (pos < text.length()) {
            char c = text.charAt(pos++);
            if (c == quote) {
                return builder.toString();
            }
            if (c == '\\') {
                // A backslash as the last character leaves the loop and is reported as an
                // unterminated string.
                if (pos >= text.length()) {
                    break;
                }
                char escaped = text.charAt(pos++);
                switch (escaped) {
                    case 'n': builder.append('\n'); break;
                    case 't': builder.append('\t'); break;
                    case 'r': builder.append('\r'); break;
                    case 'b': builder.append('\b'); break;
                    case 'f': builder.append('\f'); break;
                    case 'u':
                        if (pos + 4 > text.length()) {
                            throw syntaxError("Unterminated escape sequence");
                        }
                        builder.append((char) Integer.parseInt(text.substring(pos, pos + 4), 16));
                        pos += 4;
                        break;
                    // Any other escaped character stands for itself, which covers \", \\ and \/.
                    default: builder.append(escaped); break;
                }
            } else {
                builder.append(c);
            }
        }
        throw syntaxError("Unterminated string");
    }

    /** An unquoted run of literal characters: a number, true, false, null or a lenient string. */
    String nextLiteral() throws MalformedJsonError {
        // The result is ignored: at the end of the text start equals pos, and the empty check
        // below reports it.
        skipWhitespace();
        int start = pos;
        while (pos < text.length() && isLiteral(text.charAt(pos))) {
            pos++;
        }
        if (start == pos) {
            throw syntaxError("Expected value");
        }
        return text.substring(start, pos);
    }

    private static boolean isLiteral(char c) {
        // A literal character is any not in this set, so a literal stops at whitespace, grammar
        // punctuation, comment starts or quotes.
        return "/\\;#={}[]:, \t\f\r\n'\"".indexOf(c) < 0;
    }

    MalformedJsonError syntaxError(String message) {
        return new MalformedJsonError(message + locationString());
    }

    private String locationString() {
        int line = 1;
        int column = 1;
        for (int i = 0; i < pos && i < text.length(); i++) {
            if (text.charAt(i) == '\n') {
                line++;
                column = 1;
            } else {
                column++;
            }
        }
        return " at line " + line + " column " + column;
    }

    @Override
    public String toString() {
        return "JsonTokenReader" + locationString();
    }
}
