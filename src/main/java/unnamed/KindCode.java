package unnamed;

/** A protobuf enum field of SettingsMessage; numbers this build does not know read as UNRECOGNIZED. */
public enum KindCode {
    UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int number;

    KindCode(int number) {
        this.number = number;
    }

    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The value with number, or null when there is none. */
    public static KindCode forNumber(int number) {
        return number == 0 ? UNSPECIFIED : null;
    }
}
