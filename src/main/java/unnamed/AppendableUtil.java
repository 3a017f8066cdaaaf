/*
 * Appends one object to a StringBuilder: a non-null callback's result wins; otherwise
 * CharSequences go in as text, Characters as a single char, and anything else by toString().
 */
package unnamed;

import java.io.IOException;

public abstract class AppendableUtil {
    public static void appendTo(StringBuilder sb, Object obj, PermissionsCallback permissionsCallback) throws IOException {
        if (permissionsCallback != null) {
            ((Appendable) sb).append((CharSequence) permissionsCallback.invoke(obj));
            return;
        }
        // Null counts as a CharSequence here, so the builder appends the text "null".
        if (obj == null ? true : obj instanceof CharSequence) {
            ((Appendable) sb).append((CharSequence) obj);
        } else if (obj instanceof Character) {
            ((Appendable) sb).append(((Character) obj).charValue());
        } else {
            ((Appendable) sb).append((CharSequence) obj.toString());
        }
    }
}
