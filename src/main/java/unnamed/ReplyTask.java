/*
 * Runnable that sends analytics event 1006 carrying its stored int and two longs, timed against
 * the last period in the collector's queue.
 */
package unnamed;

public final class ReplyTask implements Runnable {
   public final HandlerHolder holder;
   public final int value;
   public final long firstLong;
   public final long secondLong;

   public ReplyTask(HandlerHolder holder, int value, long firstLong, long secondLong) {
      super();
      this.holder = holder;
      this.value = value;
      this.firstLong = firstLong;
      this.secondLong = secondLong;
   }

   @Override
   public final void run() {
      AnalyticsCollector analyticsCollector = this.holder.callback;
      PeriodQueueTracker tracker = analyticsCollector.mediaPeriodQueueTracker;
      PeriodId periodId;
      // An empty queue gives a null period id, which is passed to getEventTime as is.
      if (((Streams)tracker.queue).isEmpty()) {
         periodId = null;
      } else {
         periodId = (PeriodId)CollectionAccess.lastElement((Streams)tracker.queue);
      }

      EventTime eventTime = analyticsCollector.getEventTime(periodId);
      analyticsCollector.sendEvent(
         eventTime,
         1006,
         new EventPayload(eventTime, this.value, this.firstLong, this.secondLong)
      );
   }
}
