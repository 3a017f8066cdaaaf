package unnamed;

/**
 * Two roles share this type: for media chunks it hands out the TrackSink of each track type; for a
 * card view it is the view's delegate, holding its rounded background drawable and the card view,
 * and setting the card's padding.
 */
public abstract class TrackOutputProvider {
    /** The card's background drawable (a RoundedCardBackground). */
    public Object background;
    /** The CardView this delegate serves. */
    public Object cardView;

    /** Returns the sink for samples of the given track type. */
    public abstract TrackSink trackOutput(int type);

    /** Sets the card's shadow padding. */
    public abstract void setPadding(int left, int top, int right, int bottom);
}
