/*
 * Builds a JsonTreeNode tree by recursive descent over a JsonTokenReader. readValue dispatches on
 * peekToken, recurses into array items and object members, and consumes exactly one value, leaving
 * the cursor just after it. Arrays become Lists and objects LinkedHashMaps, so member order
 * follows the text and a repeated name keeps its last value. Lenient mode, taken from the token
 * reader, also accepts ';' between items, '=' after names, and single-quoted or unquoted names.
 */
package unnamed;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** Reads one JSON value of a token reader into a parse tree. */
public final class JsonTreeReader {
    private JsonTreeReader() {
    }

    /** The next value as a tree; an empty document reads as JSON null. */
    public static JsonTreeNode read(JsonTokenReader reader) {
        try {
            // Token 10 is the end of the text, so an empty or whitespace-only document gives the
            // JSON null instead of an error.
            if (reader.peekToken() == 10) {
                return JsonNullNode.INSTANCE;
            }
            return readValue(reader);
        } catch (MalformedJsonError e) {
            // Wraps the token reader's checked error in the unchecked JsonSyntaxError with code
            // 13, so callers need not declare it.
            throw new JsonSyntaxError(e, 13);
        }
    }

    private static JsonTreeNode readValue(JsonTokenReader reader) throws MalformedJsonError {
        int token = reader.peekToken();
        switch (token) {
            case 1: {
                reader.next();
                List<JsonTreeNode> items = new ArrayList<>();
                // The empty array is checked first; otherwise a trailing comma as in [1,] reaches
                // readValue at ']' (token 2) and fails with Expected value.
                if (reader.peekChar() == ']') {
                    reader.next();
                    return new JsonTreeNode(items);
                }
                while (true) {
                    items.add(readValue(reader));
                    char c = reader.next();
                    if (c == ']') {
                        return new JsonTreeNode(items);
                    }
                    if (c != ',' && !(c == ';' && reader.isLenient())) {
                        throw reader.syntaxError("Unterminated array");
                    }
                }
            }
            case 3: {
                reader.next();
                Map<String, JsonTreeNode> members = new LinkedHashMap<>();
                if (reader.peekChar() == '}') {
                    reader.next();
                    return new JsonTreeNode(members);
                }
                while (true) {
                    String name = readName(reader);
                    char separator = reader.next();
                    if (separator != ':' && !(separator == '=' && reader.isLenient())) {
                        throw reader.syntaxError("Expected ':'");
                    }
                    members.put(name, readValue(reader));
                    char c = reader.next();
                    if (c == '}') {
                        return new JsonTreeNode(members);
                    }
                    if (c != ',' && !(c == ';' && reader.isLenient())) {
                        throw reader.syntaxError("Unterminated object");
                    }
                }
            }
            case 6: {
                // Token 6 covers double-quoted strings, lenient single-quoted strings and lenient
                // unquoted strings; only the quoted ones have their quote consumed before
                // nextQuoted.
                char quote = reader.peekChar();
                if (quote == '"' || quote == '\'') {
                    reader.next();
                    return new JsonTreeNode(reader.nextQuoted(quote));
                }
                return new JsonTreeNode(reader.nextLiteral());
            }
            case 7: {
                String literal = reader.nextLiteral();
                // Integers without a point or exponent become Long, e.g. 12 gives 12L while 1.5 or
                // 1e3 give a Double; 99999999999999999999 overflows parseLong and falls through to
                // Double.
                if (literal.indexOf('.') < 0 && literal.indexOf('e') < 0 && literal.indexOf('E') < 0) {
                    try {
                        return new JsonTreeNode(Long.parseLong(literal));
                    } catch (NumberFormatException outOfLongRange) {
                        // integers beyond the long range are read as doubles below
                    }
                }
                return new JsonTreeNode(Double.parseDouble(literal));
            }
            case 8:
                return new JsonTreeNode(Boolean.valueOf(reader.nextLiteral()));
            case 9:
                // Consumes the null literal so the cursor moves past it.
                reader.nextLiteral();
                return JsonNullNode.INSTANCE;
            default:
                throw reader.syntaxError("Expected value");
        }
    }

    private static String readName(JsonTokenReader reader) throws MalformedJsonError {
        char c = reader.peekChar();
        if (c == '"' || (c == '\'' && reader.isLenient())) {
            reader.next();
            return reader.nextQuoted(c);
        }
        // Lenient mode takes an unquoted name up to the next delimiter, e.g. a in {a:1}.
        if (reader.isLenient()) {
            return reader.nextLiteral();
        }
        throw reader.syntaxError("Expected name");
    }
}
