package unnamed;

/** Handles one message of a basic message channel and answers it through the reply. */
public interface MessageHandler {
    void onResult(Object message, MessageReply reply);
}
