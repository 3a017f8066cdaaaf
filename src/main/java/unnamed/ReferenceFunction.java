package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

/** A reference to a named method of a class, callable as a function of the given arity. */
public abstract class ReferenceFunction extends FunctionReferenceImpl {
    public ReferenceFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }
}
