package unnamed;

/** How a decoder was reused on a format change: the decoder's name and the outcome. */
public final class pv0 {
    public final String a;
    public final int b;

    public pv0(String a, int b) {
        this.a = a;
        this.b = b;
    }
}
