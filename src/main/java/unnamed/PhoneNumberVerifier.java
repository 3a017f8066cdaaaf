/*
 * Implements phone number verification on top of a remote API client, with a local test mode.
 * enableTestMode stores a test number ID in the shared SimStore under its lock, and both
 * getVerificationSupportInfo and startVerification read that list: support info is answered
 * locally when the list is non-empty, and verification sends the IDs along and adds the
 * test-number feature. Remote calls are built with ApiCallBuilder, executed on the client and
 * post-processed through chained continueWithTask steps, while handleResult maps a finished task
 * to a converted result or a PnvException.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.UUID;

public final class PhoneNumberVerifier implements TestToken {
    public static final Logger2 LOG = new Logger2("fpnvsdk", "FirebasePhoneNumberVerificationImpl");

    public final PnvClient client;
    public final DispatcherProvider dispatcher;
    public final SimStore simStore;
    public final String appId;
    public final String apiKey;
    
    public final Scope scope;

    public PhoneNumberVerifier(
        Context context,
        PnvClient client,
        DispatcherProvider dispatcher,
        SimStore simStore,
        String appId,
        String apiKey
    ) {
        this.client = client;
        this.dispatcher = dispatcher;
        this.simStore = simStore;
        this.appId = appId;
        this.apiKey = apiKey;
        
        CoroutineContextPart job = ContextOps.combine(Jobs.create(), MainDispatcher.INSTANCE);
        scope = new Scope(job);
    }

    /**
     * Turns a finished task into a new completed task: on success the result passes through
     * function, and on failure it becomes a PnvException. Example: a failed task carrying an
     * ApiStatusException with status code 7 yields PnvException(7, null, methodName), and any
     * other exception gets the statusCode argument instead.
     */
    public static Task handleResult(
        Task task,
        PermissionsCallback function,
        String methodName,
        int statusCode
    ) {
        Task newTask;
        if (task.isSuccessful()) {
            LOG.debug("Successfully completed the operation");
            newTask = Tasks.forResult(function.invoke(task.getResult()));
        } else {
            LOG.error(methodName + ": " + task.getException());
            var exception = task.getException();
            String message;
            // A backend rejection of the test token is recognised only from the exception message
            // text, and it is reported with code 55507 instead of the generic mapping.
            if (exception != null
                && (message = exception.getMessage()) != null
                && StringUtils.contains(message, "test_number_token is invalid", false)) {
                LOG.debug("Backend rejected the test number token.");
                newTask = Tasks.forException(
                    new PnvException(55507, null, "Invalid test number ID(s) - might be empty, expired or duplicated.")
                );
            } else {
                var statusCode1 = exception instanceof ApiStatusException
                    ? ((ApiStatusException) exception).getStatus().statusCode
                    : statusCode;
                var failure = new PnvException(statusCode1, null, methodName);
                newTask = Tasks.forException(failure);
            }
        }
        return newTask;
    }

    @Override
    public final void enableTestMode(String testNumberID) throws PnvException {
        var store = this.simStore;
        synchronized (store) {
            // The message parts are built before the check so that the error can report how many
            // test IDs are already stored.
            var messagePrefix = "Firebase PNV SDK is already in test mode with ";
            var messageSimCount = store.testNumberIds.size();
            var messageSuffix = " SIM(s).";
            // Test mode can be entered once; a second call fails with code 55508, naming the
            // stored ID count.
            if (!store.testNumberIds.isEmpty()) {
                throw new PnvException(
                    55508, 
                    null, 
                    messagePrefix + messageSimCount + messageSuffix
                );
            } else {
                // Null IDs are dropped, so only a single non-null ID remains
                ArrayList ids = (ArrayList) ArrayUtils.filterNotNull(new String[]{testNumberID, null});
                var allNonEmpty = true;
                // Any empty string rejects the whole call with 55507 before the store is touched.
                for (Object id : ids) {
                    if (((String) id).length() <= 0) {
                        allNonEmpty = false;
                        break;
                    }
                }
                if (!allNonEmpty) {
                    throw new PnvException(
                        55507,
                        null,
                        "Test number IDs must not be empty"
                    );
                } else {
                    if (ids.size() == CollectionUtils.copyList(CollectionUtils.reverse(ids)).size()) {
                        // The list is stored only after every check passes, so a failed call
                        // leaves the store unchanged.
                        store.testNumberIds = ids;
                        
                        var size = ids.size() == 1 ? "single-sim" : "multi-sim";
                        SimStore.logger.info("Firebase PNV is now in test mode (" + size + ")");
                       
                    } else {
                        throw new PnvException(
                            55507,
                            null,
                            "Test number IDs must be unique"
                        );
                    }
                }
            }
        }
    }

    @Override
    public final Task getVerificationSupportInfo() {
        try {
            // Only slots 0 and 1 are queried, both remotely and in test mode.
            var familyIds = ListUtils.asImmutableList(new Integer[]{0, 1});
            var familyRequest = new SupportInfoRequest(familyIds);
            
            LOG.debug("Getting Verification Support Info for all SIM slots");
            
            if (!this.simStore.testNumberIds.isEmpty()) {
                Collection testNumberIds = this.simStore.testNumberIds;
                if (testNumberIds.isEmpty()) {
                    throw new PnvException(55505, null, "Firebase PNV SDK is not in test mode.");
                }
                // In test mode each test number occupies one slot, starting at 0
                ArrayList slots = new ArrayList<>();
                // Example: three test IDs give candidate slots 0, 1 and 2, of which only 0 and 1
                // are kept. Each kept slot is reported with the fixed values 1 and TestCarrier,
                // and no remote call is made.
                for (int slot = 0; slot <= testNumberIds.size() - 1; slot++) {
                    if (familyIds.contains(slot)) {
                        slots.add(slot);
                    }
                }
                ArrayList supportInfos = new ArrayList<>(slots.size());
                for (Object slot : slots) {
                    supportInfos.add(new SimSupportInfo(((Number) slot).intValue(), 1, "TestCarrier"));
                }
                return Tasks.forResult(supportInfos);
            }
            var client = this.client;
            PnvClient.logger.info("Requesting verification support info.");
            // The remote call needs the support-info feature, and its response goes through the
            // Iterators continuation before it reaches the caller.
            var call = ApiCallBuilder.create();
            call.features = new ApiFeature[]{PnvFeatures.SUPPORT_INFO};
            call.runner = new PnvRemoteCall(familyRequest, 4);
            call.methodKey = 37303;
            return client.execute(0, call.build()).continueWithTask(new Iterators(this, 15));
        } catch (Throwable thrown) {
            // Any exception, checked or not, is thrown to the caller directly rather than returned
            // as a failed task.
            throw rethrowUnchecked(thrown);
        }
    }
    
    @Override
    public final Task startVerification(Context context) {
        Activity activity = null;
        var currentContext = context;
        // Unwraps ContextWrapper layers until it finds an Activity or a context that is neither.
        // Example: an Application is a wrapper whose base context is not, so the loop ends with no
        // activity and the call fails with 55509.
        do {
            if (currentContext instanceof Activity) {
                activity = (Activity) currentContext;
                break;
            }
            
            if (!(currentContext instanceof ContextWrapper)) {
                break;
            }
            
            currentContext = ((ContextWrapper) currentContext).getBaseContext();
            // The getClass calls on locals here and below only dereference them, so a null fails
            // fast with NullPointerException.
            currentContext.getClass();
        } while(true);
        
        if (activity == null) {
            return Tasks.forException(new PnvException(55509, null, "An Activity context is required to call this API."));
        }
        
        LOG.debug("Invoking the Firebase Phone Number Verification flow");
        // A fresh random nonce is created for each call and handed both to the request and to the
        // PermissionUtils step in the chain.
        var nonce = UUID.randomUUID().toString();
        nonce.getClass();
        
        LOG.debug("Building the DigitalCredentialRequest with nonce: " + nonce);
        LOG.debug("Fetching the DigitalCredentials Firebase PNV Payload");

        var client = this.client;
        var appId = this.appId;
        appId.getClass();
        var apiKey = this.apiKey;
        apiKey.getClass();
        var simStore = this.simStore;
        var simCards = simStore.testNumberIds;
        simCards.getClass();
        var copiedSimCards = CollectionUtils.copyList(simCards);

        ArgumentChecks.check(appId.length() > 0, "appId must not be empty");
        ArgumentChecks.check(apiKey.length() > 0, "apiKey must not be empty");
        ArgumentChecks.check(nonce.length() > 0, "nonce must not be empty");

        var request = new CredentialPayloadRequest(appId, apiKey, nonce, "", copiedSimCards);

        PnvClient.logger.info("Requesting digital credential payload.");
        
        var array = ListUtils.createEmptyList();
        array.add(PnvFeatures.DIGITAL_CREDENTIALS);
        // The test-number feature is added only while test mode holds at least one ID.
        if (true ^ copiedSimCards.isEmpty()) {
            array.add(PnvFeatures.TEST_NUMBERS);
        }
        var features = (ApiFeature[]) ListUtils.makeImmutable(array).toArray(new ApiFeature[0]);
        var call = ApiCallBuilder.create();
        call.features = (ApiFeature[]) Arrays.copyOf(features, features.length);
        call.runner = new PnvRemoteCall(request, 5);
        call.methodKey = 37304;
        // The steps run in order, each after the previous task finishes: response post-processing,
        // then a step given the nonce, then the launcher, which receives the original context
        // rather than the unwrapped activity.
        var digitalCredentialRequestTask = client.execute(0, call.build())
             .continueWithTask(new Iterators(this, 18))
             .continueWithTask(new PermissionUtils(nonce, 5))
             .continueWithTask(new VerificationLauncher(12, this, context));
        
        digitalCredentialRequestTask.getClass();
        return digitalCredentialRequestTask;
    }

    // Lets checked exceptions pass through methods that don't declare them
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
