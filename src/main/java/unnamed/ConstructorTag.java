package unnamed;

/** Marks the constructors that only other constructors call; never made, always passed as null. */
public final class ConstructorTag {
    private ConstructorTag() {
    }
}
