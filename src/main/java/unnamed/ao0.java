package unnamed;

import java.util.function.Consumer;

/** An analytics event with its event time and decoder counters; kind says which event it is. */
public final class ao0 implements yh0 {
    public final ub a;
    public final lv0 b;
    public final int c;

    public ao0(ub a, lv0 b, int c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }

    @Override
    public void a(Object listener) {
        ((Consumer) listener).accept(this);
    }
}
