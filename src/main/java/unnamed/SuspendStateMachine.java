/*
 * Continuation object for RequestProcessor.process: its fields hold that method's saved locals and
 * resume label, and invokeSuspend stores the resumed result, sets the top bit of label and calls
 * process again with this object.
 */
package unnamed;

public final class SuspendStateMachine extends ContinuationBase {
   public int index;
   public String key;
   public Session session;
   public StateHolder state;
   public Object result;
   public int label;
   public long timestamp;
   public final RequestProcessor owner;

   public SuspendStateMachine(RequestProcessor owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, 0, 0L, null, null, this);
   }
}
