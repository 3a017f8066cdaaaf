/*
 * Packs many unrelated callbacks into one class: the int type and three untyped slots, first,
 * second and third, take a meaning set by the constructor or by the code that created the object,
 * and each interface method casts the slots to what its own role expects. Roles here include
 * camera zoom cropping, a GL frame-chain link and alpha compositor, device-contact syncing,
 * push-notification building, secure-storage setup and method calls, an event-channel handler, an
 * object pool, image header reading and a peeking line reader. handleError and onSuccess branch on
 * type, and the secure-storage handlers of types 19 to 22 chain by keeping the next handler or
 * callback in a slot.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AuthenticatorDescription;
import android.app.ActivityManager;
import android.app.KeyguardManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.OperationApplicationException;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.hardware.biometrics.BiometricManager;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CaptureRequest;
import android.media.AudioAttributes;
import android.media.RingtoneManager;
import android.net.Uri;
import android.opengl.GLES20;
import android.opengl.Matrix;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.RemoteException;
import android.os.SystemClock;
import android.provider.ContactsContract;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.util.Pair;

import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.load.ImageHeaderParser;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.it_nomads.fluttersecurestorage.FlutterSecureStoragePlugin;

import io.flutter.embedding.engine.FlutterJNI;

import java.io.BufferedReader;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.net.MalformedURLException;
import java.net.URL;
import java.nio.ByteBuffer;
import java.security.Key;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import javax.crypto.Cipher;

import org.json.JSONException;
import org.json.JSONObject;
import org.renlebex.android.MainActivity;

public final class CompositeHandler implements FrameInputListener, FrameOutputListener, ZoomControlStrategy,
        ResourceConverter, ImageSourceReader, InstancePool, GraphResponseCallback, SuccessListener,
        IncomingMessageHandler, CompleterResolver, SessionSupportChecker, ContactSyncHandler {
    /**
     * The role of this slot depends on how the object was wired: for example the image ByteBuffer
     * for header parsing, the Context for contact sync and GL drawing, or the BufferedReader for
     * line iteration. Methods cast it without checking, so the caller must have filled it for the
     * role being used.
     */
    public Object first;

    /**
     * In the zoom role this caches the crop Rect last built by applyZoom; in the frame-chain role
     * it holds the FrameConsumptionQueue; in the event-channel role it holds the AtomicReference
     * to the live sink.
     */
    public Object second;

    /**
     * Null has meaning in some roles: the line reader keeps its peeked line here and clears it on
     * take, and drawFrames builds its shader program only while this is null.
     */
    public Object third;

    /**
     * Fixed at construction and used to pick the branch in handleError and onSuccess; values 19 to
     * 22 are the secure-storage callbacks, and any other value falls to the plugin method-call
     * branch.
     */
    public final int type;

    /**
     * Leaves every slot null; callers such as getInstance assign the slots directly afterwards.
     */
    public CompositeHandler(int type){
        this.type = type;
    }

    /**
     * Lock-release role used by releaseLock: first maps each CacheKey to the LockKey it took, and
     * third is the registry whose lock entries get counted down.
     */
    public CompositeHandler(CacheLockRegistry registry, LockKey lockKey) {
        this.type = 9;
        this.third = registry;
        this.first = new HashMap<>();
        this.second = lockKey;
    }

    /**
     * Prepares the identity matrices once so drawFrames can reset and reuse the same float arrays
     * for every frame instead of allocating new ones; the shader program in third stays null until
     * the first draw.
     */
    public CompositeHandler(Context context) {
        this.type = 10;
        this.first = context;
        TransformMatrices matrices = new TransformMatrices();
        matrices.frameScale = GlHelper.createIdentityMatrix();
        matrices.translation = GlHelper.createIdentityMatrix();
        matrices.offset = GlHelper.createIdentityMatrix();
        matrices.rotation = GlHelper.createIdentityMatrix();
        matrices.layoutScale = GlHelper.createIdentityMatrix();
        matrices.inverseLayoutScale = GlHelper.createIdentityMatrix();
        matrices.aspectScale = GlHelper.createIdentityMatrix();
        matrices.inverseAspectScale = GlHelper.createIdentityMatrix();
        matrices.transformation = GlHelper.createIdentityMatrix();
        this.second = matrices;
    }

    /**
     * Generic wiring for roles that take their slots in first, second, third order.
     */
    public CompositeHandler(Object first, Object second, Object third, int type) {
        this.type = type;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    /**
     * Same as the generic constructor but with third passed first; the boolean only tells the
     * signatures apart. onSuccess type 19 uses it to build the type-20 handler with storage in
     * third, the preferences in first and the caller's handler in second.
     */
    public CompositeHandler(Object third, Object first, Object second, int type, boolean unused) {
        this.type = type;
        this.third = third;
        this.first = first;
        this.second = second;
    }

    /**
     * Notification role for showNotification: the executor downloads the image, the service
     * supplies the Context and system services, and params carries the message keys.
     */
    public CompositeHandler(FirebaseMessagingService service, PushParams params, ExecutorService executor) {
        this.type = 11;
        this.first = executor;
        this.second = service;
        this.third = params;
    }

    public CompositeHandler(ConsumingShaderStage consumer, ShaderStage producer, ShaderStage next, TaskExecutor executor) {
        this.type = 0;
        // A producer wired as its own next stage is rejected before any slot is set.
        Preconditions2.checkArgument(producer != next, "Creating a self loop in the chain: %s", producer);
        this.first = producer;
        // The queue sits between the producer and the consuming stage; flushPending, stopAll,
        // release and submitFrame all go through it and are synchronized on this object.
        this.second = new FrameConsumptionQueue(consumer, next, executor);
        this.third = executor;
    }

    public CompositeHandler(MainActivity activity) {
        // Contact-sync role: the activity is read as the Context by hasContactsAccount,
        // removeContactsAccount and syncAccountContacts, and the single-thread executor returned
        // by executor() runs submitted tasks one at a time.
        this.type = 2;
        this.first = activity;
        this.second = Executors.newSingleThreadExecutor();
        this.third = new Handler(Looper.getMainLooper());
    }

    public CompositeHandler(CameraProperties properties) {
        // Zoom role: the sensor's active array is read once; applyZoom crops inside it and
        // getActiveRect falls back to it until a zoom is applied.
        this.type = 4;
        this.first = properties;
        CameraMetadataSource metadata = properties.metadata;
        CameraCharacteristics.Key<Rect> key = CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE;
        Object activeArray = ((CameraMetadataImpl) metadata).get(key);
        this.third = (Rect) activeArray;
    }

    public CompositeHandler(AudioStage[] stages) {
        this.type = 8;
        SilenceSkipper silenceSkipper = new SilenceSkipper();
        SpeedAdjuster speedAdjuster = new SpeedAdjuster(false);
        // The stage array is two longer than the input: the caller's stages keep their order and
        // the silence skipper and speed adjuster are appended last. E.g. three stages give five
        // entries, with the skipper at index 3 and the adjuster at index 4; both are also kept in
        // second and third for direct access.
        AudioStage[] allStages = new AudioStage[stages.length + 2];
        this.first = allStages;
        System.arraycopy(stages, 0, allStages, 0, stages.length);
        this.second = silenceSkipper;
        this.third = speedAdjuster;
        allStages[stages.length] = silenceSkipper;
        allStages[stages.length + 1] = speedAdjuster;
    }

    public CompositeHandler(EventChannelInfo channel, EventStreamHandler handler) {
        this.type = 14;
        this.third = channel;
        // Holds the sink of the open event stream; null means no stream is open. onMessage swaps
        // it atomically on listen and cancel.
        this.second = new AtomicReference<>(null);
        this.first = handler;
    }

    public CompositeHandler(FetchSource source, FetchRequest request, FetchCallback callback) {
        this.type = 13;
        this.third = source;
        this.second = request;
        this.first = callback;
    }

    /**
     * Line-reader role: lines already in pendingLines are handed out before anything is read from
     * the reader, and third holds the peeked line.
     */
    public CompositeHandler(ArrayDeque pendingLines, BufferedReader reader) {
        this.type = 26;
        this.second = pendingLines;
        this.first = reader;
    }

    public CompositeHandler(VirtualDeviceHost host, Context context) {
        this.type = 15;
        this.third = host;
        // The Context is held weakly, so this handler does not keep it reachable on its own.
        this.first = new WeakReference<>(context);
        // The listener is stored in second before it is registered, so the slot is already set
        // when the first callback arrives.
        DeviceIdListener listener = new DeviceIdListener(this);
        this.second = listener;
        // Device-id callbacks are delivered through an executor built by the host's factory from
        // its handler.
        CallbackExecutor callbackExecutor = host.executorFactory.create(host.handler, null);
        context.registerDeviceIdChangeListener(new ExecutorAdapter(callbackExecutor, 0), listener);
    }

    /**
     * Creates the shared type-18 instance the first time it finds the static field null and
     * returns the stored one while it stays set. The loader state in first and the executor in
     * third share one cached thread pool.
     */
    public static CompositeHandler getInstance() {

        if (instance == null) {

            JniFactory jniFactory = new JniFactory(9);

            NamedThreadFactory threadFactory = new NamedThreadFactory();
            threadFactory.threadCount = 0;

            // Cached pool: threads are made on demand and the same ExecutorService is put both in
            // the loader state and in third.
            ExecutorService executorService = Executors.newCachedThreadPool(threadFactory);

            FlutterJNI flutterJNI = new FlutterJNI();

            FlutterLoaderState loaderState = new FlutterLoaderState();
            // The loader starts neither initialized nor started; it carries the FlutterJNI
            // instance and the shared executor.
            loaderState.initialized = false;
            loaderState.started = false;
            loaderState.flutterJni = flutterJNI;
            loaderState.executorService = executorService;

            CompositeHandler compositeHandlerInstance = new CompositeHandler(18);
            compositeHandlerInstance.first = loaderState;
            compositeHandlerInstance.second = jniFactory;
            compositeHandlerInstance.third = executorService;
            instance = compositeHandlerInstance;
        }

        return instance;
    }

    /**
     * Null until getInstance first runs; public, so other code can read or replace it.
     */
    public static CompositeHandler instance;

    /**
     * Appends one ContactsContract data-row insert to the batch. raw_contact_id is a back
     * reference to the operation at rawContactIndex, so the raw-contact insert must already sit at
     * that index in the same list, and the list must be applied as one batch for the reference to
     * resolve. Each Pair2 adds one column, with first as the column name and second as the value.
     */
    public static final void addContactDataOperation(Uri uri, int rawContactIndex, ArrayList operations, String mimeType, Pair2... values) {

        ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(uri)
                .withValueBackReference("raw_contact_id", rawContactIndex)
                .withValue("mimetype", mimeType);

        for (Pair2 pair2 : values) {
            // Column names must be Strings; values pass through unchanged, so an Integer type code
            // stays numeric.
            builder.withValue((String) pair2.first, pair2.second);
        }

        ContentProviderOperation operation = builder.build();

        operations.add(operation);
    }

    /**
     * Determines the image type of the wrapped buffer using the configured parsers.
     */
    @Override
    public ImageHeaderParser.ImageType getImageType() {
        // The shared buffer is rewound first so the resolver reads the header from position zero,
        // whatever earlier reads left behind.
        return ImageTypeResolver.getType((List) this.second, BufferHelper.rewind((ByteBuffer) this.first));
    }

    /**
     * Asks each parser in list order for the orientation and returns the first answer other than
     * -1; a null buffer or an empty list gives -1. Each parser is given the pool in third and sees
     * the buffer from position zero.
     */
    @Override
    public int getImageOrientation() {
        List parsers = (List) this.second;
        ByteBuffer buffer = BufferHelper.rewind((ByteBuffer) this.first);
        ByteArrayPool arrayPool = (ByteArrayPool) this.third;
        if (buffer != null) {
            int size = parsers.size();
            for (int i = 0; i < size; i++) {
                ImageHeaderReader parser = (ImageHeaderReader) parsers.get(i);
                int orientation;
                try {
                    orientation = parser.getOrientation(buffer, arrayPool);
                } finally {
                    // Each parser starts reading from the beginning of the buffer
                    buffer.position(0);
                }
                // -1 means this parser could not tell, so the next parser is tried.
                if (orientation != -1) {
                    return orientation;
                }
            }
        }
        return -1;
    }

    /**
     * The minimum is fixed at 1.0, which applyZoom maps to the full, uncropped active array.
     */
    @Override
    public float getMinZoom() {
        return 1.0f;
    }

    /// Gets the MAX zoom ratio
    @Override
    public float getMaxZoom() {

        // A device that reports no maximum digital zoom is treated as 1.0, meaning no zoom range.
        CameraMetadataSource metadata = ((CameraProperties) this.first).metadata;

        CameraCharacteristics.Key<Float> key = CameraCharacteristics.SCALER_AVAILABLE_MAX_DIGITAL_ZOOM;

        Object defaultValue = 1.0f;

        Object value = ((CameraMetadataImpl) metadata).get(key);

        Float maxZoom = (Float) (value != null ? value : defaultValue);

        float maxZoomValue = maxZoom;

        // A maximum within two ulps of zero counts as zero and is replaced by 1.0 with a warning;
        // e.g. 0.0 yields 1.0 while 4.0 is returned as is.
        if (Math.abs(maxZoomValue) < Math.ulp(Math.abs(maxZoomValue)) * 2.0d) {
            if (DebugFlags.isWarnEnabled()) {
                Log.w("CXCP", "Invalid max zoom ratio of " + maxZoom + " detected, defaulting to 1.0f");
            }
            return 1.0f;
        }

        return maxZoom;
    }


    /// Clears the crop region from the given request options
    @Override
    public OptionsUpdate createCameraRequest(CameraRequestOptions interopRequest) {
        // Only the crop-region key is cleared, at default priority; other request options are left
        // as they are.
        return interopRequest.clearOptions(ListUtils.listOf(CaptureRequest.SCALER_CROP_REGION), OptionPriority.DEFAULT);
    }

    /// Given a zoom ratio, modifies the CaptureRequest to include the corresponding zoom
    @Override
    public OptionsUpdate applyZoom(float value, CameraRequestOptions interopRequest) {

        Rect sensorRect = (Rect) this.third;

        float zoom = value;

        // Guards the divisions below: a ratio of zero, or within two ulps of it, would make the
        // crop sizes infinite, so 1.0 is used instead.
        if (Math.abs(zoom) < Math.ulp(Math.abs(zoom)) * 2.0d) {
            if (DebugFlags.isWarnEnabled()) {
                Log.w("CXCP", "ZoomCompat: Invalid zoom ratio of 0.0f passed in, defaulting to 1.0f");
            }
            zoom = 1.0f;
        }

        // Centre crop: the active array is shrunk by the ratio with equal margins on each side, in
        // coordinates from 0,0. E.g. a 4000x3000 array at zoom 2.0 gives a 2000x1500 crop from
        // (1000,750) to (3000,2250).
        float cropWidth = sensorRect.width() / zoom;
        float cropHeight = sensorRect.height() / zoom;
        float left = (sensorRect.width() - cropWidth) / 2.0f;
        float top = (sensorRect.height() - cropHeight) / 2.0f;

        // Casting to int truncates toward zero, so fractional edges are cut and the crop can be a
        // pixel short of the exact size.
        Rect zoomRect = new Rect(
                (int) left,
                (int) top,
                (int) (left + cropWidth),
                (int) (top + cropHeight)
        );

        // Remembered so getActiveRect reports the crop last applied.
        this.second = zoomRect;

        Map cropRegion = Collections.singletonMap(CaptureRequest.SCALER_CROP_REGION, zoomRect);

        return CameraRequestOptions.setOptions(interopRequest, cropRegion);
    }

    /// Gets the current active rect
    @Override
    public Rect getActiveRect() {

        // Before any applyZoom call second is null, so the full active array from third is
        // reported.
        Rect activeRect = (Rect) this.second;

        if (activeRect == null) {
            return (Rect) this.third;
        }

        return activeRect;
    }

    /**
     * Types 19 and 20 forward the error to the next handler kept in second; 21 and 22 log it and
     * pass it to their migration callbacks, 22 wrapping it in a cancellation message; any other
     * type fails the pending plugin method call held in third.
     */
    @Override
    public void handleError(Exception exception) {

        switch (this.type){
            case 19: {
                ((CompositeHandler) this.second).handleError(exception);
                return;
            }

            case 20: {
                ((CompositeHandler) this.second).handleError(exception);
                return;
            }

            case 21: {
                Log.e("FlutterSecureStorage", "Authentication failed while relocating biometric app key (new location)", exception);
                ((CompositeHandler) ((ComponentArgs) this.third).callback).handleError(exception);
                return;
            }

            case 22: {
                Log.e("FlutterSecureStorage", "Second biometric authentication failed for migration", exception);
                BiometricMigration migration = (BiometricMigration) this.third;
                migration.callback.handleError(new Exception("Migration cancelled: Second biometric authentication failed", exception));
                return;
            }

            default:
                ((MethodCallTask) this.third).fail(exception);
                return;
        }
    }

    /**
     * Continues the secure-storage flow according to type: 19 chooses and prepares the preferences
     * store, 20 installs it once the cipher is ready, 21 and 22 finish biometric key steps after
     * authentication, and any other type runs one plugin method call against the prepared storage.
     */
    @Override
    public void onSuccess(Object obj) {

        switch (this.type){
            case 19: {

                // Type 19 slots: third is the storage being set up, first its options, and second
                // the handler to complete when setup ends.
                SecureStorage storage = (SecureStorage) this.third;
                StorageOptions options = (StorageOptions) this.first;

                HashMap rawOptions = options.rawOptions;
                CompositeHandler callback = (CompositeHandler) this.second;

                Context context = storage.context;
                String preferencesName = options.getSharedPreferencesName();
                boolean migrateOnAlgorithmChange = options.migrateOnAlgorithmChange;

                boolean useEncryptedPreferences = options.encryptedSharedPreferences;

                // The plain data file named by the options; it becomes the active store unless the
                // encrypted store is kept.
                SharedPreferences sharedPreferences = context.getSharedPreferences(preferencesName, 0);

                // Holds the migration-flag preferences and their legacy counterpart, read below to
                // decide whether migration already ran.
                ActivityHolder activityHolder = new ActivityHolder(context, options.getSharedPreferencesName());

                KeyEncryptionAlgorithm[] algorithms = LegacyKeyRecovery.ALGORITHMS;
                // One key-wrapping cipher per legacy algorithm, so recovery can try every
                // algorithm against a stored key.
                KeyCipherFactory[] keyCiphers = new KeyCipherFactory[algorithms.length];
                for (int i = 0; i < algorithms.length; i++) {
                    keyCiphers[i] = new KeyCipherFactory(0, algorithms[i], context);
                }

                String[] keyNames = LegacyKeyRecovery.KEY_NAMES;
                String namespace = options.getSharedPreferencesName();
                String cipherAlgorithm = options.cipherAlgorithm;

                // Wrapped keys may live in the global key file or in the per-namespace file whose
                // name adds the namespace after a colon.
                SharedPreferences globalKeyPreferences = context.getSharedPreferences("FlutterSecureKeyStorage", 0);
                SharedPreferences namespacedKeyPreferences = context.getSharedPreferences("FlutterSecureKeyStorage:" + namespace, 0);

                SharedPreferences targetPreferences;
                SharedPreferences sourcePreferences;
                StorageOptions sourceOptions;

                // With a namespace set, keys belong in the namespaced file and the global file is
                // searched, unwrapping with options that lack the namespace; without one the roles
                // swap and the namespace is added to the source options. Either way the source
                // options describe the other layout.
                if (options.hasStorageNamespace()) {
                    HashMap map = new HashMap<>(rawOptions);
                    map.remove("storageNamespace");
                    sourceOptions = new StorageOptions(map);
                    targetPreferences = namespacedKeyPreferences;
                    sourcePreferences = globalKeyPreferences;
                } else {
                    HashMap map = new HashMap<>(rawOptions);
                    map.put("storageNamespace", namespace);
                    sourceOptions = new StorageOptions(map);
                    targetPreferences = globalKeyPreferences;
                    sourcePreferences = namespacedKeyPreferences;
                }

                // When no wrapped key exists at the current location, try to move one stored under the other namespace layout
                boolean hasWrappedKey = false;
                // Any single key name present at the target means keys are in place and recovery
                // is skipped.
                for (String keyName : keyNames) {
                    if (targetPreferences.contains(keyName)) {
                        hasWrappedKey = true;
                        break;
                    }
                }

                // Recovery runs only when this instance has encrypted data, since that data is the
                // test used to accept a moved key.
                if (!hasWrappedKey && LegacyKeyRecovery.findInstanceData(context, namespace, cipherAlgorithm) != null) {
                    // The label lets the first successful move end the search across all key names
                    // and ciphers at once.
                    recovery:
                    for (String keyName : keyNames) {
                        if (!sourcePreferences.contains(keyName)) {
                            continue;
                        }
                        for (KeyCipherFactory keyCipher : keyCiphers) {
                            try {
                                // A stored key is Base64-decoded and unwrapped with each candidate
                                // cipher in turn until one passes both checks below.
                                byte[] wrappedKey = Base64.decode(sourcePreferences.getString(keyName, null), 0);
                                Key key = keyCipher.forOptions(sourceOptions).unwrap(wrappedKey);
                                byte[] encoded = key.getEncoded();
                                // The unwrapped key must encode to exactly 16 bytes; null or any
                                // other length rejects this cipher and the next one is tried.
                                if (encoded == null || encoded.length != 16) {
                                    throw new Exception("Unwrapped key is not AES-key-shaped ("
                                            + (encoded == null ? "null" : encoded.length + " bytes")
                                            + "); likely the wrong RSA algorithm");
                                }
                                // Decrypting this instance's own data proves the key belongs here
                                // and not to another instance saved under the same preference
                                // name.
                                if (!LegacyKeyRecovery.decryptsInstanceData(context, namespace, cipherAlgorithm, encoded)) {
                                    throw new Exception("Unwrapped key does not decrypt this instance's own data; likely a different instance's key under the same preference name");
                                }
                                // Rewrapped with the current options so it can be unwrapped from
                                // the target layout later; apply writes the preference
                                // asynchronously.
                                byte[] rewrapped = keyCipher.forOptions(options).wrap(key);
                                targetPreferences.edit().putString(keyName, Base64.encodeToString(rewrapped, 0)).apply();
                                Log.i("LegacyNamespaceKeyRecovery", "Moved wrapped key for namespace '" + namespace + "'");
                                break recovery;
                            } catch (Throwable throwable) {
                                // VirtualMachineError is rethrown; any other failure is logged and
                                // the search moves on to the next cipher.
                                if (throwable instanceof VirtualMachineError) {
                                    throw (VirtualMachineError) throwable;
                                }
                                Log.w("LegacyNamespaceKeyRecovery", "Could not move wrapped key for namespace '" + namespace + "'", throwable);
                            }
                        }
                    }
                }

                // The flag is read from the current flags file when it holds the key, otherwise
                // from the legacy file; missing in both means not migrated.
                SharedPreferences migrationFlags = (SharedPreferences) activityHolder.preferences;

                boolean alreadyMigrated = migrationFlags.contains("ENCRYPTED_PREFERENCES_MIGRATED")
                        ? migrationFlags.getBoolean("ENCRYPTED_PREFERENCES_MIGRATED", false)
                        : ((SharedPreferences) activityHolder.legacyPreferences).getBoolean("ENCRYPTED_PREFERENCES_MIGRATED", false);

                // skipLegacyMigration bypasses probing the EncryptedSharedPreferences store
                // altogether.
                if (!alreadyMigrated && !options.skipLegacyMigration) {

                    try {

                        // Opening the encrypted store can throw; the catch below logs it and setup
                        // falls through to custom ciphers.
                        SafeMasterKeyCreator encryptedPreferences = storage.openEncryptedPreferences(context);

                        if (storage.hasEncryptedData(encryptedPreferences)) {

                            Log.w("FlutterSecureStorage", "Found data in EncryptedSharedPreferences (deprecated)");

                            Log.w("FlutterSecureStorage", "EncryptedSharedPreferences is DEPRECATED and will be removed in a later version");

                            Log.w("FlutterSecureStorage", "The Jetpack Security library has been deprecated by Google.");

                            // With migrateOnAlgorithmChange off, existing encrypted data is used
                            // in place only when encryptedSharedPreferences is on; otherwise setup
                            // ends with an error through the callback rather than ignoring the
                            // data.
                            if (!migrateOnAlgorithmChange) {

                                Log.w("FlutterSecureStorage", "Data found in EncryptedSharedPreferences, but migrateOnAlgorithmChange is set to false.");

                                Log.w("FlutterSecureStorage", "Set migrateOnAlgorithmChange=true to migrate to custom cipher storage.");

                                if (useEncryptedPreferences) {

                                    Log.i("FlutterSecureStorage", "Using EncryptedSharedPreferences (migration disabled).");

                                    storage.preferences = encryptedPreferences;
                                    callback.onSuccess(null);
                                    return;
                                }

                                Log.e("FlutterSecureStorage", "Data exists in EncryptedSharedPreferences but encryptedSharedPreferences=false and migrateOnAlgorithmChange=false.");

                                Log.e("FlutterSecureStorage", "Either set encryptedSharedPreferences=true to use the old data, or set migrateOnAlgorithmChange=true to migrate it.");

                                callback.handleError(new Exception("EncryptedSharedPreferences data found but migration is disabled. Set migrateOnAlgorithmChange=true to migrate."));
                                return;
                            }

                            Log.i("FlutterSecureStorage", "Migrating data from EncryptedSharedPreferences to custom cipher storage...");

                            if (useEncryptedPreferences) {
                                Log.w("FlutterSecureStorage", "Your data will be automatically migrated. You can safely remove encryptedSharedPreferences from your config after migration.");
                            }

                            Log.i("FlutterSecureStorage", "Migrating data from EncryptedSharedPreferences to selected custom cipher storage...");

                            // The migration object receives the callback and completes it itself,
                            // so this branch returns without calling it here.
                            storage.initStorageCipher(activityHolder, new EncryptedDataMigration(storage, encryptedPreferences, sharedPreferences, activityHolder, callback, 8, false));
                            return;

                        } else {

                            Log.d("FlutterSecureStorage", "No data found in EncryptedSharedPreferences.");

                            // An empty encrypted store is still used when it was asked for and
                            // migration is off; otherwise setup continues with custom ciphers.
                            if (useEncryptedPreferences && !migrateOnAlgorithmChange) {
                                Log.w("FlutterSecureStorage", "Using EncryptedSharedPreferences (deprecated). Consider migrating to custom ciphers.");
                                storage.preferences = encryptedPreferences;
                                callback.onSuccess(null);
                                return;
                            }
                        }

                    } catch (Exception e) {
                        Log.e("FlutterSecureStorage", "EncryptedSharedPreferences initialization failed. Falling back to custom ciphers.", e);
                    }
                }

                // Reached when no branch above picked a store: once initStorageCipher is done, the
                // type-20 handler sets storage.preferences to the plain file and completes the
                // callback.
                if (storage.preferences == null) {

                    if (useEncryptedPreferences && alreadyMigrated) {
                        Log.i("FlutterSecureStorage", "Data already migrated, encryptedSharedPreferences ignored and can be safely removed.");
                    }

                    storage.initStorageCipher(activityHolder, new CompositeHandler(storage, sharedPreferences, callback, 20, false));
                }
                return;
            }

            // Type 20 runs after the storage cipher is ready: third is the storage, first the
            // plain preferences, second the handler to complete.
            case 20: {

                ((SecureStorage) this.third).preferences = (SharedPreferences) this.first;

                ((CompositeHandler) this.second).onSuccess(null);
                return;
            }

            case 21: {

                // throwOnFailure runs outside the try, so anything it throws escapes this method
                // and neither logs nor reaches the callback.
                ResultChecks.throwOnFailure(obj);

                // Type 21 slots: first is the cipher unlocked by authentication, second the
                // wrapped app key, third the arguments holding storage, options and callback.
                ComponentArgs componentArgs = (ComponentArgs) this.third;
                CompositeHandler callback = (CompositeHandler) componentArgs.callback;

                try {
                    Context context = ((SecureStorage) componentArgs.storage).context;

                    StorageOptions options = (StorageOptions) componentArgs.options;

                    Cipher cipher = (Cipher) this.first;
                    byte[] wrappedKey = (byte[]) this.second;

                    SharedPreferences sharedPreferences = context.getSharedPreferences(options.getKeyPreferencesName(), 0);

                    // The unwrapped app key is written Base64-encoded under a fixed key name in
                    // the key preferences of the new namespace; any failure is logged and reported
                    // through the callback.
                    byte[] appKey = cipher.doFinal(wrappedKey);

                    sharedPreferences.edit().putString(
                            "BVGhpcyBpcyB0aGUga2V5IGZvciBhIHNlY3VyZSBzdG9yYWdlIEFFUyBLZXkK",
                            Base64.encodeToString(appKey, 0))
                            .apply();

                    Log.i("FlutterSecureStorage", "Biometric app key relocated for the new storage namespace.");

                    callback.onSuccess(null);

                } catch (Exception e) {
                    Log.e("FlutterSecureStorage", "Failed to store relocated biometric app key", e);
                    callback.handleError(e);
                }

                return;
            }

            // Type 22 finishes a biometric-to-biometric migration after the second authentication:
            // the cipher in first builds the new storage cipher and the entries map in second is
            // written again with it.
            case 22: {
                ResultChecks.throwOnFailure(obj);

                BiometricMigration migration = (BiometricMigration) this.third;

                CompletionCallback migrationCallback = migration.callback;

                try {

                    Log.d("FlutterSecureStorage", "Step 6/7: Initializing current biometric cipher...");

                    SecureStorage storage = migration.storage;

                    StorageCipher storageCipher = storage.cipherFactory.createBiometricCipher(storage.context, (Cipher) this.first);

                    Log.d("FlutterSecureStorage", "Step 7/7: Encrypting all data with current biometric cipher...");

                    // Entries are written before storage.storageCipher is switched, so a failure
                    // here leaves the previous cipher in place and reports the error.
                    SecureStorage.reencryptAll((HashMap) this.second, migration.preferencesName, storageCipher);

                    storage.storageCipher = storageCipher;

                    Log.i("FlutterSecureStorage", "Biometric→Biometric migration completed! Data now uses new biometric cipher.");

                    migrationCallback.onSuccess(null);

                } catch (Exception e) {
                    Log.e("FlutterSecureStorage", "Failed to complete migration after second authentication", e);
                    migrationCallback.handleError(e);
                }

                return;
            }

            // Default branch: one plugin method call, with first the storage, second its options
            // and third the task carrying the call and its result channel. Exceptions from the
            // chosen method reach the reset-or-fail handling at the end.
            default: {

                SecureStorage storage = (SecureStorage) this.first;

                MethodCallTask task = (MethodCallTask) this.third;

                MethodResultHandler result = (MethodResultHandler) task.result;

                try {

                    MethodCall call = (MethodCall) task.call;

                    switch (call.method) {

                        case "write": {

                            String key = FlutterSecureStoragePlugin.b(storage, call);

                            String value = (String) ((Map) call.arguments).get("value");

                            // A missing value is answered with an error whose code is the string
                            // "null", and nothing is written.
                            if (value == null) {
                                result.error("null", null, null);
                                return;
                            }

                            // On failure recoverFromError decides whether the store was repaired;
                            // if so the write is retried once, and a second failure propagates to
                            // the reset-or-fail handling below.
                            try {
                                storage.write(key, value);
                            } catch (Exception e) {
                                if (!storage.recoverFromError(e, "write", key)) {
                                    throw e;
                                }
                                storage.write(key, value);
                            }

                            result.success(null);
                            return;
                        }

                        case "read": {

                            String key = FlutterSecureStoragePlugin.b(storage, call);

                            // Absent keys answer null without touching the cipher.
                            if (!storage.preferences.contains(key)) {
                                result.success(null);
                                return;
                            }

                            String value = null;

                            try {
                                String stored = storage.preferences.getString(key, null);

                                StorageOptions options = storage.options;

                                // In EncryptedSharedPreferences mode without migration the store
                                // already returns plaintext; otherwise the stored string is Base64
                                // ciphertext decrypted with the storage cipher. A null stored
                                // value answers null.
                                if (options.encryptedSharedPreferences && !options.migrateOnAlgorithmChange) {
                                    value = stored;
                                } else if (stored != null) {
                                    byte[] encrypted = Base64.decode(stored, 0);
                                    byte[] decrypted = storage.storageCipher.decrypt(encrypted);
                                    value = new String(decrypted, SecureStorage.CHARSET);
                                }
                            } catch (Exception e) {
                                // Same single retry as write: the read is repeated once after a
                                // reported recovery.
                                if (!storage.recoverFromError(e, "read", key)) {
                                    throw e;
                                }

                                String stored = storage.preferences.getString(key, null);

                                StorageOptions options = storage.options;

                                if (options.encryptedSharedPreferences && !options.migrateOnAlgorithmChange) {
                                    value = stored;
                                } else if (stored != null) {
                                    byte[] encrypted = Base64.decode(stored, 0);
                                    byte[] decrypted = storage.storageCipher.decrypt(encrypted);
                                    value = new String(decrypted, SecureStorage.CHARSET);
                                }
                            }

                            result.success(value);
                            return;
                        }

                        case "readAll": {

                            HashMap values;

                            try {
                                values = storage.readAll();
                            } catch (Exception e) {
                                // readAll gets the same single retry after a reported recovery.
                                if (!storage.recoverFromError(e, "readAll", null)) {
                                    throw e;
                                }
                                values = storage.readAll();
                            }

                            result.success(values);
                            return;
                        }

                        case "delete": {

                            // Deleting an absent key still succeeds; apply persists
                            // asynchronously, so success is sent before the change reaches disk.
                            String key = FlutterSecureStoragePlugin.b(storage, call);
                            SharedPreferences.Editor editor = storage.preferences.edit();

                            editor.remove(key);
                            editor.apply();

                            result.success(null);
                            return;
                        }

                        case "deleteAll": {

                            // Clears every entry of the active preferences file.
                            SharedPreferences.Editor editor = storage.preferences.edit();

                            editor.clear();
                            editor.apply();

                            result.success(null);
                            return;
                        }

                        case "isBiometricAvailable": {

                            // From API 30 BiometricManager is asked with an authenticator mask
                            // picked by biometricStrongOnly, and availability needs result 0 plus
                            // a secure device; a missing manager answers false, and older versions
                            // only report whether the device is secure.
                            if (Build.VERSION.SDK_INT >= 30) {

                                BiometricManager biometricManager = storage.context.getSystemService(BiometricManager.class);

                                if (biometricManager != null) {
                                    int canAuthenticate = biometricManager.canAuthenticate(storage.options.biometricStrongOnly ? 15 : 32783);

                                    result.success(canAuthenticate == 0 && storage.isDeviceSecure());

                                } else {
                                    result.success(false);
                                }

                            } else {
                                boolean deviceSecure = storage.isDeviceSecure();
                                result.success(deviceSecure);
                            }

                            return;
                        }

                        case "isDeviceSecure": {

                            boolean deviceSecure = storage.isDeviceSecure();

                            result.success(deviceSecure);
                            return;
                        }

                        case "containsKey": {

                            String key = FlutterSecureStoragePlugin.b(storage, call);

                            boolean contains = storage.preferences.contains(key);

                            result.success(contains);
                            return;
                        }

                        default:
                            result.notImplemented();
                            return;
                    }

                } catch (Exception exception) {

                    // With resetOnError the whole preferences file is cleared and the call
                    // succeeds with a message in place of the original error; if clearing fails,
                    // that error fails the task instead.
                    if (((StorageOptions) this.second).resetOnError) {

                        try {

                            SharedPreferences.Editor editor = storage.preferences.edit();

                            editor.clear();
                            editor.apply();

                            result.success("Data has been reset");

                        } catch (Exception resetException) {
                            task.fail(resetException);
                        }

                    } else {
                        task.fail(exception);
                    }
                }
                return;
            }
        }
    }

    /**
     * Builds a camera graph for the given session config from the metadata in first and the
     * use-case config in third, then returns the Boolean that BlockingRunner.run yields for the
     * block on the io dispatcher.
     */
    @Override
    public boolean decodeImage(SessionConfigSpec resourceData) {
        StreamFormatFactory formatFactory = new StreamFormatFactory();
        SessionDataSource dataSource = new SessionDataSource();

        CameraMetadataSource templateParams = (CameraMetadataSource) this.first;

        String cameraId = ((CameraMetadataImpl) templateParams).cameraId;
        CameraIdWrapper cameraIdWrapper = new CameraIdWrapper(cameraId);

        UseCaseCameraConfig useCaseCamera = (UseCaseCameraConfig) this.third;

        CameraGraphId graphConfig = new CameraGraphId();

        PipelineConfig pipelineConfig = useCaseCamera.getPipelineConfig();
        CameraQuirks quirks = new CameraQuirks(pipelineConfig);

        EmptyCollections empty = EmptyCollections.EMPTY;

        CameraGraphCreationResult sessionConfig = new CameraGraphFactory(formatFactory, dataSource, cameraIdWrapper, useCaseCamera, graphConfig, quirks, templateParams, null, null)
                .create(0, resourceData, true, null, null, empty, empty);

        SuspendBlock block = new SuspendBlock(this, sessionConfig, null, 12);

        return (Boolean) BlockingRunner.run(CoroutineDispatchers.io, block);
    }

    /// Returns an instance to the pool
    @Override
    public boolean releaseObject(Object obj) {

        // Marks a pooled object as released, resets it with the resetter in second, and returns
        // whether the pool in third took it back; acquire clears the mark again.
        if (obj instanceof PooledObject) {
            ((PooledObject) obj).getVerifier().released = true;
        }

        ((PoolResetter) this.second).reset(obj);

        return ((RequestPair) this.third).release(obj);
    }

    @Override
    public Bitmap decodeBitmap(BitmapFactory.Options options) {

        // Rewinding first means every decode starts at the beginning of the buffer, even after a
        // header read.
        ByteBuffer buffer = BufferHelper.rewind((ByteBuffer) this.first);

        return BitmapFactory.decodeStream(new ByteBufferInputStream(buffer), null, options);
    }

    /**
     * True only when an authenticator of the app's account type is registered by this same
     * package; any exception while listing authenticators yields false.
     */
    public boolean hasContactsAccount() {

        Context context = (Context) this.first;

        try {

            AuthenticatorDescription[] authenticatorTypes = AccountManager.get(context).getAuthenticatorTypes();

            for (AuthenticatorDescription description : authenticatorTypes) {

                if (ObjectEquality.areEqual(description.type, "org.renlebex.cloud")
                        && ObjectEquality.areEqual(description.packageName, context.getPackageName())) {
                    return true;
                }
            }

        } catch (Exception e) {
        }

        return false;
    }

    /**
     * Bitmap drawables are wrapped in a handle with the recycler from first and converted by
     * second; animated-frame drawables go to third; anything else gives null. A BitmapDrawable
     * with a null bitmap passes null to the converter.
     */
    @Override
    public ResourceHandle transcode(ResourceHandle resource, TranscodeOptions options) {

        Drawable drawable = (Drawable) resource.get();

        if (drawable instanceof BitmapDrawable) {

            BitmapBytesConverter converter = (BitmapBytesConverter) this.second;

            Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
            BitmapRecycler bitmapRecycler = (BitmapRecycler) this.first;

            return converter.transcode(bitmap != null ? new BitmapResourceHandle(bitmapRecycler, bitmap) : null, options);
        }

        if (drawable instanceof AnimatedFrameDrawable) {
            return ((MultiSdkBridge) this.third).transcode(resource, options);
        }

        return null;
    }

    /// Reports the user id from the graph response to the login handler
    @Override
    public void sendUserIdResult(JSONObject uniqueIdJSON) {

        // The bundle in first gets the response's id under the user-id extra, or null when the
        // response is null, and the login completes with the request in third. A response without
        // an id makes getString throw JSONException, which becomes an error outcome.
        Bundle bundle = (Bundle) this.first;
        NativeLoginHandler loginHandler = (NativeLoginHandler) this.second;

        try {

            bundle.putString("com.facebook.platform.extra.USER_ID", uniqueIdJSON != null ? uniqueIdJSON.getString("id") : null);

            loginHandler.onComplete((LoginRequestInfo) this.third, bundle);

        } catch (JSONException exception) {

            LoginClient loginFlow = loginHandler.getLoginClient();

            LoginRequestInfo pendingRequest = loginHandler.getLoginClient().pendingRequest;

            String message = exception.getMessage();

            // The message is the bare prefix when the exception has none, or the prefix and
            // message joined with a colon and space.
            ArrayList arrayList = new ArrayList();
            arrayList.add("Caught exception");

            if (message != null) {
                arrayList.add(message);
            }

            String join = TextUtils.join(": ", arrayList);

            LoginOutcome outcome = new LoginOutcome(
                    pendingRequest,
                    OutcomeCode.ERROR,
                    null,
                    join,
                    null);

            loginFlow.completeAndValidate(outcome);
        }
    }

    /**
     * Tells the queue the consumer can take more input; synchronized like the other queue calls,
     * so they do not interleave on this object.
     */
    @Override
    public synchronized void flushPending() {
        ((FrameConsumptionQueue) this.second).onReadyForInput();
    }

    /**
     * Nothing is held for this role, so there is nothing to clear.
     */
    @Override
    public void clearState() {
        // no-op
    }

    /**
     * Reuses an instance from the pool in third, or builds one with the factory in first when the
     * pool is empty and logs the creation at verbose level; the verifier's released mark is
     * cleared so releaseObject can set it again.
     */
    @Override
    public Object acquire() {

        Object pooled = ((RequestPair) this.third).acquire();

        if (pooled == null) {
            pooled = ((InstanceFactory) this.first).create();

            if (Log.isLoggable("FactoryPools", 2)) {
                Log.v("FactoryPools", "Created new " + String.valueOf(pooled.getClass()));
            }
        }

        if (pooled instanceof PooledObject) {
            ((PooledObject) pooled).getVerifier().released = false;
        }

        return pooled;
    }

    /**
     * Registers cancellation handling that runs directly on whichever thread cancels, stores the
     * completer in the shared state in third, and returns a description built from the callable in
     * second.
     */
    @Override
    public Object attachCompleter(FutureCompleter completer) {

        completer.addCancellationListener(new DispatchTask2(this, 6), DirectExecutors.directExecutor());

        ((ScheduledFutureState) this.third).completerRef.set(completer);

        return "HandlerScheduledFuture-" + ((Callable) this.second).toString();
    }

    /** Type 2: the single-thread executor that sync and remove run on. */
    @Override
    public ExecutorService executor() {
        return (ExecutorService) this.second;
    }

    /**
     * Type 2: removes every account of the app's account type after deleting its raw contacts.
     * True only when every account was removed.
     */
    @Override
    public boolean removeContactsAccount() {

        Context context = (Context) this.first;

        AccountManager accountManager = AccountManager.get(context);

        boolean allRemoved = true;

        for (Account account : accountManager.getAccountsByType("org.renlebex.cloud")) {

            // The account's raw contacts are deleted through the sync-adapter form of the URI
            // before the account itself is removed.
            Uri rawContactsUri = SyncAdapterUris.asSyncAdapter(ContactsContract.RawContacts.CONTENT_URI, account);

            context.getContentResolver().delete(rawContactsUri, "account_name = ? AND account_type = ?",
                    new String[]{account.name, account.type});

            // A failed removal is remembered, but the loop carries on with the remaining accounts.
            if (!accountManager.removeAccountExplicitly(account)) {
                allRemoved = false;
            }
        }

        return allRemoved;
    }

    /**
     * Mirrors the given contact maps into device contacts under one account of the app's type.
     * Returns 0 when the authenticator is missing or the name is blank, -1 when either contacts
     * permission is denied, otherwise the number of distinct keys seen. Rows are matched by source
     * id and skipped when their stored hash is unchanged; changed ones are deleted and reinserted,
     * and rows whose key is absent from the list are deleted.
     */
    public int syncAccountContacts(String accountName, List contacts) throws OperationApplicationException, RemoteException, IOException {

        Context context = (Context) this.first;

        if (!hasContactsAccount() || StringUtils.isBlank(accountName)) {
            return 0;
        }

        if (PermissionChecker.checkPermission(context, "android.permission.WRITE_CONTACTS") != 0
                || PermissionChecker.checkPermission(context, "android.permission.READ_CONTACTS") != 0) {
            return -1;
        }

        AccountManager accountManager = AccountManager.get(context);

        Account[] existingAccounts = AccountManager.get(context).getAccountsByType("org.renlebex.cloud");

        // Only one account of the type is kept: accounts with any other name are removed first.
        for (Account existing : existingAccounts) {
            if (!ObjectEquality.areEqual(existing.name, accountName)) {
                accountManager.removeAccountExplicitly(existing);
            }
        }

        Account account = new Account(accountName, "org.renlebex.cloud");

        // Accounts are re-read after the removals and the named one is added only if missing, so
        // repeated syncs reuse it.
        Account[] remainingAccounts = AccountManager.get(context).getAccountsByType("org.renlebex.cloud");

        boolean accountExists = false;
        for (Account remaining : remainingAccounts) {
            if (ObjectEquality.areEqual(remaining.name, accountName)) {
                accountExists = true;
                break;
            }
        }
        if (!accountExists) {
            accountManager.addAccountExplicitly(account, null, null);
        }

        // Marked syncable for the contacts authority but not synced automatically; this method
        // writes the contacts itself.
        ContentResolver.setIsSyncable(account, "com.android.contacts", 1);
        ContentResolver.setSyncAutomatically(account, "com.android.contacts", false);

        ContentResolver contentResolver = context.getContentResolver();
        // Makes the account's ungrouped contacts visible; any failure here is ignored so the sync
        // still proceeds.
        try {
            Uri settingsUri = ContactsContract.Settings.CONTENT_URI.buildUpon()
                    .appendQueryParameter("caller_is_syncadapter", "true")
                    .appendQueryParameter("account_name", account.name)
                    .appendQueryParameter("account_type", account.type).build();

            ContentValues contentValues = new ContentValues();
            contentValues.put("account_name", account.name);
            contentValues.put("account_type", account.type);
            contentValues.put("ungrouped_visible", Integer.valueOf(1));

            contentResolver.insert(settingsUri, contentValues);
        } catch (Exception exception) {
        }

        // Raw-contacts URI flagged as from a sync adapter and scoped to this account, used both
        // for the query and for the per-row deletes.
        Uri rawContactsUri = ContactsContract.RawContacts.CONTENT_URI.buildUpon()
                .appendQueryParameter("caller_is_syncadapter", "true")
                .appendQueryParameter("account_name", account.name)
                .appendQueryParameter("account_type", account.type).build();

        // Existing raw contacts of this account, keyed by source id: (row id, content hash)
        HashMap<String, Pair2> existingContacts = new HashMap<>();

        // Only rows not marked deleted are loaded; the hash kept in sync1 decides whether a
        // contact changed.
        Cursor cursor = contentResolver.query(rawContactsUri, new String[]{"_id", "sourceid", "sync1"},
                "account_name = ? AND account_type = ? AND deleted = 0",
                new String[]{account.name, account.type}, null);

        if (cursor != null) {
            try {
                while (cursor.moveToNext()) {
                    String sourceId = cursor.getString(1);
                    // Rows without a source id cannot be matched to a key and are left untouched,
                    // including by the deletion pass.
                    if (sourceId == null) {
                        continue;
                    }
                    existingContacts.put(sourceId, new Pair2(cursor.getLong(0), cursor.getString(2)));
                }
            } catch (Throwable throwable) {
                // On failure the cursor is closed before rethrowing; on success it is closed after
                // the loop.
                Closeables.closeFinally(cursor, throwable);
                throw throwable;
            }
            cursor.close();
        }

        ArrayList<ContentProviderOperation> operations = new ArrayList<>();
        // Keys handled in this run; a repeated key is skipped, so its first occurrence wins, and
        // the set's size is the return value.
        HashSet<String> syncedKeys = new HashSet<>();

        // Code 3 goes into data2 for emails, websites and the id row.
        Integer otherType = 3;

        for (Object contactObject : contacts) {

            Map contact = (Map) contactObject;

            Object keyObject = contact.get("key");
            String key = keyObject instanceof String ? (String) keyObject : null;

            // Entries without a String key are skipped and not counted.
            if (key == null || !syncedKeys.add(key)) {
                continue;
            }

            Object hashObject = contact.get("hash");
            String hash = hashObject instanceof String ? (String) hashObject : null;

            Pair2 existing = existingContacts.get(key);

            // Unchanged hash means nothing is written; a null hash matches a null stored sync1, so
            // such contacts are skipped too.
            if (existing != null && ObjectEquality.areEqual(existing.second, hash)) {
                continue;
            }

            // A changed contact is deleted and inserted fresh, rather than its data rows being
            // updated in place.
            if (existing != null) {
                operations.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(rawContactsUri,
                        ((Number) existing.first).longValue())).build());
            }

            // Index the raw-contact insert will occupy, used as the back reference for every data
            // row of this contact. E.g. with 5 operations queued and this contact's delete added,
            // the index is 6.
            int rawContactIndex = operations.size();

            // sourceid and sync1 receive the key and hash that the next sync reads back to match
            // and compare this contact.
            ContentProviderOperation insertRawContact = ContentProviderOperation
                    .newInsert(SyncAdapterUris.asSyncAdapter(ContactsContract.RawContacts.CONTENT_URI, account))
                    .withValue("account_name", account.name)
                    .withValue("account_type", account.type)
                    .withValue("sourceid", key)
                    .withValue("sync1", hash).build();

            operations.add(insertRawContact);

            Uri dataUri = SyncAdapterUris.asSyncAdapter(ContactsContract.Data.CONTENT_URI, account);

            Object nameObject = contact.get("name");
            String name = nameObject instanceof String ? (String) nameObject : null;

            // Blank names are not written; nickname, note and website follow the same rule.
            if (name != null && !StringUtils.isBlank(name)) {
                addContactDataOperation(dataUri, rawContactIndex, operations, "vnd.android.cursor.item/name", new Pair2("data1", name));
            }

            Object nicknameObject = contact.get("nickname");
            String nickname = nicknameObject instanceof String ? (String) nicknameObject : null;

            if (nickname != null && !StringUtils.isBlank(nickname)) {
                addContactDataOperation(dataUri, rawContactIndex, operations, "vnd.android.cursor.item/nickname", new Pair2("data1", nickname));
            }

            Object phonesObject = contact.get("phones");
            List phones = phonesObject instanceof List ? (List) phonesObject : null;

            // A missing or non-list value counts as empty, for phones and emails alike; non-String
            // or blank items are skipped.
            List emptyList = EmptyList.INSTANCE;

            if (phones == null) {
                phones = emptyList;
            }

            for (Object phone : phones) {
                if ((phone instanceof String) && !StringUtils.isBlank((CharSequence) phone)) {
                    // Every phone row gets type code 2 in data2.
                    Integer mobileType = 2;
                    addContactDataOperation(dataUri, rawContactIndex, operations, "vnd.android.cursor.item/phone_v2",
                            new Pair2("data1", phone), new Pair2("data2", mobileType));
                }
            }

            Object emailsObject = contact.get("emails");
            List emails = emailsObject instanceof List ? (List) emailsObject : null;

            if (emails == null) {
                emails = emptyList;
            }

            for (Object email : emails) {
                if ((email instanceof String) && !StringUtils.isBlank((CharSequence) email)) {
                    addContactDataOperation(dataUri, rawContactIndex, operations, "vnd.android.cursor.item/email_v2",
                            new Pair2("data1", email), new Pair2("data2", otherType));
                }
            }

            Object noteObject = contact.get("note");
            String note = noteObject instanceof String ? (String) noteObject : null;

            if (note != null && !StringUtils.isBlank(note)) {
                addContactDataOperation(dataUri, rawContactIndex, operations, "vnd.android.cursor.item/note", new Pair2("data1", note));
            }

            Object websiteObject = contact.get("website");
            String website = websiteObject instanceof String ? (String) websiteObject : null;

            if (website != null && !StringUtils.isBlank(website)) {
                addContactDataOperation(dataUri, rawContactIndex, operations, "vnd.android.cursor.item/website",
                        new Pair2("data1", website), new Pair2("data2", otherType));
            }

            Object userIdObject = contact.get("userId");
            Number userIdNumber = userIdObject instanceof Number ? (Number) userIdObject : null;

            // Only a positive numeric userId adds an IM row; a missing or non-number value becomes
            // 0 and is skipped.
            long userId = userIdNumber != null ? userIdNumber.longValue() : 0L;

            if (userId > 0L) {
                // The IM row stores the id as a string, -1 in data5 and a fixed label in data6.
                Integer customProtocol = -1;
                addContactDataOperation(dataUri, rawContactIndex, operations, "vnd.android.cursor.item/im",
                        new Pair2("data1", String.valueOf(userId)),
                        new Pair2("data2", otherType),
                        new Pair2("data5", customProtocol),
                        new Pair2("data6", "TrueContactId"));
            }

            // Flushes once more than 300 operations are queued, but only after a whole contact is
            // added, so back references never span two batches. E.g. a contact taking the count
            // from 298 to 305 is applied in one batch of 305.
            if (operations.size() > 300 && !operations.isEmpty()) {
                contentResolver.applyBatch("com.android.contacts", operations);
                operations.clear();
            }
        }

        // Remove raw contacts that are no longer present in the synced list
        for (Map.Entry<String, Pair2> entry : existingContacts.entrySet()) {
            String key = entry.getKey();
            Pair2 value = entry.getValue();

            // Contacts whose key did not appear in this run are deleted; deletes carry no back
            // references, so they can be flushed at any point.
            if (!syncedKeys.contains(key)) {
                operations.add(ContentProviderOperation.newDelete(ContentUris.withAppendedId(rawContactsUri,
                        ((Number) value.first).longValue())).build());

                if (operations.size() > 300 && !operations.isEmpty()) {
                    contentResolver.applyBatch("com.android.contacts", operations);
                    operations.clear();
                }
            }
        }

        // Applies the remainder; the returned count includes unchanged contacts that wrote
        // nothing.
        if (!operations.isEmpty()) {
            contentResolver.applyBatch("com.android.contacts", operations);
            operations.clear();
        }

        return syncedKeys.size();
    }

    /**
     * Hands the frame to the executor in third, wrapped in a task bound to this chain link.
     */
    @Override
    public void enqueue(TextureInfo frame) {
        ((TaskExecutor) this.third).submit(new ChainTask(0, this, frame), true);
    }

    /**
     * Builds and posts a notification from the message params and returns true, but returns false
     * without posting when the app's process is in the foreground and the keyguard is not
     * restricting input. A message with gcm.n.noui set returns true at once and posts nothing. The
     * image download starts early so it runs while the rest is built, and is awaited for at most
     * five seconds near the end.
     */
    public boolean showNotification() {

        if (((PushParams) this.third).getBoolean("gcm.n.noui")) {
            return true;
        }

        Context service = (FirebaseMessagingService) this.second;

        // The foreground check is skipped while the keyguard restricts input, so a locked device
        // still gets the notification.
        if (!((KeyguardManager) service.getSystemService("keyguard")).inKeyguardRestrictedInputMode()) {
            int myPid = android.os.Process.myPid();

            List<ActivityManager.RunningAppProcessInfo> runningAppProcesses =
                    ((ActivityManager) service.getSystemService("activity")).getRunningAppProcesses();

            if (runningAppProcesses != null) {
                for (ActivityManager.RunningAppProcessInfo processInfo : runningAppProcesses) {
                    if (processInfo.pid == myPid) {
                        // App is in the foreground: the notification is not shown here
                        if (processInfo.importance == 100) {
                            return false;
                        }
                        break;
                    }
                }
            }
        }

        String imageUrl = ((PushParams) this.third).getString("gcm.n.image");

        ImageDownload imageDownload;

        // An empty or malformed image URL just means no image; the notification is still built.
        if (!TextUtils.isEmpty(imageUrl)) {
            try {
                imageDownload = new ImageDownload(new URL(imageUrl));
            } catch (MalformedURLException e) {
                Log.w("FirebaseMessaging", "Not downloading image, bad URL: " + imageUrl);
                imageDownload = null;
            }
        } else {
            imageDownload = null;
        }

        if (imageDownload != null) {
            ExecutorService executorService = (ExecutorService) this.first;
            TaskCompletionSource taskCompletionSource = new TaskCompletionSource<>();
            // The download runs on the executor in first and completes the task source whose task
            // is awaited near the end.
            imageDownload.future = executorService.submit(new DownloadTask(27, imageDownload, taskCompletionSource));
            imageDownload.task = taskCompletionSource.getTask();
        }

        Context context = (FirebaseMessagingService) this.second;
        PushParams params = (PushParams) this.third;

        PackageManager packageManager = context.getPackageManager();
        String packageName = context.getPackageName();

        // Manifest meta-data supplies the default channel, icon and colour; Bundle.EMPTY stands in
        // when it cannot be read, so those lookups fall back to their defaults.
        BaseBundle metaData = null;
        try {
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageName, 128);
            if (applicationInfo != null) {
                metaData = applicationInfo.metaData;
            }
        } catch (PackageManager.NameNotFoundException e) {
            Log.w("FirebaseMessaging", "Couldn't get own application info: " + e);
        }
        if (metaData == null) {
            metaData = Bundle.EMPTY;
        }

        String channelId = params.getString("gcm.n.android_channel_id");

        // Channel choice on API 26+ with an app targeting 26+: the message's channel if it exists,
        // else the manifest default if it exists, else the fallback channel. Older platforms or
        // targets, or unreadable app info, end with a null channel.
        channelResolved:
        {
            noChannel:
            {
                if (Build.VERSION.SDK_INT >= 26) {
                    try {
                        if (context.getPackageManager().getApplicationInfo(context.getPackageName(), 0).targetSdkVersion < 26) {
                            break noChannel;
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        break noChannel;
                    }

                    NotificationManager notificationManager = context.getSystemService(NotificationManager.class);

                    if (!TextUtils.isEmpty(channelId)) {
                        if (notificationManager.getNotificationChannel(channelId) != null) {
                            break channelResolved;
                        }
                        Log.w("FirebaseMessaging", "Notification Channel requested (" + channelId
                                + ") has not been created by the app. Manifest configuration, or default, value will be used.");
                    }

                    channelId = metaData.getString("com.google.firebase.messaging.default_notification_channel_id");

                    if (!TextUtils.isEmpty(channelId)) {
                        if (notificationManager.getNotificationChannel(channelId) != null) {
                            break channelResolved;
                        }
                        Log.w("FirebaseMessaging", "Notification Channel set in AndroidManifest.xml has not been created by the app. Default value will be used.");
                    } else {
                        Log.w("FirebaseMessaging", "Missing Default Notification Channel metadata in AndroidManifest. Default value will be used.");
                    }

                    // The fallback channel is created only when missing; its name comes from a
                    // string resource when present, else "Misc".
                    if (ChannelLookup.findFallbackChannel(notificationManager) == null) {
                        int labelId = context.getResources().getIdentifier("fcm_fallback_notification_channel_label", "string", context.getPackageName());

                        String channelName;
                        if (labelId == 0) {
                            Log.e("FirebaseMessaging", "String resource \"fcm_fallback_notification_channel_label\" is not found. Using default string channel name.");
                            channelName = "Misc";
                        } else {
                            channelName = context.getString(labelId);
                        }

                        notificationManager.createNotificationChannel(ChannelFactory.createFallbackChannel(channelName));
                    }

                    channelId = "fcm_fallback_notification_channel";
                    break channelResolved;
                }
            }
            channelId = null;
        }

        AtomicInteger requestCodes = NotificationHelper.requestCodes;

        String appPackageName = context.getPackageName();

        Resources resources = context.getResources();
        PackageManager appPackageManager = context.getPackageManager();

        CallNotificationBuilder notificationBuilder = new CallNotificationBuilder(context, channelId);

        // Title and body are read as localized strings; the body is used both as short text and as
        // the expanded big text, each passed through limitCharSequenceLength.
        String title = params.getLocalizedString(resources, appPackageName, "gcm.n.title");
        if (!TextUtils.isEmpty(title)) {
            notificationBuilder.contentTitle = CallNotificationBuilder.limitCharSequenceLength(title);
        }

        String body = params.getLocalizedString(resources, appPackageName, "gcm.n.body");
        if (!TextUtils.isEmpty(body)) {

            notificationBuilder.contentText = CallNotificationBuilder.limitCharSequenceLength(body);

            ExpandedTextStyle bigTextStyle = new ExpandedTextStyle(0);
            bigTextStyle.bigText = CallNotificationBuilder.limitCharSequenceLength(body);

            notificationBuilder.setStyle(bigTextStyle);
        }

        String iconName = params.getString("gcm.n.icon");

        int iconId;

        // Icon order: the message's icon as a drawable, then as a mipmap, then the manifest
        // default, then the app icon, and finally the platform default app icon; each candidate
        // must pass isValidIcon.
        iconResolved:
        {
            if (!TextUtils.isEmpty(iconName)) {
                iconId = resources.getIdentifier(iconName, "drawable", appPackageName);

                if (iconId != 0 && NotificationHelper.isValidIcon(resources, iconId)) {
                    break iconResolved;
                }

                iconId = resources.getIdentifier(iconName, "mipmap", appPackageName);

                if (iconId != 0 && NotificationHelper.isValidIcon(resources, iconId)) {
                    break iconResolved;
                }

                Log.w("FirebaseMessaging", "Icon resource " + iconName + " not found. Notification will use default icon.");
            }

            iconId = metaData.getInt("com.google.firebase.messaging.default_notification_icon", 0);

            if (iconId == 0 || !NotificationHelper.isValidIcon(resources, iconId)) {
                try {
                    iconId = appPackageManager.getApplicationInfo(appPackageName, 0).icon;
                } catch (PackageManager.NameNotFoundException e) {
                    Log.w("FirebaseMessaging", "Couldn't get own application info: " + e);
                }
            }

            if (iconId == 0 || !NotificationHelper.isValidIcon(resources, iconId)) {
                iconId = android.R.drawable.sym_def_app_icon;
            }
        }

        notificationBuilder.notification.icon = iconId;

        // sound2 takes precedence over sound. "default", or a name with no raw resource, gives the
        // default sound URI; a matching raw resource is played from this package.
        String soundName = params.getString("gcm.n.sound2");
        if (TextUtils.isEmpty(soundName)) {
            soundName = params.getString("gcm.n.sound");
        }

        Uri soundUri;
        if (TextUtils.isEmpty(soundName)) {
            soundUri = null;
        } else if (!"default".equals(soundName) && resources.getIdentifier(soundName, "raw", appPackageName) != 0) {
            soundUri = Uri.parse("android.resource://" + appPackageName + "/raw/" + soundName);
        } else {
            soundUri = RingtoneManager.getDefaultUri(2);
        }

        if (soundUri != null) {
            Notification notification = notificationBuilder.notification;
            notification.sound = soundUri;
            // With a sound set, the stream type is set to -1 and audio attributes are supplied
            // instead.
            notification.audioStreamType = -1;
            notification.audioAttributes = new AudioAttributes.Builder().setContentType(4).setUsage(5).build();
        }

        // Tap target: click_action becomes an action intent limited to this package; else
        // link_android or link opens as a VIEW URI; else the launch intent. No launch intent
        // leaves the notification without a content intent.
        String clickAction = params.getString("gcm.n.click_action");

        Intent intent;

        if (!TextUtils.isEmpty(clickAction)) {
            intent = new Intent(clickAction);
            intent.setPackage(appPackageName);
            intent.setFlags(268435456);
        } else {
            String link = params.getString("gcm.n.link_android");
            if (TextUtils.isEmpty(link)) {
                link = params.getString("gcm.n.link");
            }

            Uri linkUri = !TextUtils.isEmpty(link) ? Uri.parse(link) : null;

            if (linkUri != null) {
                intent = new Intent("android.intent.action.VIEW");
                intent.setPackage(appPackageName);
                intent.setData(linkUri);
            } else {
                intent = appPackageManager.getLaunchIntentForPackage(appPackageName);
                if (intent == null) {
                    Log.w("FirebaseMessaging", "No activity found to launch app");
                }
            }
        }

        PendingIntent contentIntent;

        if (intent == null) {
            contentIntent = null;
        } else {
            intent.addFlags(67108864);

            // A copy of the data bundle is filtered, so params keeps every key while the intent
            // receives only app data.
            Bundle data = (Bundle) params.data;
            Bundle extras = new Bundle(data);

            // Notification-only keys are not passed on to the launched activity
            for (String extraKey : data.keySet()) {
                if (extraKey.startsWith("google.c.") || extraKey.startsWith("gcm.n.") || extraKey.startsWith("gcm.notification.")) {
                    extras.remove(extraKey);
                }
            }

            intent.putExtras(extras);

            // google.c.a.e decides both whether analytics data is attached here and whether a
            // dismiss intent is created below.
            if (params.getBoolean("google.c.a.e")) {
                intent.putExtra("gcm.n.analytics_data", params.getAnalyticsData());
            }

            // Each pending intent takes a fresh request code from the shared counter, so it does
            // not replace an earlier notification's intent.
            contentIntent = PendingIntent.getActivity(context, requestCodes.incrementAndGet(), intent, 1140850688);
        }

        notificationBuilder.contentIntent = contentIntent;

        PendingIntent deleteIntent;

        if (!params.getBoolean("google.c.a.e")) {
            deleteIntent = null;
        } else {
            // Dismissal is delivered as a RECEIVE broadcast to this package, wrapping the dismiss
            // intent that carries the analytics extras.
            Intent dismissIntent = new Intent("com.google.firebase.messaging.NOTIFICATION_DISMISS").putExtras(params.getAnalyticsData());

            deleteIntent = PendingIntent.getBroadcast(context, requestCodes.incrementAndGet(),
                    new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                            .putExtra("wrapped_intent", dismissIntent), 1140850688);
        }

        if (deleteIntent != null) {
            notificationBuilder.notification.deleteIntent = deleteIntent;
        }

        String colorValue = params.getString("gcm.n.color");

        Integer color;

        // Colour: the message value via Color.parseColor, else the manifest colour resource, else
        // none. An invalid string is logged and falls through to the manifest default.
        colorResolved:
        {
            if (!TextUtils.isEmpty(colorValue)) {
                try {
                    color = Color.parseColor(colorValue);
                    break colorResolved;
                } catch (IllegalArgumentException e) {
                    Log.w("FirebaseMessaging", "Color is invalid: " + colorValue + ". Notification will use default color.");
                }
            }

            int colorResource = metaData.getInt("com.google.firebase.messaging.default_notification_color", 0);

            if (colorResource != 0) {
                try {
                    color = context.getColor(colorResource);
                } catch (Resources.NotFoundException e) {
                    Log.w("FirebaseMessaging", "Cannot find the color resource referenced in AndroidManifest.");
                    color = null;
                }
            } else {
                color = null;
            }
        }

        if (color != null) {
            notificationBuilder.color = color;
        }

        // Flag 16 is set unless the message is sticky.
        notificationBuilder.setFlag(16, !params.getBoolean("gcm.n.sticky"));

        notificationBuilder.localOnly = params.getBoolean("gcm.n.local_only");

        String ticker = params.getString("gcm.n.ticker");
        if (ticker != null) {
            notificationBuilder.notification.tickerText = CallNotificationBuilder.limitCharSequenceLength(ticker);
        }

        Integer priority = params.getInteger("gcm.n.notification_priority");
        if (priority != null) {
            // A priority outside -2..2, a visibility outside -1..1 and a negative count are each
            // logged and left unset.
            if (priority.intValue() < -2 || priority.intValue() > 2) {
                Log.w("FirebaseMessaging", "notificationPriority is invalid " + priority + ". Skipping setting notificationPriority.");
                priority = null;
            }
        }
        if (priority != null) {
            notificationBuilder.priority = priority;
        }

        Integer visibility = params.getInteger("gcm.n.visibility");
        if (visibility != null) {
            if (visibility.intValue() < -1 || visibility.intValue() > 1) {
                Log.w("NotificationParams", "visibility is invalid: " + visibility + ". Skipping setting visibility.");
                visibility = null;
            }
        }
        if (visibility != null) {
            notificationBuilder.visibility = visibility;
        }

        Integer notificationCount = params.getInteger("gcm.n.notification_count");
        if (notificationCount != null) {
            if (notificationCount.intValue() < 0) {
                Log.w("FirebaseMessaging", "notificationCount is invalid: " + notificationCount + ". Skipping setting notificationCount.");
                notificationCount = null;
            }
        }
        if (notificationCount != null) {
            notificationBuilder.number = notificationCount;
        }

        Long eventTime = params.getEventTime();

        if (eventTime != null) {
            notificationBuilder.showWhen = true;
            notificationBuilder.notification.when = eventTime;
        }

        long[] vibrateTimings = params.getVibrateTimings();

        if (vibrateTimings != null) {
            notificationBuilder.notification.vibrate = vibrateTimings;
        }

        int[] lightSettings = params.getLightSettings();

        if (lightSettings != null) {

            // Light settings arrive as colour, on time and off time; flag bit 1 is set when both
            // times are non-zero and cleared otherwise, with the other bits kept. E.g. on 1000 and
            // off 0 clears the bit.
            int argb = lightSettings[0];
            int onMs = lightSettings[1];
            int offMs = lightSettings[2];

            Notification notification = notificationBuilder.notification;
            notification.ledARGB = argb;
            notification.ledOnMS = onMs;
            notification.ledOffMS = offMs;
            notification.flags = (onMs != 0 && offMs != 0 ? 1 : 0) | ~1 & notification.flags;
        }

        // default_sound, default_vibrate_timings and default_light_settings set bits 1, 2 and 4 of
        // defaults, and bit 4 also forces flag bit 1. E.g. sound plus lights gives defaults 5.
        int defaults = params.getBoolean("gcm.n.default_sound") ? 1 : 0;

        if (params.getBoolean("gcm.n.default_vibrate_timings")) {
            defaults |= 2;
        }
        if (params.getBoolean("gcm.n.default_light_settings")) {
            defaults |= 4;
        }

        Notification notification = notificationBuilder.notification;
        notification.defaults = defaults;
        if ((defaults & 4) != 0) {
            notification.flags |= 1;
        }

        String tagValue = params.getString("gcm.n.tag");
        // Without a tag each notification gets a tag from uptime, so it does not replace an
        // earlier one; messages sharing a tag replace each other because the id is always 0.
        String tag = TextUtils.isEmpty(tagValue) ? "FCM-Notification:" + SystemClock.uptimeMillis() : tagValue;

        // Waits up to five seconds for the image; a bitmap becomes both the large icon and the big
        // picture, while failure, interruption or timeout show the notification without it.
        // Interruption also restores the thread's interrupt flag.
        if (imageDownload != null) {

            try {

                Task downloadTask = imageDownload.task;

                ArgumentChecks.checkNotNull(downloadTask);

                Bitmap bitmap = (Bitmap) Tasks.await(downloadTask, 5L, TimeUnit.SECONDS);

                notificationBuilder.setLargeIcon(bitmap);

                ExpandedPictureStyle pictureStyle = new ExpandedPictureStyle();

                IconCompat picture;
                if (bitmap == null) {
                    picture = null;
                } else {
                    picture = new IconCompat(1);
                    picture.mObj1 = bitmap;
                }
                pictureStyle.picture = picture;
                pictureStyle.bigLargeIcon = null;
                pictureStyle.bigLargeIconSet = true;
                notificationBuilder.setStyle(pictureStyle);
            } catch (ExecutionException e) {
                Log.w("FirebaseMessaging", "Failed to download image: " + e.getCause());
            } catch (InterruptedException e) {
                Log.w("FirebaseMessaging", "Interrupted while downloading image, showing notification without it");
                imageDownload.close();
                Thread.currentThread().interrupt();
            } catch (TimeoutException e) {
                Log.w("FirebaseMessaging", "Failed to download image in time, showing notification without it");
                imageDownload.close();
            }
        }

        if (Log.isLoggable("FirebaseMessaging", 3)) {
            Log.d("FirebaseMessaging", "Showing notification");
        }

        ((NotificationManager) ((FirebaseMessagingService) this.second).getSystemService("notification"))
                .notify(tag, 0, notificationBuilder.build());

        return true;
    }

    /// Reports a failed graph request to the login handler
    @Override
    public void reportError(RequestError error) {
        // The message is "Caught exception", with a colon and the error's message appended when
        // there is one; a null error gives the bare prefix. The outcome targets the login client's
        // pending request, not the request in third.
        LoginHandlerBase loginHandler = (NativeLoginHandler) this.second;

        LoginClient loginFlow = loginHandler.getLoginClient();

        LoginRequestInfo pendingRequest = loginHandler.getLoginClient().pendingRequest;

        String message = null;
        if (error != null) {
            message = error.getMessage();
        }

        ArrayList arrayList = new ArrayList();
        arrayList.add("Caught exception");

        if (message != null) {
            arrayList.add(message);
        }

        String join = TextUtils.join(": ", arrayList);

        LoginOutcome outcome = new LoginOutcome(
                pendingRequest,
                OutcomeCode.ERROR,
                null,
                join,
                null);

        loginFlow.completeAndValidate(outcome);
    }

    /**
     * Signals end of input to the queue, under the same lock as the other queue calls.
     */
    @Override
    public synchronized void stopAll() {

        ((FrameConsumptionQueue) this.second).signalEndOfStream();
    }

    /**
     * The queue is flushed under the lock before a flush task for the producer in first is
     * submitted to the executor.
     */
    @Override
    public synchronized void release() {

        ((FrameConsumptionQueue) this.second).onFlush();

        TaskExecutor taskExecutor = (TaskExecutor) this.third;
        ShaderStage producer = (ShaderStage) this.first;
        taskExecutor.submit(new FlushTask(producer, 0), true);
    }

    /**
     * Queues the frame with its timestamp for the consumer, under the same lock.
     */
    @Override
    public synchronized void submitFrame(TextureInfo frame, long presentationTimeUs) {
        ((FrameConsumptionQueue) this.second).queueFrame(frame, presentationTimeUs);
    }

    /**
     * Builds the key only when parameters and key material are set, the material's length equals
     * keySizeBytes, and an ID is present exactly when the parameters require one. Each failed
     * check calls KeyErrors.fail and returns null.
     */
    public MacKey buildKey() {
        MacParameters parameters = (MacParameters) this.first;

        if (parameters != null) {

            KeyMaterial keyMaterial = (KeyMaterial) this.second;

            if (keyMaterial != null) {

                if (parameters.keySizeBytes == ((ByteData) keyMaterial.data).bytes.length) {

                    if (parameters.hasIdRequirement() && (Integer) this.third == null) {
                        KeyErrors.fail("Cannot create key without ID requirement with parameters with ID requirement");
                        return null;
                    }

                    if (!((MacParameters) this.first).hasIdRequirement() && (Integer) this.third != null) {
                        KeyErrors.fail("Cannot create key with ID requirement with parameters without ID requirement");
                        return null;
                    }

                    ByteData outputPrefix;

                    // Output prefix by variant: NO_PREFIX is empty, LEGACY and CRUNCHY share
                    // legacyPrefix, TINK uses tinkPrefix; the last two are derived from the ID in
                    // third.
                    MacVariant variant = ((MacParameters) this.first).variant;
                    if (variant == MacVariant.NO_PREFIX) {
                        outputPrefix = OutputPrefixes.EMPTY;

                    } else if (variant == MacVariant.LEGACY || variant == MacVariant.CRUNCHY) {

                        outputPrefix = OutputPrefixes.legacyPrefix((Integer) this.third);

                    } else if (variant == MacVariant.TINK) {
                        outputPrefix = OutputPrefixes.tinkPrefix((Integer) this.third);

                    } else {

                        ErrorHelper.failWithValue(((MacParameters) this.first).variant, "Unknown HmacParameters.Variant: ");
                        return null;
                    }

                    return new HmacKey((MacParameters) this.first, (KeyMaterial) this.second, outputPrefix, (Integer) this.third);
                }

                KeyErrors.fail("Key size mismatch");

                return null;
            }
        }

        KeyErrors.fail("Cannot build without parameters and/or key material");
        return null;
    }

    /**
     * Composites alphaFrames onto mainFrame's framebuffer with blending, one full-screen quad per
     * frame. The shader program is built on the first call and kept in third; an IOException
     * loading the shader files is rethrown as OutputEvent.
     */
    public void drawFrames(List alphaFrames, TextureInfo mainFrame) throws OutputEvent {

        TransformMatrices matrices = (TransformMatrices) this.second;

        if (this.third == null) {

            try {
                GlProgramHelper program = new GlProgramHelper((Context) this.first, "shaders/vertex_shader_transformation_es2.glsl", "shaders/fragment_shader_alpha_scale_es2.glsl");
                this.third = program;

                // Full-screen quad drawn as a triangle strip
                program.setVertexPositions(new float[]{-1.0f, -1.0f, 0.0f, 1.0f,
                        1.0f, -1.0f, 0.0f, 1.0f,
                        -1.0f, 1.0f, 0.0f, 1.0f,
                        1.0f, 1.0f, 0.0f, 1.0f
                });
                ((GlProgramHelper) this.third).setMatrixUniform("uTexTransformationMatrix", GlHelper.createIdentityMatrix());

            } catch (IOException e) {
                throw new OutputEvent(e);
            }
        }

        // The output framebuffer is bound and its size recorded before the loop, because each
        // frame's scale is computed against viewportSize.
        int fboId = mainFrame.fboId;
        int height = mainFrame.height;
        int width = mainFrame.width;
        GlHelper.focusFramebuffer(fboId, width, height);
        matrices.viewportSize = new FrameSize(width, height);
        GlHelper.clearFramebuffer();

        GlProgramHelper program = (GlProgramHelper) this.third;
        GLES20.glUseProgram(program.programId);
        GlHelper.checkGlError();

        GLES20.glEnable(3042);
        GLES20.glBlendFuncSeparate(770, 771, 1, 771);
        GlHelper.checkGlError();

        // Rendering frames from back-to-front
        for (int i = alphaFrames.size() - 1; i >= 0; i--) {
            TimedFrame timedFrame = (TimedFrame) alphaFrames.get(i);
            GlProgramHelper frameProgram = (GlProgramHelper) this.third;

            TextureInfo texture = timedFrame.frame.texture;
            // Each frame's texture is bound to sampler unit 0 before its draw.
            frameProgram.setSamplerUniform(texture.texId, 0, "uTexSampler");
            FrameSize frameSize = new FrameSize(texture.width, texture.height);

            // Reset all transformation matrices
            float[] frameScale = (float[]) matrices.frameScale;
            Matrix.setIdentityM(frameScale, 0);
            float[] translation = (float[]) matrices.translation;
            Matrix.setIdentityM(translation, 0);
            float[] offset = (float[]) matrices.offset;
            Matrix.setIdentityM(offset, 0);
            float[] layoutScale = (float[]) matrices.layoutScale;
            Matrix.setIdentityM(layoutScale, 0);
            float[] inverseLayoutScale = (float[]) matrices.inverseLayoutScale;
            Matrix.setIdentityM(inverseLayoutScale, 0);
            Matrix.setIdentityM((float[]) matrices.rotation, 0);
            float[] aspectScale = (float[]) matrices.aspectScale;
            Matrix.setIdentityM(aspectScale, 0);
            float[] inverseAspectScale = (float[]) matrices.inverseAspectScale;
            Matrix.setIdentityM(inverseAspectScale, 0);
            float[] transformation = (float[]) matrices.transformation;
            Matrix.setIdentityM(transformation, 0);

            Pair frameTranslation = LayoutConstants.FRAME_TRANSLATION;
            // The translation comes from a fixed layout constant and is the same for every frame.
            Matrix.translateM(translation, 0, ((Float) frameTranslation.first).floatValue(), ((Float) frameTranslation.second).floatValue(), 0.0f);

            // Scale the frame relative to the viewport size
            float frameWidth = frameSize.width;
            FrameSize viewportSize = (FrameSize) matrices.viewportSize;
            float frameHeight = frameSize.height;
            // Frame size over viewport size; e.g. a 640x360 frame on a 1280x720 viewport is scaled
            // by 0.5 on both axes.
            Matrix.scaleM(frameScale, 0, frameWidth / viewportSize.width, frameHeight / viewportSize.height, 1.0f);

            Pair scale = LayoutConstants.LAYOUT_SCALE;
            Matrix.scaleM(layoutScale, 0, ((Float) scale.first).floatValue(), ((Float) scale.second).floatValue(), 1.0f);

            Matrix.invertM(inverseLayoutScale, 0, layoutScale, 0);
            Pair layoutOffset = LayoutConstants.LAYOUT_OFFSET;
            // The offset translates by the negated layout-offset constant.
            Matrix.translateM(offset, 0, ((Float) layoutOffset.first).floatValue() * -1.0f, ((Float) layoutOffset.second).floatValue() * -1.0f, 0.0f);

            // A zero-degree angle leaves the rotation matrix as identity.
            Matrix.rotateM((float[]) matrices.rotation, 0, 0.0f, 0.0f, 0.0f, 1.0f);

            // Aspect ratio correction of the frame and its inverse
            Matrix.scaleM(aspectScale, 0, frameHeight / frameWidth, 1.0f, 1.0f);
            // The aspect scale multiplies x by height over width, e.g. 0.5625 for a 640x360 frame;
            // its inverse is applied after the rotation.
            Matrix.invertM(inverseAspectScale, 0, aspectScale, 0);

            // Combine the transformations computed above
            Matrix.multiplyMM((float[]) matrices.transformation, 0, (float[]) matrices.transformation, 0, (float[]) matrices.translation, 0);
            // Each product right-multiplies, so the last matrix listed acts first on vertices; the
            // rotation sits between the aspect scale and its inverse, and the offset between the
            // layout scale and its inverse.
            Matrix.multiplyMM((float[]) matrices.transformation, 0, (float[]) matrices.transformation, 0, (float[]) matrices.frameScale, 0);
            Matrix.multiplyMM((float[]) matrices.transformation, 0, (float[]) matrices.transformation, 0, (float[]) matrices.layoutScale, 0);
            Matrix.multiplyMM((float[]) matrices.transformation, 0, (float[]) matrices.transformation, 0, (float[]) matrices.offset, 0);
            Matrix.multiplyMM((float[]) matrices.transformation, 0, (float[]) matrices.transformation, 0, (float[]) matrices.inverseLayoutScale, 0);
            Matrix.multiplyMM((float[]) matrices.transformation, 0, (float[]) matrices.transformation, 0, (float[]) matrices.aspectScale, 0);
            Matrix.multiplyMM((float[]) matrices.transformation, 0, (float[]) matrices.transformation, 0, (float[]) matrices.rotation, 0);
            Matrix.multiplyMM((float[]) matrices.transformation, 0, (float[]) matrices.transformation, 0, (float[]) matrices.inverseAspectScale, 0);
            Matrix.multiplyMM((float[]) matrices.transformation, 0, (float[]) matrices.transformation, 0, (float[]) matrices.layoutScale, 0);
            frameProgram.setMatrixUniform("uTransformationMatrix", transformation);

            // Every frame is drawn at full alpha scale.
            frameProgram.setFloatUniform("uAlphaScale", 1.0f);

            // Passing the updated uniforms to the OpenGL shader
            frameProgram.bindAttributesAndUniforms();

            GLES20.glDrawArrays(5, 0, 4);

            GlHelper.checkGlError();
        }

        // Turns off the capability enabled before the loop, once all frames are drawn.
        GLES20.glDisable(3042);
        GlHelper.checkGlError();
    }

    /**
     * Peeks the next line into third without consuming it: pending lines are taken first as they
     * are, then reader lines are trimmed and blank ones skipped. Returns false at end of input;
     * while a peeked line is held, calls return true without reading.
     */
    public boolean hasNextLine() throws IOException {
        ArrayDeque pendingLines = (ArrayDeque) this.second;

        if (this.third == null) {

            if (!pendingLines.isEmpty()) {
                this.third = (String) pendingLines.poll();
                return true;
            }

            String trimmed;
            do {
                BufferedReader bufferedReader = (BufferedReader) this.first;
                String line = bufferedReader.readLine();
                // At end of input third is left null, so a later call tries the reader again.
                this.third = line;
                if (line == null) {
                    return false;
                }
                trimmed = line.trim();
                this.third = trimmed;

            } while (trimmed.isEmpty());
        }

        return true;
    }

    /**
     * Consumes the peeked line by clearing third; with nothing left, noSuchElement is called
     * instead.
     */
    public String takeNextLine() throws IOException {
        if (hasNextLine()) { // returns non-empty lines only
            String line = (String) this.third;
            this.third = null;
            return line;
        }
        IteratorErrors.noSuchElement();
        return null;
    }

    /**
     * Drops the cache key's mapping and lowers the matching entry's hold count under the entry's
     * own lock; when the registry has no entry, nothing is counted down.
     */
    public void releaseLock(CacheKey cacheKey) {
        LockKey lockKey = (LockKey) ((HashMap) this.first).remove(cacheKey);
        LockEntry entry = (LockEntry) ((CacheLockRegistry) this.third).locks.get(lockKey);
        if (entry != null) {
            synchronized (entry) {
                entry.holdCount--;
            }
        }
    }

    /**
     * Handles listen and cancel calls for one event channel. listen installs a new sink,
     * cancelling any stream already open, then replies success, or on failure clears the sink and
     * replies an error; cancel with no open stream replies an error.
     */
    @Override
    public void onMessage(ByteBuffer buffer, BinaryReplyCallback callback) {
        AtomicReference activeSink = (AtomicReference) this.second;
        EventStreamHandler handler = (EventStreamHandler) this.first;
        EventChannelInfo channel = (EventChannelInfo) this.third;
        String channelName = channel.name;
        EnvelopeCodec codec = channel.codec;
        MethodCall call = codec.decodeMethodCall(buffer);
        String method = call.method;
        Object arguments = call.arguments;

        if (method.equals("listen")) {
            EventSinkImpl sink = new EventSinkImpl(this);
            // getAndSet swaps the new sink in atomically; a previous sink means a stream was open,
            // so the handler is cancelled before listening again, and a failure there is only
            // logged.
            if (activeSink.getAndSet(sink) != null) {
                try {
                    handler.onCancel(null);
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + channelName, "Failed to close existing event stream", e);
                }
            }
            try {
                handler.onListen(arguments, sink);
                callback.reply(codec.encodeSuccess(null));
            } catch (RuntimeException e) {
                // Clearing the sink keeps a failed listen from leaving a stream marked open.
                activeSink.set(null);
                Log.e("EventChannel#" + channelName, "Failed to open event stream", e);
                callback.reply(codec.encodeError("error", e.getMessage(), null));
            }
        } else if (method.equals("cancel")) {
            // Only the call that clears a live sink runs onCancel, so a second cancel gets the
            // error reply.
            if (activeSink.getAndSet(null) != null) {
                try {
                    handler.onCancel(arguments);
                    callback.reply(codec.encodeSuccess(null));
                } catch (RuntimeException e) {
                    Log.e("EventChannel#" + channelName, "Failed to close event stream", e);
                    callback.reply(codec.encodeError("error", e.getMessage(), null));
                }
            } else {
                callback.reply(codec.encodeError("error", "No active stream to cancel", null));
            }
        } else {
            // Any other method is answered with a null reply.
            callback.reply(null);
        }
    }

}
