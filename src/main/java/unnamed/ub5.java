package unnamed;

/** The builder of TimedMessage: changes its own copy of the message (LiteMessageBuilder). */
public final class ub5 extends LiteMessageBuilder {
    public ub5(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
