package unnamed;

/** The lazily made value when none is given: an empty, mutable set. */
public final class Fallback implements GestureListener {
    public static final Fallback DEFAULT = new Fallback();

    private Fallback() {
    }

    @Override
    public Object invoke() {
        return new java.util.LinkedHashSet();
    }
}
