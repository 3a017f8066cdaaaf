/*
 * Runs one deferred callback chosen by an integer opcode, casting the stored target and payload to
 * the types that branch expects. Most branches forward the payload to a listener, result handler,
 * executor or channel. A few drive longer work: opcode 12 parses an RTSP message and answers or
 * follows it up, opcode 26 post-processes a saved picture and may look up location, and the
 * default branch advances a player state machine. Opcodes 4 and 5 queue new instances with opcodes
 * 26 and 25 on the capture session's executor, so one capture result passes through two tasks in a
 * fixed order. All three fields are final, so a task cannot change after it is built, and any
 * throwable from a branch leaves run() unchecked through rethrow.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.WorkSource;
import android.util.Log;
import android.util.SparseArray;

import com.apparence.camerawesome.cameraX.CameraAwesomeX;
import com.csdcorp.speech_to_text.SpeechToTextPlugin;
import com.google.android.gms.tasks.CancellationToken;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.Future;
import java.util.concurrent.atomic.AtomicReference;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

/**
 * Implements Runnable so an instance can be handed to any Executor or Handler; the work done
 * depends only on the three values passed to the constructor.
 */
public final class DispatchTask implements Runnable {
    /**
     * Selects the branch in run(): 0 to 28 have their own cases, 12 goes to handleResponse, and
     * any other value falls to the default branch, which expects a PlayerRequest target and a
     * ByteOutput payload.
     */
    public final int opcode;
    /**
     * Its real type depends on opcode and is only checked when run() casts it; a wrong pairing
     * throws ClassCastException, which passes out of run() through rethrow.
     */
    public final Object target;
    /**
     * May be null for branches that test or tolerate null, such as the String for opcode 13;
     * branches that dereference it fail with NullPointerException.
     */
    public final Object payload;

    /**
     * Stores the values without validation; whether opcode, target and payload fit together is
     * discovered only when run() executes the matching case.
     */
    public DispatchTask(int opcode, Object target, Object payload) {
        this.opcode = opcode;
        this.target = target;
        this.payload = payload;
    }

    // Handles one received RTSP message: either a response to a pending request or an incoming request.
    private final void handleResponse() {
        // The target must be a ContextProvider whose session field is an RtspSession, and the
        // payload must be the message lines with the start line first, the header lines next, then
        // a blank line and the body lines.
        ContextProvider provider = (ContextProvider) this.target;
        List lines = (Streams) this.payload;
        RtspSession session = (RtspSession) provider.session;
        // The getClass() call is a null check: it throws NullPointerException when the provider
        // has no session, before any field of it is read.
        session.getClass();
        RequestPair requestBuilder = session.requestBuilder;
        SparseArray pending = session.pendingRequests;
        Pattern responsePattern = RtspParser.RESPONSE_PATTERN;
        // The start line decides the path: a line matching the response pattern is handled as an
        // answer to a request this side sent, and anything else is treated as a request from the
        // peer.
        if (responsePattern.matcher((CharSequence) lines.get(0)).matches()) {
            // A fresh matcher is needed because group() may only be read after matches() has run
            // on the same matcher object.
            Matcher matcher = responsePattern.matcher((CharSequence) lines.get(0));
            Preconditions2.check(matcher.matches());
            String statusGroup = matcher.group(1);
            statusGroup.getClass();
            // The status comes from group 1 of the start line; text that is not an integer makes
            // parseInt throw NumberFormatException before the try block below, so it leaves run()
            // instead of failing the session.
            int statusCode = Integer.parseInt(statusGroup);
            // The first empty line separates headers from body, and indexOf > 0 requires a start
            // line before it. For the lines "RTSP/1.0 200 OK", "CSeq: 3", "", "v=0" the index is
            // 2, the headers are the sublist from 1 to 2 and the body begins at index 3.
            int indexOf = lines.indexOf("");
            Preconditions2.check(indexOf > 0);
            List headerLines = lines.subList(1, indexOf);
            HeaderBuilder headerBuilder = new HeaderBuilder(0);
            headerBuilder.addAll(headerLines);
            HeaderMap headers = new HeaderMap(headerBuilder);
            String separator = RtspParser.LINE_SEPARATOR;
            BodyDecoder decoder = new BodyDecoder(separator, 6);
            // Moves past the blank line so the body sublist starts with the first body line; when
            // the blank line is last the sublist is empty.
            indexOf++;
            String body = decoder.decode(lines.subList(indexOf, lines.size()));
            String cseqValue = headers.get("CSeq");
            cseqValue.getClass();
            // The CSeq header ties this response to the request that caused it; a missing header
            // throws NullPointerException at getClass() and a non-numeric one throws
            // NumberFormatException.
            int cseq = Integer.parseInt(cseqValue);
            ErrorReporter reporter = session.errorReporter;
            // Pending requests are keyed by CSeq, so an unknown or already answered sequence
            // number returns null and the whole response is dropped without any callback.
            RtspRequest request = (RtspRequest) pending.get(cseq);
            if (request != null) {
                // Removing the entry before handling means a second response with the same CSeq
                // finds nothing and is ignored, even if handling this one fails.
                pending.remove(cseq);
                int method = request.method;
                Exception failure;
                try {
                    // Non-200 codes are sorted as follows: 401 may trigger one authenticated
                    // retry, 461 fails with a transport-specific error, 301 and 302 follow the
                    // Location header, and every other code fails the session.
                    if (statusCode != 200) {
                        if (statusCode != 401) {
                            if (statusCode != 461) {
                                if (statusCode != 301 && statusCode != 302) {
                                    // The failure text is the method name plus the code, so a 404
                                    // answer to method 2 reads statusText(2) followed by " 404".
                                    RtspSession.fail(session, new SessionFailure(RtspParser.statusText(method) + " " + statusCode));
                                    return;
                                }
                                // A state of -1 is kept as it is; any other state goes back to 0
                                // before the redirected request is sent.
                                if (session.state != -1) {
                                    session.state = 0;
                                }
                                String location = headers.get("Location");
                                if (location == null) {
                                    reporter.report("Redirection without new location.", null);
                                    return;
                                }
                                // requestUri is set to the Location value before parsing it, while
                                // redirectTarget is replaced only when parseRedirect returns
                                // non-null, so an earlier value survives a redirect that yields
                                // none.
                                RedirectTarget redirect = RtspParser.parseRedirect(session.requestUri = Uri.parse(location));
                                if (redirect != null) {
                                    session.redirectTarget = redirect;
                                }
                                Uri uri = session.requestUri;
                                String sessionId = session.sessionId;
                                requestBuilder.getClass();
                                // Sends method 2 again to the new URI with the current session id
                                // and an Accept header for application/sdp, the same request that
                                // the case 4 branch sends after a 200.
                                requestBuilder.send(requestBuilder.buildRequest(2, sessionId, MapUtil.ofEntries(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                return;
                            }
                            String message = RtspParser.statusText(method) + " " + statusCode;
                            // The Transport header is read from the original request, not the
                            // response, and must be present or getClass() throws
                            // NullPointerException.
                            String transport = request.headers.get("Transport");
                            transport.getClass();
                            // Only method 10 whose requested transport does not contain "TCP"
                            // yields UnsupportedTransportException; every other 461 becomes a
                            // plain SessionFailure with the same text.
                            RtspSession.fail(session, method == 10 && !transport.contains("TCP") ? new UnsupportedTransportException(message) : new SessionFailure(message));
                            return;
                        }
                        // Authentication is retried at most once per session: it needs
                        // redirectTarget to be set and authSent to be false, so a second 401 skips
                        // this block and fails the session below.
                        if (session.redirectTarget != null && !session.authSent) {
                            Streams challenges = headers.headers.valuesOf(HeaderMap.normalizeKey("WWW-Authenticate"));
                            if (challenges.isEmpty()) {
                                throw RtspParseException.create("Missing WWW-Authenticate header in a 401 response.", null);
                            }
                            // Each challenge is parsed and stored in authChallenge, and the loop
                            // stops at the first one whose scheme is 2. With challenges of scheme
                            // 1 and then 2 it stops at index 1 holding the scheme-2 one; if none
                            // has scheme 2 the last parsed challenge stays stored.
                            for (int i1 = 0; i1 < challenges.size() && (session.authChallenge = RtspParser.parseAuth((String) challenges.get(i1))).scheme != 2; i1++) {}
                            // The pending request is resent with the stored challenge, and
                            // authSent is set right after so the next 401 is treated as final.
                            requestBuilder.resend();
                            session.authSent = true;
                            return;
                        }
                        RtspSession.fail(session, new SessionFailure(RtspParser.statusText(method) + " " + statusCode));
                        return;
                    }
                    // On 200 the method code of the original request picks the follow-up; the
                    // codes listed first need no further action once their entry has been removed
                    // from pending.
                    switch (method) {
                        case 1:
                        case 3:
                        case 7:
                        case 8:
                        case 9:
                        case 11:
                        case 12:
                            return;
                        case 2:
                            // The body is parsed as a session description and handed back together
                            // with the response headers, wrapped in a new ContextProvider built
                            // with 24.
                            provider.onDescribeResponse(new ContextProvider(24, headers, SessionDescriptionParser.parse(body)));
                            return;
                        case 4:
                            {
                                // The Public header is parsed into method codes and copied, so the
                                // checks below work on a fixed list.
                                List methods = Streams.copyOf(RtspParser.parseMethods(headers.get("Public")));
                                // When a keep-alive task already exists, this 200 needs no
                                // follow-up and is only consumed.
                                if (session.keepAliveTask != null) {
                                    return;
                                }
                                // An empty or absent method list is taken as no restriction; only
                                // a non-empty list that lacks 2 stops the flow with a reported
                                // error.
                                if (!methods.isEmpty() && !methods.contains(2)) {
                                    reporter.report("DESCRIBE not supported.", null);
                                    return;
                                }
                                Uri uri = session.requestUri;
                                String sessionId = session.sessionId;
                                requestBuilder.getClass();
                                requestBuilder.send(requestBuilder.buildRequest(2, sessionId, MapUtil.ofEntries(1, new Object[]{"Accept", "application/sdp"}, null), uri));
                                return;
                            }
                        case 5:
                            provider.onSimpleResponse();
                            return;
                        case 6:
                            {
                                String range = headers.get("Range");
                                // Without a Range header RangeValue.NONE is used, so the start
                                // time passed to onPlayStarted comes from NONE rather than from
                                // the peer.
                                RangeValue rangeValue = range == null ? RangeValue.NONE : RangeValue.parse(range);
                                ByteSequence rtpInfo;
                                // A missing or unparsable RTP-Info header gives an empty track
                                // list instead of failing the session, so playback still starts.
                                try {
                                    String rtpInfoHeader = headers.get("RTP-Info");
                                    if (rtpInfoHeader == null) {
                                        EmptyHolder empty = Streams.EMPTY;
                                        rtpInfo = ByteSequence.EMPTY;
                                    } else {
                                        rtpInfo = RtpInfoParser.parse(session.requestUri, rtpInfoHeader);
                                    }
                                } catch (RtspParseException ex) {
                                    EmptyHolder empty = Streams.EMPTY;
                                    rtpInfo = ByteSequence.EMPTY;
                                }
                                Streams trackInfos = Streams.copyOf(rtpInfo);
                                int currentState = session.state;
                                // Playing is allowed only from state 1 or 2 and always leaves the
                                // session in state 2, so a repeated 200 while in state 2 is
                                // accepted.
                                Preconditions2.checkState(currentState == 1 || currentState == 2);
                                session.state = 2;
                                if (session.keepAliveTask == null) {
                                    long delay;
                                    // The keep-alive delay is half the session timeout stored from
                                    // the Session header, for example 60000 gives 30000; the task
                                    // is created once per session.
                                    KeepAliveTask keepAlive = new KeepAliveTask(session, delay = session.sessionTimeout / 2L);
                                    session.keepAliveTask = keepAlive;
                                    // The scheduled flag ensures the runnable is posted to the
                                    // handler only once, even if this branch is reached again.
                                    if (!keepAlive.scheduled) {
                                        keepAlive.scheduled = true;
                                        keepAlive.handler.postDelayed(keepAlive, delay);
                                    }
                                }
                                session.pendingSeekUs = -9223372036854775807L;
                                // The range start time goes through msToUs before reaching the
                                // callbacks, together with the track list parsed above.
                                session.callbacks.onPlayStarted(LogTags.msToUs(rangeValue.startTime), trackInfos);
                                return;
                            }
                        case 10:
                            {
                                String sessionHeader = headers.get("Session");
                                String transport = headers.get("Transport");
                                // Both headers are mandatory; a missing one throws
                                // RtspParseException, which the catch below turns into a
                                // SessionFailure.
                                if (sessionHeader == null || transport == null) {
                                    throw RtspParseException.create("Missing mandatory session or transport header", null);
                                }
                                SessionInfo sessionInfo = RtspParser.parseSession(sessionHeader);
                                // State -1 is rejected; otherwise the session moves to state 1 and
                                // stores the id and timeout that later requests and the keep-alive
                                // delay rely on.
                                Preconditions2.checkState(session.state != -1);
                                session.state = 1;
                                session.sessionId = (String) sessionInfo.value;
                                session.sessionTimeout = sessionInfo.timeoutMs;
                                session.onSessionStarted();
                                return;
                            }
                        default:
                            // A method code with no case throws IllegalStateException, which
                            // neither catch handles, so it propagates out of run().
                            throw new IllegalStateException();
                    }
                } catch (RtspParseException ex) {
                    failure = ex;
                } catch (IllegalArgumentException ex) {
                    failure = ex;
                }
                RtspSession.fail(session, new SessionFailure(failure));
            }
        } else {
            // A request sent by the peer must match the request pattern; otherwise the check below
            // fails and nothing is answered.
            Matcher matcher = RtspParser.REQUEST_PATTERN.matcher((CharSequence) lines.get(0));
            Preconditions2.check(matcher.matches());
            String version = matcher.group(1);
            version.getClass();
            // Group 1 holds the protocol version, which checkVersion validates before headers are
            // read.
            RtspParser.checkVersion(version);
            String uriText = matcher.group(2);
            uriText.getClass();
            Uri.parse(uriText);
            int indexOf = lines.indexOf("");
            Preconditions2.check(indexOf > 0);
            List headerLines = lines.subList(1, indexOf);
            HeaderBuilder headerBuilder = new HeaderBuilder(0);
            headerBuilder.addAll(headerLines);
            HeaderMap headers = new HeaderMap(headerBuilder);
            String separator = RtspParser.LINE_SEPARATOR;
            new BodyDecoder(separator, 6).decode(lines.subList(indexOf + 1, lines.size()));
            String cseqValue = headers.get("CSeq");
            cseqValue.getClass();
            // The peer's CSeq is echoed in the response headers and also used below to move this
            // side's sequence counter forward.
            int cseq = Integer.parseInt(cseqValue);
            RtspSession owner;
            // Response headers carry the owner's user agent, the current session id and the echoed
            // CSeq.
            HeaderBuilder responseHeaders = new HeaderBuilder((owner = (RtspSession) requestBuilder.body).userAgent, owner.sessionId, cseq);
            // Every incoming request gets the same reply: status 405 with an empty body.
            RequestPair response = new RequestPair(405, new HeaderMap(responseHeaders), "");
            HeaderMap responseHeaderMap = (HeaderMap) response.headers;
            int statusCode = response.statusCode;
            Preconditions2.check(responseHeaderMap.get("CSeq") != null);
            ByteOutput out = new ByteOutput(4);
            ByteSequence message;
            // The labeled block maps the status to its reason phrase; a code without a phrase
            // reports an unexpected value and leaves the message null.
            statusSwitch: {
                String reason;
                if (statusCode != 200) {
                    if (statusCode != 461) {
                        if (statusCode != 500) {
                            if (statusCode != 505) {
                                if (statusCode != 301) {
                                    if (statusCode != 302) {
                                        if (statusCode != 400) {
                                            if (statusCode != 401) {
                                                if (statusCode != 404) {
                                                    if (statusCode != 405) {
                                                        switch (statusCode) {
                                                            case 454:
                                                                reason = "Session Not Found";
                                                                break;
                                                            case 455:
                                                                reason = "Method Not Valid In This State";
                                                                break;
                                                            case 456:
                                                                reason = "Header Field Not Valid";
                                                                break;
                                                            case 457:
                                                                reason = "Invalid Range";
                                                                break;
                                                            default:
                                                                Logger2.reportUnexpected();
                                                                message = null;
                                                                break statusSwitch;
                                                        }
                                                    } else {
                                                        reason = "Method Not Allowed";
                                                    }
                                                } else {
                                                    reason = "Not Found";
                                                }
                                            } else {
                                                reason = "Unauthorized";
                                            }
                                        } else {
                                            reason = "Bad Request";
                                        }
                                    } else {
                                        reason = "Move Temporarily";
                                    }
                                } else {
                                    reason = "Move Permanently";
                                }
                            } else {
                                reason = "RTSP Version Not Supported";
                            }
                        } else {
                            reason = "Internal Server Error";
                        }
                    } else {
                        reason = "Unsupported Transport";
                    }
                } else {
                    reason = "OK";
                }
                String tag = LogTags.TAG;
                Locale locale = Locale.US;
                // For the fixed 405 the encoded message is "RTSP/1.0 405 Method Not Allowed", then
                // one "Name: value" line per header value, an empty line, and the empty body.
                out.append("RTSP/1.0 " + statusCode + " " + reason);
                HeaderCollection headerCollection = responseHeaderMap.headers;
                // Headers with several values produce one line per value under the same name, in
                // stored order.
                Iterator iterator = headerCollection.map.keySet().unmodifiableIterator();
                while (iterator.hasNext()) {
                    String name = (String) iterator.next();
                    Streams values = headerCollection.valuesOf(name);
                    for (int i1 = 0; i1 < values.size(); i1++) {
                        Object[] args = {name, values.get(i1)};
                        out.append(String.format(Locale.US, "%s: %s", args));
                    }
                }
                // The empty line marks the end of the headers and must come before the body.
                out.append("");
                out.append((String) response.body);
                message = out.build();
            }
            // Hands the encoded message to the session's response sink for sending to the peer.
            owner.responseSink.deliver(message);
            // Keeps requestBuilder.statusCode at least one above the peer's CSeq: with a value of
            // 4 and an incoming CSeq of 7 it becomes 8, while a value of 9 stays 9.
            int currentCseq = requestBuilder.statusCode;
            cseq++;
            requestBuilder.statusCode = Math.max(currentCseq, cseq);
        }
    }

    /**
     * Wraps the whole switch in one try so that checked exceptions, such as those from close() in
     * case 3 and task.run() in case 28, can leave a Runnable without being declared.
     */
    @Override
    public final void run() {
        try {
            int opcode = this.opcode;
            Object payload = this.payload;
            Object target = this.target;
            // Each case casts target and payload to its own types; the constructor's caller must
            // pair the opcode with matching objects.
            switch (opcode) {
                case 0:
                    {
                        PreviewCallback callback = (PreviewCallback) target;
                        PreviewSurface surface = (PreviewSurface) payload;
                        SurfaceHandle holder = callback.holder;
                        // Case 0 must run on the main thread; the holder is released only when the
                        // surface is still the callback's current one, so a stale surface leaves
                        // the holder untouched.
                        ThreadCheck.checkMainThread();
                        if (surface == callback.currentSurface()) {
                            holder.release();
                        }
                        return;
                    }
                case 1:
                    ((NotificationDispatcher) target).dispatch((StateNotification) payload);
                    return;
                case 2:
                    {
                        ProcessingRequest request = (ProcessingRequest) target;
                        Bitmap bitmap = (Bitmap) payload;
                        DebugFlags.log("ProcessingRequest", "onPostviewBitmapAvailable: request ID = " + request.requestId);
                        RequestState state = request.requestState;
                        ThreadCheck.checkMainThread();
                        // Postview bitmaps are forwarded only while the request is unfinished, on
                        // the capture session's executor through a SilenceRunnable built with 27.
                        if (!state.finished) {
                            ImageCaptureSession session = state.captureSession;
                            session.executor.execute(new SilenceRunnable(27, session, bitmap));
                        }
                        return;
                    }
                case 3:
                    {
                        ProcessingRequest request = (ProcessingRequest) target;
                        AutoCloseable closeable = (CapturedImage) payload;
                        DebugFlags.log("ProcessingRequest", "onFinalResult(ImageProxy): request ID = " + request.requestId);
                        RequestState state = request.requestState;
                        ThreadCheck.checkMainThread();
                        // A result that arrives after the request finished is closed here instead
                        // of being delivered.
                        if (state.finished) {
                            closeable.close();
                        } else {
                            // onImageCaptured must have completed the request's completion task
                            // first; if not, the check fails before the request is marked
                            // finished.
                            StateCheck.check("onImageCaptured() must be called before onFinalResult()", state.completion.task.isDone());
                            // Marking the request finished before dispatching makes any later
                            // result for it take the closing or ignoring path.
                            state.finish();
                            ImageCaptureSession session = state.captureSession;
                            session.executor.execute(new SilenceRunnable(29, session, closeable));
                        }
                        return;
                    }
                case 4:
                    {
                        ProcessingRequest request = (ProcessingRequest) target;
                        SavedOutput output = (SavedOutput) payload;
                        DebugFlags.log("ProcessingRequest", "onFinalResult(OutputFileResults): request ID = " + request.requestId);
                        RequestState state = request.requestState;
                        ThreadCheck.checkMainThread();
                        if (!state.finished) {
                            StateCheck.check("onImageCaptured() must be called before onFinalResult()", state.completion.task.isDone());
                            state.finish();
                            ImageCaptureSession session = state.captureSession;
                            // Queues opcode 26 on the session's executor, which writes any picture
                            // changes and resumes the waiting caller.
                            session.executor.execute(new DispatchTask(26, session, output));
                        }
                        return;
                    }
                case 5:
                    {
                        ProcessingRequest request = (ProcessingRequest) target;
                        CaptureError error = (CaptureError) payload;
                        Log.e("ProcessingRequest", "onProcessFailure: request ID = " + request.requestId, error);
                        RequestState state = request.requestState;
                        ThreadCheck.checkMainThread();
                        if (!state.finished) {
                            StateCheck.check("onImageCaptured() must be called before onFinalResult()", state.completion.task.isDone());
                            state.finish();
                            ThreadCheck.checkMainThread();
                            ImageCaptureSession session = state.captureSession;
                            // Queues opcode 25 on the session's executor, which logs the error and
                            // resumes the waiting caller with false.
                            session.executor.execute(new DispatchTask(25, session, error));
                        }
                        return;
                    }
                case 6:
                    ((StreamListener) target).onEvent((StreamEvent) payload);
                    return;
                case 7:
                    ((Executor) target).execute((Runnable) payload);
                    return;
                case 8:
                    {
                        SensorBinding sensor = (SensorBinding) target;
                        SourceState newState = (SourceState) payload;
                        SourceState oldState = sensor.sourceState;
                        // The new state is stored before comparing, so the checks below use the
                        // saved old value; a repeat of the same state only logs.
                        sensor.sourceState = newState;
                        if (oldState != newState) {
                            Log.i("Recorder", "Video source has transitioned to state: " + newState);
                            // When the source goes inactive with no recording, any pending stop is
                            // cancelled and the source stopped; with a recording, deferStop is set
                            // and the current unfinished recording is ended with code 4.
                            if (newState == SourceState.INACTIVE) {
                                if (sensor.recording == null) {
                                    PendingStop pendingStop = sensor.pendingStop;
                                    if (pendingStop != null) {
                                        // The cancelled flag makes cancellation happen once;
                                        // cancel(false) does not interrupt a stop that is already
                                        // running, and the future reference is dropped afterwards.
                                        if (!pendingStop.cancelled) {
                                            pendingStop.cancelled = true;
                                            Future stopFuture = pendingStop.stopFuture;
                                            if (stopFuture != null) {
                                                stopFuture.cancel(false);
                                                pendingStop.stopFuture = null;
                                            }
                                        }
                                        sensor.pendingStop = null;
                                    }
                                    sensor.stopSource(false);
                                } else {
                                    sensor.deferStop = true;
                                    RecorderSession recording = sensor.currentRecording;
                                    if (recording != null && !recording.finished) {
                                        sensor.endRecording(recording, 4, null);
                                    }
                                }
                            } else if (newState == SourceState.ACTIVE_NON_STREAMING) {
                                Future idleFuture = sensor.idleFuture;
                                // The handle is released here only when the idle future was
                                // cancelled successfully, meaning its own work had not yet run.
                                if (idleFuture != null && idleFuture.cancel(false)) {
                                    SourceHandle handle = sensor.sourceHandle;
                                    if (handle != null) {
                                        SensorBinding.release(handle);
                                    }
                                }
                            }
                        } else {
                            Log.i("Recorder", "Video source transitions to the same state: " + newState);
                        }
                        return;
                    }
                case 9:
                    {
                        RecorderSession recording = (RecorderSession) target;
                        RecordEvent event = (RecordEvent) payload;
                        recording.recordEventConsumer.accept(event);
                        return;
                    }
                case 10:
                    ((TypefaceTarget) target).apply((Typeface) payload);
                    return;
                case 11:
                    ((ResultListener) target).onResult((ResultEvent) payload);
                    return;
                case 12:
                    handleResponse();
                    return;
                case 13:
                    {
                        MethodResultHandler result = (MethodResultHandler) target;
                        String value = (String) payload;
                        // A null result handler is allowed and the value is discarded.
                        if (result != null) {
                            result.success(value);
                        }
                        return;
                    }
                case 14:
                    {
                        FinishedChannelHolder holder = (FinishedChannelHolder) target;
                        String path = (String) payload;
                        EventListener channel = (EventListener) holder.channel;
                        // Sends a "finished" event with a one-entry map holding the path, but only
                        // when the holder has a channel.
                        if (channel != null) {
                            Map map = Collections.singletonMap("path", path);
                            map.getClass();
                            channel.send("finished", map, null);
                        }
                        return;
                    }
                case 15:
                    {
                        ScreenshotDetector detector = (ScreenshotDetector) target;
                        HashMap map = (HashMap) payload;
                        EventListener listener = detector.listener;
                        // Sends the payload map as a "taken" event only when the detector has a
                        // listener.
                        if (listener != null) {
                            listener.send("taken", map, null);
                        }
                        return;
                    }
                case 16:
                    ((BitmapSink) target).accept((Bitmap) payload);
                    return;
                case 17:
                    ((MethodResultHandler) target).success((Map) payload);
                    return;
                case 18:
                    {
                        SessionInfo info = (SessionInfo) target;
                        OutputEvent event = (OutputEvent) payload;
                        ((OutputProvider) info.value).sink.emit(event);
                        return;
                    }
                case 19:
                    ((MethodResultHandler) target).success((String) payload);
                    return;
                case 20:
                    {
                        SpeechToTextPlugin plugin = (SpeechToTextPlugin) target;
                        JSONObject object = (JSONObject) payload;
                        EventListener channel = plugin.b;
                        // When the plugin's event channel is set, the error object is sent as JSON
                        // text under "notifyError".
                        if (channel != null) {
                            channel.send("notifyError", object.toString(), null);
                        }
                        return;
                    }
                case 21:
                    {
                        StateEvent event = (StateEvent) target;
                        ((EventConsumer) ((AtomicReference) payload).get()).accept(new EventAdapter(event));
                        return;
                    }
                case 22:
                    {
                        CameraBinder binder = (CameraBinder) target;
                        StateNotification notification = (StateNotification) payload;
                        ((ControllerRef) binder.controller).handle(notification);
                        return;
                    }
                case 23:
                    {
                        CameraBinder binder = (CameraBinder) target;
                        StateEvent event = (StateEvent) payload;
                        ((ControllerRef) binder.controller).handleState(event);
                        return;
                    }
                case 24:
                    {
                        RequestRegistry registry = (RequestRegistry) target;
                        RequestState state = (RequestState) payload;
                        // Removes this request state from the registry's collection once it is
                        // done.
                        registry.requests.remove(state);
                        return;
                    }
                case 25:
                    {
                        ImageCaptureSession session = (ImageCaptureSession) target;
                        CaptureError error = (CaptureError) payload;
                        SuspendHandler handler = session.suspendHandler;
                        // A waiting handler is resumed with false after the error is logged; with
                        // no handler Errors.fail is called instead.
                        if (handler != null) {
                            Log.e("xz5", "Error capturing picture", error);
                            ((Continuation2) handler.continuation).resumeWith(Boolean.FALSE);
                        } else {
                            Errors.fail("One and only one callback is allowed.");
                        }
                        return;
                    }
                case 26:
                    {
                        ImageCaptureSession session = (ImageCaptureSession) target;
                        SavedOutput output = (SavedOutput) payload;
                        SuspendHandler handler = session.suspendHandler;
                        // Both the handler and the saved output must be present; either being null
                        // throws NullPointerException before any file work.
                        Objects.requireNonNull(handler);
                        Objects.requireNonNull(output);
                        Continuation2 continuation = (Continuation2) handler.continuation;
                        Uri uri = (Uri) output.uri;
                        CameraAwesomeX camera = (CameraAwesomeX) handler.camera;
                        List matrix = camera.D0;
                        // Applies the configured color matrix to the saved picture and rewrites the file.
                        writeBlock: {
                            // The picture is rewritten only when camera.D0 is non-null and
                            // StringUtils2.areEqual reports it different from camera.E0; otherwise
                            // the saved file is left as it is.
                            if (matrix != null && !StringUtils2.areEqual(camera.E0, matrix)) {
                                boolean enabled = ExifEditor.enabled;
                                uri.getClass();
                                String path = uri.getPath();
                                // The ExifEditor is built on the file path before the file is
                                // overwritten and saved only after the new JPEG is closed.
                                ExifEditor editor = new ExifEditor(Objects.requireNonNull(path));
                                Bitmap source = BitmapFactory.decodeFile(uri.getPath());
                                // The output bitmap has the source's width and height in
                                // ARGB_8888, so drawing at the origin covers it fully.
                                Bitmap filtered = Bitmap.createBitmap(source.getWidth(), source.getHeight(),
                                        Bitmap.Config.ARGB_8888);
                                filtered.getClass();
                                Canvas canvas = new Canvas(filtered);
                                Paint paint = new Paint();
                                Iterable iterable = camera.D0;
                                iterable.getClass();
                                // The list is presized from the iterable's size, or 10 when the
                                // size is unknown.
                                int capacity = CollectionSizes.sizeOrDefault(iterable, 10);
                                ArrayList values = new ArrayList<>(capacity);
                                // Each number is narrowed to float; ColorMatrixColorFilter reads
                                // the resulting array as a 4x5 row-major color matrix.
                                for (Number number : (Iterable<Number>) iterable) {
                                    values.add(Float.valueOf((float) number.doubleValue()));
                                }
                                float[] matrixValues = kotlin.collections.CollectionsKt.toFloatArray(values);
                                paint.setColorFilter(new ColorMatrixColorFilter(matrixValues));
                                // Drawing the source through the filtered paint writes the
                                // color-transformed pixels into the new bitmap.
                                canvas.drawBitmap(source, 0.0F, 0.0F, paint);
                                Throwable failure;
                                writeStream: {
                                    FileOutputStream stream;
                                    try {
                                        String outputPath = uri.getPath();
                                        // Opening the same path for output truncates the saved
                                        // picture, which is then replaced by the filtered version.
                                        stream = new FileOutputStream(outputPath);
                                    } catch (IOException ex) {
                                        failure = ex;
                                        break writeStream;
                                    }
                                    try {
                                        // Compresses as JPEG at quality 100 into the stream.
                                        filtered.compress(Bitmap.CompressFormat.JPEG, 100, stream);
                                    } catch (Throwable ex1) {
                                        try {
                                            throw ex1;
                                        } catch (Throwable ex2) {
                                            try {
                                                if (false) {
                                                    throw (IOException) null;
                                                }
                                                // When compression throws, the stream is closed with
                                                // that throwable as primary and it is thrown again;
                                                // an IOException from this path is kept as the
                                                // failure.
                                                Closeables.closeFinally(stream, ex1);
                                                throw ex2;
                                            } catch (IOException ex3) {
                                                failure = ex3;
                                                break writeStream;
                                            }
                                        }
                                    }
                                    try {
                                        // On success the stream is closed before the EXIF data is
                                        // saved, and the labeled break skips the stack trace
                                        // below.
                                        stream.close();
                                        editor.save();
                                        break writeBlock;
                                    } catch (IOException ex1) {
                                        failure = ex1;
                                    }
                                }
                                // A write failure is only printed; processing continues with the
                                // location step, so the caller still resumes.
                                failure.printStackTrace();
                            }
                        }
                        // When camera.Q.enabled is set, the result passes through a
                        // ProcessCallback, given a location or null, before the continuation
                        // resumes.
                        boolean locationEnabled = camera.Q.enabled;
                        if (locationEnabled) {
                            ActivityHolder holder = (ActivityHolder) handler.holder;
                            ProcessCallback callback = new ProcessCallback(output, holder, continuation);
                            if (locationEnabled) {
                                Activity activity = camera.c;
                                activity.getClass();
                                // A result of 0 is PackageManager.PERMISSION_GRANTED; without
                                // fine-location permission the callback is invoked with null
                                // below.
                                if (PermissionChecker.checkPermission(activity, "android.permission.ACCESS_FINE_LOCATION") == 0) {
                                    LocationClient client = camera.M;
                                    // A missing client reports the unset fusedLocationClient
                                    // property and throws.
                                    if (client == null) {
                                        StringUtils2.requireSet("fusedLocationClient");
                                        throw null;
                                    }
                                    CancellationToken token = camera.X.getToken();
                                    PriorityHolder.validate(100);
                                    WorkSource workSource = new WorkSource(null);
                                    LocationQuery request = new LocationQuery(10000L, 0, 100, Long.MAX_VALUE, false, 0, workSource, null);
                                    // A cancellation token that was already cancelled is rejected
                                    // before the location task starts.
                                    if (token != null) {
                                        Checks.checkArgument("cancellationToken may not be already canceled",
                                                !token.isCancellationRequested());
                                    }
                                    LocationSettingsBuilder builder = LocationSettingsBuilder.builder();
                                    builder.binder = new CameraBinder(17, request, token);
                                    builder.taskCode = 2415;
                                    Task task = client.runTask(0, builder.build());
                                    // With a token, the result is relayed through a
                                    // TaskCompletionSource bound to that token, so cancelling the
                                    // token ends the returned task.
                                    if (token != null) {
                                        TaskCompletionSource completion = new TaskCompletionSource<>(token);
                                        task.continueWith(new TaskContinuation(0, completion));
                                        task = completion.getTask();
                                    }
                                    // The completion listener passes the location result to the
                                    // callback, and this branch returns without resuming the
                                    // continuation itself.
                                    task.addOnCompleteListener(new TaskListener(callback, 4)).getClass();
                                    return;
                                }
                            }
                            callback.invoke(null);
                        } else if (continuation.isActive()) {
                            continuation.resumeWith(Boolean.TRUE);
                        }
                        return;
                    }
                case 27:
                    {
                        KeyHolder first = (KeyHolder) target;
                        KeyHolder second = (KeyHolder) payload;
                        // Disposes the first holder's resource and then the second's, in that
                        // order.
                        Objects2.dispose((Releasable) first.disposable);
                        Objects2.dispose((Releasable) second.disposable);
                        return;
                    }
                case 28:
                    {
                        Runnable2 task = (Runnable2) target;
                        CountDownLatch latch = (CountDownLatch) payload;
                        // The latch is counted down in finally, so a thread waiting on it is
                        // released even when the task throws.
                        try {
                            task.run();
                        } finally {
                            latch.countDown();
                        }
                        return;
                    }
                default:
                    {
                        PlayerRequest request = (PlayerRequest) target;
                        ByteOutput output = (ByteOutput) payload;
                        // The output bytes go into the player's stats sink, label and detail are
                        // copied only when non-null, and pending is cleared before the state is
                        // examined.
                        HeaderBuilder headerBuilder = request.headerBuilder;
                        ByteSequence bytes = output.build();
                        SuspendHandler handler = request.handler;
                        String label = (String) handler.continuation;
                        String detail = (String) handler.holder;
                        PlayerState player = (PlayerState) headerBuilder.headers;
                        PlayerStats stats = player.stats;
                        ((ByteOutput) stats.sink).write(bytes);
                        if (label != null) {
                            stats.label = label;
                        }
                        if (detail != null) {
                            stats.detail = detail;
                        }
                        player.pending = null;
                        int state = player.state;
                        // States step forward: 1 moves to 2 below, 2 to 3 with the media session
                        // cleared, 3 to 4, and 5 to 6; state 6 sets status 1 and advances, and any
                        // other state just advances.
                        if (state != 1) {
                            if (state == 2) {
                                player.mediaSession = null;
                                player.state = 3;
                                long timeout = MediaSession2.DEFAULT_TIMEOUT;
                                throw null;
                            }
                            if (state == 3) {
                                player.state = 4;
                                throw null;
                            }
                            if (state != 5) {
                                if (state == 6) {
                                    stats.status = 1;
                                    PlayerState.advance(player);
                                } else {
                                    PlayerState.advance(player);
                                }
                                return;
                            }
                            player.state = 6;
                            TrackSet tracks = player.tracks;
                            tracks.getClass();
                            TrackSample firstSample = (TrackSample) ((TrackEntry) ((Streams) tracks.entries).get(0)).samples.get(0);
                            throw null;
                        }
                        // From state 1 the track set is copied with every entry rebuilt under a
                        // shared TimeBase built from 2.
                        player.state = 2;
                        TrackSet tracks = player.tracks;
                        tracks.getClass();
                        Integer integer = 2;
                        int defaultValue = ConstantsHolder.DEFAULT;
                        TimeBase timeBase = new TimeBase(integer);
                        TrackSet copy = tracks.copy();
                        Streams entries = (Streams) tracks.entries;
                        ArrayList newEntries = new ArrayList<>();
                        // Every sample of every entry is copied in order, so entries and samples
                        // keep their counts and positions.
                        for (int i1 = 0; i1 < entries.size(); i1++) {
                            ByteSequence samples = ((TrackEntry) entries.get(i1)).samples;
                            ArrayList newSamples = new ArrayList<>();
                            for (int i2 = 0; i2 < samples.size; i2++) {
                                TrackSample sample = (TrackSample) samples.get(i2);
                                TrackBuilder sampleBuilder = sample.toBuilder();
                                LocationSource source = sample.source;
                                // Only the first sample of each entry gets its time offset rebased.
                                if (i2 == 0) {
                                    LocationFieldBuilder fieldBuilder = source.locationField.build();
                                    long offset = source.locationField.offset;
                                    long time = LogTags.msToUs(LogTags.usToMs(0L) + offset);
                                    // The rebased time must not be negative; otherwise the
                                    // precondition fails before the field is set.
                                    Preconditions2.check(time >= 0L);
                                    fieldBuilder.time = time;
                                    LocationData data = new LocationData(fieldBuilder);
                                    LocationBuilder locationBuilder = source.toBuilder();
                                    locationBuilder.data = data.build();
                                    sampleBuilder.source = locationBuilder.build();
                                }
                                newSamples.add(new TrackSample(sampleBuilder));
                            }
                            // Each rebuilt entry gets its own TrackMap over the shared time base,
                            // filled with the copied samples.
                            TrackMap trackMap = new TrackMap(timeBase);
                            ((ByteOutput) trackMap.sink).write(newSamples);
                            newEntries.add(new TrackEntry(trackMap));
                        }
                        // The copy takes the rebuilt entries and applies them.
                        copy.setTracks(newEntries);
                        copy.apply();
                        player.mediaSession.getClass();
                        MediaSession2 mediaSession = player.mediaSession;
                        // The media session must be at stage 1 and moves to stage 2.
                        Preconditions2.checkState(mediaSession.stage == 1);
                        mediaSession.stage = 2;
                        throw null;
                    }
            }
        } catch (Throwable error) {
            // Rethrows the caught throwable as it is, so callers see the original exception type,
            // checked or not.
            throw rethrow(error);
        }
    }

    // Rethrows any throwable, checked or not, without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
