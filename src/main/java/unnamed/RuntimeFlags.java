package unnamed;

/** Process-wide switches. */
public final class RuntimeFlags {
    /** Set only when the runtime is disabled; read once by static initializers. */
    public static final boolean DISABLED = Boolean.getBoolean("unnamed.runtime.disabled");

    private RuntimeFlags() {
    }
}
