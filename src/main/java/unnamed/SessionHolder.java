/*
 * Holds a SessionDelegate built from the given config and flag, together with a listener list, a
 * lock object, a retry count and a released flag. Callers synchronize on the object from getLock
 * and read the timeline through the delegate.
 */
package unnamed;

import java.util.ArrayList;

public final class SessionHolder implements SessionOwner {
   public final SessionDelegate delegate;
   public final ArrayList listeners;
   public final Object lock;
   public int retryCount;
   public boolean isReleased;

   public SessionHolder(SessionConfig config, boolean flag) {
      this.delegate = new SessionDelegate(config, flag);
      this.listeners = new ArrayList();
      this.lock = new Object();
   }

   @Override
   public final Object getLock() {
      return this.lock;
   }

   @Override
   public final PlaybackTimeline getTimeline() {
      return this.delegate.timeline;
   }
}
