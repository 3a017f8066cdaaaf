package unnamed;

/**
 * The period an event of the media source list belongs to: the second half of the (window index,
 * period) pair that TaskRunnable2 kind 1 hands on.
 */
public interface DispatchTarget {
}
