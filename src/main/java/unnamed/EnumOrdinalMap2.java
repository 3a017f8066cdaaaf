/*
 * Builds a lookup table indexed by position in MethodToInvoke.all(): seven positions get the
 * numbers 1 to 7 in the order below, and every other position reads 0.
 */
package unnamed;

public abstract class EnumOrdinalMap2 {
    public static final int[] ORDINAL_MAP;

    static {
        // The table length follows the size of all(); for example, ORDINAL_MAP[3] is 1 and
        // ORDINAL_MAP[1] is 7.
        int[] iArr = new int[MethodToInvoke.all().length];
        ORDINAL_MAP = iArr;
        try {
            iArr[3] = 1;
        } catch (NoSuchFieldError unused) {
        }
        try {
            ORDINAL_MAP[4] = 2;
        } catch (NoSuchFieldError unused2) {
        }
        try {
            ORDINAL_MAP[2] = 3;
        } catch (NoSuchFieldError unused3) {
        }
        try {
            ORDINAL_MAP[5] = 4;
        } catch (NoSuchFieldError unused4) {
        }
        try {
            ORDINAL_MAP[6] = 5;
        } catch (NoSuchFieldError unused5) {
        }
        try {
            ORDINAL_MAP[0] = 6;
        } catch (NoSuchFieldError unused6) {
        }
        try {
            ORDINAL_MAP[1] = 7;
        } catch (NoSuchFieldError unused7) {
        }
    }
}
