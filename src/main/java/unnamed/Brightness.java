/*
 * Two brightness values, each tied to an encoded string; fromEncodedName finds a value by exact,
 * case-sensitive match over values() and throws NoSuchFieldException for anything else, null
 * included.
 */
package unnamed;

public enum Brightness {
    LIGHT("Brightness.light"),
    DARK("Brightness.dark");

    private String encodedName;

    Brightness(String str) {
        this.encodedName = str;
    }

    public static Brightness fromEncodedName(String str) throws NoSuchFieldException {
        for (Brightness brightness : values()) {
            if (brightness.encodedName.equals(str)) {
                return brightness;
            }
        }
        throw new NoSuchFieldException(StringFormat.concat("No such Brightness: ", str));
    }
}
