/*
 * Holds a shared Duration2 constant, and on class load passes two opposite long values to
 * DurationValues.of.
 */
package unnamed;

@SuppressWarnings("ALL")
public abstract class DurationConstants implements Comparable {

    public static final Duration2 SENTINEL = new Duration2(7);

    static {
        DurationValues.of(4611686018427387903L);
        DurationValues.of(-4611686018427387903L);
    }
}
