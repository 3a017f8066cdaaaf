package unnamed;

import java.util.function.Consumer;

/** An analytics event that carries only its kind; each listener takes the event itself. */
public final class sv0 implements yh0 {
    public final int a;

    public sv0(int a) {
        this.a = a;
    }

    @Override
    public void a(Object listener) {
        ((Consumer) listener).accept(this);
    }
}
