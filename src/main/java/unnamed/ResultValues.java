package unnamed;

/** Makes successful outcomes: as in a Kotlin Result, a success is the value itself. */
public final class ResultValues {
    private ResultValues() {
    }

    public static Object successOf(Object value) {
        return value;
    }
}
