/*
 * ReflectionAccessor that treats no class as a record: isEligible always answers false, and each
 * of the three lookup methods throws UnsupportedOperationException, so callers must check
 * isEligible before asking for field names, a constructor or an accessor.
 */
package unnamed;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

public final class NoRecordReflector extends ReflectionAccessor {
    @Override
    public final boolean isEligible(Class clazz) {
        return false;
    }

    @Override
    public final String[] getFieldNames(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Constructor getConstructor(Class clazz) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }

    @Override
    public final Method getFieldAccessor(Class clazz, Field field) {
        throw new UnsupportedOperationException("Records are not supported on this JVM, this method should not be called");
    }
}
