/*
 * Builds messages by putting arguments into %s placeholders. Each argument is turned into text
 * through a toString wrapper that never lets an exception escape. lenientFormat drives the
 * substitution loop and calls lenientToString for every argument it outputs.
 */
package unnamed;

import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class FormatStrings {
  public static String lenientToString(Object obj) {
    if (obj == null) {
      return "null";
    }
    // If toString throws, the exception is logged at WARNING, and the result reads
    // <className@identityHashHex threw ExceptionClassName> instead.
    try {
      return obj.toString();
    } catch (Exception e) {
      String name = obj.getClass().getName();
      String hexString = Integer.toHexString(System.identityHashCode(obj));
      int length = name.length();
      int length2 = String.valueOf(hexString).length();
      String objectString = StringFormat.appendAll(
          new StringBuilder(length + 1 + length2), name, "@", hexString);
      Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING,
          "com.google.common.base.Strings", "lenientToString",
          "Exception during lenientFormat for ".concat(String.valueOf(objectString)),
          e);
      String name2 = e.getClass().getName();
      StringBuilder sb2 = new StringBuilder(
          objectString.length() + 8 + name2.length() + 1);
      StringFormat.appendAll(sb2, "<", objectString, " threw ", name2);
      sb2.append(">");
      return sb2.toString();
    }
  }

  public static String lenientFormat(String template,
      Object... args) {
    int length = args.length;
    int length2 = template.length();
    StringBuilder sb = new StringBuilder(length2 + length * 16);
    int i = 0;
    int i2 = 0;
    while (true) {
      length = args.length;
      // The loop stops at the first missing placeholder or once the arguments run out, and any
      // unmatched %s stays literal. For example, ("%s-%s", 1) gives "1-%s".
      if (i >= length || (length2 = template.indexOf("%s", i2)) == -1) {
        break;
      }
      sb.append(template, i2, length2);
      sb.append(lenientToString(args[i]));
      i2 = length2 + 2;
      i++;
    }
    sb.append(template, i2, template.length());
    // Arguments without a matching placeholder are appended in brackets.
    if (i < length) {
      // For example, with ("x=%s", 1, 2) the loop uses 1, finds no further %s and leaves i at 1,
      // so the result is "x=1 [2]".
      sb.append(" [");
      sb.append(lenientToString(args[i]));
      for (int i3 = i + 1; i3 < args.length; i3++) {
        sb.append(", ");
        sb.append(lenientToString(args[i3]));
      }
      sb.append(']');
    }
    return sb.toString();
  }
}
