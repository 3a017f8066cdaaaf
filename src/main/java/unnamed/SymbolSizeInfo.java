package unnamed;

/** One Data Matrix symbol size, by how many data codewords it holds and whether it is rectangular. */
public final class SymbolSizeInfo {
    /** The production symbol sizes, smallest capacity first. */
    private static final SymbolSizeInfo[] SYMBOLS = {
        new SymbolSizeInfo(false, 3),
        new SymbolSizeInfo(false, 5),
        new SymbolSizeInfo(true, 5),
        new SymbolSizeInfo(false, 8),
        new SymbolSizeInfo(true, 10),
        new SymbolSizeInfo(false, 12),
        new SymbolSizeInfo(true, 16),
        new SymbolSizeInfo(false, 18),
        new SymbolSizeInfo(false, 22),
        new SymbolSizeInfo(true, 22),
        new SymbolSizeInfo(false, 30),
        new SymbolSizeInfo(true, 32),
        new SymbolSizeInfo(false, 36),
        new SymbolSizeInfo(false, 44),
        new SymbolSizeInfo(true, 49),
        new SymbolSizeInfo(false, 62),
        new SymbolSizeInfo(false, 86),
        new SymbolSizeInfo(false, 114),
        new SymbolSizeInfo(false, 144),
        new SymbolSizeInfo(false, 174),
        new SymbolSizeInfo(false, 204),
        new SymbolSizeInfo(false, 280),
        new SymbolSizeInfo(false, 368),
        new SymbolSizeInfo(false, 456),
        new SymbolSizeInfo(false, 576),
        new SymbolSizeInfo(false, 696),
        new SymbolSizeInfo(false, 816),
        new SymbolSizeInfo(false, 1050),
        new SymbolSizeInfo(false, 1304),
        new SymbolSizeInfo(false, 1558),
    };

    public final boolean rectangular;
    public final int dataCapacity;

    public SymbolSizeInfo(boolean rectangular, int dataCapacity) {
        this.rectangular = rectangular;
        this.dataCapacity = dataCapacity;
    }

    /**
     * Returns the first symbol of an allowed shape that holds dataCodewords, or throws
     * IllegalArgumentException when none does.
     */
    public static SymbolSizeInfo lookup(int dataCodewords, ShapeHint shape) {
        for (SymbolSizeInfo symbol : SYMBOLS) {
            if (shape == ShapeHint.FORCE_SQUARE && symbol.rectangular) {
                continue;
            }
            if (shape == ShapeHint.FORCE_RECTANGLE && !symbol.rectangular) {
                continue;
            }
            if (dataCodewords <= symbol.dataCapacity) {
                return symbol;
            }
        }
        throw new IllegalArgumentException(
                "Can't find a symbol arrangement that matches the message. Data codewords: " + dataCodewords);
    }
}
