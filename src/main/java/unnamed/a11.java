package unnamed;

/** A pending operation: the action to run if it ends by timing out. */
public class a11 {
    public final Runnable a;

    public a11(Runnable a) {
        this.a = a;
    }
}
