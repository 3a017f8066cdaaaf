package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.CaptureRequest;
import android.net.Uri;
import android.os.Parcelable;
import android.util.Log;

import co.quis.flutter_contacts.FlutterContactsPlugin;

import dev.fluttercommunity.plus.share.SharePlusPendingIntent;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONException;
import org.renlebex.android.TrustedMutualsAppFunctionService;

/**
 * One suspend body with 22 variants chosen by caseIndex, each taking two arguments. Instances are
 * created only through create, which casts the captured values to the types its case expects. A
 * caseIndex whose captured types do not match its case fails with ClassCastException when create
 * runs.
 */
public final class MultiCaseSuspendLambda extends mk4 implements yw1 {
    public final int caseIndex;
    public Object firstArg;
    public final Object secondArg;

    public MultiCaseSuspendLambda(nn0 continuation, Object arg0, Object arg1, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.firstArg = arg0;
        this.secondArg = arg1;
    }

    /**
     * This constructor leaves firstArg null. The cases built with it (5, 9, 12, 14, 15, 19, 20)
     * fill firstArg from the value passed to invoke, not from a captured value.
     */
    public MultiCaseSuspendLambda(Object obj, nn0 continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.secondArg = obj;
    }

    public MultiCaseSuspendLambda(Object arg0, Object arg1, nn0 continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.firstArg = arg0;
        this.secondArg = arg1;
    }

    /**
     * Here result is invoke's first argument. Only the cases that set firstArg from it use it; the
     * others ignore it. Any index above 20 falls into the default branch and runs as case 21.
     */
    @Override
    public final nn0 create(Object result, nn0 completion) {
        switch (this.caseIndex) {
            case 0:
                return new MultiCaseSuspendLambda((cc) this.firstArg, (wn) this.secondArg, completion, 0);
            case 1:
                return new MultiCaseSuspendLambda((vn) this.firstArg, (wn) this.secondArg, completion, 1);
            case 2:
                return new MultiCaseSuspendLambda((TrustedMutualsAppFunctionService) this.firstArg, (String) this.secondArg, completion, 2);
            case 3:
                return new MultiCaseSuspendLambda((gd0) this.firstArg, (t15) this.secondArg, completion, 3);
            case 4:
                return new MultiCaseSuspendLambda((w30) this.firstArg, (String) this.secondArg, completion, 4);
            case 5: {
                MultiCaseSuspendLambda m = new MultiCaseSuspendLambda((ef4) this.secondArg, completion, 5);
                m.firstArg = result;
                return m;
            }
            case 6:
                return new MultiCaseSuspendLambda((e23) this.firstArg, (List) this.secondArg, completion, 6);
            case 7:
                return new MultiCaseSuspendLambda((e23) this.firstArg, (ArrayList) this.secondArg, completion, 7);
            case 8:
                return new MultiCaseSuspendLambda((FlutterContactsPlugin) this.firstArg, (e23) this.secondArg, completion, 8);
            case 9: {
                MultiCaseSuspendLambda m2 = new MultiCaseSuspendLambda((kw1) this.secondArg, completion, 9);
                m2.firstArg = result;
                return m2;
            }
            case 10:
                return new MultiCaseSuspendLambda((mu2) this.firstArg, (List) this.secondArg, completion, 10);
            case 11:
                return new MultiCaseSuspendLambda((xl) this.firstArg, (c20) this.secondArg, completion, 11);
            case 12: {
                MultiCaseSuspendLambda m3 = new MultiCaseSuspendLambda((se2) this.secondArg, completion, 12);
                m3.firstArg = result;
                return m3;
            }
            case 13:
                return new MultiCaseSuspendLambda((lo4) this.firstArg, (Map) this.secondArg, completion, 13);
            case 14: {
                MultiCaseSuspendLambda m4 = new MultiCaseSuspendLambda((Set) this.secondArg, completion, 14);
                m4.firstArg = result;
                return m4;
            }
            case 15: {
                MultiCaseSuspendLambda m5 = new MultiCaseSuspendLambda((List) this.secondArg, completion, 15);
                m5.firstArg = result;
                return m5;
            }
            case 16:
                return new MultiCaseSuspendLambda(completion, (Set) this.firstArg, (df4) this.secondArg, 16);
            case 17:
                return new MultiCaseSuspendLambda(completion, (df4) this.firstArg, (it3) this.secondArg, 17);
            case 18:
                return new MultiCaseSuspendLambda((r64) this.firstArg, (z01) this.secondArg, completion, 18);
            case 19: {
                MultiCaseSuspendLambda m6 = new MultiCaseSuspendLambda((Map) this.secondArg, completion, 19);
                m6.firstArg = result;
                return m6;
            }
            case 20: {
                MultiCaseSuspendLambda m7 = new MultiCaseSuspendLambda((String) this.secondArg, completion, 20);
                m7.firstArg = result;
                return m7;
            }
            default:
                return new MultiCaseSuspendLambda((lo4) this.firstArg, (Context) this.secondArg, completion, 21);
        }
    }

    /**
     * Cases 2, 4, 5, 10, 13, 14, 20 and the default branch return whatever invokeSuspend produced.
     * The rest return unit whatever the body returns, so those bodies must only be used for their
     * effects.
     */
    @Override
    public final Object invoke(Object obj, Object obj2) {
        // unit is also the resume value handed to invokeSuspend, which each case passes to rm6.b
        // before doing its work.
        ns4 unit = ns4.a;
        switch (this.caseIndex) {
            case 0:
                ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
            case 3:
                ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
            case 5:
                return ((MultiCaseSuspendLambda) create((ef4) obj, (nn0) obj2)).invokeSuspend(unit);
            case 6:
                ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((MultiCaseSuspendLambda) create((s63) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
            case 11:
                ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((MultiCaseSuspendLambda) create(obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                return ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
            case 14:
                return ((MultiCaseSuspendLambda) create((s63) obj, (nn0) obj2)).invokeSuspend(unit);
            case 15:
                ((MultiCaseSuspendLambda) create((s63) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 16:
                ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 18:
                ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 19:
                ((MultiCaseSuspendLambda) create((Map) obj, (nn0) obj2)).invokeSuspend(unit);
                return unit;
            case 20:
                return ((MultiCaseSuspendLambda) create((Map) obj, (nn0) obj2)).invokeSuspend(unit);
            default:
                return ((MultiCaseSuspendLambda) create((oo0) obj, (nn0) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        try {
            switch (this.caseIndex) {
                case 0:
                    rm6.b(result);
                    ((cc) this.firstArg).r(((wn) this.secondArg).a);
                    return ns4.a;
                case 1: {
                    rm6.b(result);
                    Iterator interceptors = ((vn) this.firstArg).e.iterator();
                    while (interceptors.hasNext()) {
                        ((x50) interceptors.next()).r(((wn) this.secondArg).a);
                    }
                    return ns4.a;
                }
                case 2: {
                    rm6.b(result);
                    TrustedMutualsAppFunctionService service = (TrustedMutualsAppFunctionService) this.firstArg;
                    String query = (String) this.secondArg;
                    Iterable results = t81.a;
                    // Locale.ROOT keeps lowercasing independent of the device locale, so letters
                    // such as 'I' fold the same everywhere.
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    // split the query into words on whitespace
                    Pattern pattern = Pattern.compile("\\s+");
                    mh4.p(0);
                    Matcher matcher = pattern.matcher(lowerQuery);
                    Iterable words;
                    // Without whitespace the whole query is one word. Otherwise leading or
                    // trailing whitespace yields empty parts: "  cat dog " splits to "", "cat",
                    // "dog", "", and the loop below keeps only "cat" and "dog".
                    if (!matcher.find()) {
                        words = ti0.d(lowerQuery.toString());
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        int start = 0;
                        do {
                            parts.add(lowerQuery.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        parts.add(lowerQuery.subSequence(start, lowerQuery.length()).toString());
                        words = parts;
                    }
                    ArrayList nonEmptyWords = new ArrayList<>();
                    for (Object word : words) {
                        if (((String) word).length() > 0) {
                            nonEmptyWords.add(word);
                        }
                    }
                    // If the query is empty or only whitespace, terms is empty. No source is
                    // queried and t81.a is returned unchanged.
                    List terms = si0.N(si0.R(nonEmptyWords));
                    if (!terms.isEmpty()) {
                        int threadCapacity = aw2.c(ui0.i(terms, 10));
                        // Initial capacity never drops below 16.
                        LinkedHashMap threadIdsByTerm = new LinkedHashMap<>(threadCapacity < 16 ? 16 : threadCapacity);
                        Iterator termIterator = terms.iterator();
                        while (termIterator.hasNext()) {
                            Object term = termIterator.next();
                            Set threadIds;
                            // A SecurityException is treated as "no thread matches", so the term
                            // can still match the message text or an address.
                            try {
                                threadIds = si0.S(MessageIndex.matchingThreadIds(service, (String) term));
                            } catch (SecurityException e) {
                                threadIds = x81.a;
                            }
                            threadIdsByTerm.put(term, threadIds);
                        }
                        Iterable messages = SearchSources.loadMessages(service);
                        ArrayList matchingMessages = new ArrayList<>();
                        // a message matches when every term hits its thread, text or one of its addresses
                        messageLoop:
                        for (Object message : messages) {
                            Map fields = (Map) message;
                            Object threadIdValue = fields.get("threadId");
                            Number threadIdNumber;
                            if (threadIdValue instanceof Number) {
                                threadIdNumber = (Number) threadIdValue;
                            } else {
                                threadIdNumber = null;
                            }
                            // A missing or non-numeric threadId becomes -1. It matches a thread
                            // set only if that set holds -1L. Because contains is given a boxed
                            // Long, thread ids stored as Integer never compare equal.
                            long threadId = threadIdNumber != null ? threadIdNumber.longValue() : -1L;
                            String text = SearchSources.messageText(fields).toLowerCase(Locale.ROOT);
                            Object addressesValue = fields.get("addresses");
                            Iterable addresses;
                            if (addressesValue instanceof List) {
                                addresses = (List) addressesValue;
                            } else {
                                addresses = null;
                            }
                            // A missing or non-list addresses value falls back to t81.a, the same
                            // value results starts with.
                            if (addresses == null) {
                                addresses = results;
                            }
                            ArrayList addressStrings = new ArrayList<>(ui0.i(addresses, 10));
                            for (Object address : addresses) {
                                // String.valueOf turns a null address into "null", so the term
                                // "null" matches it. Addresses are not lowercased, unlike the
                                // text.
                                addressStrings.add(String.valueOf(address));
                            }
                            if (!terms.isEmpty()) {
                                for (String term : (List<String>) terms) {
                                    Set threadIds = (Set) threadIdsByTerm.get(term);
                                    // Checks run in order: thread set, then message text. The
                                    // address scan runs only when both fail.
                                    if ((threadIds == null || !threadIds.contains(threadId)) && !mh4.h(text, term, false)) {
                                        boolean inAddress = false;
                                        int addressCount = addressStrings.size();
                                        for (int index = 0; index < addressCount; index++) {
                                            if (mh4.h((String) addressStrings.get(index), term, false)) {
                                                inAddress = true;
                                                break;
                                            }
                                        }
                                        if (!inAddress) {
                                            continue messageLoop;
                                        }
                                    }
                                }
                            }
                            matchingMessages.add(message);
                        }
                        ArrayList messageResults = new ArrayList<>(ui0.i(matchingMessages, 10));
                        int messageCount = matchingMessages.size();
                        for (int index = 0; index < messageCount; index++) {
                            messageResults.add(SearchSources.toMessageResult((Map) matchingMessages.get(index)));
                        }
                        int keyCapacity = aw2.c(ui0.i(terms, 10));
                        LinkedHashMap notificationKeysByTerm = new LinkedHashMap<>(keyCapacity < 16 ? 16 : keyCapacity);
                        Iterator keyTermIterator = terms.iterator();
                        while (keyTermIterator.hasNext()) {
                            Object term = keyTermIterator.next();
                            // Unlike the thread lookup above, an exception from matchingKeys is
                            // not caught and propagates out of the search.
                            notificationKeysByTerm.put(term, si0.S(NotificationSource.matchingKeys(service, (String) term)));
                        }
                        ArrayList notifications = NotificationSource.INSTANCE.loadNotifications(service);
                        ArrayList matchingNotifications = new ArrayList<>();
                        int notificationCount = notifications.size();
                        // a notification matches when every term hits its key, title or app
                        notificationLoop:
                        for (int index = 0; index < notificationCount; index++) {
                            Object notification = notifications.get(index);
                            Map fields = (Map) notification;
                            // Missing key, title or app fields become the string "null" through
                            // String.valueOf.
                            String key = String.valueOf(fields.get("key"));
                            String title = String.valueOf(fields.get("title")).toLowerCase(Locale.ROOT);
                            String app = String.valueOf(fields.get("app")).toLowerCase(Locale.ROOT);
                            if (!terms.isEmpty()) {
                                for (String term : (List<String>) terms) {
                                    Set keys = (Set) notificationKeysByTerm.get(term);
                                    // && binds tighter than ||, so this reads as key in set, or
                                    // term in title, or term in app.
                                    if (keys != null && keys.contains(key)
                                            || (mh4.h(title, term, false) || mh4.h(app, term, false))) {
                                        continue;
                                    }
                                    continue notificationLoop;
                                }
                            }
                            matchingNotifications.add(notification);
                        }
                        ArrayList notificationResults = new ArrayList<>(ui0.i(matchingNotifications, 10));
                        int matchCount = matchingNotifications.size();
                        for (int index = 0; index < matchCount; index++) {
                            notificationResults.add(SearchSources.toNotificationResult((Map) matchingNotifications.get(index)));
                        }
                        // Message results come before notification results, each in source order.
                        results = si0.D(messageResults, notificationResults);
                    }
                    return results;
                }
                case 3: {
                    rm6.b(result);
                    gd0 disposable = (gd0) this.firstArg;
                    // Both values may be null. The disposable is released before the observer
                    // receives null.
                    if (disposable != null) {
                        disposable.o();
                    }
                    t15 responseObserver = (t15) this.secondArg;
                    if (responseObserver != null) {
                        responseObserver.a(null);
                    }
                    return ns4.a;
                }
                case 4:
                    rm6.b(result);
                    return ((w30) this.firstArg).d((String) this.secondArg);
                case 5: {
                    rm6.b(result);
                    ef4 state = (ef4) this.firstArg;
                    // True only for an at0 state whose a is not above the captured state's a.
                    return state instanceof at0 && state.a <= ((ef4) this.secondArg).a;
                }
                case 6:
                    rm6.b(result);
                    ((e23) this.firstArg).success((List) this.secondArg);
                    return ns4.a;
                case 7:
                    rm6.b(result);
                    ((e23) this.firstArg).success((ArrayList) this.secondArg);
                    return ns4.a;
                case 8: {
                    rm6.b(result);
                    ContentResolver contentResolver = FlutterContactsPlugin.e;
                    Iterable items = r46.e(contentResolver).values();
                    ArrayList groupList = new ArrayList<>(ui0.i(items, 10));
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        n42 item = (n42) iterator.next();
                        groupList.add(aw2.d(new vd3[] {new vd3("id", item.a), new vd3("name", item.b)}));
                    }
                    // The group list is not delivered here but through a separate case-7 lambda
                    // launched with cv2.a.
                    sy5.b(((FlutterContactsPlugin) this.firstArg).a, cv2.a, null, new MultiCaseSuspendLambda((e23) this.secondArg, groupList, null, 7), 2);
                    return ns4.a;
                }
                case 9: {
                    rm6.b(result);
                    s63 location = (s63) this.firstArg;
                    ((kw1) this.secondArg).invoke(location);
                    return ns4.a;
                }
                case 10: {
                    rm6.b(result);
                    n64 builder = new n64();
                    for (bu4 useCase : (Iterable<bu4>) (List) this.secondArg) {
                        builder.a(useCase.q);
                    }
                    return ((Number) builder.b().g.a().getUpper()).intValue() > 30;
                }
                case 11: {
                    c20 completer = (c20) this.secondArg;
                    xl source = (xl) this.firstArg;
                    rm6.b(result);
                    // This catch also covers exceptions from source.i and completer.b on the
                    // success path. In that case source.i is called a second time, with the error.
                    try {
                        String[] cameraIdList = ((CameraManager) source.Q).getCameraIdList();
                        ArrayList cameras = new ArrayList<>();
                        for (String cameraId : cameraIdList) {
                            u60 camera;
                            // A camera id that cannot be converted is logged and skipped; it does
                            // not fail the whole refresh.
                            try {
                                camera = oz5.a(cameraId, null, null);
                            } catch (IllegalArgumentException e) {
                                Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + cameraId, e);
                                camera = null;
                            }
                            if (camera != null) {
                                cameras.add(camera);
                            }
                        }
                        Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + cameras);
                        // In both paths source.i is updated before the completer is resolved.
                        source.i(cameras, null);
                        completer.b(cameras);
                    } catch (Exception e) {
                        Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e);
                        source.i(null, e);
                        completer.d(e);
                    }
                    return ns4.a;
                }
                case 12: {
                    rm6.b(result);
                    Object element = this.firstArg;
                    se2 queue = (se2) this.secondArg;
                    sj pending = (sj) queue.H;
                    // pending is the deque held by queue, not a new one, so anything queue.b
                    // leaves in it is still there on the next call. The new element always comes
                    // before the drained ones.
                    pending.addLast(element);
                    // Draining stops at the first value from B that is a cf0. Each other value
                    // goes through df0.b before it is queued.
                    oz pendingQueue = (oz) queue.f;
                    // drain everything already waiting in the channel
                    for (Object next = pendingQueue.B(); !(next instanceof cf0); next = pendingQueue.B()) {
                        df0.b(next);
                        pending.addLast(next);
                    }
                    Log.d("CXCP", "PruningProcessingQueue: Pruning " + pending);
                    ((kw1) queue.b).invoke(pending);
                    return ns4.a;
                }
                case 13: {
                    rm6.b(result);
                    lo4 share = (lo4) this.firstArg;
                    Map arguments = (Map) this.secondArg;
                    Context context = (Context) share.b;
                    File shareCacheFolder = share.p();
                    File[] oldFiles = shareCacheFolder.listFiles();
                    // Old shared files are removed before new copies are made. File.delete does
                    // not remove non-empty subfolders, and an existing but empty folder is left as
                    // it is.
                    if (shareCacheFolder.exists() && oldFiles != null && oldFiles.length != 0) {
                        for (File oldFile : oldFiles) {
                            oldFile.delete();
                        }
                        shareCacheFolder.delete();
                    }
                    String text = (String) arguments.get("text");
                    String uri = (String) arguments.get("uri");
                    String subject = (String) arguments.get("subject");
                    String title = (String) arguments.get("title");
                    Iterable paths = (List) arguments.get("paths");
                    ArrayList shareItems;
                    if (paths != null) {
                        shareItems = new ArrayList<>();
                        for (Object path : paths) {
                            // Non-string entries are dropped silently. A paths list with no
                            // strings gives an empty list, which ends in the "No files found"
                            // error below.
                            if (path instanceof String) {
                                shareItems.add(path);
                            }
                        }
                    } else {
                        shareItems = null;
                    }
                    Iterable mimeTypeValues = (List) arguments.get("mimeTypes");
                    ArrayList mimeTypes;
                    if (mimeTypeValues != null) {
                        mimeTypes = new ArrayList<>();
                        for (Object mimeTypeValue : mimeTypeValues) {
                            if (mimeTypeValue instanceof String) {
                                mimeTypes.add(mimeTypeValue);
                            }
                        }
                    } else {
                        mimeTypes = null;
                    }
                    ArrayList sourceFileUris;
                    if (shareItems != null) {
                        sourceFileUris = new ArrayList<>(shareItems.size());
                        int size = shareItems.size();
                        int index = 0;
                        while (index < size) {
                            String path = (String) shareItems.get(index);
                            index++;
                            File file = new File(path);
                            boolean insideShareCache;
                            try {
                                // Canonical paths resolve ".." and symbolic links before the
                                // comparison. If canonicalization throws, the file counts as
                                // outside the cache.
                                insideShareCache = uh4.g(file.getCanonicalPath(), share.p().getCanonicalPath(), false);
                            } catch (IOException e) {
                                insideShareCache = false;
                            }
                            if (insideShareCache) {
                                ri1.l(u41.l("Shared file can not be located in '", share.p().getCanonicalPath(), "'"));
                                return null;
                            }
                            File shareFolder = share.p();
                            // The folder may have been deleted by the cleanup above, so it is
                            // recreated before copying.
                            if (!shareFolder.exists()) {
                                shareFolder.mkdirs();
                            }
                            // Copies keep only the file name, so two paths with the same name in
                            // different folders map to the same target.
                            File newFile = new File(shareFolder, file.getName());
                            jl1.a(file, newFile);
                            // The Activity is preferred when present, otherwise the stored Context
                            // is used. The same rule applies to the later lookups.
                            Context owner = (Activity) share.c;
                            if (owner == null) {
                                owner = context;
                            }
                            sourceFileUris.add(nk1.d(owner, (String) ((tk4) share.H).getValue(), newFile));
                        }
                    } else {
                        sourceFileUris = null;
                    }
                    Intent intent = new Intent();
                    if (sourceFileUris == null) {
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/plain");
                        // For text-only shares a non-null uri replaces text; text is not sent at
                        // all in that case.
                        intent.putExtra("android.intent.extra.TEXT", uri != null ? uri : text);
                        if (subject != null && !mh4.k(subject)) {
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                        }
                        if (title != null && !mh4.k(title)) {
                            intent.putExtra("android.intent.extra.TITLE", title);
                        }
                    } else {
                        if (sourceFileUris.isEmpty()) {
                            ri1.l("Error sharing files: No files found");
                            return null;
                        }
                        if (sourceFileUris.size() == 1) {
                            String mimeType = mimeTypes != null && !mimeTypes.isEmpty() ? (String) si0.t(mimeTypes) : "*/*";
                            intent.setAction("android.intent.action.SEND");
                            intent.setType(mimeType);
                            intent.putExtra("android.intent.extra.STREAM", (Parcelable) si0.t(sourceFileUris));
                        } else {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            // common type, "type/*" when only the subtypes differ, else "*/*"
                            String mimeType;
                            if (mimeTypes != null && !mimeTypes.isEmpty()) {
                                mimeType = (String) si0.t(mimeTypes);
                                if (mimeTypes.size() != 1) {
                                    int last = mimeTypes.size() - 1;
                                    for (int i = 1; i <= last; i++) {
                                        if (!vh2.a(mimeType, mimeTypes.get(i))) {
                                            if (!lo4.o(mimeType).equals(lo4.o((String) mimeTypes.get(i)))) {
                                                mimeType = "*/*";
                                                break;
                                            }
                                            mimeType = lo4.o((String) mimeTypes.get(i)).concat("/*");
                                        }
                                    }
                                }
                            } else {
                                mimeType = "*/*";
                            }
                            intent.setType(mimeType);
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", sourceFileUris);
                        }
                        if (text != null && !mh4.k(text)) {
                            intent.putExtra("android.intent.extra.TEXT", text);
                        }
                        if (subject != null && !mh4.k(subject)) {
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                        }
                        if (title != null && !mh4.k(title)) {
                            intent.putExtra("android.intent.extra.TITLE", title);
                        }
                        // Flag value 1 is FLAG_GRANT_READ_URI_PERMISSION. It is added only when
                        // files are shared.
                        intent.addFlags(1);
                    }
                    // 0x8000000 is FLAG_UPDATE_CURRENT. With request code 0 every share reuses the
                    // same broadcast PendingIntent and updates its extras. The chooser sends to it
                    // when a target is picked.
                    Intent chooser = Intent.createChooser(intent, title,
                            PendingIntent.getBroadcast(context, 0, new Intent(context, SharePlusPendingIntent.class),
                            ((Number) ((tk4) share.L).getValue()).intValue() | 0x8000000).getIntentSender());
                    if (sourceFileUris != null) {
                        Context owner = (Activity) share.c;
                        // 65536 is MATCH_DEFAULT_ONLY.
                        List<ResolveInfo> activities = (owner == null ? context : owner).getPackageManager()
                                .queryIntentActivities(chooser, 65536);
                        for (ResolveInfo info : activities) {
                            String packageName = info.activityInfo.packageName;
                            int size = sourceFileUris.size();
                            int index = 0;
                            while (index < size) {
                                Uri fileUri = (Uri) sourceFileUris.get(index);
                                index++;
                                Context grantingContext = (Activity) share.c;
                                if (grantingContext == null) {
                                    grantingContext = context;
                                }
                                // Mode 3 grants both read and write (1 | 2) on each file URI to
                                // every package returned by the query.
                                grantingContext.grantUriPermission(packageName, fileUri, 3);
                            }
                        }
                    }
                    return chooser;
                }
                case 14: {
                    rm6.b(result);
                    Iterable keys = ((s63) this.firstArg).a().keySet();
                    ArrayList keyNames = new ArrayList<>(ui0.i(keys, 10));
                    for (hl3 key : (Iterable<hl3>) keys) {
                        keyNames.add(key.a);
                    }
                    Set wanted = (Set) this.secondArg;
                    boolean hasMissing = true;
                    // If wanted is the h84.a instance itself, the result is true without any
                    // check. An empty set otherwise yields false.
                    if (wanted != h84.a) {
                        hasMissing = false;
                        for (Object name : wanted) {
                            if (!keyNames.contains((String) name)) {
                                hasMissing = true;
                                break;
                            }
                        }
                    }
                    return hasMissing;
                }
                case 15: {
                    s63 activeState = (s63) this.firstArg;
                    rm6.b(result);
                    Iterable incomingKeys = (List) this.secondArg;
                    // A null list resets the whole state. A non-null list only adds keys and keeps
                    // existing ones, so an empty list changes nothing.
                    if (incomingKeys == null) {
                        activeState.b();
                        activeState.a.clear();
                    } else {
                        for (String key : (Iterable<String>) incomingKeys) {
                            activeState.d(new hl3(key));
                        }
                    }
                    return ns4.a;
                }
                case 16:
                    rm6.b(result);
                    // An empty use-case set leaves the controller untouched.
                    if (!((Set) this.firstArg).isEmpty()) {
                        Set useCases = (Set) this.firstArg;
                        r64 inputConfig = new r64(useCases, true);
                        p64 streamConfig;
                        if (((n64) inputConfig.e.getValue()).c()) {
                            streamConfig = (p64) inputConfig.f.getValue();
                        } else {
                            streamConfig = null;
                        }
                        // Defaults to 1 unless a stream config exists and its range.c is not -1.
                        int target = 1;
                        if (streamConfig != null) {
                            db0 range = streamConfig.g;
                            if (range != null && range.c != -1) {
                                target = range.c;
                            }
                        }
                        df4 controller;
                        boolean changed = true;
                        // Compare-and-set under controller.d. f runs outside the lock, and only
                        // when the value actually changed.
                        synchronized (((df4) this.secondArg).d) {
                            controller = (df4) this.secondArg;
                            if (controller.i != target) {
                                controller.i = target;
                            } else {
                                changed = false;
                            }
                        }
                        if (changed) {
                            controller.f();
                        }
                    }
                    return ns4.a;
                case 17: {
                    rm6.b(result);
                    df4 controller = (df4) this.firstArg;
                    long requestId = ((it3) this.secondArg).a;
                    Integer one = 1;
                    lu4 session = controller.e;
                    if (session == null) {
                        controller.c(new eo("Camera is not active.", 0));
                    } else {
                        boolean current;
                        synchronized (controller.d) {
                            // A request id that no longer equals controller.g is dropped without
                            // reporting an error.
                            current = requestId == controller.g;
                        }
                        if (current) {
                            int aeSetting;
                            int focusSetting;
                            boolean aeFlag;
                            Integer aeOverride;
                            Integer afOverride;
                            // All settings are read in one locked block, so they come from the
                            // same moment. The mapping below runs without holding the lock.
                            synchronized (controller.d) {
                                aeSetting = controller.h;
                                focusSetting = controller.i;
                                aeFlag = controller.j;
                                aeOverride = controller.k;
                                afOverride = controller.l;
                            }
                            int aeRequest = controller.d(aeSetting, aeFlag, aeOverride);
                            // AF mode values follow CaptureRequest: 0 off, 1 auto, 3 continuous
                            // video, 4 continuous picture. An override wins. Otherwise
                            // focusSetting 3 asks for 3 and anything else asks for 4.
                            int preferredAfMode = 3;
                            if (afOverride != null) {
                                preferredAfMode = afOverride;
                            } else if (focusSetting != 3) {
                                preferredAfMode = 4;
                            }
                            Integer aeMode = qz5.d(controller.a.b, aeRequest);
                            k70 metadata = controller.a.b;
                            // Fallback chain: the preferred mode if qz5.b lists it, then 4, then
                            // 1, then 0. For example, preferred 3 with qz5.b holding {0, 1} gives
                            // 1.
                            int afMode = 4;
                            if (qz5.b(metadata).contains(preferredAfMode)) {
                                afMode = preferredAfMode;
                            } else if (!qz5.b(metadata).contains(4)) {
                                afMode = qz5.b(metadata).contains(one) ? 1 : 0;
                            }
                            // AWB is 1 (auto) when qz5.c lists 1, otherwise 0 (off).
                            int awbMode = !qz5.c(metadata).contains(one) && !qz5.c(metadata).contains(one) ? 0 : 1;
                            Map parameters = aw2.d(new vd3[] {
                                    new vd3(CaptureRequest.CONTROL_AE_MODE, aeMode),
                                    new vd3(CaptureRequest.CONTROL_AF_MODE, (Integer) afMode),
                                    new vd3(CaptureRequest.CONTROL_AWB_MODE, (Integer) awbMode)});
                            try {
                                yi2 ongoing = session.k(parameters, ku4.DEFAULT, ju4.b);
                                List listeners;
                                // Listeners are read under controller.d and handed to the
                                // completion callback together with the controller.
                                synchronized (controller.d) {
                                    listeners = si0.N(controller.f);
                                }
                                ongoing.invokeOnCompletion(new DispatchingLambda(15, listeners, controller));
                            } catch (Exception e) {
                                controller.c(e);
                            }
                        }
                    }
                    return ns4.a;
                }
                case 18: {
                    rm6.b(result);
                    r64 config = (r64) this.firstArg;
                    a11 operation = ((z01) this.secondArg).a;
                    config.a(operation);
                    return ns4.a;
                }
                case 19: {
                    rm6.b(result);
                    Map currentState = (Map) this.firstArg;
                    // Replaces the contents in place, so every holder of the same map sees the new
                    // state. If both arguments are the same map, clear empties it and the result
                    // is empty.
                    currentState.clear();
                    currentState.putAll((Map) this.secondArg);
                    return ns4.a;
                }
                case 20:
                    rm6.b(result);
                    // Returns null for a missing key.
                    return ((Map) this.firstArg).get((String) this.secondArg);
                default: {
                    Object entries = u81.a;
                    rm6.b(result);
                    lo4 cacheManager = (lo4) this.firstArg;
                    Context context = (Context) this.secondArg;
                    File indexFile = new File(cacheManager.F(context), "index");
                    // A missing file, blank content or a read failure all return u81.a. Only a
                    // JSON parse failure deletes the index, so the next load starts without it,
                    // while an IOException keeps the file for a retry.
                    if (indexFile.exists()) {
                        try {
                            String content = jl1.d(indexFile);
                            if (!mh4.k(content)) {
                                entries = lo4.z(cacheManager, new JSONArray(content));
                            }
                        } catch (IOException e) {
                            Log.e("CacheFileManager", "Failed to read cache index file.", e);
                        } catch (JSONException e) {
                            Log.e("CacheFileManager", "Cache index file is corrupted.", e);
                            indexFile.delete();
                        }
                    }
                    return entries;
                }
            }
        } catch (Throwable throwable) {
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * Rethrows any Throwable, checked ones included, without wrapping, so callers see the original
     * type and stack trace. It never returns; the throw at the call site only satisfies the
     * definite-return rule.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
