/*
 * Packs many unrelated one-argument callbacks into one class: the kind chosen at construction
 * selects which branch of invoke runs, and target is the object that branch works on. Each branch
 * casts both target and argument to the types it expects, so a kind must be paired with a matching
 * target or invoke throws ClassCastException. Branches cover collection formatting, camera
 * binding, permission results, future completion, Firebase profile and credential updates,
 * activity intent launches, list refresh, capture-result checks and camera graph creation; most
 * return Unit.INSTANCE.
 */
package unnamed;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.IntentSender;
import android.hardware.camera2.CaptureResult;
import android.net.Uri;

import androidx.appfunctions.AppFunctionUriGrant;

import com.apparence.camerawesome.cameraX.CameraAwesomeX;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.mlkit.nl.smartreply.SmartReplySuggestion;
import com.google.mlkit.nl.smartreply.SmartReplySuggestionResult;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.CancellationException;

import kotlin.Unit;

import org.renlebex.android.MainActivity;
import org.renlebex.android.ScreenRecordService;

public final class CallbackAdapter implements PermissionsCallback {
    public final int kind;
    public final Object target;

    /**
     * The third argument is ignored; only kind and target are kept.
     */
    public CallbackAdapter(int kind, Object obj, Object obj2) {
        this.kind = kind;
        this.target = obj;
    }

    public CallbackAdapter(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 0:
                // Kind 0 formats one element of a collection's string form, printing a placeholder
                // instead of recursing when the collection contains itself.
                return value == ((BaseCollection) this.target) ? "(this Collection)" : String.valueOf(value);
            case 1: {
                CameraAwesomeX cameraAwesome = (CameraAwesomeX) this.target;
                ActivityBinding binding = (ActivityBinding) value;
                // The getClass calls in these branches work as null checks and throw
                // NullPointerException on a null argument.
                binding.getClass();
                Activity activity = cameraAwesome.c;
                activity.getClass();
                // Kind 1 binds the camera plugin's activity to the given binding.
                binding.bindActivity(activity);
                return Unit.INSTANCE;
            }
            case 2: {
                Unit unit = Unit.INSTANCE;
                PermissionRequester requester = (PermissionRequester) this.target;
                Iterable iterable = (List) value;
                iterable.getClass();
                ArrayList permissionNames = new ArrayList();
                // Maps each Android permission to a lowercase group name and drops any permission
                // it does not recognise. For example, CAMERA and INTERNET give ["camera"], while
                // both location permissions give "location" twice.
                for (String permission : (Iterable<String>) iterable) {
                    String name = null;
                    switch(permission) {
                        case "android.permission.ACCESS_COARSE_LOCATION":
                            name = "LOCATION".toLowerCase(Locale.ROOT);
                            break;
                        case "android.permission.ACCESS_FINE_LOCATION":
                            name = "LOCATION".toLowerCase(Locale.ROOT);
                            break;
                        case "android.permission.CAMERA":
                            name = "CAMERA".toLowerCase(Locale.ROOT);
                            break;
                        case "android.permission.RECORD_AUDIO":
                            name = "RECORD_AUDIO".toLowerCase(Locale.ROOT);
                            break;
                        case "android.permission.WRITE_EXTERNAL_STORAGE":
                            name = "STORAGE".toLowerCase(Locale.ROOT);
                            break;
                    }
                    if(name != null) {
                        permissionNames.add(name);
                    }
                }
                ResultSink sink = requester.resultSink;
                // If exceptionOf reports a throwable for the list, the sink receives a failure
                // wrapping it instead of the names.
                Throwable failure = ResultUtils.exceptionOf(permissionNames);
                if(failure != null) {
                    sink.deliver(Failures.failureOf(failure));
                }
                else {
                    sink.deliver(ResultValues.successOf(permissionNames));
                }
                return unit;
            }
            case 3:
                ((BoolRef) this.target).value = ((List) value).isEmpty();
                return Unit.INSTANCE;
            case 4:
                // Kind 4 returns a Boolean telling whether the value's holder is this exact target
                // instance.
                return ((StoreRef) value).holder == ((StoreHolder) this.target);
            case 5: {
                FutureCompleter completer = (FutureCompleter) this.target;
                Throwable throwable = (Throwable) value;
                // Kind 5 completes the future: a null throwable means success with null, and a
                // CancellationException cancels the future instead of failing it.
                if(throwable != null) {
                    if(throwable instanceof CancellationException) {
                        completer.setCancelled();
                    }
                    else {
                        completer.setException(throwable);
                    }
                }
                else {
                    completer.set(null);
                }
                return Unit.INSTANCE;
            }
            case 6: {
                FrameProcessor processor = (FrameProcessor) this.target;
                FormatException formatException = (FormatException)value;
                formatException.getClass();
                // Kinds 6 and 7 hand the error to the processor's executor rather than handling it
                // on the calling thread.
                processor.executor().execute(new FrameProcessorTask(processor, formatException, 1));
                return Unit.INSTANCE;
            }
            case 7: {
                DualFrameProcessor processor = (DualFrameProcessor) this.target;
                FormatException formatException = (FormatException)value;
                formatException.getClass();
                processor.processingExecutor().execute(new DualFrameProcessorTask(processor, formatException, 2));
                return Unit.INSTANCE;
            }
            case 8: {
                AppFunctionUriGrant grant = (AppFunctionUriGrant)value;
                grant.getClass();
                ((MediaUriList)this.target).add(grant.a());
                return Unit.INSTANCE;
            }
            case 9: {
                TintInfo info = (TintInfo)this.target;
                UserAccount user = (UserAccount)value;
                user.getClass();
                // Kind 9 builds a profile-change request from the target's fields, turning the Uri
                // into a string or null. It runs the request through the auth client of the user's
                // app and returns the resulting Task.
                String cameraId = (String) info.cameraId;
                Uri resultUri = (Uri) info.resultUri;
                String resultUriString = resultUri != null ? resultUri.toString() : null;
                boolean privacyPolicyRequired = info.privacyPolicyRequired;
                boolean termAndConditionsRequired = info.termAndConditionsRequired;
                ProfileChangeRequest request = new ProfileChangeRequest(cameraId, resultUriString, privacyPolicyRequired, termAndConditionsRequired);
                FirebaseAuth firebaseAuth = EncoderRegistry3.authFor(user.app);
                AuthApiClient client = firebaseAuth.e;
                FirebaseAppInitializer app = firebaseAuth.a;
                AuthStateCallback callback = new AuthStateCallback(firebaseAuth, 0);
                client.getClass();
                AuthOperation operation = new UpdateProfileOperation(request);
                operation.setApp(app);
                operation.user = user;
                operation.stateCallback = callback;
                operation.attachCallback(callback);
                Task task = client.execute(operation);
                task.getClass();
                return task;
            }
            case 10: {
                CredentialData credentialData = (CredentialData)this.target;
                UserAccount user = (UserAccount)value;
                user.getClass();
                FirebaseAuth firebaseAuth = EncoderRegistry3.authFor(user.app);
                AuthApiClient client = firebaseAuth.e;
                FirebaseAppInitializer app = firebaseAuth.a;
                // Kind 10 passes a clone of the credential to the operation rather than the
                // target's own instance.
                CredentialData credentialCopy = (CredentialData) credentialData.clone();
                AuthStateCallback callback = new AuthStateCallback(firebaseAuth, 0);
                client.getClass();
                AuthRuntime.prepare();
                AuthOperation operation = new CredentialOperation(credentialCopy, 1);
                operation.setApp(app);
                operation.user = user;
                operation.stateCallback = callback;
                operation.attachCallback(callback);
                Task task = client.execute(operation);
                task.getClass();
                return task;
            }
            case 11:
                // Kind 11 ignores its argument.
                return ((ResultSource)this.target).result;
            case 12: {
                MainActivity mainActivity = (MainActivity)this.target;
                PendingIntent pendingIntent = (PendingIntent)value;
                int storedRequestCode = MainActivity.openCount;
                try {
                    // Starts the pending intent's sender for a result with request code 6517. If
                    // sending fails, any pending method call receives a null success and is then
                    // cleared, so it cannot be answered again.
                    mainActivity.startIntentSenderForResult(pendingIntent.getIntentSender(), 6517, null, 0, 0, 0);
                }
                catch(IntentSender.SendIntentException exception) {
                    MethodResultHandler resultHandler = mainActivity.pendingCallResult;
                    if(resultHandler != null) {
                        resultHandler.success(null);
                    }
                    mainActivity.pendingCallResult = null;
                }
                return Unit.INSTANCE;
            }
            case 13: {
                int position = (Integer)value;
                PagedAdapter adapter = ((ListController)this.target).adapter;
                // Kind 13 refreshes only when an adapter exists and reports the position as valid.
                if(adapter != null && adapter.isValidPosition(position)) {
                    adapter.refresh();
                }
                return Unit.INSTANCE;
            }
            case 14:
                ((StateListener)this.target).update(null);
                return Unit.INSTANCE;
            case 15:
                ((Boolean)value).booleanValue();
                ((GestureListener)this.target).invoke();
                return Unit.INSTANCE;
            case 16:
                ((HistoryDeque)((HistoryRecorder)this.target).entries).addLast(value);
                return Unit.INSTANCE;
            case 17: {
                // Kinds 17 and 18 complete their signal with Unit.
                CompletableSignal signal = (CloseGuard)this.target;
                Unit unit = Unit.INSTANCE;
                signal.complete(unit);
                return unit;
            }
            case 18: {
                CompletableSignal pending = ((CloseRequest)this.target).pending;
                Unit unit = Unit.INSTANCE;
                pending.complete(unit);
                return unit;
            }
            case 19: {
                Action action = (Action)value;
                action.getClass();
                AesGcmTemplateBuilder templateBuilder = ((ScreenHost) this.target).templateBuilder;
                // Kind 19 wraps the action in an event and dispatches it through the template
                // builder's dispatcher.
                ActionEvent event = new ActionEvent(action);
                ((EventDispatcher)templateBuilder.dispatcher).dispatch(event);
                return Unit.INSTANCE;
            }
            case 20:
                ((HistoryDeque)((AesGcmTemplateBuilder)this.target).history).addLast(value);
                return Unit.INSTANCE;
            case 21:
                ((GestureListener)this.target).invoke();
                return Unit.INSTANCE;
            case 22: {
                Throwable throwable = (Throwable)value;
                ChannelHolder channelHolder = (ChannelHolder)this.target;
                // Kind 22 replies success with null when there is no throwable, and otherwise
                // sends an error reply on the channel.
                if(throwable == null) {
                    channelHolder.success(null);
                }
                else {
                    RecorderChannel.replyError(channelHolder, throwable);
                }
                return Unit.INSTANCE;
            }
            case 23: {
                Recorder recorder = (Recorder)value;
                recorder.getClass();
                // Kind 23 returns true only if, for every key, the recorder's capture result is
                // among that key's allowed values; an empty map gives true. For example, {key: [1,
                // 3]} with a result of 3 gives true, and with a result of 2 gives false.
                for(Map.Entry entry: (Set<Map.Entry>) ((Map)this.target).entrySet()) {
                    CaptureResult.Key key = (CaptureResult.Key)entry.getKey();
                    List expectedValues = (List)entry.getValue();
                    key.getClass();
                    if(!CollectionUtils.contains(expectedValues, recorder.captureResult.get(key))) {
                        return false;
                    }
                }
                return true;
            }
            case 24: {
                boolean z = (Boolean)value;
                ((ScreenRecordService)this.target).mainHandler.post(new ModalTask(((ScreenRecordService)this.target), z, 4));
                return Unit.INSTANCE;
            }
            case 25:
                value.getClass();
                return ((GestureListener)this.target).invoke();
            case 26: {
                SmartReplySuggestionResult suggestionResult = (SmartReplySuggestionResult)value;
                Object list;
                // Kind 26 forwards the suggestion texts when the status is 0 and an empty list
                // otherwise, so the target callback is called in both cases.
                if(suggestionResult.getStatus() == 0) {
                    Iterable suggestions = suggestionResult.getSuggestions();
                    suggestions.getClass();
                    ArrayList texts = new ArrayList(CollectionSizes.sizeOrDefault(suggestions, 10));
                    list = texts;
                    for(SmartReplySuggestion suggestion : (Iterable<SmartReplySuggestion>) suggestions) {
                        texts.add(suggestion.getText());
                    }
                }
                else {
                    list = EmptyList.INSTANCE;
                }
                ((PermissionsCallback)this.target).invoke(list);
                return Unit.INSTANCE;
            }
            case 27:
                ((ExitObserver)this.target).activeJob = null;
                return Unit.INSTANCE;
            case 28:
                ((GraphConfig)value).getClass();
                // Kind 28 returns the existing graph whatever the config is.
                return ((GraphHandle)this.target);
            // Every kind not matched above, including 29, creates a new graph while holding the
            // factory lock and fails if the factory is closed.
            default: {
                GraphConfig config = (GraphConfig)value;
                config.getClass();
                GraphFactory factory = ((GraphOwner)this.target).factory;
                GraphHandle graph;
                synchronized(factory.lock) {
                    if(factory.closed) {
                        throw new IllegalStateException("Check failed.");
                    }
                    Object holder = GraphId.counterHolder;
                    InstanceCounter counterHolder = GraphId.counterHolder;
                    counterHolder.getClass();
                    // The name uses the atomically incremented shared counter, so two graphs
                    // created one after the other get consecutive numbers, such as CameraGraph-4
                    // and CameraGraph-5.
                    String graphName = "CameraGraph-" + InstanceCounter.UPDATER.incrementAndGet(counterHolder);
                    graph = factory.createGraph(config, new GraphId(graphName));
                }
                return graph;
            }
        }
    }
}
