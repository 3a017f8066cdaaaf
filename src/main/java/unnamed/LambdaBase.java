package unnamed;

/** Base of the function objects: each knows how many arguments its invoke takes. */
public abstract class LambdaBase {
    private final int arity;

    public LambdaBase(int arity) {
        this.arity = arity;
    }

    public int getArity() {
        return arity;
    }
}
