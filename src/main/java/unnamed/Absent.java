package unnamed;

/** The value standing for "no value". */
public final class Absent {
    public static final Absent VALUE = new Absent();

    private Absent() {
    }

    @Override
    public String toString() {
        return "Absent";
    }
}
