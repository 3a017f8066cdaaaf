/*
 * Bundles a numeric case selector with two operands and, when invoke is called, runs one of many
 * small actions. These include permission replies, removing camera availability callbacks, syncing
 * contact frequencies, loading icons, adding muxer tracks, matching video qualities, forwarding to
 * event sinks and checking stream use cases. The constructors store the operands uncast, and
 * invoke switches on the selector, so the caller must pair each selector with operands of the
 * types that case casts to. Results go back either as the return value or through a handler, sink
 * or channel held in an operand. Any throwable escaping a case is rethrown unchecked.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.SyncAdapterType;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.database.Cursor;
import android.graphics.drawable.Icon;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.media.MediaFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.telecom.TelecomManager;
import android.util.Log;
import android.util.Size;

import androidx.core.graphics.drawable.IconCompat;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;

import org.renlebex.android.MainActivity;

/**
 * One task type that dispatches on type. The first and second operands are cast per case, so they
 * must match the types that case expects. Most cases return Unit.INSTANCE. Some return a
 * count, a drawable, a track index, a QualityResult or a boolean.
 */
public final class DispatchTask4 implements GestureListener {
    /**
     * Case selector read by invoke: 0 through 25 each have their own branch, and every other value
     * runs the stream use case check in default.
     */
    public final int type;
    public final Object first;
    public final Object second;

    /**
     * Nothing is checked here; a selector paired with operands of the wrong types only fails as a
     * ClassCastException once invoke runs, and that is rethrown unchecked.
     */
    public DispatchTask4(int i, Object obj, Object obj2) {
        this.type = i;
        this.first = obj;
        this.second = obj2;
    }

    @Override
    public final Object invoke() {
        try {
            int type = this.type;
            // i must start at 0 because it is reused: case 6 returns it as a count, case 12 uses
            // it as a loop index, and cases 15 and default read it as a false flag.
            int i = 0;
            Resources resources = null;
            // result stays null unless a case assigns it, so cases that return or forward result
            // without setting it (8, 9 on error, 19, 21, 23) yield null there.
            Object result = null;
            Unit unit = Unit.INSTANCE;
            // obj holds second and obj2 holds first; every case below casts them in that pairing.
            Object obj = this.second;
            Object obj2 = this.first;
            switch (type) {
                // Cases 0 and 17 both pass the second operand to the CallbackAdapter's invoke,
                // once as an event and once as an exception.
                case 0:
                    {
                        ((CallbackAdapter) obj2).invoke((CallbackEvent) obj);
                        return unit;
                    }
                // Replies with the permission-state map after opening at most one settings screen.
                // The exact-alarm screen opens when the exact entry is Boolean.FALSE on API 31 or
                // later; otherwise the full-screen-intent screen opens when fullScreen is
                // Boolean.FALSE on API 34 or later. A missing or null entry opens nothing, and the
                // map sent is the one read before any screen opened.
                case 1:
                    {
                        AesGcmTemplateBuilder permissions = (AesGcmTemplateBuilder) obj2;
                        MethodResultHandler methodResult = (MethodResultHandler) obj;
                        Map map = permissions.permissionStates();
                        MainActivity activity = (MainActivity) permissions.activity;
                        // The package: scheme points either settings screen at this app's own
                        // entry.
                        Uri uri = Uri.parse("package:" + activity.getPackageName());
                        try {
                            Object exact = map.get("exact");
                            Boolean denied = Boolean.FALSE;
                            if (ObjectEquality.areEqual(exact, denied) && Build.VERSION.SDK_INT >= 31) {
                                activity.startActivity(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", uri));
                            } else if (ObjectEquality.areEqual(map.get("fullScreen"), denied) && Build.VERSION.SDK_INT >= 34) {
                                activity.startActivity(new Intent("android.settings.MANAGE_APP_USE_FULL_SCREEN_INTENT", uri));
                            }
                        } catch (Exception ignored) {
                        }
                        // A failure to start the settings activity was swallowed above, so the
                        // reply is still sent.
                        methodResult.success(map);
                        return unit;
                    }
                // Cases 2 to 4 each remove a camera availability callback; they differ only in
                // where the CameraManager comes from and in the callback's type.
                case 2:
                    ((CameraManager) obj2).unregisterAvailabilityCallback((CameraAvailabilityListener) obj);
                    return unit;
                case 3:
                    {
                        CameraWatcher watcher = (CameraWatcher) obj2;
                        CameraAvailabilityCallback callback = (CameraAvailabilityCallback) obj;
                        watcher.cameraManager.unregisterAvailabilityCallback(callback);
                        return unit;
                    }
                case 4:
                    ((CameraManager) obj2).unregisterAvailabilityCallback((CameraAvailabilityCallback) obj);
                    return unit;
                case 5:
                    {
                        ((PermissionsCallback) obj2).invoke(((KeyHolder) obj).value);
                        return unit;
                    }
                // Writes changed per-contact frequency values into the contacts provider and
                // returns, boxed, how many update or insert operations were queued; an empty map
                // returns 0 without touching the provider.
                case 6:
                    {
                        ContactFrequencyStore store = (ContactFrequencyStore) obj2;
                        Map frequencies = (Map) obj;
                        if (!frequencies.isEmpty()) {
                            // A value is written only when its key is not stored or its stored
                            // long differs. Example: stored {"7": 3} with input {"7": 3, "9": 1}
                            // leaves only "9" in changed. Stored values are cast to Long and input
                            // values are read as Number.
                            HashMap stored = store.storedFrequencies();
                            LinkedHashMap changed = new LinkedHashMap<>();
                            for (Map.Entry entry : (Set<Map.Entry>) frequencies.entrySet()) {
                                String key = (String) entry.getKey();
                                long longValue = ((Number) entry.getValue()).longValue();
                                Long previous = (Long) stored.get(key);
                                if (previous == null || previous.longValue() != longValue) {
                                    changed.put(entry.getKey(), entry.getValue());
                                }
                            }
                            if (!changed.isEmpty()) {
                                // Sync adapters are listed once for the whole batch, not once per
                                // contact.
                                SyncAdapterType[] syncAdapterTypes = ContentResolver.getSyncAdapterTypes();
                                // contact sync adapters that cannot upload mark read-only account types
                                ArrayList readOnlyAdapters = new ArrayList<>();
                                for (SyncAdapterType adapterType : syncAdapterTypes) {
                                    if (ObjectEquality.areEqual(adapterType.authority, "com.android.contacts") && !adapterType.supportsUploading()) {
                                        readOnlyAdapters.add(adapterType);
                                    }
                                }
                                int capacity = CollectionSizes.sizeOrDefault(readOnlyAdapters, 10);
                                ArrayList accountTypes = new ArrayList<>(capacity);
                                int size = readOnlyAdapters.size();
                                int index = 0;
                                while (index < size) {
                                    Object item = readOnlyAdapters.get(index);
                                    index++;
                                    accountTypes.add(((SyncAdapterType) item).accountType);
                                }
                                // Account types in this set are never chosen as write targets
                                // below; duplicates collapse.
                                Set readOnlyAccountTypes = CollectionUtils.toSet(accountTypes);
                                ArrayList operations = new ArrayList<>();
                                Iterator iterator = changed.entrySet().iterator();
                                i = 0;
                                while (iterator.hasNext()) {
                                    String[] selectionArgs = new String[1];
                                    Map.Entry entry = (Map.Entry) iterator.next();
                                    // The map key is the contact id and is also the single
                                    // selection argument.
                                    String contactId = selectionArgs[0] = (String) entry.getKey();
                                    long longValue = ((Number) entry.getValue()).longValue();
                                    ArrayList rawContacts = new ArrayList<>();
                                    // Lists the contact's raw contacts that are not deleted in
                                    // ascending _id order, so the scan below picks the lowest
                                    // writable id.
                                    Cursor cursor = store.resolver()
                                            .query(ContactsContract.RawContacts.CONTENT_URI,
                                            new String[]{"_id", "account_type"}, "contact_id = ? AND deleted = 0", selectionArgs,
                                            "_id ASC");
                                    // A null cursor leaves rawContacts empty, which means no write
                                    // target for this contact.
                                    if (cursor != null) {
                                        try {
                                            while (cursor.moveToNext()) {
                                                Long rawContactId = cursor.getLong(0);
                                                String accountType = cursor.getString(1);
                                                rawContacts.add(new Pair2(rawContactId, accountType));
                                            }
                                        } catch (Throwable e) {
                                            try {
                                                throw e;
                                            } finally {
                                                Closeables.closeFinally(cursor, e);
                                            }
                                        }
                                        cursor.close();
                                    }
                                    // first raw contact that belongs to a writable account
                                    int rawCount = rawContacts.size();
                                    int position = 0;
                                    Object candidate;
                                    // Advances while the candidate's account type is read-only and
                                    // sets candidate to null once the list runs out.
                                    do {
                                        if (position >= rawCount) {
                                            candidate = null;
                                            break;
                                        }
                                        candidate = rawContacts.get(position);
                                        position++;
                                    } while (readOnlyAccountTypes.contains(((Pair2) candidate).second));
                                    Pair2 writable = (Pair2) candidate;
                                    // A contact with no writable raw contact gets no operation and
                                    // does not add to the returned count.
                                    if (writable != null) {
                                        ContentResolver resolver = store.resolver();
                                        Uri uri = ContactsContract.Data.CONTENT_URI;
                                        // Looks for an existing frequency data row of the custom
                                        // mimetype; if several exist, only the first row's _id is
                                        // used.
                                        Cursor dataCursor = resolver.query(uri, new String[]{"_id"},
                                                "contact_id = ? AND mimetype = ?",
                                                new String[]{contactId,
                                                "vnd.android.cursor.item/vnd.trustedmutuals.unifiedhubfrequency"}, null);
                                        Long dataId;
                                        if (dataCursor != null) {
                                            try {
                                                if (dataCursor.moveToFirst()) {
                                                    dataId = dataCursor.getLong(0);
                                                } else {
                                                    dataId = null;
                                                }
                                            } catch (Throwable e) {
                                                try {
                                                    throw e;
                                                } finally {
                                                    Closeables.closeFinally(dataCursor, e);
                                                }
                                            }
                                            dataCursor.close();
                                        } else {
                                            dataId = null;
                                        }
                                        // An existing row has its data1 updated in place;
                                        // otherwise a new row is inserted under the chosen raw
                                        // contact. Either way the value is stored as a decimal
                                        // string, e.g. 42L becomes "42".
                                        operations.add(dataId != null
                                                ? ContentProviderOperation.newUpdate(uri)
                                                .withSelection("_id = ?", new String[]{String.valueOf(dataId.longValue())})
                                                .withValue("data1", String.valueOf(longValue)).build()
                                                : ContentProviderOperation.newInsert(uri)
                                                .withValue("raw_contact_id", writable.first)
                                                .withValue("mimetype",
                                                "vnd.android.cursor.item/vnd.trustedmutuals.unifiedhubfrequency")
                                                .withValue("data1", String.valueOf(longValue)).build());
                                        i++;
                                        // Flushes every 200 queued operations and submits a copy,
                                        // so the clear that follows cannot alter the submitted
                                        // batch. Example: 450 writable changes apply as 200, then
                                        // 200, then the remaining 50 after the loop.
                                        if (operations.size() >= 200) {
                                            store.resolver().applyBatch("com.android.contacts", new ArrayList<>(operations));
                                            operations.clear();
                                        }
                                    }
                                }
                                if (!operations.isEmpty()) {
                                    store.resolver().applyBatch("com.android.contacts", operations);
                                }
                            }
                        }
                        // The count reflects queued operations; if applyBatch throws, invoke
                        // throws instead of returning.
                        return i;
                    }
                // Loads a drawable from an IconCompat. First, when mType is 2 and mObj1 holds a
                // name containing a colon, it refreshes the stored resource id by looking the name
                // up again. A null icon returns null.
                case 7:
                    {
                        IconCompat icon = (IconCompat) obj2;
                        Context context = (Context) obj;
                        if (icon != null) {
                            if (icon.mType == 2) {
                                Object resourceName = icon.mObj1;
                                if (resourceName != null) {
                                    String fullName = (String) resourceName;
                                    if (fullName.contains(":")) {
                                        // Example: "com.example:drawable/ic_star" gives package
                                        // com.example, type drawable and name ic_star.
                                        String typeAndName = fullName.split(":", -1)[1];
                                        String resType = typeAndName.split("/", -1)[0];
                                        String resName = typeAndName.split("/", -1)[1];
                                        String resPackage = fullName.split(":", -1)[0];
                                        // This placeholder name cannot be resolved, so the stored
                                        // id is left as is.
                                        if ("0_resource_name_obfuscated".equals(resName)) {
                                            Log.i("IconCompat",
                                                    "Found obfuscated resource, not trying to update resource id for it");
                                        } else {
                                            String iconPackage = icon.getResPackage();
                                            // Resources come from the system for the android
                                            // package and from the installed app otherwise; if the
                                            // package is not found, resources stay null.
                                            if ("android".equals(iconPackage)) {
                                                resources = Resources.getSystem();
                                                result = resources;
                                            } else {
                                                PackageManager packageManager = context.getPackageManager();
                                                try {
                                                    ApplicationInfo applicationInfo = packageManager.getApplicationInfo(iconPackage,
                                                            8192);
                                                    if (applicationInfo != null) {
                                                        resources = packageManager.getResourcesForApplication(applicationInfo);
                                                        result = resources;
                                                    }
                                                } catch (PackageManager.NameNotFoundException e) {
                                                    Log.e("IconCompat", "Unable to find pkg=" + iconPackage + " for icon", e);
                                                }
                                            }
                                            // With no resources the current mInt1 is reused, so
                                            // the comparison below sees no change. The lookup uses
                                            // the package parsed from the name, while the
                                            // Resources were chosen by getResPackage.
                                            int identifier = resources != null ? resources.getIdentifier(resName, resType, resPackage) : icon.mInt1;
                                            if (icon.mInt1 != identifier) {
                                                Log.i("IconCompat", "Id has changed for " + iconPackage + " " + fullName);
                                                icon.mInt1 = identifier;
                                            }
                                        }
                                    }
                                }
                            }
                            // result held the Resources only briefly; it is overwritten here, so
                            // case 7 returns the drawable whether or not the id was refreshed.
                            result = icon.toIcon(context).loadDrawable(context);
                        }
                        return result;
                    }
                // A null platform icon returns null; otherwise its drawable is loaded.
                case 8:
                    {
                        Icon icon = (Icon) obj2;
                        Context context = (Context) obj;
                        return icon != null ? icon.loadDrawable(context) : result;
                    }
                // Adds a track to the writer's muxer for the format and returns its index boxed,
                // or returns null after logging a MuxerException; the writer must not be finished.
                case 9:
                    {
                        TrackContext trackContext = (TrackContext) obj2;
                        MediaFormat format = (MediaFormat) obj;
                        MuxerWriter writer = (MuxerWriter) trackContext.writer;
                        MediaMuxerWrapper muxer = (MediaMuxerWrapper) writer.muxer;
                        Preconditions2.checkArgument(!writer.finished);
                        int trackIndex;
                        try {
                            if (false) {
                                throw (MuxerException) null;
                            }
                            // -Float.MAX_VALUE is the default that stands for no capture-rate key.
                            // When a rate is present, its IEEE 754 bits are written big-endian as
                            // four bytes before the track is added. Example: 30.0f has bits
                            // 0x41F00000, giving bytes 41 F0 00 00.
                            float captureRate = MediaFormats.getFloat(format, "capture-rate", -3.4028235E38F);
                            if (captureRate != -3.4028235E38F) {
                                String deviceSummary = DeviceInfo.summary;
                                int floatToIntBits = Float.floatToIntBits(captureRate);
                                byte[] bytes = {(byte) (floatToIntBits >> 24), (byte) (floatToIntBits >> 16),
                                        (byte) (floatToIntBits >> 8), (byte) floatToIntBits};
                                muxer.addMetadataEntry(new MdtaMetadataEntry("com.android.capture.fps", bytes, 0, 23));
                            }
                            trackIndex = muxer.addTrack(MediaFormats.toFormat(format));
                        } catch (MuxerException e) {
                            ErrorLog.log(e);
                            return result;
                        }
                        result = trackIndex;
                        return result;
                    }
                // Replies with a two-entry map: visual from hasMediaPermission(true) and audio
                // from hasMediaPermission(false).
                case 10:
                    {
                        MethodResultHandler methodResult = (MethodResultHandler) obj2;
                        Pair2[] pairs = new Pair2[2];
                        MediaStoreHelper settings = (MediaStoreHelper) obj;
                        Boolean visual = settings.hasMediaPermission(true);
                        pairs[0] = new Pair2("visual", visual);
                        Boolean audio = settings.hasMediaPermission(false);
                        pairs[1] = new Pair2("audio", audio);
                        methodResult.success(MapBuilder.mapOf(pairs));
                        return unit;
                    }
                // Sends the second operand unchanged as the success value through the holder's
                // handler.
                case 11:
                    ((MethodResultHandler) ((ChannelHolder) obj2).result).success(obj);
                    return unit;
                // Builds a QualityResult for one camera. It is empty when the camera has no size
                // filter, reports no supported ranges, or shares none of them with the ranges that
                // hold sizes for this camera. Otherwise each video quality is paired with its
                // first size that the camera outputs and the filter accepts, and qualities with no
                // such size are left out.
                case 12:
                    {
                        QualityProfiles profiles = (QualityProfiles) obj2;
                        CameraQuery query = (CameraQuery) obj;
                        String cameraId = query.cameraId;
                        CameraDetails details = query.cameraInfo;
                        SizeFilter filter = QualityProfiles.forCamera(cameraId);
                        QualityResult qualityResult;
                        if (filter == null) {
                            qualityResult = new QualityResult();
                        } else {
                            Set ranges = details.supportedRanges();
                            if (ranges.isEmpty()) {
                                qualityResult = new QualityResult();
                            } else {
                                LinkedHashMap table = QualityTable.entries;
                                String label = RangeRegistry.label;
                                Set available = new LinkedHashSet<>();
                                // A range key counts as available when any group in its table
                                // lists at least one size for this camera id.
                                for (Map.Entry entry : (Set<Map.Entry>) ((Map) RangeRegistry.tables.getValue()).entrySet()) {
                                    RangeKey key = (RangeKey) entry.getKey();
                                    SizeTable value = (SizeTable) entry.getValue();
                                    ArrayList sizes = new ArrayList<>();
                                    for (Map map : (Collection<Map>) value.byGroup.values()) {
                                        Set cameraSizes = (Set) map.get(cameraId);
                                        if (cameraSizes != null) {
                                            sizes.addAll(cameraSizes);
                                        }
                                    }
                                    if (!sizes.isEmpty()) {
                                        available.add(key);
                                    }
                                }
                                Set common = CollectionUtils.intersect(ranges, available);
                                if (common.isEmpty()) {
                                    qualityResult = new QualityResult();
                                } else {
                                    // The camera's output sizes go into a hash set, so each
                                    // membership test below is a lookup.
                                    List outputSizes = details.outputSizes(34);
                                    int capacity = MapBuilder.mapCapacity(CollectionSizes.sizeOrDefault(outputSizes, 12));
                                    HashSet sizeSet = new HashSet<>(capacity);
                                    CollectionUtils.copyInto(outputSizes, sizeSet);
                                    VideoQuality primary = VideoQuality.PRIMARY;
                                    List all = VideoQuality.ALL;
                                    ArrayList candidates = new ArrayList<>(all);
                                    ArrayList qualities = new ArrayList<>();
                                    int size = candidates.size();
                                    int index = 0;
                                    while (index < size) {
                                        Object candidate = candidates.get(index);
                                        index++;
                                        // Only entries that are VideoQuality instances are kept,
                                        // in the order of VideoQuality.ALL.
                                        if (candidate instanceof VideoQuality) {
                                            qualities.add(candidate);
                                        }
                                    }
                                    ArrayList matches = new ArrayList<>();
                                    int qualityCount = qualities.size();
                                    // i is still 0 here, since nothing earlier in this case
                                    // changes it.
                                    while (i < qualityCount) {
                                        Object item = qualities.get(i);
                                        i++;
                                        VideoQuality quality = (VideoQuality) item;
                                        // A quality's sizes are tried in list order, so earlier
                                        // entries win. Example: sizes [3840x2160, 1920x1080] on a
                                        // camera that outputs only 1920x1080 pair the quality with
                                        // 1920x1080.
                                        Iterable qualitySizes = quality.sizes;
                                        Iterator iterator = qualitySizes.iterator();
                                        Object found;
                                        Size candidateSize;
                                        do {
                                            if (!iterator.hasNext()) {
                                                found = null;
                                                break;
                                            }
                                            found = iterator.next();
                                            candidateSize = (Size) found;
                                        } while (!sizeSet.contains(candidateSize) || !filter.accepts(candidateSize.getWidth(), candidateSize.getHeight()));
                                        Size matchedSize = (Size) found;
                                        Pair2 pair;
                                        if (matchedSize != null) {
                                            pair = new Pair2(quality, matchedSize);
                                        } else {
                                            pair = null;
                                        }
                                        if (pair != null) {
                                            matches.add(pair);
                                        }
                                    }
                                    Map map = MapBuilder.toMap(matches);
                                    // If no quality matched, the result is empty even though
                                    // common ranges exist.
                                    qualityResult = map.isEmpty() ? new QualityResult() : new QualityResult(map, common);
                                }
                            }
                        }
                        return qualityResult;
                    }
                // Replies with the permission-state map without opening any settings screen,
                // unlike case 1.
                case 13:
                    ((MethodResultHandler) obj2).success(((AesGcmTemplateBuilder) obj).permissionStates());
                    return unit;
                // Places a call to the voicemail URI and replies with a status string. The reply
                // is denied when a required call permission is missing, ok after placeCall
                // returns, and failed when anything in the try throws, a null TelecomManager
                // included.
                case 14:
                    {
                        CallPermissionHelper permissions = (CallPermissionHelper) obj2;
                        MethodResultHandler methodResult = (MethodResultHandler) obj;
                        if (!permissions.hasAllPermissions(CallPermissionHelper.callPhonePermissions)) {
                            methodResult.success("denied");
                        } else {
                            try {
                                TelecomManager telecomManager = permissions.activity.getSystemService(TelecomManager.class);
                                telecomManager.placeCall(Uri.fromParts("voicemail", "", null), new Bundle());
                                methodResult.success("ok");
                            } catch (Exception e) {
                                methodResult.success("failed");
                            }
                        }
                        return unit;
                    }
                // Replies true below API 33, where there is no runtime notification permission.
                // Otherwise it replies true only when checkPermission returns 0, the granted
                // value; since i is 0, the other branch gives false.
                case 15:
                    {
                        MethodResultHandler methodResult = (MethodResultHandler) obj2;
                        MainActivity activity = (MainActivity) obj;
                        methodResult.success(Build.VERSION.SDK_INT < 33
                                || PermissionChecker.checkPermission(activity, "android.permission.POST_NOTIFICATIONS") == 0 ? true : i != 0);
                        return unit;
                    }
                // Fails the stream's completion with the given error.
                case 16:
                    {
                        StreamState state = (StreamState) obj2;
                        Throwable error = (Throwable) obj;
                        state.completion.fail(error);
                        return unit;
                    }
                case 17:
                    {
                        ((CallbackAdapter) obj2).invoke((Exception) obj);
                        return unit;
                    }
                // Forwards the bytes only when a sink is attached; with no sink the data is
                // dropped.
                case 18:
                    {
                        EventStreamHandler eventStreamHandler = (EventStreamHandler) obj2;
                        byte[] bytes = (byte[]) obj;
                        DialerLauncher dialerLauncher = eventStreamHandler.sink;
                        if (dialerLauncher != null) {
                            dialerLauncher.success(bytes);
                        }
                        return unit;
                    }
                // Reports on the sink with code -1, then the message or, when that is null,
                // toString, then the cause's toString or null. Example: an IOException with no
                // message and no cause sends "-1", "java.io.IOException", null.
                case 19:
                    {
                        EventStreamHandler eventStreamHandler = (EventStreamHandler) obj2;
                        Throwable error = (Exception) obj;
                        DialerLauncher dialerLauncher = eventStreamHandler.sink;
                        if (dialerLauncher != null) {
                            String message = error.getMessage();
                            String details = message == null ? error.toString() : message;
                            Throwable cause = error.getCause();
                            dialerLauncher.error("-1", details, cause != null ? cause.toString() : result);
                        }
                        return unit;
                    }
                // Same as case 18, but the sink comes from an EventHolder and the value from
                // resultData.value().
                case 20:
                    {
                        EventHolder eventHolder = (EventHolder) obj2;
                        ResultData resultData = (ResultData) obj;
                        DialerLauncher dialerLauncher = (DialerLauncher) eventHolder.sink;
                        if (dialerLauncher != null) {
                            dialerLauncher.success(resultData.value());
                        }
                        return unit;
                    }
                // Same error mapping as case 19, applied to an EventHolder's sink.
                case 21:
                    {
                        EventHolder eventHolder = (EventHolder) obj2;
                        Throwable error = (Exception) obj;
                        DialerLauncher dialerLauncher = (DialerLauncher) eventHolder.sink;
                        if (dialerLauncher != null) {
                            String message = error.getMessage();
                            String details = message == null ? error.toString() : message;
                            Throwable cause = error.getCause();
                            dialerLauncher.error("-1", details, cause != null ? cause.toString() : result);
                        }
                        return unit;
                    }
                // Gives the callback a method reference to the holder's success, so it can reply
                // later; an exception thrown while invoking the callback goes back through
                // replyError instead.
                case 22:
                    {
                        PermissionsCallback callback = (PermissionsCallback) obj2;
                        ChannelHolder holder = (ChannelHolder) obj;
                        try {
                            callback.invoke(new MethodReference(1, holder, ResultSink.class, "success", "success(Ljava/lang/Object;)V", 0, 11));
                        } catch (Exception e) {
                            RecorderChannel.replyError(holder, e);
                        }
                        return unit;
                    }
                // Runs the task synchronously and replies with its value, sending null in place of
                // a Unit result; an exception is reported through replyError, and invoke still
                // returns Unit.
                case 23:
                    {
                        GestureListener task = (GestureListener) obj2;
                        ChannelHolder holder = (ChannelHolder) obj;
                        try {
                            Object value = task.invoke();
                            holder.success(!ObjectEquality.areEqual(value, unit) ? value : result);
                        } catch (Exception e) {
                            RecorderChannel.replyError(holder, e);
                        }
                        return unit;
                    }
                // Sends onConfigChanged with the config's extras combined with sampleRate,
                // numChannels and bitRate entries, and passes no result callback.
                case 24:
                    {
                        RecorderChannel recorderChannel = (RecorderChannel) obj2;
                        Pair2[] pairs = new Pair2[3];
                        RecorderConfig config = (RecorderConfig) obj;
                        PlatformChannel channel = recorderChannel.channel;
                        LinkedHashMap extras = config.extras;
                        Integer sampleRate = config.sampleRate;
                        pairs[0] = new Pair2("sampleRate", sampleRate);
                        Integer numChannels = config.numChannels;
                        pairs[1] = new Pair2("numChannels", numChannels);
                        Integer bitRate = config.bitRate;
                        pairs[2] = new Pair2("bitRate", bitRate);
                        channel.invokeMethod("onConfigChanged", MapBuilder.plus(extras, MapBuilder.mapOf(pairs)), null);
                        return unit;
                    }
                // Replies with the source's current snapshot.
                case 25:
                    ((MethodResultHandler) obj2).success(((StateSource) obj).snapshot());
                    return unit;
                // Returns true only on API 33 or later when the camera lists stream use cases.
                // Below API 33, or with a null or empty list, it returns false even for an empty
                // spec list. Example: listed ids {1, 4} with specs asking for 4 then 2 stop at 2
                // and give false.
                default:
                    {
                        StreamUseCaseCheck check = (StreamUseCaseCheck) obj2;
                        List specs = (List) obj;
                        UseCaseTable table = StreamUseCases.TABLE;
                        CameraProperties properties = check.characteristics;
                        if (Build.VERSION.SDK_INT >= 33) {
                            CameraCharacteristics.Key key = CameraCharacteristics.SCALER_AVAILABLE_STREAM_USE_CASES;
                            long[] useCases = (long[]) ((CameraPropertiesImpl) properties).get(key);
                            if (useCases != null && useCases.length != 0) {
                                HashSet supported = new HashSet<>();
                                for (long useCase : useCases) {
                                    // Each long is boxed so the set can be probed with the specs'
                                    // ids.
                                    supported.add(useCase);
                                }
                                // true only when every requested stream use case is supported
                                Iterator iterator = specs.iterator();
                                do {
                                    if (!iterator.hasNext()) {
                                        // Reaching the end of specs without a miss is the only
                                        // path that sets i to 1.
                                        i = 1;
                                        break;
                                    }
                                } while (supported.contains(((StreamSpec) iterator.next()).useCase.id()));
                            }
                        }
                        return i != 0;
                    }
            }
        } catch (Throwable thrown) {
            // Every case runs inside this one try, so checked exceptions such as those from
            // applyBatch in case 6 leave invoke without being declared.
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Builds a task whose first operand is the ResultTask and whose second is the ChannelHolder;
     * the chosen selector must be a case that reads them in that pairing.
     */
    public DispatchTask4(ResultTask task, ChannelHolder holder, RecorderChannel recorderChannel, int i) {
        this.type = i;
        this.first = task;
        this.second = holder;
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original throwable propagates unchanged; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }
}
