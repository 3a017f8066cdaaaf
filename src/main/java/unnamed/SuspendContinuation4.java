/*
 * Continuation object whose invokeSuspend stores the resumed result, sets the sign bit of
 * resultFlags, then calls host.i again with null arguments and itself.
 */
package unnamed;

import java.util.Iterator;

public final class SuspendContinuation4 extends CoroutineImpl {
   public Object result;
   public int resultFlags;
   public final NameEmitter host;
   public Iterator iterator;
   public NameCollector collector;
   public String name;
   public NameSource owner;

   public SuspendContinuation4(NameEmitter host, CoroutineImpl completion) {
      super(completion);
      this.host = host;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.host.i(null, null, this);
   }
}
