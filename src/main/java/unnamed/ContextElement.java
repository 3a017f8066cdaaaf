package unnamed;

public abstract class ContextElement implements Element {
   public final Key key;

   public ContextElement(Key key) {
      this.key = key;
   }

   @Override
   public final Object fold(Object initial, Operation operation) {
      return operation.invoke(initial, this);
   }

   @Override
   public Element get(Key key) {
      return ContextHelper.get(this, key);
   }

   @Override
   public final Key getKey() {
      return this.key;
   }

   @Override
   public ElementContext minusKey(Key key) {
      return ContextHelper.minusKey(this, key);
   }

   @Override
   public final ElementContext plus(ElementContext context) {
      return ContextHelper.plus(this, context);
   }
}
