package unnamed;

/** A listener of a player's parameters, events, notices and frames. */
public interface ConsumerListener {
    void onParameters(ParameterSet parameters);

    void onEvent(ListenerEvent event);

    void onNotice(NoticeInfo notice);

    void onFrame(FrameInfo frame);
}
