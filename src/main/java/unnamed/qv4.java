package unnamed;

/** An executor that marks its own tasks: while one of them runs, c holds TRUE on that thread. */
public final class qv4 {
    public final ThreadLocal c = new ThreadLocal();
}
