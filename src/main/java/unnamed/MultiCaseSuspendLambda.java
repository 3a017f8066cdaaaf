/*
 * Holds twenty-two unrelated coroutine bodies in one two-argument suspend-lambda class, and
 * caseIndex picks which body runs. A caller uses it as a Function2. invoke builds a fresh copy
 * through create, which recasts the two captured fields and, for the cases that take a parameter,
 * stores the incoming value in firstArg. invoke then runs invokeSuspend at once with Unit. The
 * bodies include searching messages and notifications for query terms, building an Android share
 * chooser over copied files, refreshing or reconfiguring camera state, delivering contact groups
 * to a method result, editing key-value maps and loading a cached JSON index. Each body returns
 * its value or Unit, and any exception leaves unchanged.
 */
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

import co.quis.flutter_contacts.FlutterContacts;
import co.quis.flutter_contacts.FlutterContactsPlugin;
import co.quis.flutter_contacts.properties.Group;

import dev.fluttercommunity.plus.share.Share;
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
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Deferred;
import kotlinx.coroutines.Dispatchers;
import org.json.JSONException;
import org.renlebex.android.TrustedMutualsAppFunctionService;

public final class MultiCaseSuspendLambda extends SuspendBlock implements Function2 {
    /**
     * Values 0 to 20 select their own body in create, invoke and invokeSuspend. Any other value
     * falls to the default body, and create then rebuilds it with index 21.
     */
    public final int caseIndex;
    /**
     * Not final because create assigns the lambda's incoming parameter here after construction,
     * for cases 5, 9, 12, 14, 15, 19 and 20. The other cases hold a captured object here.
     */
    public Object firstArg;
    /**
     * Fixed at construction. Each case casts it to the type it expects, such as a Set, a Map, a
     * key string or a controller.
     */
    public final Object secondArg;

    /**
     * The argument order differs from the other three-object constructor. Only create's cases 16
     * and 17 use this ordering, and it fills the same fields.
     */
    public MultiCaseSuspendLambda(Continuation continuation, Object arg0, Object arg1, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.firstArg = arg0;
        this.secondArg = arg1;
    }

    /**
     * Leaves firstArg null. Its callers in create fill it with the value the lambda was invoked
     * with before invokeSuspend runs.
     */
    public MultiCaseSuspendLambda(Object obj, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.secondArg = obj;
    }

    /**
     * Used by most cases, and by case 8 with a null continuation when it builds the case-7 body it
     * hands to Coroutines.launch.
     */
    public MultiCaseSuspendLambda(Object arg0, Object arg1, Continuation continuation, int i) {
        super(2, continuation);
        this.caseIndex = i;
        this.firstArg = arg0;
        this.secondArg = arg1;
    }

    @Override
    public final Object create(Object result, Continuation completion) {
        switch (this.caseIndex) {
            case 0:
                return new MultiCaseSuspendLambda((PermissionsCallback) this.firstArg, (ValueEvent) this.secondArg, completion, 0);
            case 1:
                return new MultiCaseSuspendLambda((ListenerGroup) this.firstArg, (ValueEvent) this.secondArg, completion, 1);
            case 2:
                return new MultiCaseSuspendLambda((TrustedMutualsAppFunctionService) this.firstArg, (String) this.secondArg, completion, 2);
            case 3:
                return new MultiCaseSuspendLambda((Releasable) this.firstArg, (Completer) this.secondArg, completion, 3);
            case 4:
                return new MultiCaseSuspendLambda((PermissionsCallback) this.firstArg, (String) this.secondArg, completion, 4);
            case 5: {
                // Keeps the captured StoreState as secondArg and puts the incoming state into
                // firstArg. invokeSuspend then compares the new state against the captured one.
                MultiCaseSuspendLambda m = new MultiCaseSuspendLambda((StoreState) this.secondArg, completion, 5);
                m.firstArg = result;
                return m;
            }
            case 6:
                return new MultiCaseSuspendLambda((MethodResultHandler) this.firstArg, (List) this.secondArg, completion, 6);
            case 7:
                return new MultiCaseSuspendLambda((MethodResultHandler) this.firstArg, (ArrayList) this.secondArg, completion, 7);
            case 8:
                return new MultiCaseSuspendLambda((FlutterContactsPlugin) this.firstArg, (MethodResultHandler) this.secondArg, completion, 8);
            case 9: {
                MultiCaseSuspendLambda m2 = new MultiCaseSuspendLambda((PermissionsCallback) this.secondArg, completion, 9);
                m2.firstArg = result;
                return m2;
            }
            case 10:
                // The Object cast checks nothing. Case 10's body never reads firstArg, so only the
                // List matters.
                return new MultiCaseSuspendLambda((Object) this.firstArg, (List) this.secondArg, completion, 10);
            case 11:
                return new MultiCaseSuspendLambda((CameraPresenceSource) this.firstArg, (FutureCompleter) this.secondArg, completion, 11);
            case 12: {
                MultiCaseSuspendLambda m3 = new MultiCaseSuspendLambda((PruningProcessingQueue) this.secondArg, completion, 12);
                m3.firstArg = result;
                return m3;
            }
            case 13:
                return new MultiCaseSuspendLambda((Share) this.firstArg, (Map) this.secondArg, completion, 13);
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
                return new MultiCaseSuspendLambda(completion, (Set) this.firstArg, (State3AControl) this.secondArg, 16);
            case 17:
                return new MultiCaseSuspendLambda(completion, (State3AControl) this.firstArg, (UpdateRequest) this.secondArg, 17);
            case 18:
                return new MultiCaseSuspendLambda((UseCaseSessionAdapter) this.firstArg, (SessionOperationEvent) this.secondArg, completion, 18);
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
                // An index outside 0 to 20 arrives here, and the copy is built with index 21. An
                // unknown index therefore always runs the cache-index body.
                return new MultiCaseSuspendLambda((CacheFileManager) this.firstArg, (Context) this.secondArg, completion, 21);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        switch (this.caseIndex) {
            case 0:
                ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 1:
                ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 2:
                return ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 3:
                ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 4:
                return ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 5:
                // Here obj is the new StoreState and becomes the copy's firstArg. The Boolean
                // comparison result is returned to the caller.
                return ((MultiCaseSuspendLambda) create((StoreState) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 6:
                ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 7:
                ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 8:
                ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 9:
                ((MultiCaseSuspendLambda) create((CorruptionAction) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 10:
                return ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 11:
                ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 12:
                ((MultiCaseSuspendLambda) create(obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 13:
                return ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 14:
                return ((MultiCaseSuspendLambda) create((CorruptionAction) obj, (Continuation) obj2)).invokeSuspend(unit);
            case 15:
                ((MultiCaseSuspendLambda) create((CorruptionAction) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 16:
                ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 17:
                ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 18:
                ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 19:
                ((MultiCaseSuspendLambda) create((Map) obj, (Continuation) obj2)).invokeSuspend(unit);
                return unit;
            case 20:
                return ((MultiCaseSuspendLambda) create((Map) obj, (Continuation) obj2)).invokeSuspend(unit);
            default:
                return ((MultiCaseSuspendLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(unit);
        }
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Any Throwable, checked or not, leaves through rethrowUnchecked unchanged. Callers
        // therefore see the original exception type rather than a wrapper.
        try {
            switch (this.caseIndex) {
                case 0:
                    ResultChecks.throwOnFailure(result);
                    ((PermissionsCallback) this.firstArg).invoke(((ValueEvent) this.secondArg).value);
                    return Unit.INSTANCE;
                case 1: {
                    ResultChecks.throwOnFailure(result);
                    // Every listener gets the same value in iteration order. A listener that
                    // throws stops the ones after it, because the exception leaves the loop.
                    Iterator interceptors = ((ListenerGroup) this.firstArg).listeners.iterator();
                    while (interceptors.hasNext()) {
                        ((PermissionsCallback) interceptors.next()).invoke(((ValueEvent) this.secondArg).value);
                    }
                    return Unit.INSTANCE;
                }
                case 2: {
                    ResultChecks.throwOnFailure(result);
                    TrustedMutualsAppFunctionService service = (TrustedMutualsAppFunctionService) this.firstArg;
                    String query = (String) this.secondArg;
                    // Serves two purposes: it is the return value when no term survives, and it is
                    // the empty fallback for a message's addresses.
                    Iterable results = EmptyList.INSTANCE;
                    // Lowercasing with Locale.ROOT keeps matching independent of the device
                    // locale. Message text, notification titles and app names are lowercased the
                    // same way, so comparisons line up.
                    String lowerQuery = query.toLowerCase(Locale.ROOT);
                    // split the query into words on whitespace
                    Pattern pattern = Pattern.compile("\\s+");
                    StringUtils.requireNonNegativeLimit(0);
                    Matcher matcher = pattern.matcher(lowerQuery);
                    Iterable words;
                    // With no whitespace the whole query is one word. Example: "  Hello World " is
                    // lowered and has matches at 0–2, 7–8 and 13–14, giving "", "hello", "world"
                    // and "". The filter below keeps only "hello" and "world".
                    if (!matcher.find()) {
                        words = ListUtils.singletonList(lowerQuery.toString());
                    } else {
                        ArrayList parts = new ArrayList<>(10);
                        int start = 0;
                        do {
                            parts.add(lowerQuery.subSequence(start, matcher.start()).toString());
                            start = matcher.end();
                        } while (matcher.find());
                        // The tail after the last whitespace run is added even when empty, and the
                        // non-empty filter then drops it.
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
                    // queried and EmptyList.INSTANCE is returned unchanged.
                    List terms = CollectionUtils.toList(CollectionUtils.mutableCopy(nonEmptyWords));
                    if (!terms.isEmpty()) {
                        // Thread ids are fetched once per term before any message is scanned, not
                        // once per message. The map's initial capacity never drops below 16.
                        int threadCapacity = MapBuilder.mapCapacity(CollectionSizes.sizeOrDefault(terms, 10));
                        LinkedHashMap threadIdsByTerm = new LinkedHashMap<>(threadCapacity < 16 ? 16 : threadCapacity);
                        Iterator termIterator = terms.iterator();
                        while (termIterator.hasNext()) {
                            Object term = termIterator.next();
                            Set threadIds;
                            try {
                                threadIds = CollectionUtils.toSet(MessageIndex.matchingThreadIds(service, (String) term));
                            } catch (SecurityException e) {
                                // A SecurityException leaves this term with an empty thread set.
                                // The term can still match by text or address instead of failing
                                // the whole search.
                                threadIds = EmptySetValue.INSTANCE;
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
                            // A missing or non-numeric threadId becomes -1 before the per-term set
                            // lookup.
                            long threadId = threadIdNumber != null ? threadIdNumber.longValue() : -1L;
                            String text = SearchSources.messageText(fields).toLowerCase(Locale.ROOT);
                            Object addressesValue = fields.get("addresses");
                            Iterable addresses;
                            if (addressesValue instanceof List) {
                                addresses = (List) addressesValue;
                            } else {
                                addresses = null;
                            }
                            // A missing or non-list addresses value falls back to EmptyList.INSTANCE, the same
                            // value results starts with.
                            if (addresses == null) {
                                addresses = results;
                            }
                            // Each address is turned into text with String.valueOf, so a null
                            // element becomes "null".
                            ArrayList addressStrings = new ArrayList<>(CollectionSizes.sizeOrDefault(addresses, 10));
                            for (Object address : addresses) {
                                addressStrings.add(String.valueOf(address));
                            }
                            if (!terms.isEmpty()) {
                                for (String term : (List<String>) terms) {
                                    Set threadIds = (Set) threadIdsByTerm.get(term);
                                    // A term is found when the message's thread is in that term's
                                    // set, or the text contains it, or any address does. The
                                    // address scan runs only when the first two fail. Example:
                                    // terms "anna" and "pay" match text "pay me" with address "+1
                                    // anna", while text "hi" with the same address fails on "pay".
                                    if ((threadIds == null || !threadIds.contains(threadId)) && !StringUtils.contains(text, term, false)) {
                                        boolean inAddress = false;
                                        int addressCount = addressStrings.size();
                                        for (int index = 0; index < addressCount; index++) {
                                            if (StringUtils.contains((String) addressStrings.get(index), term, false)) {
                                                inAddress = true;
                                                break;
                                            }
                                        }
                                        if (!inAddress) {
                                            // One unmatched term drops the message at once, and
                                            // the remaining terms are not checked.
                                            continue messageLoop;
                                        }
                                    }
                                }
                            }
                            matchingMessages.add(message);
                        }
                        // Message results keep the order in which SearchSources.loadMessages
                        // returned the messages.
                        ArrayList messageResults = new ArrayList<>(CollectionSizes.sizeOrDefault(matchingMessages, 10));
                        int messageCount = matchingMessages.size();
                        for (int index = 0; index < messageCount; index++) {
                            messageResults.add(SearchSources.toMessageResult((Map) matchingMessages.get(index)));
                        }
                        int keyCapacity = MapBuilder.mapCapacity(CollectionSizes.sizeOrDefault(terms, 10));
                        LinkedHashMap notificationKeysByTerm = new LinkedHashMap<>(keyCapacity < 16 ? 16 : keyCapacity);
                        Iterator keyTermIterator = terms.iterator();
                        while (keyTermIterator.hasNext()) {
                            Object term = keyTermIterator.next();
                            // Exceptions from this lookup are not caught here, so any of them ends
                            // the whole search through the outer handler.
                            notificationKeysByTerm.put(term, CollectionUtils.toSet(NotificationSource.matchingKeys(service, (String) term)));
                        }
                        ArrayList notifications = NotificationSource.INSTANCE.loadNotifications(service);
                        ArrayList matchingNotifications = new ArrayList<>();
                        int notificationCount = notifications.size();
                        // a notification matches when every term hits its key, title or app
                        notificationLoop:
                        for (int index = 0; index < notificationCount; index++) {
                            Object notification = notifications.get(index);
                            Map fields = (Map) notification;
                            // String.valueOf turns a missing key, title or app into the text
                            // "null" rather than failing.
                            String key = String.valueOf(fields.get("key"));
                            String title = String.valueOf(fields.get("title")).toLowerCase(Locale.ROOT);
                            String app = String.valueOf(fields.get("app")).toLowerCase(Locale.ROOT);
                            if (!terms.isEmpty()) {
                                for (String term : (List<String>) terms) {
                                    Set keys = (Set) notificationKeysByTerm.get(term);
                                    // A term passes if its key set holds this key, or the
                                    // lowercased title or app contains it. The first term that
                                    // fails moves on to the next notification.
                                    if (keys != null && keys.contains(key)
                                            || (StringUtils.contains(title, term, false) || StringUtils.contains(app, term, false))) {
                                        continue;
                                    }
                                    continue notificationLoop;
                                }
                            }
                            matchingNotifications.add(notification);
                        }
                        ArrayList notificationResults = new ArrayList<>(CollectionSizes.sizeOrDefault(matchingNotifications, 10));
                        int matchCount = matchingNotifications.size();
                        for (int index = 0; index < matchCount; index++) {
                            notificationResults.add(SearchSources.toNotificationResult((Map) matchingNotifications.get(index)));
                        }
                        // Message results come first, followed by notification results.
                        results = CollectionUtils.concat(messageResults, notificationResults);
                    }
                    return results;
                }
                case 3: {
                    ResultChecks.throwOnFailure(result);
                    // Both captured values are optional: a null Releasable is skipped and a null
                    // Completer is not invoked. Release happens before completion, so whoever
                    // waits on the Completer runs after the release.
                    Releasable disposable = (Releasable) this.firstArg;
                    if (disposable != null) {
                        disposable.release();
                    }
                    Completer responseObserver = (Completer) this.secondArg;
                    if (responseObserver != null) {
                        responseObserver.invoke(null);
                    }
                    return Unit.INSTANCE;
                }
                case 4:
                    ResultChecks.throwOnFailure(result);
                    // Unlike case 0, the callback's own return value becomes the body's result.
                    return ((PermissionsCallback) this.firstArg).invoke((String) this.secondArg);
                case 5: {
                    ResultChecks.throwOnFailure(result);
                    StoreState state = (StoreState) this.firstArg;
                    // True only for an StoreData state whose a is not above the captured state's a.
                    return state instanceof StoreData && state.version <= ((StoreState) this.secondArg).version;
                }
                case 6:
                    ResultChecks.throwOnFailure(result);
                    ((MethodResultHandler) this.firstArg).success((List) this.secondArg);
                    return Unit.INSTANCE;
                case 7:
                    ResultChecks.throwOnFailure(result);
                    ((MethodResultHandler) this.firstArg).success((ArrayList) this.secondArg);
                    return Unit.INSTANCE;
                case 8: {
                    ResultChecks.throwOnFailure(result);
                    ContentResolver contentResolver = FlutterContactsPlugin.resolver;
                    // The groups are read through the plugin's static resolver on whatever thread
                    // runs this body. Each group is reduced to a two-entry map of id and name, in
                    // the order of the groups map's values.
                    Iterable items = FlutterContacts.getGroups(contentResolver).values();
                    ArrayList groupList = new ArrayList<>(CollectionSizes.sizeOrDefault(items, 10));
                    Iterator iterator = items.iterator();
                    while (iterator.hasNext()) {
                        Group item = (Group) iterator.next();
                        groupList.add(MapBuilder.mapOf(new Pair2[] {new Pair2("id", item.id), new Pair2("name", item.name)}));
                    }
                    // The group list is not delivered here but through a separate case-7 lambda
                    // launched with Dispatchers.getMain().
                    Coroutines.launch(((FlutterContactsPlugin) this.firstArg).coroutineScope, Dispatchers.getMain(), null, new MultiCaseSuspendLambda((MethodResultHandler) this.secondArg, groupList, null, 7), 2);
                    return Unit.INSTANCE;
                }
                case 9: {
                    ResultChecks.throwOnFailure(result);
                    // Hands the incoming state to the captured callback and returns Unit.
                    CorruptionAction location = (CorruptionAction) this.firstArg;
                    ((PermissionsCallback) this.secondArg).invoke(location);
                    return Unit.INSTANCE;
                }
                case 10: {
                    ResultChecks.throwOnFailure(result);
                    SessionSetupBuilder builder = new SessionSetupBuilder();
                    // Each bound use case adds its q value to the builder before the resulting
                    // upper bound is compared with 30. An upper bound of 60 yields true, and 30
                    // yields false.
                    for (BoundUseCase useCase : (Iterable<BoundUseCase>) (List) this.secondArg) {
                        builder.a(useCase.q);
                    }
                    return ((Number) builder.b().g.a().getUpper()).intValue() > 30;
                }
                case 11: {
                    FutureCompleter completer = (FutureCompleter) this.secondArg;
                    CameraPresenceSource source = (CameraPresenceSource) this.firstArg;
                    ResultChecks.throwOnFailure(result);
                    try {
                        // Any failure while listing ids, such as a CameraAccessException, goes to
                        // the catch below. The catch reports the error to both source.i and the
                        // future.
                        String[] cameraIdList = ((CameraManager) source.Q).getCameraIdList();
                        ArrayList cameras = new ArrayList<>();
                        for (String cameraId : cameraIdList) {
                            CameraIdWrapper camera;
                            try {
                                // An id that CameraIdWrapper.of rejects with
                                // IllegalArgumentException is logged and skipped, so one bad id
                                // does not fail the whole refresh.
                                camera = CameraIdWrapper.of(cameraId);
                            } catch (IllegalArgumentException e) {
                                Log.w("PipePresenceSrc", "Could not create CameraIdentifier for system ID: " + cameraId, e);
                                camera = null;
                            }
                            if (camera != null) {
                                cameras.add(camera);
                            }
                        }
                        Log.d("PipePresenceSrc", "[FetchData] Refreshed camera list from hardware: " + cameras);
                        // The source is updated before the future completes, so code waiting on
                        // the future runs after source.i has seen the new list.
                        source.i(cameras, null);
                        completer.set(cameras);
                    } catch (Exception e) {
                        Log.e("PipePresenceSrc", "[FetchData] Failed to refresh camera list from hardware.", e);
                        source.i(null, e);
                        completer.setException(e);
                    }
                    // Returns Unit even when the refresh failed. The failure is reported only
                    // through source.i and the completer.
                    return Unit.INSTANCE;
                }
                case 12: {
                    ResultChecks.throwOnFailure(result);
                    Object element = this.firstArg;
                    PruningProcessingQueue queue = (PruningProcessingQueue) this.secondArg;
                    DequeList pending = (DequeList) queue.pending;
                    // The element this lambda was invoked with goes first, ahead of anything
                    // already buffered in the channel.
                    pending.addLast(element);
                    // Draining stops at the first value from B that is a ChannelFailed. Each other value
                    // goes through df0.b before it is queued.
                    ElementChannel pendingQueue = (ElementChannel) queue.channel;
                    // drain everything already waiting in the channel
                    for (Object next = pendingQueue.tryReceive(); !(next instanceof ChannelFailed); next = pendingQueue.tryReceive()) {
                        ResultChecks.throwOnFailure(next);
                        pending.addLast(next);
                    }
                    Log.d("CXCP", "PruningProcessingQueue: Pruning " + pending);
                    ((PermissionsCallback) queue.onPrune).invoke(pending);
                    return Unit.INSTANCE;
                }
                case 13: {
                    ResultChecks.throwOnFailure(result);
                    Share share = (Share) this.firstArg;
                    Map arguments = (Map) this.secondArg;
                    Context context = share.context;
                    File shareCacheFolder = share.getShareCacheFolder();
                    // listFiles returns null for a missing folder, so the loop is guarded by both
                    // the exists and null checks. An existing but empty folder is left in place.
                    File[] oldFiles = shareCacheFolder.listFiles();
                    if (shareCacheFolder.exists() && oldFiles != null && oldFiles.length != 0) {
                        for (File oldFile : oldFiles) {
                            oldFile.delete();
                        }
                        // Once the folder is deleted after its files, mkdirs below recreates it
                        // only when a file is actually copied.
                        shareCacheFolder.delete();
                    }
                    String text = (String) arguments.get("text");
                    String uri = (String) arguments.get("uri");
                    String subject = (String) arguments.get("subject");
                    String title = (String) arguments.get("title");
                    // A missing "paths" entry means a plain text share. Non-String entries in
                    // paths or mimeTypes are dropped silently, and a value that is not a List
                    // fails on the cast.
                    Iterable paths = (List) arguments.get("paths");
                    ArrayList shareItems;
                    if (paths != null) {
                        shareItems = new ArrayList<>();
                        for (Object path : paths) {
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
                                // Canonical paths resolve symlinks and "..", so a path that
                                // reaches the cache folder indirectly is still caught. If either
                                // canonical path throws IOException, the file is treated as lying
                                // outside.
                                insideShareCache = StringUtils2.startsWith(file.getCanonicalPath(), share.getShareCacheFolder().getCanonicalPath(), false);
                            } catch (IOException e) {
                                insideShareCache = false;
                            }
                            if (insideShareCache) {
                                // The check runs per path, so files listed before the offending
                                // one have already been copied when it is reached.
                                Errors.ioFailure(StringFormat.concat("Shared file can not be located in '", share.getShareCacheFolder().getCanonicalPath(), "'"));
                                return null;
                            }
                            File shareFolder = share.getShareCacheFolder();
                            if (!shareFolder.exists()) {
                                shareFolder.mkdirs();
                            }
                            // Copies keep only the file name. When two paths with the same name in
                            // different folders meet, the later copy gets a numbered prefix.
                            File newFile = new File(shareFolder, file.getName());
                            int copyNumber = 1;
                            while (newFile.exists()) {
                                // Example: a/report.pdf, b/report.pdf and c/report.pdf become
                                // report.pdf, 1_report.pdf and 2_report.pdf. The counter restarts
                                // at 1 for each file and skips names already taken.
                                newFile = new File(shareFolder, copyNumber + "_" + file.getName());
                                copyNumber++;
                            }
                            // Overwrite is false, and the loop above picks a name that does not
                            // exist yet. 8192 is the copy buffer size.
                            kotlin.io.FilesKt.copyTo(file, newFile, false, 8192);
                            Context owner = share.activity;
                            if (owner == null) {
                                owner = context;
                            }
                            // The activity is used as the context for the content URI when
                            // present, otherwise the share's context. The authority comes from the
                            // lazily computed providerAuthority.
                            sourceFileUris.add(FileProviderBase.getUriForFile(owner, (String) share.providerAuthority.getValue(), newFile));
                        }
                    } else {
                        sourceFileUris = null;
                    }
                    Intent intent = new Intent();
                    if (sourceFileUris == null) {
                        intent.setAction("android.intent.action.SEND");
                        intent.setType("text/plain");
                        // A uri argument takes precedence over text as the shared text. Subject
                        // and title are added only when non-blank.
                        intent.putExtra("android.intent.extra.TEXT", uri != null ? uri : text);
                        if (subject != null && !StringUtils.isBlank(subject)) {
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                        }
                        if (title != null && !StringUtils.isBlank(title)) {
                            intent.putExtra("android.intent.extra.TITLE", title);
                        }
                    } else {
                        // Reached when paths was given but held no Strings, so there is nothing to
                        // share.
                        if (sourceFileUris.isEmpty()) {
                            Errors.ioFailure("Error sharing files: No files found");
                            return null;
                        }
                        if (sourceFileUris.size() == 1) {
                            String mimeType = mimeTypes != null && !mimeTypes.isEmpty() ? (String) CollectionUtils.first(mimeTypes) : "*/*";
                            intent.setAction("android.intent.action.SEND");
                            intent.setType(mimeType);
                            intent.putExtra("android.intent.extra.STREAM", (Parcelable) CollectionUtils.first(sourceFileUris));
                        } else {
                            intent.setAction("android.intent.action.SEND_MULTIPLE");
                            // common type, "type/*" when only the subtypes differ, else "*/*"
                            String mimeType;
                            if (mimeTypes != null && !mimeTypes.isEmpty()) {
                                mimeType = (String) CollectionUtils.first(mimeTypes);
                                if (mimeTypes.size() != 1) {
                                    int last = mimeTypes.size() - 1;
                                    for (int i = 1; i <= last; i++) {
                                        if (!ObjectEquality.areEqual(mimeType, mimeTypes.get(i))) {
                                            if (!Share.getMimeTypeBase(mimeType).equals(Share.getMimeTypeBase((String) mimeTypes.get(i)))) {
                                                mimeType = "*/*";
                                                break;
                                            }
                                            mimeType = Share.getMimeTypeBase((String) mimeTypes.get(i)).concat("/*");
                                        }
                                    }
                                }
                            } else {
                                mimeType = "*/*";
                            }
                            intent.setType(mimeType);
                            intent.putParcelableArrayListExtra("android.intent.extra.STREAM", sourceFileUris);
                        }
                        if (text != null && !StringUtils.isBlank(text)) {
                            intent.putExtra("android.intent.extra.TEXT", text);
                        }
                        if (subject != null && !StringUtils.isBlank(subject)) {
                            intent.putExtra("android.intent.extra.SUBJECT", subject);
                        }
                        if (title != null && !StringUtils.isBlank(title)) {
                            intent.putExtra("android.intent.extra.TITLE", title);
                        }
                        // Flag 1 is Intent.FLAG_GRANT_READ_URI_PERMISSION, which lets the
                        // receiving app read the content URIs. It is set only for file shares.
                        intent.addFlags(1);
                    }
                    // The PendingIntent aimed at SharePlusPendingIntent lets the chooser report
                    // the picked target back by broadcast. 0x8000000 is
                    // PendingIntent.FLAG_UPDATE_CURRENT, combined with the share's immutability
                    // flags.
                    Intent chooser = Intent.createChooser(intent, title,
                            PendingIntent.getBroadcast(context, 0, new Intent(context, SharePlusPendingIntent.class),
                            ((Number) share.immutabilityIntentFlags.getValue()).intValue() | 0x8000000).getIntentSender());
                    if (sourceFileUris != null) {
                        Context owner = share.activity;
                        // 65536 is PackageManager.MATCH_DEFAULT_ONLY. Every resolved package gets
                        // read and write grants (value 3) on each copied URI, on top of the flag
                        // set on the intent.
                        List<ResolveInfo> activities = (owner == null ? context : owner).getPackageManager()
                                .queryIntentActivities(chooser, 65536);
                        for (ResolveInfo info : activities) {
                            String packageName = info.activityInfo.packageName;
                            int size = sourceFileUris.size();
                            int index = 0;
                            while (index < size) {
                                Uri fileUri = (Uri) sourceFileUris.get(index);
                                index++;
                                Context grantingContext = share.activity;
                                if (grantingContext == null) {
                                    grantingContext = context;
                                }
                                grantingContext.grantUriPermission(packageName, fileUri, 3);
                            }
                        }
                    }
                    // The chooser intent is returned, not started, so the caller decides when to
                    // launch it.
                    return chooser;
                }
                case 14: {
                    ResultChecks.throwOnFailure(result);
                    // The keys are copied into a list, so each contains check below is a linear
                    // scan over them.
                    Iterable keys = ((CorruptionAction) this.firstArg).asMap().keySet();
                    ArrayList keyNames = new ArrayList<>(CollectionSizes.sizeOrDefault(keys, 10));
                    for (String key : (Iterable<String>) keys) {
                        keyNames.add(key);
                    }
                    Set wanted = (Set) this.secondArg;
                    boolean hasMissing = true;
                    // If wanted is the DataStoreDefaults.scopes instance itself, the result is true without any
                    // check. An empty set otherwise yields false.
                    if (wanted != DataStoreDefaults.scopes) {
                        hasMissing = false;
                        for (Object name : wanted) {
                            if (!keyNames.contains((String) name)) {
                                hasMissing = true;
                                break;
                            }
                        }
                    }
                    // Example: with keys "alpha" and "beta", wanted "alpha" and "gamma" gives
                    // true, while wanted "alpha" alone gives false.
                    return hasMissing;
                }
                case 15: {
                    CorruptionAction activeState = (CorruptionAction) this.firstArg;
                    ResultChecks.throwOnFailure(result);
                    Iterable incomingKeys = (List) this.secondArg;
                    // A null list means clear everything, both the state and its values map.
                    // Otherwise only the listed keys are removed, and keys that are absent are
                    // ignored.
                    if (incomingKeys == null) {
                        activeState.clear();
                        activeState.values.clear();
                    } else {
                        for (String key : (Iterable<String>) incomingKeys) {
                            activeState.remove(key);
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 16:
                    ResultChecks.throwOnFailure(result);
                    // An empty use-case set leaves the controller untouched.
                    if (!((Set) this.firstArg).isEmpty()) {
                        Set useCases = (Set) this.firstArg;
                        UseCaseSessionAdapter inputConfig = new UseCaseSessionAdapter(useCases, true);
                        SessionSetup streamConfig;
                        // The session config is read only when the validating builder's c() is
                        // true. Otherwise target stays at 1.
                        if (((SessionSetupBuilder) inputConfig.validatingBuilder.getValue()).c()) {
                            streamConfig = (SessionSetup) inputConfig.sessionConfig.getValue();
                        } else {
                            streamConfig = null;
                        }
                        int target = 1;
                        if (streamConfig != null) {
                            CaptureSetup range = streamConfig.g;
                            // A value of -1 in range.c counts as unset and keeps the default of 1.
                            if (range != null && range.c != -1) {
                                target = range.c;
                            }
                        }
                        State3AControl controller;
                        boolean changed = true;
                        // The compare and write happen under controller.d, so concurrent updates
                        // see one consistent value. f() is called after the lock is released, and
                        // only when the value changed.
                        synchronized (((State3AControl) this.secondArg).d) {
                            controller = (State3AControl) this.secondArg;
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
                    return Unit.INSTANCE;
                case 17: {
                    ResultChecks.throwOnFailure(result);
                    State3AControl controller = (State3AControl) this.firstArg;
                    long requestId = ((UpdateRequest) this.secondArg).id;
                    Integer one = 1;
                    RequestControl session = controller.e;
                    // Without a session, the request fails through controller.c with "Camera is
                    // not active." instead of being sent.
                    if (session == null) {
                        controller.c(new CodedException("Camera is not active.", 0));
                    } else {
                        boolean current;
                        synchronized (controller.d) {
                            // Only the latest request id is acted on. An older id returns Unit
                            // without touching the camera.
                            current = requestId == controller.g;
                        }
                        if (current) {
                            int aeSetting;
                            int focusSetting;
                            boolean aeFlag;
                            Integer aeOverride;
                            Integer afOverride;
                            // All settings are read in one locked block, so they form one
                            // consistent snapshot even if another thread changes them next.
                            synchronized (controller.d) {
                                aeSetting = controller.h;
                                focusSetting = controller.i;
                                aeFlag = controller.j;
                                aeOverride = controller.k;
                                afOverride = controller.l;
                            }
                            int aeRequest = controller.d(aeSetting, aeFlag, aeOverride);
                            // An explicit AF override wins. Otherwise the preferred AF mode is 3
                            // when focusSetting is 3, and 4 for any other value. As
                            // CONTROL_AF_MODE values these are CONTINUOUS_VIDEO (3),
                            // CONTINUOUS_PICTURE (4), AUTO (1) and OFF (0).
                            int preferredAfMode = 3;
                            if (afOverride != null) {
                                preferredAfMode = afOverride;
                            } else if (focusSetting != 3) {
                                preferredAfMode = 4;
                            }
                            Integer aeMode = CameraModes.supportedAeMode(controller.a.metadata, aeRequest);
                            CameraMetadataSource metadata = controller.a.metadata;
                            int afMode = 4;
                            // Fallback order is the preferred mode, then 4, then 1, then 0,
                            // depending on what the metadata lists. Example: focusSetting 3, no
                            // override and listed modes {0, 1, 4} give 4.
                            if (CameraModes.afModes(metadata).contains(preferredAfMode)) {
                                afMode = preferredAfMode;
                            } else if (!CameraModes.afModes(metadata).contains(4)) {
                                afMode = CameraModes.afModes(metadata).contains(one) ? 1 : 0;
                            }
                            // AWB uses 1 (CONTROL_AWB_MODE_AUTO) when the metadata lists it, and 0
                            // otherwise.
                            int awbMode = !CameraModes.awbModes(metadata).contains(one) && !CameraModes.awbModes(metadata).contains(one) ? 0 : 1;
                            Map parameters = MapBuilder.mapOf(new Pair2[] {
                                    new Pair2(CaptureRequest.CONTROL_AE_MODE, aeMode),
                                    new Pair2(CaptureRequest.CONTROL_AF_MODE, (Integer) afMode),
                                    new Pair2(CaptureRequest.CONTROL_AWB_MODE, (Integer) awbMode)});
                            try {
                                // The three modes are submitted as a required default request. The
                                // listener list is copied under the lock, so the completion
                                // handler iterates a snapshot even if listeners change afterwards.
                                Deferred ongoing = session.k(parameters, RequestType.DEFAULT, OptionPriority.REQUIRED);
                                List listeners;
                                synchronized (controller.d) {
                                    listeners = CollectionUtils.toList(controller.f);
                                }
                                ongoing.invokeOnCompletion((kotlin.jvm.functions.Function1) new DispatchingLambda(15, listeners, controller));
                            } catch (Exception e) {
                                // A failure while submitting is reported through controller.c
                                // rather than thrown to the caller.
                                controller.c(e);
                            }
                        }
                    }
                    return Unit.INSTANCE;
                }
                case 18: {
                    ResultChecks.throwOnFailure(result);
                    UseCaseSessionAdapter config = (UseCaseSessionAdapter) this.firstArg;
                    a11 operation = ((SessionOperationEvent) this.secondArg).operation;
                    // Passes the event's operation on to the adapter and returns Unit.
                    config.a(operation);
                    return Unit.INSTANCE;
                }
                case 19: {
                    ResultChecks.throwOnFailure(result);
                    Map currentState = (Map) this.firstArg;
                    // Clearing before putAll makes the first map an exact copy of the second,
                    // dropping any keys the second lacks.
                    currentState.clear();
                    currentState.putAll((Map) this.secondArg);
                    return Unit.INSTANCE;
                }
                case 20:
                    ResultChecks.throwOnFailure(result);
                    // Returns null when the key is absent.
                    return ((Map) this.firstArg).get((String) this.secondArg);
                default: {
                    Object entries = EmptyMapHolder.INSTANCE;
                    ResultChecks.throwOnFailure(result);
                    CacheFileManager cacheManager = (CacheFileManager) this.firstArg;
                    Context context = (Context) this.secondArg;
                    // The index is a file named "index" inside the directory returned by
                    // cacheManager.F(context).
                    File indexFile = new File(cacheManager.F(context), "index");
                    // A missing file, blank content or a read failure all return EmptyMapHolder.INSTANCE. Only a
                    // JSON parse failure deletes the index, so the next load starts without it,
                    // while an IOException keeps the file for a retry.
                    if (indexFile.exists()) {
                        try {
                            // The whole file is read in one call and decoded as UTF-8.
                            String content = new String(java.nio.file.Files.readAllBytes(indexFile.toPath()), java.nio.charset.StandardCharsets.UTF_8);
                            if (!StringUtils.isBlank(content)) {
                                // readIndex turns the parsed JSON array into the map this body
                                // returns.
                                entries = CacheFileManager.readIndex(cacheManager, new JSONArray(content));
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
            // This throw is never reached, because rethrowUnchecked always throws. It only lets
            // the catch block end without a return.
            throw rethrowUnchecked(throwable);
        }
    }

    /**
     * The unchecked cast to the erased type T lets any Throwable, including checked exceptions, be
     * thrown as is, with no throws clause at the caller and no wrapper.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable th) throws T {
        throw (T) th;
    }
}
