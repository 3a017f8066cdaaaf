/*
 * Packs many unrelated callbacks into one object made of a kind tag and two untyped payloads. Each
 * interface method casts first and second to the types it expects, and create, onComplete and
 * onFailure also branch on kind, so the instance must be built with payloads that match the
 * callback it will receive or the cast fails at run time. The work spans login replies, codec
 * scoring, component creation, playback analytics, credential failures, task completion and a
 * method channel for background sync and notifications. Some paths change shared static state in
 * BackgroundSync, CrashReporter and EventsFeature, and the analytics path mutates the RequestEvent
 * it is handed.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.media.DeniedByServerException;
import android.media.MediaCodec;
import android.media.MediaCodecInfo;
import android.media.MediaDrm;
import android.media.MediaDrmResetException;
import android.media.NotProvisionedException;
import android.media.metrics.NetworkEvent;
import android.media.metrics.PlaybackErrorEvent;
import android.media.metrics.PlaybackMetrics;
import android.media.metrics.PlaybackStateEvent;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.os.Handler;
import android.os.SystemClock;
import android.os.Trace;
import android.system.ErrnoException;
import android.system.OsConstants;
import android.text.TextUtils;
import android.util.SparseArray;
import android.util.SparseBooleanArray;
import android.view.View;

import androidx.credentials.playservices.CredentialProviderPlayServicesImpl;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseCommonRegistrar;
import com.google.firebase.messaging.FirebaseMessagingService;

import io.flutter.plugins.firebase.auth.FlutterFirebaseAuthPlugin;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.InvalidAlgorithmParameterException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableKeyException;
import java.security.cert.CertificateException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;

import org.renlebex.android.MainActivity;

public final class CallbackDispatcher implements MethodCallHandler, LoginCallback, OnFailureListener, ColorFormatSink, Consumer1, FileListener, PlaybackSink, OnCompleteListener, InvokeListener, DecodeSink, ImplementedInterface05 {
    /**
     * Selects the branch in create, onComplete and onFailure; the two-argument constructor fixes
     * it at 1, and every other method ignores it.
     */
    public final int kind;
    /**
     * First payload, cast differently per method, for example a LoginFlow in handleLoginResult, a
     * DownloadTask in onFileReady or the String label in create.
     */
    public final Object first;
    /**
     * Second payload, cast per method, such as the Context in onMethodCall or the
     * CancellationSignal in onFailure.
     */
    public final Object second;

    /**
     * Builds the method-channel handler: onMethodCall reads the LoginSession from first and the
     * Context from second.
     */
    public CallbackDispatcher(final LoginSession first, final Context second) {
        this.kind = 1;
        this.second = second;
        this.first = first;
    }

    /**
     * General constructor; kind and the payload types must agree with whichever callback the
     * instance is registered for.
     */
    public CallbackDispatcher(final int kind, final Object first,
                              final Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public int score(final MediaCodecInfo mediaCodecInfo) {
        // Scores a codec with MediaCodecSupport.check against the stored String and ConfigSource:
        // a passing codec scores 0 and any other Integer.MAX_VALUE, with no values in between.
        return MediaCodecSupport.check(mediaCodecInfo, (String) this.first, (ConfigSource) this.second) ? 0 : Integer.MAX_VALUE;
    }

    @Override
    public void accept(final Object o) {
        // Replays one stored media event to the listener passed in, using the window index and
        // period id captured in the MediaEventData; o must be a MediaEventListener.
        final MediaEventData mediaEventData = (MediaEventData) this.first;
        final MediaEvent mediaEvent = (MediaEvent) this.second;
        ((MediaEventListener) o).onMediaEvent(mediaEventData.windowIndex, mediaEventData.periodId, mediaEvent);
    }

    /**
     * Handles the reply of a login request: a null bundle or an unmet OpenID requirement hands off
     * to the next login handler; when every requested permission was granted it finishes directly
     * if a user id came back or else fetches the user with the access token; otherwise it narrows
     * the request to the missing permissions and hands off.
     */
    @Override
    public final void handleLoginResult(final Bundle bundle) {
        final LoginFlow loginFlow = (LoginFlow) this.first;
        final PermissionState permissionState = (PermissionState) this.second;
        // Detaches the listener from the finished client and drops the client before any outcome
        // is chosen, so no branch below leaves it attached.
        final ServiceClient client = loginFlow.client;
        if (client != null) {
            client.listener = null;
        }
        loginFlow.client = null;
        // Hides the progress bar while the reply is examined; the user-fetch branch below shows it
        // again.
        final ProgressHost progressHost = loginFlow.getLoginClient().progressHost;
        if (progressHost != null) {
            final View progressBar = ((LoginFragment) progressHost.fragment).progressBar;
            progressBar.setVisibility(8);
        }
        if (bundle != null) {
            // Absent lists count as empty, so a null granted list with a null request set passes
            // containsAll and goes on to the user-id check.
            List granted = bundle.getStringArrayList("com.facebook.platform.extra.PERMISSIONS");
            if (granted == null) {
                granted = EmptyList.INSTANCE;
            }
            Set requested = permissionState.permissions;
            if (requested == null) {
                requested = EmptySetValue.INSTANCE;
            }
            final String idToken = bundle.getString("com.facebook.platform.extra.ID_TOKEN");
            // An OpenID request without an id token cannot be completed here.
            if (requested.contains("openid") && (idToken == null || idToken.length() == 0)) {
                loginFlow.getLoginClient().tryNextHandler();
                return;
            }
            // Every requested permission must appear in the granted list; extra granted
            // permissions make no difference.
            if (granted.containsAll(requested)) {
                final String userId = bundle.getString("com.facebook.platform.extra.USER_ID");
                // A non-empty user id lets the login finish at once with the bundle as it is.
                if (userId != null && userId.length() != 0) {
                    loginFlow.completeLogin(permissionState, bundle);
                    return;
                }
                final ProgressHost progressHost2 = loginFlow.getLoginClient().progressHost;
                if (progressHost2 != null) {
                    final View progressBar = ((LoginFragment) progressHost2.fragment).progressBar;
                    progressBar.setVisibility(0);
                }
                // Without a user id the user is looked up with the access token and the
                // GraphCallback carries the login on; a missing token ends in Preconditions2.fail.
                final String accessToken = bundle.getString("com.facebook.platform.extra.ACCESS_TOKEN");
                if (accessToken != null) {
                    GraphRequests.fetchUser(new GraphCallback(bundle, loginFlow, permissionState, 24), accessToken);
                    return;
                }
                Preconditions2.fail("Required value was null.");
                return;
            }
            // Collects requested permissions that were not granted; for example requested {email,
            // public_profile} with granted [public_profile] gives {email}, logged as
            // new_permissions=email.
            final HashSet<String> missing = new HashSet<>();
            for (final String permission : (Set<String>) requested) {
                if (!granted.contains(permission)) {
                    missing.add(permission);
                }
            }
            if (!missing.isEmpty()) {
                loginFlow.addLoggingExtra("new_permissions", TextUtils.join(",", missing));
            }
            // The request state keeps only the missing permissions, so later handling of this
            // state sees just those.
            permissionState.permissions = missing;
        }
        // Reached for a null bundle and for partly granted permissions.
        loginFlow.getLoginClient().tryNextHandler();
    }

    /**
     * Stores the downloaded file and its listener on the task before running the task's completion
     * hook, so the hook sees both; with no hook the file is only stored.
     */
    @Override
    public final void onFileReady(final File file) {
        final DownloadTask downloadTask = (DownloadTask) this.first;
        final DownloadListener downloadListener = (DownloadListener) this.second;
        // Throws NullPointerException on a null file before any task field changes.
        file.getClass();
        downloadTask.listener = downloadListener;
        downloadTask.file = file;
        final Runnable onComplete = downloadTask.onComplete;
        if (onComplete != null) {
            onComplete.run();
        }
    }

    /**
     * Builds a component for the lookup: kind 4 runs the wrapped factory inside a trace section
     * named by first, and every other kind returns a PlatformInfo pairing first with a value read
     * from the Context according to the Logger3 kind.
     */
    @Override
    public final Object create(final ComponentLookup container) {
        final String s = (String) this.first;
        final Object second = this.second;
        switch (this.kind) {
            default:
                final Logger3 logger3 = (Logger3) second;
                final Context context = (Context) container.get(Context.class);
                // Stays empty whenever the chosen source has nothing, such as a null installer
                // name, a null ApplicationInfo or a device with none of the listed features.
                String value = "";
                switch (logger3.kind) {
                    default:
                        String s2;
                        // Logger3 kinds other than 2, 3 and 4 report the installer package name
                        // after passing it through FirebaseCommonRegistrar.a.
                        if ((s2 = context.getPackageManager().getInstallerPackageName(context.getPackageName())) != null) {
                            value = FirebaseCommonRegistrar.a(s2);
                        }
                        return new PlatformInfo(s, value);
                    case 3:
                        // Kind 3 reads minSdkVersion and kind 2 targetSdkVersion, each turned into
                        // a decimal string such as "24".
                        final ApplicationInfo applicationInfo = context.getApplicationInfo();
                        if (applicationInfo != null) {
                            value = String.valueOf(applicationInfo.minSdkVersion);
                            return new PlatformInfo(s, value);
                        }
                        return new PlatformInfo(s, value);
                    case 2:
                        final ApplicationInfo applicationInfo2 = context.getApplicationInfo();
                        if (applicationInfo2 != null) {
                            value = String.valueOf(applicationInfo2.targetSdkVersion);
                        }
                        return new PlatformInfo(s, value);
                    case 4:
                        // Features are tested in the order television, watch, automotive, embedded
                        // and the first match wins; the embedded test runs only from API 26.
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.television")) {
                            value = "tv";
                            return new PlatformInfo(s, value);
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.watch")) {
                            value = "watch";
                            return new PlatformInfo(s, value);
                        }
                        if (context.getPackageManager().hasSystemFeature("android.hardware.type.automotive")) {
                            value = "auto";
                            return new PlatformInfo(s, value);
                        }
                        if (Build.VERSION.SDK_INT >= 26 && context.getPackageManager().hasSystemFeature("android.hardware.type.embedded")) {
                            value = "embedded";
                            return new PlatformInfo(s, value);
                        }
                        return new PlatformInfo(s, value);
                }
            case 4:
                final TracedFactory tracedFactory = (TracedFactory) second;
                try {
                    // endSection in finally closes the section even when the factory throws,
                    // keeping begin and end calls paired on this thread.
                    Trace.beginSection(s);
                    return tracedFactory.factory.create(container);
                } finally {
                    Trace.endSection();
                }
        }
    }

    /**
     * Picks YUV only when the configured capabilities support it and the incoming value is HDR,
     * otherwise DEFAULT, then enables the renderer texture and checks its surface.
     */
    @Override
    public final void onFrameFormat(final UnitValue unitValue) {
        final FormatOwner formatOwner = (FormatOwner) this.first;
        final ConfigHolder configHolder = (ConfigHolder) this.second;
        ColorFormat format;
        if (configHolder.capabilities.supportsYuv() && unitValue.hdr) {
            format = ColorFormat.YUV;
        } else {
            format = ColorFormat.DEFAULT;
        }
        final RendererState state = formatOwner.state;
        GlHelper.setEnabled(state.texture, true);
        GlHelper.check(state.surface);
        // The format is applied only when it changes, so repeated frames with the same format skip
        // applyFormat.
        if (state.format != format) {
            state.format = format;
            state.applyFormat(state.formatKey);
        }
    }

    /**
     * Processes one batch of flagged player events: it first updates the session tracker for each
     * flagged key, then reads the player's current state to record DRM type, underruns, errors,
     * track formats, network type, playback state and session teardown on the RequestEvent,
     * queuing each new metrics event on its executor. An empty flag set does nothing after the
     * entry copy.
     */
    @Override
    public final void onPlaybackEvents(final Object o, final EventFlags set) {
        final AnalyticsCollector analyticsCollector = (AnalyticsCollector) this.first;
        final PlayerHolder playerHolder = (PlayerHolder) this.second;
        final RequestEvent requestEvent = (RequestEvent) o;
        final SparseArray<EventEntry> sparseArray = analyticsCollector.events;
        // Copies, for each flagged event key, the entry the collector stored; getClass throws if a
        // flagged key has no entry, so the collector must hold an entry for every key it flags.
        final SparseArray sparseArray2 = new SparseArray(set.set.size());
        for (int i = 0; i < set.set.size(); ++i) {
            final SparseBooleanArray flags = set.set;
            Preconditions2.checkIndex(i, flags.size());
            final int key = flags.keyAt(i);
            final EventEntry eventEntry = sparseArray.get(key);
            eventEntry.getClass();
            sparseArray2.append(key, (Object) eventEntry);
        }
        requestEvent.getClass();
        if (set.set.size() != 0) {
            for (int index = 0; index < set.set.size(); ++index) {
                final SparseBooleanArray flags = set.set;
                Preconditions2.checkIndex(index, flags.size());
                final int eventType = flags.keyAt(index);
                final EventEntry eventEntry2 = (EventEntry) sparseArray2.get(eventType);
                eventEntry2.getClass();
                final SessionTracker tracker = requestEvent.sessionTracker;
                // Key 0 swaps in the entry's timeline and drops every session that cannot be
                // mapped from the old timeline to the new one or has already finished at this
                // entry.
                if (eventType == 0) {
                    synchronized (tracker) {
                        tracker.listener.getClass();
                        final Timeline previousTimeline = tracker.timeline;
                        tracker.timeline = eventEntry2.timeline;
                        final Iterator iterator = tracker.sessions.values().iterator();
                        while (iterator.hasNext()) {
                            final SessionEntry sessionEntry = (SessionEntry) iterator.next();
                            if (sessionEntry.resolveTimeline(previousTimeline, tracker.timeline) && !sessionEntry.isFinishedAt(eventEntry2)) {
                                continue;
                            }
                            // Removal goes through the iterator so the map can change mid-loop;
                            // the current session is closed before its finish is reported.
                            iterator.remove();
                            if (sessionEntry.id.equals(tracker.currentSessionId)) {
                                tracker.closeCurrentSession(sessionEntry);
                            }
                            // Only sessions marked created are reported as finished; the others
                            // are dropped silently.
                            if (sessionEntry.isCreated) {
                                tracker.listener.onSessionFinished(eventEntry2, sessionEntry.id);
                            }
                        }
                        // Runs after the sweep so the current session is chosen among the sessions
                        // that survived it.
                        tracker.updateCurrentSession(eventEntry2);
                    }
                }
                else {
                    boolean reportAll = true;
                    // Key 11 removes the sessions that have finished at this entry, closing the
                    // current one if it is among them, then refreshes the current session.
                    if (eventType == 11) {
                        final int discontinuityReason = requestEvent.discontinuityReason;
                        synchronized (tracker) {
                            tracker.listener.getClass();
                            if (discontinuityReason != 0) {
                                reportAll = false;
                            }
                            final Iterator iterator2 = tracker.sessions.values().iterator();
                            while (iterator2.hasNext()) {
                                final SessionEntry sessionEntry2 = (SessionEntry) iterator2.next();
                                if (sessionEntry2.isFinishedAt(eventEntry2)) {
                                    iterator2.remove();
                                    final boolean equals = sessionEntry2.id.equals(tracker.currentSessionId);
                                    if (equals) {
                                        tracker.closeCurrentSession(sessionEntry2);
                                    }
                                    if (sessionEntry2.isCreated) {
                                        if (reportAll && equals) {
                                            boolean active = sessionEntry2.isActive;
                                        }
                                        tracker.listener.onSessionFinished(eventEntry2, sessionEntry2.id);
                                    }
                                }
                            }
                            tracker.updateCurrentSession(eventEntry2);
                        }
                    }
                    else {
                        // Every other flagged key only updates the sessions from its entry.
                        tracker.updateSessions(eventEntry2);
                    }
                }
            }
            // One timestamp is shared by every event built below, so they agree on time since
            // creation.
            final long elapsedRealtime = SystemClock.elapsedRealtime();
            if (set.set.get(0)) {
                final EventEntry eventEntry3 = (EventEntry) sparseArray2.get(0);
                eventEntry3.getClass();
                // Timeline and DRM metrics need a live metrics builder; without one both updates
                // are skipped.
                if (requestEvent.metricsBuilder != null) {
                    requestEvent.updateTimelineMetrics(eventEntry3.timeline, eventEntry3.periodId);
                }
            }
            if (set.set.get(2) && requestEvent.metricsBuilder != null) {
                final ListCursor cursor = ((PlayerImpl) playerHolder).getTrackState().periods.listIterator(0);
                DrmInitData drmInitData = null;
                // Finds the DRM data of the first selected track that has any.
                search:
                while (cursor.hasNext()) {
                    final TrackInfo trackInfo = (TrackInfo) cursor.next();
                    for (int track = 0; track < trackInfo.length; ++track) {
                        if (trackInfo.selected[track]) {
                            drmInitData = trackInfo.group.formats[track].drmInitData;
                            if (drmInitData != null) {
                                break search;
                            }
                        }
                    }
                }
                // With no DRM data on any selected track, no DRM type is set.
                if (drmInitData != null) {
                    final PlaybackMetrics.Builder builder = (PlaybackMetrics.Builder) requestEvent.metricsBuilder;
                    // Starts at 1 and takes the value for the first scheme whose UUID matches one
                    // of the three known DRM UUIDs; for example schemes [unknown, PLAYREADY] give
                    // 2, and no match keeps 1.
                    int drmType = 1;
                    for (int scheme = 0; scheme < drmInitData.schemeCount; ++scheme) {
                        final UUID uuid = drmInitData.schemes[scheme].uuid;
                        if (uuid.equals(DrmUuids.WIDEVINE)) {
                            drmType = 3;
                            break;
                        }
                        if (uuid.equals(DrmUuids.PLAYREADY)) {
                            drmType = 2;
                            break;
                        }
                        if (uuid.equals(DrmUuids.CLEARKEY)) {
                            drmType = 6;
                            break;
                        }
                    }
                    MetricsBuilders.setDrmType(builder, drmType);
                }
            }
            // Counts once per batch flagged with key 1011.
            if (set.set.get(1011)) {
                ++requestEvent.audioUnderruns;
            }
            // A pending error becomes an error code and sub-code; the checks run in order and the
            // first match wins.
            final PlaybackException pendingError = requestEvent.pendingError;
            if (pendingError != null) {
                final int errorCode = pendingError.errorCode;
                final Context context = requestEvent.context;
                final boolean isTimeoutType = requestEvent.ioErrorType == 4;
                ErrorInfo errorInfo;
                // Error code 1001 is classified by code alone, before any cause is inspected.
                if (errorCode == 1001) {
                    errorInfo = new ErrorInfo(20, 0);
                }
                else {
                    final boolean isRendererError = pendingError instanceof PlaybackException && pendingError.type == 1;
                    final int rendererSupport = isRendererError ? pendingError.rendererSupport : 0;
                    final Throwable cause = pendingError.getCause();
                    // From here the error must carry a cause; getClass throws on a null cause.
                    cause.getClass();
                    // IOException causes are classified before renderer support is looked at, so a
                    // renderer error with an IOException cause takes this branch.
                    if (cause instanceof IOException) {
                        ErrorInfo errorInfo2;
                        if (cause instanceof HttpException) {
                            // The sub-code carries the HTTP response code, for example (5, 404).
                            errorInfo2 = new ErrorInfo(5, ((HttpException) cause).responseCode);
                        }
                        else if (cause instanceof HttpTimeout || cause instanceof ProtocolException) {
                            // The choice between 10 and 11 depends only on whether the recorded
                            // I/O error type is 4.
                            errorInfo2 = new ErrorInfo(isTimeoutType ? 10 : 11, 0);
                        }
                        else if (cause instanceof HttpError || cause instanceof NetworkError) {
                            // A monitor network type of 1 decides the result before the inner
                            // cause is examined.
                            if (ConnectivityMonitor.get(context).getNetworkType() == 1) {
                                errorInfo2 = new ErrorInfo(3, 0);
                            }
                            else {
                                // Otherwise the wrapped cause decides: unknown host gives 6,
                                // socket timeout 7, an HttpError of type 1 gives 4, and anything
                                // else 8.
                                final Throwable cause2 = cause.getCause();
                                if (cause2 instanceof UnknownHostException) {
                                    errorInfo2 = new ErrorInfo(6, 0);
                                }
                                else if (cause2 instanceof SocketTimeoutException) {
                                    errorInfo2 = new ErrorInfo(7, 0);
                                }
                                else if (cause instanceof HttpError && ((HttpError) cause).type == 1) {
                                    errorInfo2 = new ErrorInfo(4, 0);
                                }
                                else {
                                    errorInfo2 = new ErrorInfo(8, 0);
                                }
                            }
                        }
                        else if (errorCode == 1002) {
                            // Tested after the HTTP branches, so code 1002 only decides when the
                            // cause is none of those types.
                            errorInfo2 = new ErrorInfo(21, 0);
                        }
                        else if (cause instanceof DrmException) {
                            // DRM failures are classified by their inner cause, which must be
                            // present.
                            final Throwable cause3 = cause.getCause();
                            cause3.getClass();
                            if (cause3 instanceof MediaDrm.MediaDrmStateException) {
                                // The numeric code parsed from the diagnostic string becomes the
                                // sub-code, while its mapped value picks the main code; mapped
                                // values outside 6002 to 6005 give 27.
                                final int drmErrorCode = LogTags.extractErrorCode(((MediaDrm.MediaDrmStateException) cause3).getDiagnosticInfo());
                                int drmError;
                                switch (LogTags.mapDrmErrorCode(drmErrorCode)) {
                                    case 6002:
                                        drmError = 24;
                                        break;
                                    case 6003:
                                        drmError = 28;
                                        break;
                                    case 6004:
                                        drmError = 25;
                                        break;
                                    case 6005:
                                        drmError = 26;
                                        break;
                                    default:
                                        drmError = 27;
                                        break;
                                }
                                errorInfo2 = new ErrorInfo(drmError, drmErrorCode);
                            }
                            else if (cause3 instanceof MediaDrmResetException) {
                                errorInfo2 = new ErrorInfo(27, 0);
                            }
                            else if (cause3 instanceof NotProvisionedException) {
                                errorInfo2 = new ErrorInfo(24, 0);
                            }
                            else if (cause3 instanceof DeniedByServerException) {
                                errorInfo2 = new ErrorInfo(29, 0);
                            }
                            else if (cause3 instanceof DrmNotReady) {
                                errorInfo2 = new ErrorInfo(23, 0);
                            }
                            else if (cause3 instanceof DrmLicenseError) {
                                errorInfo2 = new ErrorInfo(28, 0);
                            }
                            else {
                                errorInfo2 = new ErrorInfo(30, 0);
                            }
                        }
                        else if (cause instanceof DataSourceException && cause.getCause() instanceof FileNotFoundException) {
                            // A file-not-found inside a data source error is split on the
                            // underlying errno: EACCES gives 32, and any other errno or none gives
                            // 31.
                            final Throwable cause4 = cause.getCause();
                            cause4.getClass();
                            final Throwable cause5 = cause4.getCause();
                            if (cause5 instanceof ErrnoException && ((ErrnoException) cause5).errno == OsConstants.EACCES) {
                                errorInfo2 = new ErrorInfo(32, 0);
                            }
                            else {
                                errorInfo2 = new ErrorInfo(31, 0);
                            }
                        }
                        else {
                            // Any other IOException falls back to (9, 0).
                            errorInfo2 = new ErrorInfo(9, 0);
                        }
                        errorInfo = errorInfo2;
                    }
                    else if (isRendererError && (rendererSupport == 0 || rendererSupport == 1)) {
                        // For renderer errors the reported support level picks the code: 0 or 1
                        // give 35, 3 gives 15 and 2 gives 23; any other level falls through to the
                        // cause checks.
                        errorInfo = new ErrorInfo(35, 0);
                    }
                    else if (isRendererError && rendererSupport == 3) {
                        errorInfo = new ErrorInfo(15, 0);
                    }
                    else if (isRendererError && rendererSupport == 2) {
                        errorInfo = new ErrorInfo(23, 0);
                    }
                    else if (cause instanceof DecoderException) {
                        // Decoder errors keep a code parsed from their diagnostic info as the
                        // sub-code.
                        errorInfo = new ErrorInfo(13, LogTags.extractErrorCode(((DecoderException) cause).diagnosticInfo));
                    }
                    else if (cause instanceof AudioSinkException) {
                        errorInfo = new ErrorInfo(14, ((AudioSinkException) cause).errorCode);
                    }
                    else if (cause instanceof OutOfMemoryError) {
                        // Shares main code 14 with AudioSinkException, but with sub-code 0.
                        errorInfo = new ErrorInfo(14, 0);
                    }
                    else if (cause instanceof CryptoFailure) {
                        errorInfo = new ErrorInfo(17, 0);
                    }
                    else if (cause instanceof CodecException) {
                        errorInfo = new ErrorInfo(18, ((CodecException) cause).errorCode);
                    }
                    else if (cause instanceof MediaCodec.CryptoException) {
                        final int cryptoErrorCode = ((MediaCodec.CryptoException) cause).getErrorCode();
                        // Starts at 28 so a mapped value of 6003 keeps 28, matching the DRM state
                        // mapping above; the raw crypto error code becomes the sub-code.
                        int cryptoError = 28;
                        switch (LogTags.mapDrmErrorCode(cryptoErrorCode)) {
                            case 6002:
                                cryptoError = 24;
                                break;
                            case 6003:
                                break;
                            case 6004:
                                cryptoError = 25;
                                break;
                            case 6005:
                                cryptoError = 26;
                                break;
                            default:
                                cryptoError = 27;
                                break;
                        }
                        errorInfo = new ErrorInfo(cryptoError, cryptoErrorCode);
                    }
                    else {
                        // Causes matching nothing above give (22, 0).
                        errorInfo = new ErrorInfo(22, 0);
                    }
                }
                // Time since creation is measured from startTimeMs; for example a start at 10,000
                // ms and a current time of 12,500 ms gives 2,500.
                final PlaybackErrorEvent errorEvent = MetricsBuilders.newErrorEventBuilder().setTimeSinceCreatedMillis(elapsedRealtime - requestEvent.startTimeMs).setErrorCode(errorInfo.errorCode).setSubErrorCode(errorInfo.subErrorCode).setException(pendingError).build();
                requestEvent.executor.execute(new TaskRunnable(10, requestEvent, errorEvent));
                requestEvent.hasEvents = true;
                // Clearing the pending error after queuing its event means each error is reported
                // once.
                requestEvent.pendingError = null;
            }
            // When the track set changed and at least one of the three track types is present,
            // each absent type with a recorded format is cleared and reported as a change to null.
            if (set.set.get(2)) {
                final TrackState trackState = ((PlayerImpl) playerHolder).getTrackState();
                final boolean hasTrackType = trackState.hasTrackType(2);
                final boolean hasTrackType2 = trackState.hasTrackType(1);
                final boolean hasTrackType3 = trackState.hasTrackType(3);
                if (hasTrackType || hasTrackType2 || hasTrackType3) {
                    if (!hasTrackType && !Objects.equals(requestEvent.currentVideoFormat, null)) {
                        // Reached only with a recorded format, so the reason here works out to 0.
                        final int reason = requestEvent.currentVideoFormat == null ? 1 : 0;
                        requestEvent.currentVideoFormat = null;
                        requestEvent.reportTrackChange(1, elapsedRealtime, null, reason);
                    }
                    if (!hasTrackType2 && !Objects.equals(requestEvent.currentAudioFormat, null)) {
                        final int reason = requestEvent.currentAudioFormat == null ? 1 : 0;
                        requestEvent.currentAudioFormat = null;
                        requestEvent.reportTrackChange(0, elapsedRealtime, null, reason);
                    }
                    if (!hasTrackType3 && !Objects.equals(requestEvent.currentTextFormat, null)) {
                        final int reason = requestEvent.currentTextFormat == null ? 1 : 0;
                        requestEvent.currentTextFormat = null;
                        requestEvent.reportTrackChange(2, elapsedRealtime, null, reason);
                    }
                }
            }
            // A pending video format is applied only once canReport accepts it and its selection
            // index is set; with index -1 it stays pending for a later batch.
            if (requestEvent.canReport(requestEvent.pendingVideoFormat)) {
                final RequestPair pendingVideo = requestEvent.pendingVideoFormat;
                final RequestInfo requestInfo = (RequestInfo) pendingVideo.format;
                if (requestInfo.selectionIndex != -1) {
                    final int videoReason = pendingVideo.reason;
                    if (!Objects.equals(requestEvent.currentVideoFormat, requestInfo)) {
                        // A first format with reason 0 is reported with reason 1; otherwise the
                        // pending reason is kept, for example 3 stays 3.
                        final int reason = requestEvent.currentVideoFormat == null && videoReason == 0 ? 1 : videoReason;
                        requestEvent.currentVideoFormat = requestInfo;
                        requestEvent.reportTrackChange(1, elapsedRealtime, requestInfo, reason);
                    }
                    requestEvent.pendingVideoFormat = null;
                }
            }
            // Audio and text follow the same rule without the selection-index test, and each
            // pending slot is cleared once accepted even when the format did not change.
            if (requestEvent.canReport(requestEvent.pendingAudioFormat)) {
                final RequestPair pendingAudio = requestEvent.pendingAudioFormat;
                final RequestInfo requestInfo2 = (RequestInfo) pendingAudio.format;
                final int audioReason = pendingAudio.reason;
                if (!Objects.equals(requestEvent.currentAudioFormat, requestInfo2)) {
                    final int reason = requestEvent.currentAudioFormat == null && audioReason == 0 ? 1 : audioReason;
                    requestEvent.currentAudioFormat = requestInfo2;
                    requestEvent.reportTrackChange(0, elapsedRealtime, requestInfo2, reason);
                }
                requestEvent.pendingAudioFormat = null;
            }
            if (requestEvent.canReport(requestEvent.pendingTextFormat)) {
                final RequestPair pendingText = requestEvent.pendingTextFormat;
                final RequestInfo requestInfo3 = (RequestInfo) pendingText.format;
                final int textReason = pendingText.reason;
                if (!Objects.equals(requestEvent.currentTextFormat, requestInfo3)) {
                    final int reason = requestEvent.currentTextFormat == null && textReason == 0 ? 1 : textReason;
                    requestEvent.currentTextFormat = requestInfo3;
                    requestEvent.reportTrackChange(2, elapsedRealtime, requestInfo3, reason);
                }
                requestEvent.pendingTextFormat = null;
            }
            int networkType;
            // Maps the monitor's network type to the metrics value, for example 1 to 9 and 7 to 3;
            // values with no case, such as 6 or 8, map to 1.
            switch (ConnectivityMonitor.get(requestEvent.context).getNetworkType()) {
                case 0:
                    networkType = 0;
                    break;
                case 1:
                    networkType = 9;
                    break;
                case 2:
                    networkType = 2;
                    break;
                case 3:
                    networkType = 4;
                    break;
                case 4:
                    networkType = 5;
                    break;
                case 5:
                    networkType = 6;
                    break;
                case 7:
                    networkType = 3;
                    break;
                case 9:
                    networkType = 8;
                    break;
                case 10:
                    networkType = 7;
                    break;
                default:
                    networkType = 1;
                    break;
            }
            // A network event is queued only when the mapped type changes.
            if (networkType != requestEvent.networkType) {
                requestEvent.networkType = networkType;
                final NetworkEvent networkEvent = MetricsBuilders.newNetworkEventBuilder().setNetworkType(networkType).setTimeSinceCreatedMillis(elapsedRealtime - requestEvent.startTimeMs).build();
                requestEvent.executor.execute(new TaskRunnable(9, requestEvent, networkEvent));
            }
            final PlayerImpl player = (PlayerImpl) playerHolder;
            // Seeking is remembered only while the player reports state 2.
            if (player.getPlaybackState() != 2) {
                requestEvent.isSeeking = false;
            }
            player.verifyThread();
            // The player-error flag is cleared when the player has no error, set only when key 10
            // is flagged, and otherwise left as it was.
            if (player.playbackInfo.error == null) {
                requestEvent.hasPlayerError = false;
            }
            else if (set.set.get(10)) {
                requestEvent.hasPlayerError = true;
            }
            final int playbackState = player.getPlaybackState();
            int state;
            // Derives the metrics state by priority: seeking, then player error, then the player's
            // own state; for example player state 3 with play requested and a non-zero
            // playWhenReady gives 9, and with playWhenReady 0 gives 3.
            if (requestEvent.isSeeking) {
                state = 5;
            }
            else if (requestEvent.hasPlayerError) {
                state = 13;
            }
            else if (playbackState == 4) {
                state = 11;
            }
            else if (playbackState == 2) {
                // For player state 2, a previous metrics state of 0, 2 or 12 gives 2 whatever the
                // play request.
                int m = requestEvent.playbackState;
                if (m == 0 || m == 2 || m == 12) {
                    state = 2;
                }
                else if (!player.isPlayRequested()) {
                    state = 7;
                }
                else {
                    player.verifyThread();
                    if (player.playbackInfo.playWhenReady != 0) {
                        state = 10;
                    }
                    else {
                        state = 6;
                    }
                }
            }
            else if (playbackState == 3) {
                if (!player.isPlayRequested()) {
                    state = 4;
                }
                else {
                    player.verifyThread();
                    if (player.playbackInfo.playWhenReady != 0) {
                        state = 9;
                    }
                    else {
                        state = 3;
                    }
                }
            }
            else if (playbackState == 1 && requestEvent.playbackState != 0) {
                // Player state 1 gives 12 only after some earlier state was recorded; a tracker
                // still at 0 stays at 0.
                state = 12;
            }
            else {
                // Any other combination keeps the previous metrics state, so no state event
                // follows.
                state = requestEvent.playbackState;
            }
            // A state event is queued only on change, and it marks the metrics as having events.
            if (requestEvent.playbackState != state) {
                requestEvent.playbackState = state;
                requestEvent.hasEvents = true;
                final PlaybackStateEvent stateEvent = StateEventBuilders.newStateEventBuilder().setState(requestEvent.playbackState).setTimeSinceCreatedMillis(elapsedRealtime - requestEvent.startTimeMs).build();
                requestEvent.executor.execute(new TaskRunnable(12, requestEvent, stateEvent));
            }
            // Key 1028 closes the current session and removes every session, reporting the created
            // ones; this loop tests the listener for null, while the sweeps above call getClass on
            // it and throw.
            if (set.set.get(1028)) {
                final SessionTracker tracker3 = requestEvent.sessionTracker;
                final EventEntry eventEntry4 = (EventEntry) sparseArray2.get(1028);
                eventEntry4.getClass();
                synchronized (tracker3) {
                    final String currentSessionId = tracker3.currentSessionId;
                    if (currentSessionId != null) {
                        final SessionEntry sessionEntry3 = (SessionEntry) tracker3.sessions.get(currentSessionId);
                        sessionEntry3.getClass();
                        tracker3.closeCurrentSession(sessionEntry3);
                    }
                    final Iterator iterator4 = tracker3.sessions.values().iterator();
                    while (iterator4.hasNext()) {
                        final SessionEntry sessionEntry4 = (SessionEntry) iterator4.next();
                        iterator4.remove();
                        if (sessionEntry4.isCreated) {
                            final RequestEvent listener = tracker3.listener;
                            if (listener != null) {
                                listener.onSessionFinished(eventEntry4, sessionEntry4.id);
                            }
                        }
                    }
                }
                return;
            }
            return;
        }
    }

    /**
     * Records a format change from a media event as pending on the metrics object, tied to the
     * session id for the entry's timeline and period, for onPlaybackEvents to apply later; an
     * entry without a period id records nothing.
     */
    @Override
    public final void invoke(final Object o) {
        final EventEntry eventEntry = (EventEntry) this.first;
        final MediaEvent mediaEvent = (MediaEvent) this.second;
        final RequestEvent metricsIndex = (RequestEvent) o;
        metricsIndex.getClass();
        final EventTime d = eventEntry.periodId;
        if (d != null) {
            final RequestInfo format = (RequestInfo) mediaEvent.format;
            format.getClass();
            final RequestPair requestPair = new RequestPair(format, mediaEvent.selectionReason, metricsIndex.sessionTracker.getSessionId(eventEntry.timeline, d));
            final int trackType = mediaEvent.trackType;
            // Track types 0 and 2 both land in the video slot, 1 in audio and 3 in text, and any
            // other type is ignored; a new pair replaces one still pending.
            if (trackType != 0) {
                if (trackType == 1) {
                    metricsIndex.pendingAudioFormat = requestPair;
                    return;
                }
                if (trackType != 2) {
                    if (trackType != 3) {
                        return;
                    }
                    metricsIndex.pendingTextFormat = requestPair;
                    return;
                }
            }
            metricsIndex.pendingVideoFormat = requestPair;
        }
    }

    /**
     * Delegates to the algorithm's key cipher factory with the stored Context; the checked
     * keystore and crypto exceptions pass through unchanged.
     */
    public final KeyCipher createKeyCipher(final KeyCipherParams keyCipherParams) throws IOException, InvalidAlgorithmParameterException, KeyStoreException, NoSuchAlgorithmException, NoSuchProviderException, UnrecoverableKeyException, CertificateException {
        return ((KeyEncryptionAlgorithm) this.first).keyCipher.create((Context) this.second, keyCipherParams);
    }

    /**
     * Called on a shake of the device: starts the app events setup check for the app id when the
     * settings and the feature allow it.
     */
    public void startAnalytics() {
        startIfEnabled();
    }

    /**
     * Queues the events task at most once while EventsFeature.started stays set, and only when
     * settings exist with featureEnabled and the availability check succeeds; each failure is
     * reported to CrashReporter and swallowed.
     */
    public void startIfEnabled() {
        final AppSettings settings = (AppSettings) this.first;
        final String key = (String) this.second;
        // Classes that crashed before are skipped.
        final Set crashingObjects = CrashReporter.disabledClasses;
        if (!crashingObjects.contains(EventsFeature.class)) {
            try {
                final boolean enabled = settings != null && settings.featureEnabled;
                final SdkContext sdkContext = SdkContext.INSTANCE;
                final FeatureCheck featureCheck = FeatureCheck.INSTANCE;
                boolean available;
                // A crash in the availability check is reported and counted as unavailable instead
                // of ending the start attempt.
                if (!crashingObjects.contains(FeatureCheck.class)) {
                    try {
                        FeatureCheck.INSTANCE.ensureLoaded();
                        available = FeatureCheck.availability.isAvailable();
                    } catch (Throwable e) {
                        CrashReporter.report(e, FeatureCheck.class);
                        available = false;
                    }
                } else {
                    available = false;
                }
                if (enabled && available) {
                    final EventsFeature feature = EventsFeature.INSTANCE;
                    if (!CrashReporter.disabledClasses.contains(feature)) {
                        try {
                            // The flag is set before the task is queued, so a repeated call sees
                            // it and queues nothing.
                            if (!EventsFeature.started) {
                                EventsFeature.started = true;
                                SdkContext.getExecutor().execute(new EventsTask(key, 0));
                            }
                        } catch (Throwable e) {
                            CrashReporter.report(e, feature);
                        }
                    }
                }
            } catch (Throwable e) {
                CrashReporter.report(e, EventsFeature.class);
            }
        }
    }

    /**
     * Routes a finished Task by kind: kinds 12 to 24 hand the task with its Completer or
     * ResultHolder to FlutterFirebaseAuthPlugin.a or .b, kind 11 passes the stored Intent to the
     * messaging service, and any other kind converts the outcome for a Completer.
     */
    @Override
    public final void onComplete(final Task task) {
        final Object second = this.second;
        final Object first = this.first;
        switch (this.kind) {
            case 24: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin = (FlutterFirebaseAuthPlugin) first;
                final Completer completer = (Completer) second;
                final HashMap m = FlutterFirebaseAuthPlugin.M;
                // getClass on the task and the plugin throws early when either is null.
                task.getClass();
                flutterFirebaseAuthPlugin.getClass();
                FlutterFirebaseAuthPlugin.a(task, completer);
                break;
            }
            case 23: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin2 = (FlutterFirebaseAuthPlugin) first;
                final Completer completer2 = (Completer) second;
                final HashMap m2 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin2.getClass();
                FlutterFirebaseAuthPlugin.b(task, completer2);
                break;
            }
            case 22: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin3 = (FlutterFirebaseAuthPlugin) first;
                final ResultHolder resultHolder = (ResultHolder) second;
                final HashMap m3 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin3.getClass();
                FlutterFirebaseAuthPlugin.b(task, resultHolder);
                break;
            }
            case 21: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin4 = (FlutterFirebaseAuthPlugin) first;
                final ResultHolder resultHolder2 = (ResultHolder) second;
                final HashMap m4 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin4.getClass();
                FlutterFirebaseAuthPlugin.a(task, resultHolder2);
                break;
            }
            case 20: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin5 = (FlutterFirebaseAuthPlugin) first;
                final ResultHolder resultHolder3 = (ResultHolder) second;
                final HashMap m5 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin5.getClass();
                FlutterFirebaseAuthPlugin.a(task, resultHolder3);
                break;
            }
            case 19: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin6 = (FlutterFirebaseAuthPlugin) first;
                final Completer completer3 = (Completer) second;
                final HashMap m6 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin6.getClass();
                FlutterFirebaseAuthPlugin.a(task, completer3);
                break;
            }
            case 18: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin7 = (FlutterFirebaseAuthPlugin) first;
                final Completer completer4 = (Completer) second;
                final HashMap m7 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin7.getClass();
                FlutterFirebaseAuthPlugin.b(task, completer4);
                break;
            }
            case 17: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin8 = (FlutterFirebaseAuthPlugin) first;
                final ResultHolder resultHolder4 = (ResultHolder) second;
                final HashMap m8 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin8.getClass();
                FlutterFirebaseAuthPlugin.a(task, resultHolder4);
                break;
            }
            case 16: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin9 = (FlutterFirebaseAuthPlugin) first;
                final ResultHolder resultHolder5 = (ResultHolder) second;
                final HashMap m9 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin9.getClass();
                FlutterFirebaseAuthPlugin.a(task, resultHolder5);
                break;
            }
            case 15: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin10 = (FlutterFirebaseAuthPlugin) first;
                final ResultHolder resultHolder6 = (ResultHolder) second;
                final HashMap m10 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin10.getClass();
                FlutterFirebaseAuthPlugin.a(task, resultHolder6);
                break;
            }
            case 14: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin11 = (FlutterFirebaseAuthPlugin) first;
                final Completer completer5 = (Completer) second;
                final HashMap m11 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin11.getClass();
                FlutterFirebaseAuthPlugin.b(task, completer5);
                break;
            }
            case 13: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin12 = (FlutterFirebaseAuthPlugin) first;
                final ResultHolder resultHolder7 = (ResultHolder) second;
                final HashMap m12 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin12.getClass();
                FlutterFirebaseAuthPlugin.b(task, resultHolder7);
                break;
            }
            case 12: {
                final FlutterFirebaseAuthPlugin flutterFirebaseAuthPlugin13 = (FlutterFirebaseAuthPlugin) first;
                final Completer completer6 = (Completer) second;
                final HashMap m13 = FlutterFirebaseAuthPlugin.M;
                task.getClass();
                flutterFirebaseAuthPlugin13.getClass();
                FlutterFirebaseAuthPlugin.b(task, completer6);
                break;
            }
            case 11: {
                ((FirebaseMessagingService) first).a((Intent) second);
                break;
            }
            default: {
                final Completer completer7 = (Completer) first;
                final LinkerImpl linker = (LinkerImpl) second;
                task.getClass();
                // Both outcomes reach the Completer wrapped in SuccessResult: success carries the
                // converted linker result, failure a ResultFailure built from the mapped task
                // exception.
                if (task.isSuccessful()) {
                    final ConvertedResult converted = Converters.toResult(linker);
                    converted.getClass();
                    completer7.invoke(new SuccessResult(converted));
                } else {
                    final MappedError mappedError = ExceptionMapper.map(task.getException());
                    final ResultFailure failure = new ResultFailure(mappedError);
                    completer7.invoke(new SuccessResult(failure));
                }
                break;
            }
        }
    }

    /**
     * Turns a one-tap failure into a credential exception and delivers it on the client's executor
     * unless the request was cancelled; kind 5 serves the begin-sign-in request with
     * CredentialClient, any other kind the sign-in-intent request with CredentialClient2.
     */
    @Override
    public final void onFailure(Exception e) {
        String errorType;

        switch (this.kind) {
            case 5: {
                CredentialClient client = (CredentialClient) this.first;
                CancellationSignal signal = (CancellationSignal) this.second;
                e.getClass();

                // Only ApiException status codes in ApiCodes.RETRYABLE count as interrupted; every
                // other failure, including exceptions that are not ApiException, is reported as no
                // credentials.
                if (e instanceof ApiException && ApiCodes.RETRYABLE.contains(((ApiException) e).getStatusCode())) {
                    errorType = "GET_INTERRUPTED";
                } else {
                    errorType = "GET_NO_CREDENTIALS";
                }

                String message = "During " + "begin sign in" + ", failure response from one tap: " + e.getMessage();
                FormatException error;

                // Each hash case confirms the string with equals before choosing, so an unmatched
                // value falls back to CredentialTypeException.
                switch (errorType.hashCode()) {
                    case -1567968963:
                        if (errorType.equals("GET_CANCELED_TAG")) {
                            error = new CanceledCredentialException(message);
                            break;
                        } else {
                            error = new CredentialTypeException(message);
                            break;
                        }
                    case -154594663:
                        if (errorType.equals("GET_INTERRUPTED")) {
                            error = new InterruptedCredentialException(message);
                            break;
                        } else {
                            error = new CredentialTypeException(message);
                            break;
                        }
                    case 1996705159:
                        if (errorType.equals("GET_NO_CREDENTIALS")) {
                            error = new NoCredentialException(message);
                            break;
                        } else {
                            error = new CredentialTypeException(message);
                            break;
                        }
                    default:
                        error = new CredentialTypeException(message);
                        break;
                }

                CredentialProviderPlayServicesImpl.Companion.getClass();
                // A cancelled request gets no callback and the built exception is dropped.
                if (!CancellationHelper.isCancelled(signal)) {
                    client.getExecutor().execute(new CredentialCallback(client, error, 0));
                }
                return;
            }
            default: {
                CredentialClient2 client = (CredentialClient2) this.first;
                CancellationSignal signal = (CancellationSignal) this.second;
                e.getClass();

                // Same classification as kind 5; only the message wording, the client type and the
                // queued task differ.
                if (e instanceof ApiException && ApiCodes.RETRYABLE.contains(((ApiException) e).getStatusCode())) {
                    errorType = "GET_INTERRUPTED";
                } else {
                    errorType = "GET_NO_CREDENTIALS";
                }

                String message = "During " + "get sign-in intent" + ", failure response from one tap: " + e.getMessage();
                FormatException error2;

                switch (errorType.hashCode()) {
                    case -1567968963:
                        if (errorType.equals("GET_CANCELED_TAG")) {
                            error2 = new CanceledCredentialException(message);
                            break;
                        } else {
                            error2 = new CredentialTypeException(message);
                            break;
                        }
                    case -154594663:
                        if (errorType.equals("GET_INTERRUPTED")) {
                            error2 = new InterruptedCredentialException(message);
                            break;
                        } else {
                            error2 = new CredentialTypeException(message);
                            break;
                        }
                    case 1996705159:
                        if (errorType.equals("GET_NO_CREDENTIALS")) {
                            error2 = new NoCredentialException(message);
                            break;
                        } else {
                            error2 = new CredentialTypeException(message);
                            break;
                        }
                    default:
                        error2 = new CredentialTypeException(message);
                        break;
                }

                CredentialProviderPlayServicesImpl.Companion.getClass();
                if (!CancellationHelper.isCancelled(signal)) {
                    client.getExecutor().execute(new CredentialTask(client, error2, 0));
                }
                return;
            }
        }
    }

    /**
     * Serves three channel methods: takePushed returns and clears the pushed history, notify posts
     * a chat notification, and done ends the background sync run when it belongs to this session;
     * anything else, including a null method name, answers notImplemented.
     */
    @Override
    public final void onMethodCall(final MethodCall methodArgs,
                                   final MethodResultHandler methodResult) {
        final Context context = (Context) this.second;
        final LoginSession loginSession = (LoginSession) this.first;
        methodArgs.getClass();
        String method = methodArgs.method;
        if (method != null) {
            // Switching on hashCode and then checking equals means a hash collision breaks out to
            // notImplemented.
            switch (method.hashCode()) {
                case -1202537312: {
                    if (method.equals("takePushed")) {
                        // The reply is sent before the deque is cleared, so each call drains what
                        // was pushed since the previous one.
                        final HistoryDeque syncLock = BackgroundSync.syncLock;
                        ((MethodResultHandler) methodResult).success(CollectionUtils.toList(syncLock));
                        syncLock.clear();
                        return;
                    }
                    break;
                }
                case -1039689911: {
                    if (method.equals("notify")) {
                        // A missing title falls back to the fixed default and a missing text to
                        // empty; an empty text skips posting while still answering success.
                        String title = (String) methodArgs.argument("title");
                        if (title == null) {
                            title = "Truly";
                        }
                        String s = (String) methodArgs.argument("text");
                        if (s == null) {
                            s = "";
                        }
                        final String s2 = (String) methodArgs.argument("chat");
                        if (s.length() != 0) {
                            final int sdk_INT = Build.VERSION.SDK_INT;
                            // From API 33 the POST_NOTIFICATIONS permission must be granted;
                            // without it, or without a NotificationManager, nothing is posted.
                            if (sdk_INT < 33 || PermissionChecker.checkPermission(context, "android.permission.POST_NOTIFICATIONS") == 0) {
                                final NotificationManager systemService = context.getSystemService(NotificationManager.class);
                                if (systemService != null) {
                                    // Channels exist only from API 26, so the channel is created
                                    // there before the builder refers to messages_background.
                                    if (sdk_INT >= 26) {
                                        NotificationChannels.doNothing();
                                        NotificationChannel channel = NotificationChannels.createMessagesBackgroundChannel();
                                        NotificationChannels.doNothing();
                                        systemService.createNotificationChannel(channel);
                                    }
                                    final Intent addFlags = new Intent(context, (Class) MainActivity.class).addFlags(805306368);
                                    // Only a supplied chat key is added as an extra to the
                                    // activity intent.
                                    if (s2 != null) {
                                        addFlags.putExtra("chatKey", s2);
                                    }
                                    // Request code and notification id are both 7301, so each new
                                    // message replaces the previous notification instead of
                                    // stacking.
                                    final PendingIntent activity = PendingIntent.getActivity(context, 7301, addFlags, 201326592);
                                    final CallNotificationBuilder callNotificationBuilder = new CallNotificationBuilder(context, "messages_background");
                                    callNotificationBuilder.notification.icon = android.R.drawable.sym_action_chat;
                                    // Title and text pass through limitCharSequenceLength before
                                    // display.
                                    callNotificationBuilder.contentTitle = CallNotificationBuilder.limitCharSequenceLength(title);
                                    callNotificationBuilder.contentText = CallNotificationBuilder.limitCharSequenceLength(s);
                                    callNotificationBuilder.category = "msg";
                                    callNotificationBuilder.priority = 1;
                                    callNotificationBuilder.setFlag(16, true);
                                    callNotificationBuilder.contentIntent = activity;
                                    // The tap target and the Open action share the same
                                    // PendingIntent.
                                    callNotificationBuilder.addAction(0, activity, "Open");
                                    final Notification notification = callNotificationBuilder.build();
                                    notification.getClass();
                                    systemService.notify(7301, notification);
                                }
                            }
                        }
                        ((MethodResultHandler) methodResult).success(null);
                        return;
                    }
                    break;
                }
                case 3089282: {
                    if (method.equals("done")) {
                        ((MethodResultHandler) methodResult).success(null);
                        // Success was already answered above, so the caller gets a reply even when
                        // the active run is not this session's.
                        final SyncSession session = BackgroundSync.session;
                        SyncTarget target;
                        if (session != null) {
                            final SyncSessionState state = session.state;
                            target = ((state != null) ? state.target : null);
                        }
                        else {
                            target = null;
                        }
                        // Only the run whose target is this LoginSession is stopped; a missing
                        // session or state gives a null target.
                        if (target == loginSession) {
                            // Marks the run as stopping and removes the pending timeout task
                            // before posting the report, so that timeout task no longer runs.
                            BackgroundSync.stopping = true;
                            final Handler handler = BackgroundSync.mainHandler;
                            handler.removeCallbacks(BackgroundSync.timeoutTask);
                            // full is true only for a Boolean.TRUE argument; wakes and reports
                            // pass through as Integer and may be null.
                            handler.post(new ReportRunnable(session, ObjectEquality.areEqual(methodArgs.argument("full"), Boolean.TRUE), (Integer) methodArgs.argument("wakes"), (Integer) methodArgs.argument("reports"), context));
                        }
                        return;
                    }
                    break;
                }
            }
        }
        ((MethodResultHandler) methodResult).notImplemented();
    }
}
