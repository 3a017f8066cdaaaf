package unnamed;

/** A reference to a class, for its names in log messages. */
public final class ClassReferences {
    public final Class jClass;

    private ClassReferences(Class jClass) {
        this.jClass = jClass;
    }

    public static ClassReferences of(Class jClass) {
        return new ClassReferences(jClass);
    }

    /** The class's full name. */
    public String getName() {
        return this.jClass.getName();
    }

    /** The class's simple name. */
    public String simpleName() {
        return this.jClass.getSimpleName();
    }
}
