package unnamed;

/** Tracks the window (activity) the place channel reports to, and that channel's listener. */
public final class ContextProvider {
    public final Object context;
    public final Object listener;
    /** Kind of the RTSP use: 24 is a DESCRIBE response (context: its headers, listener: its session description). */
    public int kind;
    /** RTSP use: the session whose message listener this is. */
    public Object session;

    public ContextProvider(Object context, Object listener) {
        this.context = context;
        this.listener = listener;
    }

    /** RTSP use: a value of the given kind built from two parts. */
    public ContextProvider(int kind, Object context, Object listener) {
        this(context, listener);
        this.kind = kind;
    }

    /** RTSP use: the DESCRIBE reply reached this session listener. */
    public void onDescribeResponse(ContextProvider response) {
        ((RtspSession) session).onDescribeResponse(response);
    }

    /** RTSP use: the PAUSE reply reached this session listener. */
    public void onSimpleResponse() {
        ((RtspSession) session).onPauseResponse();
    }
}
