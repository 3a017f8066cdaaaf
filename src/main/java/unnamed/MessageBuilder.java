/*
 * Builder for a LabeledMessage that sets its context, label and payload. It answers
 * default-instance and clone requests through its base class.
 */
package unnamed;

public final class MessageBuilder extends BaseMessageBuilder implements DefaultInstanceSource {
  @Override
  public final BaseMessage getDefaultInstance() {
    return this.defaultInstance;
  }

  @Override
  public final Object clone() {
    return cloneBuilder();
  }

  public final void setContext(MessageContext context) {
    // Runs before each write so the base builder's mutability check applies first. The instance
    // must be a LabeledMessage, or the cast fails.
    ensureMutable();
    LabeledMessage.applyContext((LabeledMessage) this.instance, context);
  }

  public final void setLabel(String label) {
    ensureMutable();
    LabeledMessage.applyLabel((LabeledMessage) this.instance, label);
  }

  public final void setPayload(ByteData payload) {
    ensureMutable();
    LabeledMessage.applyPayload((LabeledMessage) this.instance, payload);
  }

  public MessageBuilder(BaseMessage message) {
    super(message);
  }
}
