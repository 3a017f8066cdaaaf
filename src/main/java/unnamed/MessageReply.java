package unnamed;

/** Answers one message of a basic message channel. */
public interface MessageReply {
    void reply(Object reply);

    default void send(Object reply) {
        reply(reply);
    }
}
