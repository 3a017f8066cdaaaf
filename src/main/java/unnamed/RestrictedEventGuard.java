/*
 * Decides whether automatic event logging is on. It is off when this class or FeatureDetector is
 * in CrashReporter.disabledClasses, when the app context is restricted, or when
 * RuntimeChecks.isActive() is true; otherwise it follows FeatureDetector's cached lookup. Any
 * Throwable is reported against the class it came from and makes the answer false.
 * purchaseEventNames holds three purchase and subscription event names.
 */
package unnamed;

import android.content.Context;

import java.util.Set;

public final class RestrictedEventGuard {
   public static final RestrictedEventGuard INSTANCE = new RestrictedEventGuard();
   public static final Set purchaseEventNames = ArrayUtils.toSet(new String[]{"fb_mobile_purchase", "StartTrial", "Subscribe"});

   public static final boolean isAutoLoggingEnabled() {
      Set crashed = CrashReporter.disabledClasses;
      boolean contains = crashed.contains(RestrictedEventGuard.class);
      boolean enabled = false;
      if (contains) {
         return false;
      }
      try {
         if (!AppContextProvider.isRestricted(AppContextProvider.getContext()) && !RuntimeChecks.isActive()) {
            boolean available;
            if (!crashed.contains(FeatureDetector.class)) {
               try {
                  // The lookup runs only while no result is cached, and the outcome is stored as a
                  // Boolean for later calls. A lookup that throws leaves the cache null, so the
                  // next call tries again.
                  if (FeatureDetector.cachedResult == null) {
                     Context context = AppContextProvider.getContext();
                     FeatureDetector.cachedResult = FeatureDetector.INSTANCE.lookup(context) != null;
                  }
                  Boolean cached = FeatureDetector.cachedResult;
                  if (cached != null) {
                     available = cached;
                  } else {
                     available = false;
                  }
               } catch (Throwable error) {
                  CrashReporter.report(error, FeatureDetector.class);
                  available = false;
               }
            } else {
               available = false;
            }
            if (available) {
               enabled = true;
            }
         }
         return enabled;
      } catch (Throwable error) {
         CrashReporter.report(error, RestrictedEventGuard.class);
         return false;
      }
   }
}
