package unnamed;

import java.util.function.Consumer;

/** The video size changed event: each listener takes the new size. */
public final class tv0 implements yh0 {
    public final f05 a;

    public tv0(f05 a) {
        this.a = a;
    }

    @Override
    public void a(Object listener) {
        ((Consumer) listener).accept(a);
    }
}
