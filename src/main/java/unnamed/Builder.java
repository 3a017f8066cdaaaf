package unnamed;

/** The builder of KeyValueMessage: changes its own copy of the message (LiteMessageBuilder). */
public final class Builder extends LiteMessageBuilder {
    public Builder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
