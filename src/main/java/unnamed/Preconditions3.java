/*
 * Static argument checks: checkEntry rejects a null key or value, reporting the other in the
 * message; checkNonNegative rejects values below zero.
 */
package unnamed;

public abstract class Preconditions3 {
    
    public static void checkEntry(Object key, Object value) {
        if (key == null) {
            // Checked before the value, so an entry with both null reports the key.
            throw new NullPointerException("null key in entry: null=" + value);
        }
        if (value == null) {
            throw new NullPointerException("null value in entry: " + key + "=null");
        }
    }

    public static void checkNonNegative(int value, String valueName) {
        if (value < 0) {
            throw new IllegalArgumentException(valueName + " cannot be negative but was: " + value);
        }
    }
}
