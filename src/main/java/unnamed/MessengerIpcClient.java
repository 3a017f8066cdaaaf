/*
 * Holder whose kind field and two untyped slots, primary and secondary, are read differently by
 * each interface method it implements. Its constructors fill the slots for cipher-suite setup, an
 * XDH key pair with a fallback, binding to an IPC messenger, and curve-based HPKE parameters.
 * getHpkeId maps the stored curve or HMAC algorithm to HPKE identifiers. createPrimitive looks up
 * a registered constructor by key class and primitive kind. attachCompleter launches a download
 * job, then chains task results for auth or messaging, and perform refreshes an installation auth
 * token over REST and stores it back. Each method casts the slots to the types it expects, so it
 * must only run on an instance built with matching contents.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Messenger;
import android.os.RemoteException;
import android.util.Log;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;
import com.google.mlkit.genai.common.DownloadCallback;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.Provider;
import java.util.Arrays;
import java.util.Objects;

import javax.crypto.KeyAgreement;

import okhttp3.Headers;

public final class MessengerIpcClient implements PrimitiveFactory, CheckedOperation, Continuation, CompleterResolver {
    /**
     * Its type depends on the constructor used and is cast at each use.
     */
    public Object secondary;
    public Object primary;
    /**
     * Set once per constructor; only getHpkeId and then switch on it, and the other methods ignore
     * it.
     */
    public final int kind;

    /**
     * Kind 6: pairs the template builder with a suite factory and runs shared static setup.
     */
    public MessengerIpcClient(AesGcmTemplateBuilder aesParams) {
        kind = 6;
        this.secondary = new SuiteFactory(7);
        this.primary = aesParams;
        CommonStatics.initialize();
    }

    /**
     * Kind 2: the token goes in primary, and secondary gets either a Conscrypt XDH key pair or a
     * fallback provider.
     */
    public MessengerIpcClient(Token params) {
        this.kind = 2;
        this.primary = params;
        Object pair;
        try {
            // Throwing here on a missing provider sends that case into the same fallback as an
            // unsupported algorithm.
            Provider prov = ConscryptProvider.get();
            if (prov == null) {
                throw new GeneralSecurityException("Conscrypt is not available.");
            }
            // These lookups only probe for XDH support; their results are discarded, and a failure
            // jumps to the fallback.
            KeyFactory.getInstance("XDH", prov);
            KeyAgreement.getInstance("XDH", prov);
            // Key generation failures are also caught below, so secondary always ends up non-null.
            pair = new DeviceServiceHub(prov, 3);
            ((DeviceServiceHub) pair).generateKeyPair();
        } catch (GeneralSecurityException exception) {
            // Conscrypt's XDH is unavailable, use the fallback implementation.
            pair = new FallbackProvider(20);
        }
        this.secondary = pair;
    }

    /**
     * Kind 7: pairs the HPKE key with a suite factory and runs registry setup.
     */
    public MessengerIpcClient(HpkeKey hpkeKey) {
        kind = 7;
        this.secondary = new SuiteFactory(6);
        this.primary = hpkeKey;
        RegistryInit.initialize();
    }

    /**
     * Kind 4 leaves both slots null.
     */
    public MessengerIpcClient() {
        kind = 4;
    }

    public static MessengerIpcClient newDefault() {
        // The default instance is kind 6, built from a template builder created with a fixed
        // argument.
        AesGcmTemplateBuilder hpkeParams = new AesGcmTemplateBuilder(21);
        return new MessengerIpcClient(hpkeParams);
    }

    /**
     * Uses the four-argument constructor, so the curve lands in primary and the HMAC token in
     * secondary with kind 1, which getHpkeId reads as its curve branch. For example, NIST_P384
     * gives primary NIST_P384 and a HmacSha384 token in secondary.
     */
    public static MessengerIpcClient forCurveType(CurveType curve) throws GeneralSecurityException {
        switch (curve) {
            case NIST_P256:
                return new MessengerIpcClient(1, new Token("HmacSha256", 8), CurveType.NIST_P256, false);
            case NIST_P384:
                return new MessengerIpcClient(1, new Token("HmacSha384", 8), CurveType.NIST_P384, false);
            case NIST_P521:
                return new MessengerIpcClient(1, new Token("HmacSha512", 8), CurveType.NIST_P521, false);
            default:
                // Any curve other than the three NIST ones is rejected rather than mapped.
                throw new GeneralSecurityException("invalid curve type: ".concat(String.valueOf(curve)));
        }
    }

    /**
     * General constructor; it places each value in the slot matching its parameter name.
     */
    public MessengerIpcClient(int kind, Object primary, Object secondary) {
        this.kind = kind;
        this.primary = primary;
        this.secondary = secondary;
    }

    @Override
    public Object attachCompleter(FutureCompleter completer) {
        DownloadRepository repo = (DownloadRepository) this.primary;
        DownloadCallback callback = (DownloadCallback) this.secondary;
        DownloadBlock block = new DownloadBlock(repo, completer, callback, null, 25);
        // The job runs in the repository's coroutine scope.
        CancellableTask job = Coroutines.launch(repo.scope, null, null, block, 3);
        // Cancelling the completer cancels the launched job; the listener runs on the repository
        // executor.
        completer.addCancellationListener(new CancelTaskRunnable(job, 0), repo.executor);
        // Returns a fixed tag string and does not wait for the download.
        return "download";
    }

    /**
     * Kind 3: the interface descriptor decides which slot gets set.
     */
    public MessengerIpcClient(IBinder target) throws RemoteException {
        kind = 3;
        // This call can itself throw RemoteException; a null descriptor matches neither name and
        // is rejected below.
        String interfaceName = target.getInterfaceDescriptor();
        if (Objects.equals(interfaceName, "android.os.IMessenger")) {
            // A platform messenger goes in primary, with secondary cleared.
            this.primary = new Messenger(target);
            this.secondary = null;
        } else if (Objects.equals(interfaceName, "com.google.android.gms.iid.IMessengerCompat")) {
            // The compat binder goes in secondary, with primary cleared.
            this.secondary = new MessengerCompat(target);
            this.primary = null;
        } else {
            Log.w("MessengerIpcClient", "Invalid interface descriptor: ".concat(String.valueOf(interfaceName)));
            throw new RemoteException();
        }
    }

    // Stores the two values in the opposite slots of the three-argument constructor.
    public MessengerIpcClient(int kind, Object secondary, Object primary, boolean unused) {
        this.kind = kind;
        this.secondary = secondary;
        this.primary = primary;
    }

    /**
     * Kind 1 maps the curve in primary to a KEM id. Every other kind treats primary as a Token and
     * derives an id from its HMAC algorithm.
     */
    public byte[] getHpkeId() {
        byte[] id = null;
        switch (this.kind) {
            case 1:
                switch ((CurveType) this.primary) {
                    case NIST_P256:
                        id = HpkeIds.P256_KEM_ID;
                        break;
                    case NIST_P384:
                        id = HpkeIds.P384_KEM_ID;
                        break;
                    case NIST_P521:
                        id = HpkeIds.P521_KEM_ID;
                        break;
                    default:
                        // Any other curve is logged and the method returns null.
                        Logger4.log("Could not determine HPKE KEM ID");
                }
                return id;

            default:
                byte[] kdfId;
                // An unknown algorithm returns null right away, without reaching the KEM check.
                switch (((Token) this.primary).algorithm) {
                    case "HmacSha256":
                        kdfId = HpkeIds.HKDF_SHA256_ID;
                        break;
                    case "HmacSha384":
                        kdfId = HpkeIds.HKDF_SHA384_ID;
                        break;
                    case "HmacSha512":
                        kdfId = HpkeIds.HKDF_SHA512_ID;
                        break;
                    default:
                        Logger4.log("Could not determine HPKE KDF ID");
                        return null;
                }
                // Only an HKDF-SHA256 algorithm maps to the X25519 KEM id. For example, a
                // HmacSha384 token finds its KDF id but still logs and returns null.
                if (Arrays.equals(kdfId, HpkeIds.HKDF_SHA256_ID)) {
                    id = HpkeIds.X25519_KEM_ID;
                } else {
                    Logger4.log("Could not determine HPKE KEM ID");
                }
                return id;
        }
    }

    @Override
    public Object createPrimitive(CryptoKey key) throws GeneralSecurityException {
        PrimitiveConstructorIndex constructor;
        PrimitiveRegistry registry = (PrimitiveRegistry) this.primary;
        PrimitiveKind primitiveClass = (PrimitiveKind) this.secondary;
        // The key must implement KeySource, or the cast fails with ClassCastException.
        KeyMaterial keyObj = ((KeySource) key).getKey();
        switch (primitiveClass.value) {
            case 1:
                constructor = new PrimitiveConstructorIndex(keyObj.getClass(), StreamingAeadPrimitive.class);
                break;
            case 0:
                constructor = new PrimitiveConstructorIndex(keyObj.getClass(), AeadPrimitive.class);
                break;
            case 2:
                constructor = new PrimitiveConstructorIndex(keyObj.getClass(), MacPrimitive.class);
                break;
            case 3:
                constructor = new PrimitiveConstructorIndex(keyObj.getClass(), PrfPrimitive.class);
                break;
            case 4:
                constructor = new PrimitiveConstructorIndex(keyObj.getClass(), HybridPrimitive.class);
                break;
            default:
                constructor = new PrimitiveConstructorIndex(keyObj.getClass(), SignaturePrimitive.class);
                break;
        }
        // The lookup relies on index equality over the class pair; a missing pair throws instead
        // of returning null.
        if (registry.constructors.containsKey(constructor)) {
            return ((PrimitiveConstructorEntry) registry.constructors.get(constructor)).constructor.construct(keyObj);
        }
        throw new GeneralSecurityException(StringFormat.concat("No PrimitiveConstructor for ", String.valueOf(constructor), " available, see https://developers.google.com/tink/faq/registration_errors"));
    }

    @Override
    public Object then(Task task) {
        switch (this.kind) {
            case 8:
                FirebaseAuth instance = (FirebaseAuth) this.secondary;
                // A failed task becomes a new failed task carrying the same exception, which must
                // be non-null.
                if (!task.isSuccessful()) {
                    Exception e = task.getException();
                    Preconditions.checkNotNull(e);
                    return Tasks.forException(e);
                }
                LocationCallbackHolder apiClient = instance.e;
                String email = (String) this.primary;
                // The previous result supplies the email or uid; the request pairs it with the
                // email in primary and the instance's API key.
                String emailOrUid = ((AuthResultHolder) task.getResult()).value;
                Preconditions.checkNotNull(emailOrUid);
                String apiKey = instance.k;
                apiClient.getClass();
                return apiClient.execute(new AuthRequest(4, email, emailOrUid, apiKey));
            default:
                CloudMessenger cloudMessenger = (CloudMessenger) this.primary;
                Bundle data = (Bundle) this.secondary;
                cloudMessenger.getClass();
                // A failed task passes through unchanged.
                if (!task.isSuccessful()) {
                    return task;
                }
                Bundle result = (Bundle) task.getResult();
                // The data bundle is sent only when the result holds the messenger key. For
                // example, a null result or a bundle without it returns the original task.
                if (result != null && result.containsKey("google.messenger")) {
                    Task syncTask = cloudMessenger.send(data);
                    // On success the send task is mapped by the shared continuation, which runs
                    // inline on the completing thread.
                    Task finalTask = syncTask.onSuccessTask(InlineExecutor.INSTANCE, CommonStatics.successContinuation);
                    return finalTask;
                }
                return task;
        }
    }

    @Override
    public boolean perform() {
        boolean success;
        InstallationsRestClient authManager = (InstallationsRestClient) this.primary;
        RpcTrace trace = (RpcTrace) this.secondary;
        ErrorListener listener = trace.errorListener;
        EventLogger tracer = authManager.logger;
        ApiOptions app = authManager.options;
        String baseUrl = authManager.baseUrl;
        app.getClass();
        // The URL includes the installation's fid, so the installation state must already be set.
        String url =
                baseUrl
                        + "/projects/"
                        + "YOUR_PROJECT_NUMBER"
                        + "/installations/"
                        + ((InstallationId) authManager.installation.installationId).fid
                        + "/authTokens:generate";
        Headers.Builder headersBuilder = new Headers.Builder();
        // The refresh token is sent as a credential using the FIS_v2 scheme.
        headersBuilder.add(
                "authorization",
                "FIS_v2 " + ((String) authManager.installation.refreshToken));
        headersBuilder.add("x-goog-api-key", app.apiKey);
        Headers headers = headersBuilder.build();
        String requestBody = "{installation:{sdkVersion:'" + "o:a:mlkit:1.0.0" + "'}}";
        // Taken before the request, so expiry counts from send time rather than from when the
        // response is parsed.
        long requestTime = System.currentTimeMillis();
        // A separate trace measures only the post call, and every exit logs it.
        RpcTrace delayedTrace = new RpcTrace();
        delayedTrace.start();
        String responseBody = authManager.post(headers, url, requestBody, trace, delayedTrace);
        delayedTrace.stop();
        try {
            if (responseBody == null) {
                // A null body returns false without notifying the listener here.
                return false;
            }
            JsonObjectNode root;
            try {
                root = JsonParser.parseString(responseBody).getAsObject();
            } catch (JsonFormatException parseEx) {
                Log.e("MLKitFbInstsRestClient", "Error parsing JSON object returned from <" + url + ">:\n" + responseBody, parseEx);
                RpcError rpcError = RpcError.RPC_RETURNED_MALFORMED_RESULT;
                delayedTrace.recordError(rpcError);
                listener.onError(rpcError);
                return false;
            }
            try {
                String authToken = root.get("token").getAsString();
                String expireIn = root.get("expiresIn").getAsString();
                // The trailing s is stripped before parsing: "3600s" becomes 3600 * 1000 ms, so a
                // requestTime of 1000 gives an expiresAt of 3601000. A non-numeric value raises
                // NumberFormatException, which reaches the caller after the trace is logged.
                long expiresAt = requestTime + (Long.parseLong(expireIn.replaceFirst("s$", "")) * 1000L);
                Log.d("MLKitFbInstsRestClient", "refreshed auth token");
                Log.d("MLKitFbInstsRestClient", "auth token expires in: " + expireIn);
                Log.d("MLKitFbInstsRestClient", "auth token expiry: " + expiresAt);
                InstallationState updatedState = authManager.installation;
                InstallationId meta = (InstallationId) updatedState.installationId;
                String owner = (String) updatedState.refreshToken;
                // Keeps the fid and refresh token and swaps in only the new token and expiry.
                authManager.installation = new InstallationState(meta, owner, authToken, expiresAt);
                success = true;
            } catch (IllegalStateException | NullPointerException | ClassCastException extractEx) {
                RpcError rpcError = RpcError.RPC_RETURNED_INVALID_RESULT;
                delayedTrace.recordError(rpcError);
                listener.onError(rpcError);
                Log.e("MLKitFbInstsRestClient", "Error traversing JSON object returned from <" + url + ">:\nraw json:\n" + responseBody + "\nparsed json:\n" + root, extractEx);
                return false;
            }
            return success;
        } finally {
            // Runs on every exit, including the null-body and error returns.
            tracer.logTrace(EventType.INSTALLATION_ID_FIS_GENERATE_AUTH_TOKEN, delayedTrace);
        }
    }
}
