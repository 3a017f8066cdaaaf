package unnamed;

/** Maps the exception of a failed task to the error the plugin reports. */
public final class ExceptionMapper {
    private ExceptionMapper() {
    }

    public static MappedError map(Exception e) {
        if (e == null) {
            return new MappedError("unknown", "An unknown error occurred", null);
        }
        return new MappedError("unknown", e.getMessage(), e);
    }
}
