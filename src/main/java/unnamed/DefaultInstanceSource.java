package unnamed;

/** Gives the default instance of a message type. */
public interface DefaultInstanceSource {
    BaseMessage getDefaultInstance();
}
