/*
 * Lookup array from a KeyPrefixType ordinal to a switch case number: 1 to 4 for the four listed
 * constants and 0 for any other.
 */
package unnamed;

public abstract class KeyFormatSwitchMap {
    public static final int[] $SwitchMap$unnamed$OutputPrefixType = new int[KeyPrefixType.values().length];

    static {
        // Each store is guarded against NoSuchFieldError, so a constant missing at run time leaves
        // its slot at 0 without failing initialization.
        try {
            $SwitchMap$unnamed$OutputPrefixType[KeyPrefixType.WITH_PREFIX.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OutputPrefixType[KeyPrefixType.CRUNCHY.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OutputPrefixType[KeyPrefixType.LEGACY.ordinal()] = 3;
        } catch (NoSuchFieldError e) {
        }
        try {
            $SwitchMap$unnamed$OutputPrefixType[KeyPrefixType.NO_PREFIX.ordinal()] = 4;
        } catch (NoSuchFieldError e) {
        }
    }
}
