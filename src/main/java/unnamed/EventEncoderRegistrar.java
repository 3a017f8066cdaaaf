package unnamed;

public final class EventEncoderRegistrar implements ua3 {
   public static final EventEncoderRegistrar INSTANCE = new EventEncoderRegistrar();

   public final void encode(Object obj, Object dataEncoderContext) {
      if (obj == null) {
         va3 ctx = (va3)dataEncoderContext;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      so4.u(
      so4.o(ru5.class, new lm5(1, ct5.DEFAULT))
      );
      so4.u(
      so4.o(ru5.class, new lm5(2, ct5.DEFAULT))
      );
      so4.u(
      so4.o(ru5.class, new lm5(3, ct5.DEFAULT))
      );
   }
}
