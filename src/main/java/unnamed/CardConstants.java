package unnamed;

/** Constants of the card view's shadow geometry. */
public final class CardConstants {
    /** cos(45 degrees): how far a rounded corner's arc reaches into its square. */
    public static final double SHADOW_SCALE = Math.cos(Math.toRadians(45));
    /** The vertical shadow padding is this many halves of the horizontal one. */
    public static final int PADDING_SCALE = 3;

    private CardConstants() {
    }
}
