/*
 * Builds a Model according to a type code: 1 gives a SimpleModel, 0 gives a FlaggedModel built
 * with true, and any other code creates modelClass reflectively through its no-argument
 * constructor.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;

public class ProviderFactory implements ModelFactory {
   public final int type;
   public static ProviderFactory instance;

   public ProviderFactory(int type) {
      this.type = type;
   }

   @Override
   public Model create(Class modelClass) {
      Model model = null;

      // For codes 0 and 1, modelClass is ignored.
      switch(type) {
         case 1:
            return new SimpleModel();
         case 0:
            return new FlaggedModel(true);
      }

      try {
         Object created = modelClass.getDeclaredConstructor().newInstance();
         model = (Model)created;
      } catch (NoSuchMethodException e) {
         // A missing, abstract or inaccessible constructor is handed to Failures.fail with a
         // message naming the class.
         Failures.fail(StringFormat.withClassName(modelClass, "Cannot create an instance of "), e);
      } catch (InstantiationException e) {
         Failures.fail(StringFormat.withClassName(modelClass, "Cannot create an instance of "), e);
      } catch (IllegalAccessException e) {
         Failures.fail(StringFormat.withClassName(modelClass, "Cannot create an instance of "), e);
      } catch (InvocationTargetException e) {
         // An exception thrown by the constructor arrives wrapped in InvocationTargetException,
         // and that wrapper is rethrown as is without being declared.
         throw ProviderFactory.<RuntimeException>rethrowUnchecked(e);
      }

      return model;
   }

   // Propagates a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
      // The cast to T is erased, so the throwable passes through unchanged and the method never
      // returns; callers write throw on its result only to satisfy the compiler.
      throw (T)thrown;
   }
}
