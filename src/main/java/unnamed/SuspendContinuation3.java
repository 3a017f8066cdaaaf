/*
 * Keeps the resume state for ServiceHolder.execute, namely label, result and saved locals, and
 * re-enters execute when it is resumed.
 */
package unnamed;

import java.util.List;

public final class SuspendContinuation3 extends CoroutineImpl {
   public Object result;
   public int label;
   public long savedLong;
   public int savedInt;
   public ServiceHolder savedHolder;
   public List items;
   public PendingState pendingState;
   public AutoCloseable resource;
   public final ServiceHolder block;

   public SuspendContinuation3(ServiceHolder holder, CoroutineImpl completion) {
      super(completion);
      this.block = holder;
   }

   @Override
   public final Object invokeSuspend(Object outcome) {
      this.result = outcome;
      // Flags the call as a resumption of this continuation.
      this.label |= Integer.MIN_VALUE;
      // On resumption the other arguments are null or zero; the fields of this object carry what
      // the call needs.
      return this.block.execute(null, 0L, 0, null, this);
   }
}
