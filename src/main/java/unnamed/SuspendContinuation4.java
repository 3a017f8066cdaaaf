package unnamed;

import java.util.Iterator;

public final class SuspendContinuation4 extends on0 {
   public Object result;
   public int resultFlags;
   public final yp3 host;
   public Iterator iterator;
   public z4 collector;
   public String name;
   public fw3 owner;

   public SuspendContinuation4(yp3 host, on0 completion) {
      super(completion);
      this.host = host;
   }

   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.resultFlags |= Integer.MIN_VALUE;
      return this.host.i(null, null, this);
   }
}
