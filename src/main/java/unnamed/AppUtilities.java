/*
 * Gathers unrelated helpers behind one stateless class: the MediaSession and media-style
 * notification for MusicService, YUV-to-NV21 and NV21-to-JPEG frame conversion, upload of stored
 * crash reports, camera feature-group resolution, parsing of AES-EAX parameters and
 * XChaCha20-Poly1305 keys from serialized protos, Mac engine and primitive creation, and text
 * normalization into a fixed 128-slot byte array. showMediaNotification reads and writes
 * MusicService's static playback fields and builds its buttons through createActionPendingIntent.
 * stringToPaddedBytes runs normalizeWhitespace first. getModelDirectory, normalizeWhitespace and
 * stringToPaddedBytes check CrashReporter.disabledClasses and turn any Throwable into a report
 * plus a null result instead of throwing.
 */
package unnamed;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.graphics.drawable.Icon;
import android.media.MediaMetadata;
import android.media.session.MediaSession;
import android.media.session.PlaybackState;
import android.os.Build;
import android.text.TextUtils;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.GeneralSecurityException;
import java.security.NoSuchAlgorithmException;
import java.security.Provider;
import java.util.AbstractMap;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.ConcurrentSkipListMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.crypto.Mac;

import org.json.JSONArray;
import org.renlebex.android.MainActivity;
import org.renlebex.android.MusicService;

/**
 * Holds no instance fields, so the static instances differ only by identity. That identity
 * matters: normalizeWhitespace and stringToPaddedBytes check CrashReporter.disabledClasses against
 * this, so flagging one instance disables them on that instance only.
 */
public final class AppUtilities implements AttributesProvider, MapSupplier, Constants, FrameConverter, TextEncoder, Continuation, EngineProvider, ParametersReader, KeyReader, PrimitiveBuilder {
    /**
     * Not final and not initialized here, so it starts as null, unlike the six final instances
     * below.
     */
    public static AppUtilities cachedInstance;
    public static final AppUtilities primaryInstance = new AppUtilities();
    public static final AppUtilities secondaryInstance = new AppUtilities();
    public static final AppUtilities tertiaryInstance = new AppUtilities();
    public static final AppUtilities quaternaryInstance = new AppUtilities();
    public static final AppUtilities fallbackInstance = new AppUtilities();
    public static final AppUtilities heroInstance = new AppUtilities();

    /**
     * Ignores both arguments and builds the same stateless object as the no-argument constructor.
     */
    public AppUtilities(Object source, int kind) {}

    /**
     * Each button needs its own requestCode because PendingIntent matching ignores extras. With
     * one shared code, FLAG_UPDATE_CURRENT would overwrite the "action" extra and every button
     * would send the last action. The callers use 1 for previous, 2 for toggle, 3 for next and 4
     * for stop. FLAG_IMMUTABLE is required for PendingIntents on newer Android releases.
     */
    public static PendingIntent createActionPendingIntent(int requestCode, Context context, String action) {
        Intent actionIntent = new Intent(context, MusicService.class)
                .setAction("org.renlebex.android.music.ACTION")
                .putExtra("action", action);
        PendingIntent intent = PendingIntent.getService(context, requestCode, actionIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        Objects.requireNonNull(intent);
        return intent;
    }

    public static final File getModelDirectory() {
        // Keyed on the class object, whereas the instance methods check `this`, so flagging one
        // does not disable the other.
        if (CrashReporter.disabledClasses.contains(AppUtilities.class)) return null;
        try {
            File internalStorage = AppContextProvider.getContext().getFilesDir();
            File directory = new File(internalStorage, "facebook_ml/");
            // Create the ML directory only if it is missing.
            if (!directory.exists() && !directory.mkdirs()) {
                // A failed mkdirs yields null rather than a directory that does not exist.
                return null;
            }
            return directory;
        } catch (Throwable e) {
            CrashReporter.report(e, AppUtilities.class);
            return null;
        }
    }

    /**
     * Validates before resolving: it rejects any use case of UNDEFINED type, then any required
     * feature whose requirement the use cases lack, and only then resolves with the preferred
     * features that can be met. The first failing stage decides the outcome, and only a
     * ResolvedGroup yields a non-null StateBundle.
     */
    public static StateBundle resolveFeatureGroup(CameraInfoProvider cameraInfo, CameraSessionConfig sessionConfig) {
        FeatureGroupResolver resolver = new FeatureGroupResolver(cameraInfo, 11);
        List preferredFeatures = sessionConfig.preferredFeatures;
        DebugFlags.log("ResolvedFeatureGroup", "resolveFeatureGroup: sessionConfig = " + sessionConfig + ", lensFacing = " + cameraInfo.getLensFacing());
        Set requiredFeatures = sessionConfig.requiredFeatures;
        // With no required and no preferred features there is nothing to resolve, so null is
        // returned before any use case is inspected.
        if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) return null;
        List useCases = sessionConfig.useCases;
        if (requiredFeatures.isEmpty() && preferredFeatures.isEmpty()) {
            Failures.illegalArgument("Must have at least one required or preferred feature");
            return null;
        }
        // Holds the first failure found, or later the resolver's result; each stage runs only
        // while it is still null, so an earlier failure is never overwritten.
        Object resolutionStatus = null;
        // Every use case needs a known type.
        for (Object item : useCases) {
            CameraUseCase useCase = (CameraUseCase) item;
            if (UseCaseTypeMapper.typeOf(useCase) == UseCaseType.UNDEFINED) {
                resolutionStatus = new UnsupportedUseCase(useCase);
                break;
            }
        }
        if (resolutionStatus == null) {
            // All use cases are known; now check the required features.
            for (Object item : requiredFeatures) {
                // The break keeps only the first missing requirement in the set's iteration order.
                RequiredFeatureMissing missingFeature = FeatureGroupResolver.findMissingRequirement((CameraFeature) item, useCases);
                if (missingFeature != null) {
                    resolutionStatus = missingFeature;
                    break;
                }
            }
        }
        if (resolutionStatus == null) {
            // Filter out preferred features that cannot be satisfied by the use cases.
            ArrayList filteredPreferred = new ArrayList<>();
            for (Object feature : preferredFeatures) {
                // Preferred features are softer than required ones: an unmet one is logged and
                // dropped instead of failing the call. For example, preferred [A, B] with B unmet
                // passes only [A] to the resolver.
                RequiredFeatureMissing filterReason = FeatureGroupResolver.findMissingRequirement((CameraFeature) feature, useCases);
                if (filterReason != null) {
                    DebugFlags.log("DefaultFeatureGroupResolver", "resolveFeatureGroup: filtered out preferred feature due to " + filterReason);
                }
                if (filterReason == null) {
                    filteredPreferred.add(feature);
                }
            }
            DebugFlags.log("DefaultFeatureGroupResolver", "resolveFeatureGroup: filteredPreferredFeatures = " + filteredPreferred);
            resolutionStatus = resolver.resolve(sessionConfig, filteredPreferred, 0, EmptyList.INSTANCE);
        }
        if (resolutionStatus instanceof ResolvedGroup) {
            StateBundle resolved = ((ResolvedGroup) resolutionStatus).group;
            DebugFlags.log("ResolvedFeatureGroup", "resolvedFeatureGroup = " + resolved);
            return resolved;
        }
        if (resolutionStatus instanceof UnsupportedGroup) {
            Failures.illegalArgument("Feature group is not supported");
            return null;
        }
        // This is the only status here that is thrown directly, naming the offending use case.
        if (resolutionStatus instanceof UnsupportedUseCase) {
            throw new IllegalArgumentException(((UnsupportedUseCase) resolutionStatus).useCase + " is not supported");
        }
        if (resolutionStatus instanceof RequiredFeatureMissing) {
            RequiredFeatureMissing required = (RequiredFeatureMissing) resolutionStatus;
            // Reports which feature must be added and which feature asked for it.
            Logger2.throwMissingRequirement(required.missingFeature, " must be added for ", required.requestingFeature);
            return null;
        }
        Failures.noMatchingBranch(); // fallback for unexpected result types
        return null;
    }

    public static void sendCommand(String command) {
        // Read once into a local, so a concurrent clear of the field between the check and the
        // call cannot cause a null dereference. Commands sent while no callback is set are dropped
        // without notice.
        EventListener sink = AudioEffectHelper.pendingCallback;
        if (sink != null) {
            Map params = Collections.singletonMap("action", command);
            Objects.requireNonNull(params);
            sink.send("command", MapBuilder.wrap(params, EmptyMapHolder.INSTANCE), null);
        }
    }

    /**
     * Does nothing when data processing is restricted. Otherwise it parses every report file that
     * passes ReportFileFilter(1), keeps the valid ones, sorts them and sends the first min(n, 5)
     * as a JSONArray. The callback gets the whole sorted list, including reports that were not
     * sent.
     */
    public static void uploadCrashReports() {
        if (DataProcessing.isRestricted()) return;
        File reportsDirectory = ReportFiles.getDirectory();
        File[] crashFiles;
        // File.listFiles returns null for a missing directory or an I/O error, so both cases fall
        // back to an empty array. An empty JSONArray is still sent in that case.
        if (reportsDirectory == null) {
            crashFiles = new File[0];
        } else {
            File[] filtered = reportsDirectory.listFiles(new ReportFileFilter(1));
            crashFiles = filtered != null ? filtered : new File[0];
        }
        List crashReports = new ArrayList(crashFiles.length);
        for (int i = 0, len = crashFiles.length; i < len; i++) {
            crashReports.add(ReportParser.parse(crashFiles[i]));
        }
        List actualCrashes = new ArrayList();
        for (Object report : crashReports) {
            if (((CrashReport) report).isValid()) {
                actualCrashes.add(report);
            }
        }
        // Sort the reports and send at most five of them.
        List ordered = CollectionUtils.sortedWith(actualCrashes, new ReportComparator(5));
        JSONArray encoded = new JSONArray();
        // For example, 8 valid reports produce 5 indices, so only the first five in sorted order
        // are encoded.
        RangeIterator idxIt = (RangeIterator) MathUtils.until(0, Math.min(ordered.size(), 5)).iterator();
        while (idxIt.hasMore) {
            int idx = idxIt.nextInt();
            encoded.put(ordered.get(idx));
        }
        // Gets `ordered`, not `encoded`, so it sees every valid report.
        ReportsSentCallback callback = new ReportsSentCallback(1, ordered);
        ReportFiles.send("crash_reports", encoded, callback);
    }

    // Posts the MediaStyle playback notification, optionally as the service's foreground notification.
    public static void showMediaNotification(Context context, MusicService service) {
        // Create the notification channel on API 26+ when it does not exist yet.

        if (Build.VERSION.SDK_INT >= 26) {
            // Notification channels exist only from API 26, so the manager is fetched only inside
            // this branch.
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

            if (OreoNotifications.findChannel(manager) == null) {
                NotificationChannels.doNothing();
                NotificationChannel channel = OreoNotifications.newChannel();

                OreoNotifications.prepareChannel(channel);
                OreoNotifications.finishChannel(channel);

                manager.createNotificationChannel(channel);
            }
        }

        // Reuse one media session across calls.

        MediaSession session = MusicService.session;

        // Creating the session once and storing it in MusicService.session keeps one session
        // token, which the notification's MediaStyle links to on every refresh.
        if (session == null) {
            session = new MediaSession(context, "TrulyMusic");

            // Transport controls from the system and from media buttons reach this callback.
            session.setCallback(new MusicSessionCallback());

            MusicService.session = session;
        }

        // Metadata is read from MusicService's static fields at call time, so the method must be
        // called again after a track or artwork change to refresh it.
        session.setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, MusicService.title)
                .putString(MediaMetadata.METADATA_KEY_ARTIST, MusicService.artist)
                .putLong(MediaMetadata.METADATA_KEY_DURATION, MusicService.duration)
                .putBitmap(MediaMetadata.METADATA_KEY_ALBUM_ART, MusicService.artwork)
                .build());

        // The third setState argument is the playback speed: 1 while playing and 0 while paused.
        // Controllers therefore advance the shown position from MusicService.position only during
        // playback.
        session.setPlaybackState(new PlaybackState.Builder()
                .setActions(PlaybackState.ACTION_PLAY | PlaybackState.ACTION_PAUSE | PlaybackState.ACTION_PLAY_PAUSE
                        | PlaybackState.ACTION_STOP | PlaybackState.ACTION_SKIP_TO_PREVIOUS
                        | PlaybackState.ACTION_SKIP_TO_NEXT | PlaybackState.ACTION_SEEK_TO)
                .setState(MusicService.playing ? PlaybackState.STATE_PLAYING : PlaybackState.STATE_PAUSED, MusicService.position, MusicService.playing ? 1 : 0)
                .build());

        // Only an active session receives media buttons and is visible to controllers.
        session.setActive(true);

        // Tapping the notification opens the registered music activity, or MainActivity if there is none.

        Class<?> target = PlaceIcons.classForPlace("music");
        // FLAG_ACTIVITY_NEW_TASK is needed because `context` may be a service rather than an
        // activity.
        Intent activityIntent = new Intent(context, target != null ? target : MainActivity.class)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent contentIntent = PendingIntent.getActivity(context, 0, activityIntent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);

        // Build the media notification.

        Notification.Builder builder = Build.VERSION.SDK_INT >= 26 ? OreoNotifications.newBuilder(context) : new Notification.Builder(context);
        // The action indices 0, 1 and 2 in compact view are Previous, Play/Pause and Next, in
        // addAction order. Swiping the notification away sends "stop" through the delete intent.
        // setOngoing(playing) makes it non-dismissable only during playback.
        Notification notification = builder.setSmallIcon(android.R.drawable.ic_media_play)
                .setLargeIcon(MusicService.artwork)
                .setContentTitle(MusicService.title)
                .setContentText(MusicService.artist)
                .setContentIntent(contentIntent)
                .setDeleteIntent(createActionPendingIntent(4, context, "stop"))
                .setOngoing(MusicService.playing)
                .setShowWhen(false)
                .setVisibility(Notification.VISIBILITY_PUBLIC)
                .addAction(new Notification.Action.Builder(Objects.requireNonNull(Icon.createWithResource(context, android.R.drawable.ic_media_previous)), "Previous", createActionPendingIntent(1, context, "previous")).build())
                .addAction(new Notification.Action.Builder(Objects.requireNonNull(Icon.createWithResource(context, MusicService.playing ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play)), MusicService.playing ? "Pause" : "Play", createActionPendingIntent(2, context, "toggle")).build())
                .addAction(new Notification.Action.Builder(Objects.requireNonNull(Icon.createWithResource(context, android.R.drawable.ic_media_next)), "Next", createActionPendingIntent(3, context, "next")).build())
                .setStyle(new Notification.MediaStyle().setMediaSession(session.getSessionToken()).setShowActionsInCompactView(0, 1, 2))
                .build();

        // With a service the notification becomes its foreground notification; otherwise it is just posted.

        if (service != null) {
            // On API 29+ the foreground start goes through the helper.

            if (Build.VERSION.SDK_INT >= 29) {
                ForegroundCompat.startForeground(service, 6611, notification, 2);
            } else {
                service.startForeground(6611, notification);
            }

            // While paused, keep the notification but leave the foreground state.

            if (!MusicService.playing) service.stopForeground(Service.STOP_FOREGROUND_DETACH);
        } else {
            NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // Uses the same id, 6611, as the foreground path, so repeated calls replace one
            // notification instead of stacking new ones.
            manager.notify(6611, notification);
        }
    }

    /**
     * Merges as copy-on-write. An empty second map returns first unchanged. An immutable first map
     * is copied before putAll, so it is never modified. Entries from second win on key clashes.
     * Example: immutable {a=1} merged with {a=2, b=3} returns a new mutable {a=2, b=3} and leaves
     * {a=1} untouched.
     */
    public static final MutableMapField mergeMaps(Object first, Object second) {
        MutableMapField m1 = (MutableMapField) first;
        // Although typed as AbstractMap, the argument is cast to MutableMapField, so any other map
        // type fails here with ClassCastException.
        AbstractMap m2 = (MutableMapField) second;
        if (!m2.isEmpty()) {
            if (!m1.mutable) {
                if (m1.isEmpty()) {
                    m1 = new MutableMapField();
                } else {
                    m1 = new MutableMapField(m1);
                    m1.mutable = true;
                }
            }
            m1.ensureMutable();
            if (!m2.isEmpty()) {
                m1.putAll(m2);
            }
        }
        return m1;
    }

    /**
     * Any non-null instance passes; only null goes to Failures.throwSecurityException.
     */
    public static void requireAccess(AppUtilities access) {
        if (access != null) {
            return;
        }
        Failures.throwSecurityException("SecretKeyAccess is required");
    }

    @Override
    public Map attributesOf(SpanData span) {
        // Ignores the span and returns the shared empty map for every call.
        return EmptyMapHolder.INSTANCE;
    }

    @Override
    public Object createEngine(String algorithm, Provider provider) throws NoSuchAlgorithmException {
        if (provider == null) {
            return Mac.getInstance(algorithm);
        }
        return Mac.getInstance(algorithm, provider);
    }

    @Override
    public KeyParameters parseParameters(KeyFields parameters) throws GeneralSecurityException {
        String typeUrl = (String) parameters.secondary;

        if (typeUrl.equals("type.googleapis.com/google.crypto.tink.AesEaxKey")) {
            AesEaxFormatProto format;

            try {
                format = AesEaxFormatProto.parseFrom((KeyTypeUrl) parameters.primary, ProtoExtensions.EMPTY);
            } catch (ProtoParseException e) {
                Failures.throwSecurityExceptionWithCause("Parsing AesEaxParameters failed: ", e);
                return null;
            }

            AesEaxParameterSets paramsBuilder = AesEaxParameterSets.builder();
            paramsBuilder.setKeySize(format.getKeySize());
            paramsBuilder.setIvSize(format.getParams().getIvSize());
            // The tag size is not read from the proto; the builder's default is used.
            paramsBuilder.useDefaultTagSize();
            paramsBuilder.variant = AesEaxVariants.fromPrefix((KeyPrefixType) parameters.tertiary);
            return paramsBuilder.build();
        } else {
            Failures.illegalArgument(StringFormat.concat("Wrong type URL in call to AesEaxProtoSerialization.parseParameters: ", typeUrl));
            return null;
        }
    }

    @Override
    public CryptoKey parseKey(ProtoKeyRecord record) throws GeneralSecurityException {
        if (((String) record.typeUrl).equals("type.googleapis.com/google.crypto.tink.XChaCha20Poly1305Key")) {
            try {
                XChaChaKeyProto keyProto = XChaChaKeyProto.parseFrom((KeyTypeUrl) record.value, ProtoExtensions.EMPTY);
                if (keyProto.getVersion() != 0) {
                    throw new GeneralSecurityException("Only version 0 keys are accepted");
                }
                XChaChaVariant variant = XChaChaVariants.fromPrefix((KeyPrefixType) record.outputPrefixType);
                byte[] keyBytes = keyProto.getKeyValue().toByteArray();
                return XChaChaKeys.create(variant, new SecretData(ByteSequence.copyFrom(keyBytes), 14), (Integer) record.idRequirement);
            } catch (ProtoParseException e) {
                // Unlike parseParameters, the parse exception is not attached as a cause.
                Failures.throwSecurityException("Parsing XChaCha20Poly1305Key failed");
                return null;
            }
        }
        Failures.illegalArgument("Wrong type URL in call to XChaCha20Poly1305ProtoSerialization.parseKey");
        return null;
    }

    /**
     * Trims characters at or below ' ' from both ends, then replaces each remaining run of \s with
     * one space. Example: "  a \t b  " is trimmed to "a \t b", split into ["a", "b"] and joined as
     * "a b". All-blank or empty input ends with startIndex past endIndex and gives "". Null input
     * or a disabled instance gives null.
     */
    public String normalizeWhitespace(String value) {
        if (CrashReporter.disabledClasses.contains(this)) return null;
        try {
            Objects.requireNonNull(value);
            boolean whitespaceDetected = false; // Flags whether we reached the first visible character
            int startIndex = 0;
            int endIndex = value.length() - 1;
            while (startIndex <= endIndex) { // Advance pointer depending on which side we are trimming
                char current = value.charAt(!whitespaceDetected ? startIndex : endIndex);

                // delta <= 0 treats every char up to U+0020, including control characters, as
                // blank, the same rule String.trim uses.
                int delta = Character.compare(current, ' ');
                boolean isWhitespace = delta <= 0;

                // Exit once the first non-whitespace character is encountered
                if (!whitespaceDetected) {
                    if (!isWhitespace) {
                        whitespaceDetected = true;
                    } else {
                        startIndex++;
                    }
                } else {
                    if (!isWhitespace) break;
                    endIndex--;
                }
            }
            // endIndex is inclusive, hence the +1. When all input was blank this becomes an empty
            // substring.
            String cleaned = value.subSequence(startIndex, endIndex + 1).toString();

            // Collapse remaining multi-space runs into single spaces
            Pattern pattern = Pattern.compile("\\s+");
            Objects.requireNonNull(pattern);
            Objects.requireNonNull(cleaned);
            StringUtils.requireNonNegativeLimit(0);

            Matcher matcher = pattern.matcher(cleaned);
            Object[] split;

            // The trim already removed every character \s matches from both ends, so neither
            // branch produces empty leading or trailing parts.
            if (!matcher.find()) {
                List emptyList = ListUtils.singletonList(cleaned.toString());
                split = emptyList.toArray(new String[0]);
            } else { // Reconstruct split values via Matcher.find() semantics
                ArrayList<String> parts = new ArrayList<>(10);
                int cursor = 0;

                do {
                    parts.add(cleaned.subSequence(cursor, matcher.start()).toString());
                    cursor = matcher.end();
                } while (matcher.find());

                parts.add(cleaned.subSequence(cursor, cleaned.length()).toString());
                split = parts.toArray(new String[0]);
            }

            // Rejoin the parts with single spaces
            value = TextUtils.join(" ", split);

            return value;
        } catch (Throwable e) {
            CrashReporter.report(e, this);
            return null;
        }
    }

    /**
     * Picks the primitive by the key's runtime class, testing CipherKey before MacKey, so a key
     * that is both yields a cipher primitive. Any other class raises GeneralSecurityException
     * naming the class.
     */
    @Override
    public Object constructPrimitive(KeyContainer primitives) throws GeneralSecurityException {
        // Obtain the key handle.

        CryptoKey key = primitives.getKey();

        // Create the primitive matching the key type.

        Object result = null;

        if (key instanceof CipherKey) {
            CipherKey cipherKey = (CipherKey) key;
            result = CipherPrimitives.create(cipherKey);
        } else if (key instanceof MacKey) {
            MacKey macKey = (MacKey) key;
            result = MacPrimitives.create(macKey);
        } else {
            throw new GeneralSecurityException("Unknown key class: ".concat(String.valueOf(key.getClass())));
        }

        return result;
    }

    /**
     * Treats frame.data as NV21 with default strides and encodes either the crop rectangle or the
     * whole frame. The quality is cast to int, and YuvImage expects 0 to 100. The callback
     * receives either the JPEG frame or an Outcome wrapping the failure. An invalid rectangle or
     * quality makes compressToJpeg throw instead, so the callback is not invoked.
     */
    public void compressFrameToJpeg(ImageFrame frame, long quality, PermissionsCallback callback) {
        Objects.requireNonNull(frame);

        // Render the YUV buffer into an in-memory JPEG.
        ByteArrayOutputStream scratch = new ByteArrayOutputStream();

        // Encode the configured crop rectangle when provided; otherwise cover the full frame.

        YuvImage image = new YuvImage(frame.data, ImageFormat.NV21, (int) frame.width, (int) frame.height, null);

        int left = 0;
        int top = 0;
        // These defaults cover the full frame whenever frame.cropRect is null.
        int right = (int) frame.width;
        int bottom = (int) frame.height;

        CropBounds crop = frame.cropRect;

        if (crop != null) {
            left = (int) crop.left;
            top = (int) crop.top;
            right = (int) crop.right;
            bottom = (int) crop.bottom;
        }

        boolean success = image.compressToJpeg(new Rect(left, top, right, bottom), (int) quality, scratch);

        if (!success) {
            Exception error = new Exception("YuvImage failed to encode jpeg.");
            OutcomeFailure failure = new OutcomeFailure(error);

            callback.invoke(new Outcome(failure));
            return;
        }

        byte[] encoded = scratch.toByteArray();

        // Wrap the encoded JPEG in a frame that retains the original dimensions and crop metadata.
        ImageFrame jpegFrame = new ImageFrame(ImageEncoding.JPEG, encoded, frame.width, frame.height, null, frame.cropRect, frame.metadata);

        Outcome result = new Outcome(jpegFrame);
        callback.invoke(result);
    }

    /**
     * Returns exactly 128 ints: the UTF-8 bytes of the normalized text as unsigned values 0 to
     * 255, padded with 0, and cut after 128 bytes, possibly inside a multi-byte character.
     * Example: "héllo" gives [104, 195, 169, 108, 108, 111, 0, …].
     */
    public int[] stringToPaddedBytes(String value) {
        if (CrashReporter.disabledClasses.contains(this)) return null;

        try {
            Objects.requireNonNull(value);

            int[] paddedBytes = new int[128];

            // Collapse the source text to a single canonical whitespace run before encoding.
            String normalized = normalizeWhitespace(value);

            Charset charset = Charset.forName("UTF-8");

            Objects.requireNonNull(charset);

            byte[] encoded = normalized.getBytes(charset);
            Objects.requireNonNull(encoded);

            for (int i = 0; i < 128; i++) {
                if (i < encoded.length) {
                    // Masking turns a signed byte such as -61 into 195.
                    paddedBytes[i] = encoded[i] & 0xff;
                } else {
                    paddedBytes[i] = 0;
                }
            }
            return paddedBytes;
        } catch (Throwable e) {
            CrashReporter.report(e, this);
            return null;
        }
    }

    /**
     * Expects planes in Y, U, V order. It copies `width` bytes from each Y row and skips the row
     * padding, then writes height/2 rows of interleaved V and U samples. Within each chroma row it
     * takes every pixelStride-th byte from both chroma planes.
     */
    public void convertYuv420ToNv21(ImageFrame frame, PermissionsCallback callback) {
        List planes = frame.planes;
        Objects.requireNonNull(planes);

        ImagePlane yPlane = (ImagePlane) planes.get(0);
        ImagePlane uPlane = (ImagePlane) planes.get(1);
        ImagePlane vPlane = (ImagePlane) planes.get(2);

        ByteBuffer yBuffer = ByteBuffer.wrap(yPlane.bytes);
        ByteBuffer uBuffer = ByteBuffer.wrap(uPlane.bytes);
        ByteBuffer vBuffer = ByteBuffer.wrap(vPlane.bytes);

        // Makes every read start at offset 0 of each plane array.
        yBuffer.rewind();
        uBuffer.rewind();
        vBuffer.rewind();

        // Copy the Y plane row by row to respect the plane row stride that may be larger than frame width.
        int yBufferPosition = 0;
        int yCapacity = yBuffer.remaining();
        int width = (int) frame.width;
        int height = (int) frame.height;

        // Leave space for interleaved VU values and rely on the plane pixel stride when downsampling chroma.
        int nv21Length = yCapacity + (width * height) / 2;
        byte[] nv21 = new byte[nv21Length];

        for (long row = 0L; row < height; row++) {
            yBuffer.get(nv21, yBufferPosition, width);
            yBufferPosition += width;
            // Jumps from the end of the copied bytes to the start of the next row. Example: width
            // 640 with rowStride 704 moves the position from 640 to 704. The clamp to capacity
            // keeps the position within the buffer on the last row, which may be shorter than
            // rowStride.
            yBuffer.position(Math.min(yCapacity, yBuffer.position() - width + (int) yPlane.rowStride));
        }

        int chromaHeight = height / 2;
        int chromaWidth = width / 2;
        int vRowStride = (int) vPlane.rowStride;
        int uRowStride = (int) uPlane.rowStride;
        int vPixelStride = (int) vPlane.pixelStride.longValue();
        int uPixelStride = (int) uPlane.pixelStride.longValue();

        // Sized to one full row stride so a whole padded chroma row fits.
        byte[] vScratch = new byte[vRowStride];
        byte[] uScratch = new byte[uRowStride];
        // The VU block starts right after the width × height luma bytes, where NV21 expects it.
        int nv21Index = yBufferPosition;

        // Interleave V and U values into the NV21 buffer respecting plane row and pixel strides.
        for (int chromaRow = 0; chromaRow < chromaHeight; chromaRow++) {
            // The last row of a chroma plane may be shorter than its row stride, so only the
            // remaining bytes are read, which avoids BufferUnderflowException.
            vBuffer.get(vScratch, 0, Math.min(vRowStride, vBuffer.remaining()));
            uBuffer.get(uScratch, 0, Math.min(uRowStride, uBuffer.remaining()));

            int vOffset = 0;
            int uOffset = 0;

            for (int chromaCol = 0; chromaCol < chromaWidth; chromaCol++) {
                // NV21 stores alternating V and U values starting with V.
                nv21[nv21Index++] = vScratch[vOffset];
                nv21[nv21Index++] = uScratch[uOffset];
                // Example: with pixelStride 2, offsets 0, 2, 4 and so on pick one sample per
                // chroma column.
                vOffset += vPixelStride;
                uOffset += uPixelStride;
            }
        }

        // Keeps the source dimensions, crop and metadata; only the encoding and the data change.
        ImageFrame fullPlaneFrame = new ImageFrame(ImageEncoding.NV21, nv21, frame.width, frame.height, null, frame.cropRect, frame.metadata);
        Outcome result = new Outcome(fullPlaneFrame);
        callback.invoke(result);
    }

    @Override
    public Object then(Task task) {
        TaskState state = TaskStates.current;
        return null;
    }

    @Override
    public Object createMap() {
        return new ConcurrentSkipListMap<>();
    }

    /**
     * Used by the six static instances.
     */
    public AppUtilities() {}

}
