/*
 * Static helpers that build a message and then throw; none returns normally.
 */
package unnamed;

public final class ErrorThrowers {

    /**
     * Doesn't return.
     *
     * @throws ArrayIndexOutOfBoundsException Always
     */
    public static void failWriting(int c, int i) {
        throw new ArrayIndexOutOfBoundsException("Failed writing " + ((char) c) + " at index " + i);
    }

    /**
     * Appends message1, as, message2 and arg1 to a builder presized to length, then throws
     * CodedException with code 16.
     */
    public static void throwCoded(int length, int as, Object message1,
            Object message2, Object arg1) {

        throw new CodedException(new StringBuilder(length).append(message1).append(as).append(message2)
                .append(arg1).toString(), 16);

    }

    /**
     * Joins all five arguments in order into the IllegalArgumentException message.
     */
    public static void throwIllegalArgument(String message1, long message2, Object arg1, int fillIndex, Object arg2) {
        throw new IllegalArgumentException(new StringBuilder(message1).append(message2).append(arg1)
                .append(fillIndex).append(arg2).toString());
    }
}
