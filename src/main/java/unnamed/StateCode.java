package unnamed;

/** A protobuf enum field of SettingsMessage; numbers this build does not know read as UNRECOGNIZED. */
public enum StateCode {
    UNSPECIFIED(0),
    UNRECOGNIZED(-1);

    private final int number;

    StateCode(int number) {
        this.number = number;
    }

    public int getNumber() {
        if (this == UNRECOGNIZED) {
            throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
        }
        return number;
    }

    /** The value with number, or null when there is none. */
    public static StateCode forNumber(int number) {
        return number == 0 ? UNSPECIFIED : null;
    }
}
