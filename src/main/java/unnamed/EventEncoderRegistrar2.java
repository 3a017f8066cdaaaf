package unnamed;

public final class EventEncoderRegistrar2 implements ua3 {
   public static final EventEncoderRegistrar2 INSTANCE = new EventEncoderRegistrar2();

   public final void encode(Object obj, Object dataEncoderContext) {
      if (obj == null) {
         va3 ctx = (va3)dataEncoderContext;
         throw null;
      }
      throw new ClassCastException();
   }

   static {
      so4.u(
      so4.m(mm5.class, new te5(1, rk5.DEFAULT))
      );
      so4.u(
      so4.m(mm5.class, new te5(2, rk5.DEFAULT))
      );
      so4.u(
      so4.m(mm5.class, new te5(3, rk5.DEFAULT))
      );
   }
}
