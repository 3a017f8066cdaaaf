/*
 * Three posture states, each paired with a fixed int code from 0 to 2.
 */
package unnamed;

public enum PostureState {
    UNKNOWN(0),

    POSTURE_FLAT(1),

    POSTURE_HALF_OPENED(2);

    public final int encodedValue;

    PostureState(final int encodedValue) {
        this.encodedValue = encodedValue;
    }
}
