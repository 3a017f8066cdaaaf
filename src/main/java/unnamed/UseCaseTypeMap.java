/*
 * Maps each UseCaseType ordinal to a fixed case number from 1 to 6 for switch statements; any
 * constant not listed keeps 0.
 */
package unnamed;

public abstract class UseCaseTypeMap {
    // Ordinal lookup table used by switches over UseCaseType.
    public static final int[] $SwitchMap$unnamed$UseCaseType;

    static {
        int[] map = new int[unnamed.UseCaseType.values().length];
        // Each store sits in its own try, so a constant missing at run time throws
        // NoSuchFieldError for that slot alone, which stays 0 while the other slots are still
        // filled.
        try {
            map[unnamed.UseCaseType.PREVIEW.ordinal()] = 1;
        } catch (java.lang.NoSuchFieldError e) {
        }
        try {
            map[unnamed.UseCaseType.IMAGE_CAPTURE.ordinal()] = 2;
        } catch (java.lang.NoSuchFieldError e) {
        }
        try {
            map[unnamed.UseCaseType.IMAGE_ANALYSIS.ordinal()] = 3;
        } catch (java.lang.NoSuchFieldError e) {
        }
        try {
            map[unnamed.UseCaseType.VIDEO_CAPTURE.ordinal()] = 4;
        } catch (java.lang.NoSuchFieldError e) {
        }
        try {
            map[unnamed.UseCaseType.STREAM_SHARING.ordinal()] = 5;
        } catch (java.lang.NoSuchFieldError e) {
        }
        try {
            map[unnamed.UseCaseType.UNDEFINED.ordinal()] = 6;
        } catch (java.lang.NoSuchFieldError e) {
        }
        $SwitchMap$unnamed$UseCaseType = map;
    }
}
