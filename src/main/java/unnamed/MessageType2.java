/*
 * Lists message types with fixed numbers from 0 to 3, read back through getNumber; UNKNOWN is 0.
 */
package unnamed;

public enum MessageType2 implements ProtoEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    private final int number_;

    private MessageType2(int value) {
        this.number_ = value;
    }

    @Override  // unnamed.ProtoEnum
    public final int getNumber() {
        return this.number_;
    }
}
