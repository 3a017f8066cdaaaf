package unnamed;

/** Decoder counters of a renderer; read under the object's lock. */
public final class lv0 {
    public int a;
    public int b;
    public int c;
    public int d;
}
