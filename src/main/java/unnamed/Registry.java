/*
 * Holds process-wide static state: an enabled flag that starts false, a shared instance and a
 * HashSet.
 */
package unnamed;

import java.util.HashSet;

public final class Registry {

  public static boolean enabled = false;

  public static final Registry INSTANCE = new Registry();
  public static HashSet pending = new HashSet();
}
