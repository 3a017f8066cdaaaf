package unnamed;

import android.net.Uri;
import android.util.SparseArray;

import java.util.Collections;
import java.util.Map;

/**
 * The client side of one RTSP session: the request sender, the requests waiting for their reply by
 * CSeq, and the session state (-1 not set up, 0 init, 1 ready, 2 playing).
 */
public final class RtspSession {
    public final RequestPair requestBuilder;
    public final SparseArray pendingRequests = new SparseArray();
    public final ErrorReporter errorReporter;
    public final Listener callbacks;
    public final RtspMessageChannel responseSink;
    public final String userAgent;
    public int state = -1;
    public Uri requestUri;
    public RedirectTarget redirectTarget;
    public String sessionId;
    public boolean authSent;
    public RtspParser.AuthInfo authChallenge;
    public KeepAliveTask keepAliveTask;
    public long pendingSeekUs = -9223372036854775807L;
    public long sessionTimeout = 60000L;

    /** Told what the session learns: the description, the start of playback and a pause. */
    public interface Listener {
        void onDescribed(Object headers, Object description);

        void onPlayStarted(long startUs, java.util.List trackTimings);

        void onPaused();
    }

    public RtspSession(Uri uri, String userAgent, ErrorReporter errorReporter, Listener callbacks, RtspMessageChannel responseSink) {
        this.requestUri = uri;
        this.userAgent = userAgent;
        this.errorReporter = errorReporter;
        this.callbacks = callbacks;
        this.responseSink = responseSink;
        this.redirectTarget = RtspParser.parseRedirect(uri);
        this.requestBuilder = new RequestPair(this);
    }

    /** Reports the failure to the session's error reporter. */
    public static void fail(RtspSession session, SessionFailure failure) {
        String message = failure.getMessage();
        session.errorReporter.report(message != null ? message : "", failure);
    }

    /** The SETUP reply arrived: playback starts from the pending seek position, or from 0. */
    public final void onSessionStarted() {
        long startMs = pendingSeekUs != -9223372036854775807L ? LogTags.usToMs(pendingSeekUs) : 0L;
        requestBuilder.send(requestBuilder.buildRequest(6, sessionId, rangeHeader(startMs), requestUri));
    }

    /** The DESCRIBE reply arrived with its headers and session description. */
    public final void onDescribeResponse(ContextProvider response) {
        callbacks.onDescribed(response.context, response.listener);
    }

    /** The PAUSE reply arrived: back to ready, then a pending seek is played from. */
    public final void onPauseResponse() {
        Preconditions2.checkState(state == 2);
        state = 1;
        callbacks.onPaused();
        if (pendingSeekUs != -9223372036854775807L) {
            requestBuilder.send(requestBuilder.buildRequest(6, sessionId, rangeHeader(LogTags.usToMs(pendingSeekUs)), requestUri));
        }
    }

    private static Map rangeHeader(long startMs) {
        return Collections.singletonMap("Range", String.format(java.util.Locale.US, "npt=%.3f-", startMs / 1000.0));
    }
}
