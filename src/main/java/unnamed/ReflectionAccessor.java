/*
 * Abstract strategy for reflecting over a class: it checks eligibility, lists field names, and
 * supplies a constructor and per-field accessor methods.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class ReflectionAccessor {
   public abstract boolean isEligible(Class<?> clazz);

   public abstract String[] getFieldNames(Class<?> clazz);

   public abstract Constructor<?> getConstructor(Class<?> clazz);

   public abstract Method getFieldAccessor(Class<?> clazz, Field field);
}
