package unnamed;

/** The background attributes of a view: background, backgroundTint, backgroundTintMode (sorted). */
public final class StyleableAttrs {
    public static final int[] attrs = {
            android.R.attr.background, android.R.attr.backgroundTint, android.R.attr.backgroundTintMode};

    private StyleableAttrs() {
    }
}
