package unnamed;

import java.util.logging.Logger;

public abstract class LogConstants {
   public static final int DEFAULT_FLAGS;

   static {
      DEFAULT_FLAGS = 0;
      // The logger is fetched only for its side effect; the result is discarded.
      Logger.getLogger(LogConstants.class.getName());
   }
}
