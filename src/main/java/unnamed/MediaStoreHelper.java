/*
 * One holder class that plays several unrelated roles, chosen by which constructor built it. Its
 * generic fields hold different types in each role: view background tinting, a timestamp-keyed
 * sample-buffer queue that feeds a TrackSink, MediaStore helpers bound to an activity with a
 * two-thread executor and a main-thread handler, an audio encoder config supplier, a saved session
 * record, and a pair of looper handlers beside a player host. Each method casts the fields back to
 * the types that its own constructor stored, so it must only be called on an instance of that
 * shape. Otherwise the casts fail with ClassCastException or NullPointerException.
 */
package unnamed;

import android.Manifest;
import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.view.View;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;
import java.util.PriorityQueue;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.renlebex.android.MainActivity;

public final class MediaStoreHelper implements Disposable2 {
    /**
     * Set by every constructor to its first dependency: a View, TrackSink, MainActivity, id
     * string, session start time, or a created handler. Methods cast it back to whichever of these
     * they expect.
     */
    public final Object context;
    public Object pool;
    public Object store;
    public Object handler;
    public Object tintState;

    /**
     * Meaning depends on the role. For the buffer queue it is the maximum entry count (-1 means
     * unbounded, 0 means pass-through). For tinting it is the background resource id, for the
     * encoder config a track index, and for the session record an interruption count.
     */
    public int queueIndex;

    /**
     * A single pool shared by every activity-bound instance, so at most two submitted tasks run at
     * once.
     */
    private static final ExecutorService TASK_POOL = Executors.newFixedThreadPool(2);

    public MediaStoreHelper(View view) {
        // -1 marks that no background resource id has been recorded yet.
        this.queueIndex = -1;
        this.context = view;
        PorterDuff.Mode mode = TintManager.defaultMode;
        TintManager tintManager;
        // The shared TintManager is created lazily under the class lock, so concurrent
        // constructors all end up with the same instance.
        synchronized (TintManager.class) {
            if (TintManager.instance == null) {
                TintManager.init();
            }
            tintManager = TintManager.instance;
        }
        this.pool = tintManager;
    }

    /**
     * Buffer-queue role. pool recycles copied SampleBuffers, store recycles emptied
     * TrackQueueEntry objects, and handler orders the pending entries. The -1 starting size means
     * no limit until setMaxQueueSize is called.
     */
    public MediaStoreHelper(TrackSink trackSink) {
        this.context = trackSink;
        this.pool = new ArrayDeque<>();
        this.store = new ArrayDeque<>();
        this.handler = new PriorityQueue<>();
        this.queueIndex = -1;
    }

    public MediaStoreHelper(MainActivity activityRef, ActivityRef trackEntries) {
        this.context = activityRef;
        this.pool = trackEntries;

        this.store = TASK_POOL;
        this.handler = new Handler(Looper.getMainLooper());
    }

    /**
     * Encoder-config role. These fields hold the inputs that get() combines later; the profile
     * source and the source format must be non-null.
     */
    public MediaStoreHelper(String id, int index, MediaSourceRef mediaSourceRef, AudioProfileSource audioProfileSource, BitrateInfo bitrateInfo, AudioFormatInfo audioFormatInfo) {
        Objects.requireNonNull(audioProfileSource);
        Objects.requireNonNull(audioFormatInfo);
        this.context = id;
        this.queueIndex = index;
        this.pool = mediaSourceRef;
        this.store = audioProfileSource;
        this.handler = bitrateInfo;
        this.tintState = audioFormatInfo;
    }

    /**
     * Session role. Start and end times may be null, a fresh random UUID becomes the session id,
     * and the interruption count starts at the int default of 0.
     */
    public MediaStoreHelper(Long sessionStartTime, Long sessionEndTime) {
        UUID randomUUID = UUID.randomUUID();
        Objects.requireNonNull(randomUUID);
        this.context = sessionStartTime;
        this.pool = sessionEndTime;
        this.store = randomUUID;
    }

    /**
     * When parent is empty, it is derived from the parent directory of selection, with a trailing
     * slash added. The name is the text after the last slash of the normalized parent; for
     * example, a normalized "/sdcard/Music" yields "Music". The method returns (parent, name).
     */
    public static Pair2 fromPath(String parent, String selection) {
        if (parent == null || parent.length() == 0) {
            parent = "";
            if (selection != null && selection.length() != 0) {
                String fileParent = new File(selection).getParent();
                if (fileParent != null) {
                    parent = fileParent.concat("/");
                }
            }
        }
        String str = StringUtils.normalizePath(parent, '/');
        Objects.requireNonNull(str);
        // Searching from the final index means the whole string is scanned for the last slash.
        int last = str.lastIndexOf('/', str.length() - 1);
        if (last != -1) {
            str = str.substring(last + 1, str.length());
        }
        // A name left empty, for example when the normalized path ends in a slash, falls back to
        // the whole normalized path.
        return new Pair2(parent, str.length() == 0 ? StringUtils.normalizePath(parent, '/') : str);
    }

    /**
     * Always false below API 29. From API 29 on, it is true for any volume name other than the
     * primary external volume or the legacy "external" name.
     */
    public static boolean isNonPrimaryVolume(String primaryVolumeId) {
        return Build.VERSION.SDK_INT >= 29 && !ObjectEquality.areEqual(primaryVolumeId, MediaStore.VOLUME_EXTERNAL_PRIMARY) && !ObjectEquality.areEqual(primaryVolumeId, "external");
    }

    /**
     * Builds the collection URIs to query on one volume, each tagged with its media kind. Images
     * then video are added when includeVisual is set, and audio when includeAudio is set. With
     * both flags false the returned list is empty.
     */
    public static MediaUriList getMediaContentUris(String volumeName, boolean includeVisual, boolean includeAudio) {
        MediaUriList uris = ListUtils.createEmptyList();
        if (includeVisual) {
            Uri imagesUri = MediaStore.Images.Media.getContentUri(volumeName);
            Objects.requireNonNull(imagesUri);
            uris.add(new MediaQueryEntry(imagesUri, "photo"));
            Uri videoUri = MediaStore.Video.Media.getContentUri(volumeName);
            Objects.requireNonNull(videoUri);
            uris.add(new MediaQueryEntry(videoUri, "video"));
        }
        if (includeAudio) {
            Uri audioUri = MediaStore.Audio.Media.getContentUri(volumeName);
            Objects.requireNonNull(audioUri);
            uris.add(new MediaQueryEntry(audioUri, "audio"));
        }
        return ListUtils.makeImmutable(uris);
    }

    /**
     * Samples with an unset timestamp, or with a maximum size of 0, are written straight to the
     * sink. Any other sample is copied into a pooled buffer and queued, so the caller may reuse
     * sampleBuffer as soon as this returns.
     */
    public void enqueueBuffer(long timestampUs, SampleBuffer sampleBuffer) {
        TrackQueueEntry trackQueueEntry;
        ArrayDeque<TrackQueueEntry> arrayDeque = (ArrayDeque) this.store;
        PriorityQueue<TrackQueueEntry> priorityQueue = (PriorityQueue) this.handler;
        // -9223372036854775807L marks an unset timestamp
        if (timestampUs != -9223372036854775807L && this.queueIndex != 0) {
            // When the queue is at its limit and the sample is earlier than the head entry, it is
            // written immediately instead of being queued.
            if (this.queueIndex != -1 && priorityQueue.size() >= this.queueIndex) {
                TrackQueueEntry peek = priorityQueue.peek();
                String tag = LogTags.TAG;
                if (timestampUs < peek.timestampUs) {
                    ((TrackSink) this.context).write(timestampUs, sampleBuffer);
                    return;
                }
            }
            ArrayDeque<SampleBuffer> bufferPool = (ArrayDeque) this.pool;
            // A recycled buffer is reused when one is available. It is resized to the sample, and
            // the bytes are copied from the source offset into position 0.
            SampleBuffer copy = !bufferPool.isEmpty() ? bufferPool.pop() : new SampleBuffer();
            copy.setSize(sampleBuffer.size());
            System.arraycopy(sampleBuffer.data, sampleBuffer.offset, copy.data, 0, copy.size());
            TrackQueueEntry lastEntry = (TrackQueueEntry) this.tintState;
            // Samples that share the last entry's timestamp join that entry. For example, two
            // buffers at 1000 µs become one entry holding two buffers.
            if (lastEntry != null && timestampUs == lastEntry.timestampUs) {
                lastEntry.buffers.add(copy);
                return;
            }
            if (!arrayDeque.isEmpty()) {
                trackQueueEntry = arrayDeque.pop();
            } else {
                trackQueueEntry = new TrackQueueEntry();
            }
            ArrayList<SampleBuffer> arrayList = trackQueueEntry.buffers;
            Preconditions2.checkArgument(timestampUs != -9223372036854775807L);
            // Entries taken from the recycle pool must already have been cleared by trimQueue.
            Preconditions2.checkState(arrayList.isEmpty());
            trackQueueEntry.timestampUs = timestampUs;
            arrayList.add(copy);
            priorityQueue.add(trackQueueEntry);
            // Remembering the newest entry lets the next sample with the same timestamp join it.
            this.tintState = trackQueueEntry;
            int maxSize = this.queueIndex;
            // The queue is trimmed right after each insert, so it never stays above the limit.
            if (maxSize != -1) {
                trimQueue(maxSize);
                return;
            }
            return;
        }
        ((TrackSink) this.context).write(timestampUs, sampleBuffer);
    }

    /**
     * Sets the relative_path column on each URI through the activity's content resolver, counting
     * the URIs for which update reports at least one row changed. URIs refused with
     * SecurityException are collected, and any other exception is ignored. The method returns
     * (updated count, refused URIs).
     */
    public Pair2 moveToRelativePath(String str, List list) {
        ContentValues contentValues = new ContentValues();
        contentValues.put("relative_path", str);
        Activity activity = (Activity) this.context;
        ArrayList arrayList = new ArrayList();
        int updatedCount = 0;
        Iterator it = ((List<Uri>) list).iterator();
        while (it.hasNext()) {
            Uri uri = (Uri) it.next();
            try {
                if (activity.getContentResolver().update(uri, contentValues, null, null) > 0) {
                    updatedCount++;
                }
            } catch (SecurityException e) {
                arrayList.add(uri);
            } catch (Exception e) {
            }
        }
        return new Pair2(Integer.valueOf(updatedCount), arrayList);
    }

    /**
     * Does nothing when the view has no background drawable. If a resource tint is stored, the
     * view's own background tint list and mode are copied into tintState, and that copy is applied
     * when either one is present. Otherwise the support tint in handler is applied, and failing
     * that the resource tint in store.
     */
    public void applyBackgroundTint() {
        View view = (View) this.context;
        Drawable background = view.getBackground();
        if (background != null) {
            if (this.store != null) {
                if (((TintInfo) this.tintState) == null) {
                    this.tintState = new TintInfo();
                }
                TintInfo tintInfo = (TintInfo) this.tintState;
                // The reused TintInfo is reset first so that values from an earlier call cannot
                // carry over.
                tintInfo.tintList = null;
                tintInfo.hasTintList = false;
                tintInfo.tintMode = null;
                tintInfo.hasTintMode = false;
                Field field = ViewCompatHelper.tintField;
                ColorStateList backgroundTintList = view.getBackgroundTintList();
                if (backgroundTintList != null) {
                    tintInfo.hasTintList = true;
                    tintInfo.tintList = backgroundTintList;
                }
                PorterDuff.Mode backgroundTintMode = view.getBackgroundTintMode();
                if (backgroundTintMode != null) {
                    tintInfo.hasTintMode = true;
                    tintInfo.tintMode = backgroundTintMode;
                }
                if (tintInfo.hasTintList || tintInfo.hasTintMode) {
                    TintManager.applyTint(background, tintInfo, view.getDrawableState());
                    return;
                }
            }
            TintInfo supportTintInfo = (TintInfo) this.handler;
            if (supportTintInfo != null) {
                TintManager.applyTint(background, supportTintInfo, view.getDrawableState());
                return;
            }
            TintInfo backgroundTintInfo = (TintInfo) this.store;
            if (backgroundTintInfo != null) {
                TintManager.applyTint(background, backgroundTintInfo, view.getDrawableState());
            }
        }
    }

    /**
     * Runs the fetcher on the shared two-thread pool, wrapped in an EventDispatchTask together
     * with this helper and the result handler.
     */
    public void submitTask(MethodResultHandler methodResultHandler, GestureListener mediaResultsFetcher) {
        ((ExecutorService) this.store).execute(new EventDispatchTask(mediaResultsFetcher, this, methodResultHandler, 1));
    }

    /**
     * From API 33 it checks the granular media permissions; earlier versions check the legacy
     * storage read permission. Every listed permission must be granted. For images on API 34 and
     * later, a missing permission instead returns true as soon as user-selected partial access is
     * granted.
     */
    public boolean hasMediaPermission(boolean includeImages) {
        Activity activity = (Activity) this.context;
        String[] permissions;
        if (includeImages) {
            // Images/videos
            permissions = (Build.VERSION.SDK_INT >= 33)
                    ? new String[]{Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        } else {
            // Audio
            permissions = (Build.VERSION.SDK_INT >= 33)
                    ? new String[]{Manifest.permission.READ_MEDIA_AUDIO}
                    : new String[]{Manifest.permission.READ_EXTERNAL_STORAGE};
        }
        for (String permission : permissions) {
            if (PermissionChecker.checkPermission(activity, permission) == PackageManager.PERMISSION_GRANTED) {
                continue;
            }
            if (includeImages && Build.VERSION.SDK_INT >= 34) {
                int partialAccess = PermissionChecker.checkPermission(activity, "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
                if (partialAccess == PackageManager.PERMISSION_GRANTED) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    /**
     * Polls head entries until at most maxSize remain. Each buffer of a polled entry is written to
     * the sink and then returned to the buffer pool, and the emptied entry goes back to the entry
     * pool. For example, with maxSize 2 and three entries queued, exactly one entry is flushed.
     */
    public void trimQueue(int maxSize) {
        PriorityQueue<TrackQueueEntry> priorityQueue = (PriorityQueue) this.handler;
        while (priorityQueue.size() > maxSize) {
            TrackQueueEntry poll = priorityQueue.poll();
            String tag = LogTags.TAG;
            for (int i = 0; i < poll.buffers.size(); i++) {
                ((TrackSink) this.context).write(poll.timestampUs, poll.buffers.get(i));
                ((ArrayDeque) this.pool).push(poll.buffers.get(i));
            }
            poll.buffers.clear();
            TrackQueueEntry trackQueueEntry = (TrackQueueEntry) this.tintState;
            // If the flushed entry was the newest one, forgetting it stops later samples with the
            // same timestamp from being added to a recycled entry.
            if (trackQueueEntry != null && trackQueueEntry.timestampUs == poll.timestampUs) {
                this.tintState = null;
            }
            ((ArrayDeque) this.store).push(poll);
        }
    }

    @Override
    public Object get() {
        AudioProfileSource audioProfileSource = (AudioProfileSource) this.store;
        Objects.requireNonNull(audioProfileSource);
        DebugFlags.log("AudioEncAdPrflRslvr", "Using resolved AUDIO bitrate from AudioProfile");
        AudioFormatInfo audioFormatInfo = (AudioFormatInfo) this.tintState;
        int intValue = audioFormatInfo.sampleRate;
        BitrateInfo bitrateInfo = (BitrateInfo) this.handler;
        int sampleRate = bitrateInfo.sampleRate;
        int channels = audioFormatInfo.channels;
        int channelCount = bitrateInfo.channelCount;
        int calculate = BitrateCalculator.calculate(intValue, sampleRate, channels, channelCount, audioFormatInfo.encoding);
        AudioConfigBuilder builder = new AudioConfigBuilder(3, (char) 0);
        builder.index = -1;
        builder.id = (String) this.context;
        builder.index = this.queueIndex;
        builder.sourceRef = (MediaSourceRef) this.pool;
        builder.sampleRate = sampleRate;
        builder.mimeType = bitrateInfo.mimeType;
        builder.channelCount = channelCount;
        builder.bitrate = calculate;
        return builder.build();
    }

    /**
     * Reads three styleable attributes. Index 0 is a background resource id, whose cached tint
     * list, if any, becomes the background tint. Index 1 is a tint color, resolved through its
     * resource id first and read directly as a fallback. Index 2 is a tint-mode int.
     */
    public void loadAttributes(AttributeSet attributeSet, int defStyleAttr) {
        View view = (View) this.context;
        Context context = view.getContext();
        int[] styleableAttrs = StyleableAttrs.attrs;
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, styleableAttrs, defStyleAttr, 0);
        View attrView = (View) this.context;
        ViewCompatHelper.recordAttributes(attrView, attrView.getContext(), styleableAttrs, attributeSet, obtainStyledAttributes, defStyleAttr);
        try {
            if (obtainStyledAttributes.hasValue(0)) {
                this.queueIndex = obtainStyledAttributes.getResourceId(0, -1);
                TintManager tintManager = (TintManager) this.pool;
                Context viewContext = view.getContext();
                int backgroundResId = this.queueIndex;
                ColorStateList tintList;
                // Lookups in the shared cache are synchronized on the manager instance.
                synchronized (tintManager) {
                    tintList = tintManager.cache.getTintList(viewContext, backgroundResId);
                }

                if (tintList != null) {
                    setBackgroundTintList(tintList);
                }
            }
            if (obtainStyledAttributes.hasValue(1)) {
                ColorStateList colorStateList;
                int resourceId;
                if (!obtainStyledAttributes.hasValue(1) || (resourceId = obtainStyledAttributes.getResourceId(1, 0)) == 0 || (colorStateList = ColorResolver.resolve(context, resourceId)) == null) {
                    colorStateList = obtainStyledAttributes.getColorStateList(1);
                }
                view.setBackgroundTintList(colorStateList);
            }
            if (obtainStyledAttributes.hasValue(2)) {
                view.setBackgroundTintMode(TintModeResolver.fromInt(obtainStyledAttributes.getInt(2, -1)));
            }
        } finally {
            // Recycled in finally so that the typed array is released even when reading throws.
            obtainStyledAttributes.recycle();
        }
    }

    /**
     * Records the resource id and replaces the background tint with the cached tint for that id.
     * The tint is cleared when there is no manager or no cached entry.
     */
    public void setBackgroundResource(int resId) {
        this.queueIndex = resId;
        TintManager tintManager = (TintManager) this.pool;
        ColorStateList tintList;
        if (tintManager != null) {
            Context viewContext = ((View) this.context).getContext();
            synchronized (tintManager) {
                tintList = tintManager.cache.getTintList(viewContext, resId);
            }
        } else {
            tintList = null;
        }
        setBackgroundTintList(tintList);
        applyBackgroundTint();
    }

    /**
     * Posts only while the handler's looper thread is still alive; after that thread ends,
     * runnables are silently dropped.
     */
    public void runOnLooperThread(Runnable runnable) {
        LooperHandler looperHandler = (LooperHandler) this.context;
        if (looperHandler.handler.getLooper().getThread().isAlive()) {
            looperHandler.post(runnable);
        }
    }

    /**
     * A null list removes the resource tint entirely, so only the support tint can then apply.
     */
    public void setBackgroundTintList(ColorStateList colorStateList) {
        if (colorStateList != null) {
            if (((TintInfo) this.store) == null) {
                this.store = new TintInfo();
            }
            TintInfo tintInfo = (TintInfo) this.store;
            tintInfo.tintList = colorStateList;
            tintInfo.hasTintList = true;
        } else {
            this.store = null;
        }
        applyBackgroundTint();
    }

    /**
     * The size must be non-negative. A size of 0 flushes every queued entry and makes
     * enqueueBuffer pass later samples straight through.
     */
    public void setMaxQueueSize(int maxSize) {
        Preconditions2.checkState(maxSize >= 0);
        this.queueIndex = maxSize;
        trimQueue(maxSize);
    }

    /**
     * The support tint is applied only when the view has neither a tint list nor a tint mode of
     * its own, but it takes precedence over the resource tint.
     */
    public void setSupportBackgroundTintList(ColorStateList colorStateList) {
        if (((TintInfo) this.handler) == null) {
            this.handler = new TintInfo();
        }
        TintInfo tintInfo = (TintInfo) this.handler;
        tintInfo.tintList = colorStateList;
        tintInfo.hasTintList = true;
        applyBackgroundTint();
    }

    public void setSupportBackgroundTintMode(PorterDuff.Mode mode) {
        if (((TintInfo) this.handler) == null) {
            this.handler = new TintInfo();
        }
        TintInfo tintInfo = (TintInfo) this.handler;
        tintInfo.tintMode = mode;
        tintInfo.hasTintMode = true;
        applyBackgroundTint();
    }

    /**
     * The new value is stored first. Only when it differs from the previous value is the engine
     * updated: two track parameters are set inside one update, and the new index is dispatched as
     * an event. Both values must be Integers, and previous must be non-null.
     */
    public void setCurrentIndex(Object value) {
        Object previous = this.handler;
        this.handler = value;
        if (!previous.equals(value)) {
            PlayerEngine playerEngine = ((PlayerHost) this.store).engine;
            Objects.requireNonNull((Integer) previous);
            int intValue = ((Integer) value).intValue();
            playerEngine.beginUpdate();
            playerEngine.setTrackParam(1, value, 10);
            playerEngine.setTrackParam(2, value, 10);
            playerEngine.eventDispatcher.dispatch(21, new PlayerEvent(intValue, 2));
        }
    }

    /**
     * From API 29 on, it returns the device's external volume names sorted with the given
     * comparator; earlier versions get the single legacy "external" volume.
     */
    public List getExternalVolumeNames() {
        if (Build.VERSION.SDK_INT >= 29) {
            Set<String> externalVolumeNames = MediaStore.getExternalVolumeNames((Activity) this.context);
            Objects.requireNonNull(externalVolumeNames);
            return CollectionUtils.sortedWith(externalVolumeNames, new DescendingComparator(6));
        }
        return ListUtils.singletonList("external");
    }

    /**
     * Writes the start and end times (0 when null), the interruption count and the session UUID,
     * then applies the edit asynchronously. The source-app details are saved in a second edit, and
     * only when they are present.
     */
    public void saveSessionInfo() {
        Context context = AppContextProvider.getContext();
        SharedPreferences.Editor edit = PreferenceManager.getDefaultSharedPreferences(context).edit();
        Long startTime = (Long) this.context;
        edit.putLong("com.facebook.appevents.SessionInfo.sessionStartTime", startTime != null ? startTime.longValue() : 0L);
        Long endTime = (Long) this.pool;
        edit.putLong("com.facebook.appevents.SessionInfo.sessionEndTime", endTime != null ? endTime.longValue() : 0L);
        edit.putInt("com.facebook.appevents.SessionInfo.interruptionCount", this.queueIndex);
        edit.putString("com.facebook.appevents.SessionInfo.sessionId", ((UUID) this.store).toString());
        edit.apply();
        SourceAppInfo sourceAppInfo = (SourceAppInfo) this.tintState;
        if (sourceAppInfo != null) {
            if (sourceAppInfo == null) {
                return;
            }
            SharedPreferences.Editor sourceEdit = PreferenceManager.getDefaultSharedPreferences(AppContextProvider.getContext()).edit();
            sourceEdit.putString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", sourceAppInfo.callingPackage);
            sourceEdit.putBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", sourceAppInfo.openedByApplink);
            sourceEdit.apply();
        }
    }

    /**
     * Handler role. context and pool are handlers created on the two loopers, and handler starts
     * as the current value that setCurrentIndex compares against.
     */
    public MediaStoreHelper(Object initialValue, Looper looper, Looper otherLooper, HandlerFactory handlerFactory, PlayerHost playerHost) {
        this.context = handlerFactory.createHandler(looper, null);
        this.pool = handlerFactory.createHandler(otherLooper, null);
        this.handler = initialValue;
        this.tintState = initialValue;
        this.store = playerHost;
    }
}
