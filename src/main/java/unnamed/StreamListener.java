package unnamed;

/** Told each event of a stream it listens to. */
public interface StreamListener {
    void onEvent(StreamEvent event);
}
