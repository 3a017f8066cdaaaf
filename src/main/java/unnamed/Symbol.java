package unnamed;

/** A named marker value of the channel internals. */
public final class Symbol extends MarkerSymbol {
    public Symbol(String name) {
        super(name);
    }
}
