/*
 * Static helpers: one reports whether an entry list holds any entry that is both enabled and of
 * the FLAGGED type, one compares a byte prefix, and one returns the SDK level only when
 * java.vendor reads "The Android Project", otherwise null.
 */
package unnamed;

import android.os.Build;

import java.nio.charset.Charset;
import java.util.Objects;

public abstract class AndroidUtils {
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public static boolean hasFlag(EntryList entryList) {
    for (int i = 0; i < entryList.entries.size(); i++) {
      EntryRecord entry = entryList.entryAt(i);
      if (entry.enabled && entry.type.equals(EntryTypes.FLAGGED)) {
        return true;
      }
    }
    return false;
  }

  /**
   * The prefix comes first, and an empty prefix matches any array.
   */
  public static boolean startsWith(byte[] prefix, byte[] bytes) {
    if (bytes.length < prefix.length) {
      return false;
    }
    for (int i = 0; i < prefix.length; i++) {
      if (bytes[i] != prefix[i]) {
        return false;
      }
    }
    return true;
  }

  public static Integer getSdkInt() {
    if (!Objects.equals(System.getProperty("java.vendor"), "The Android Project")) {
      return null;
    }
    return Build.VERSION.SDK_INT;
  }
}
