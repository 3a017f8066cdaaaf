package unnamed;

/** Which symbol shapes a Data Matrix encoder may pick: any, only square, or only rectangular. */
public enum ShapeHint {
    FORCE_NONE,
    FORCE_SQUARE,
    FORCE_RECTANGLE
}
