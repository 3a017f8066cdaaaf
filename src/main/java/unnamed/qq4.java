/*
 * Holds three values of any type, each set once by the constructor in a final field.
 */
package unnamed;

/** Three values. */
public final class qq4 {
    public final Object a;
    public final Object b;
    public final Object c;

    public qq4(Object a, Object b, Object c) {
        this.a = a;
        this.b = b;
        this.c = c;
    }
}
