/*
 * Dispatches method calls by name against the shared SmsState and its activity. appHash computes a
 * hash string from the package name and first signing certificate and answers null if anything
 * fails. listen finishes any earlier pending result, stores the new one, registers a receiver for
 * SMS_RETRIEVED broadcasts and starts the user consent flow. cancel finishes the pending result,
 * compose opens an SMS composer, and onFailure finishes the pending result when starting consent
 * fails.
 */
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.net.Uri;
import android.os.Build;
import android.util.Base64;

import com.google.android.gms.tasks.OnFailureListener;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

/** Handles SMS user consent method calls: appHash, listen, cancel, compose. */
public final class SmsRetrieverHandler implements MethodCallHandler, OnFailureListener {

    public final SmsState plugin;

    public SmsRetrieverHandler(SmsState plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onMethodCall(MethodCall call, MethodResultHandler result) {
        Activity activity = (Activity) plugin.activity;
        // A null method name becomes the empty string, which reaches default and answers
        // notImplemented.
        switch (call.method != null ? call.method : "") {
            case "appHash": {
                String hash = null;
                try {
                    PackageManager pm = activity.getPackageManager();
                    String pkg = activity.getPackageName();
                    Signature[] signatures;
                    // API 28 and later read signers from SigningInfo; older versions read the
                    // signatures field requested with GET_SIGNATURES.
                    if (Build.VERSION.SDK_INT >= 28) {
                        PackageInfo pi = pm.getPackageInfo(pkg, PackageManager.GET_SIGNING_CERTIFICATES);
                        SigningInfo signingInfo = pi.signingInfo;
                        signatures = signingInfo != null ? signingInfo.getApkContentsSigners() : null;
                    } else {
                        signatures = pm.getPackageInfo(pkg, PackageManager.GET_SIGNATURES).signatures;
                    }
                    if (signatures != null) {
                        // Only the first signer is hashed, and an empty array is treated the same
                        // as unsigned.
                        Signature signature = signatures.length == 0 ? null : signatures[0];
                        if (signature != null) {
                            // App hash: first 11 Base64 characters of the first 9 SHA-256 bytes
                            // over "<package> <signature>".
                            MessageDigest digest = MessageDigest.getInstance("SHA-256");
                            String input = pkg + " " + signature.toCharsString();
                            byte[] bytes = input.getBytes(StandardCharsets.UTF_8);
                            bytes.getClass();
                            digest.update(bytes);
                            byte[] hashBytes = digest.digest();
                            hashBytes.getClass();
                            // Nine bytes are 72 bits, which Base64 encodes to exactly 12
                            // characters without padding; the first 11 are kept.
                            byte[] truncated = ArrayUtils.copyRange(hashBytes, 0, 9);
                            String encoded = Base64.encodeToString(truncated, Base64.NO_PADDING | Base64.NO_WRAP);
                            encoded.getClass();
                            String sub = encoded.substring(0, 11);
                            sub.getClass();
                            hash = sub;
                        } else {
                            throw new IllegalStateException("unsigned");
                        }
                    } else {
                        throw new IllegalStateException("unsigned");
                    }
                } catch (Exception ignored) { }
                ((MethodResultHandler) result).success(hash);
                break;
            }
            case "listen": {
                // An earlier pending result is finished with null before it is replaced, so at
                // most one listen call waits at a time.
                plugin.finishPending(null);
                plugin.pendingResult = (MethodResultHandler) result;
                IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
                ScreenStateReceiver receiver = new ScreenStateReceiver(plugin, 6);
                plugin.receiver = receiver;
                // Only senders holding the SEND permission can deliver the broadcast to this
                // receiver.
                ReceiverRegistrar.register(activity, receiver, filter,
                        "com.google.android.gms.auth.api.phone.permission.SEND", null);
                SmsUserConsentClient client = new SmsUserConsentClient((Activity) plugin.activity,
                        (Activity) plugin.activity, SmsUserConsentClient.API,
                        DefaultsHolder.DEFAULT, ApiCallSettings.DEFAULT);
                // A new handler sharing the same plugin is attached, so a failure to start consent
                // finishes the stored pending result through onFailure.
                client.startConsent().addOnFailureListener(new SmsRetrieverHandler(plugin));
                break;
            }
            case "cancel":
                plugin.finishPending(null);
                ((MethodResultHandler) result).success(null);
                break;
            case "compose": {
                String phone = (String) call.argument("phone");
                String body = (String) call.argument("body");
                boolean ok = false;
                // A missing or empty phone skips the intent and answers false; a missing body
                // becomes an empty message.
                if (phone != null && !phone.isEmpty()) {
                    // The number is URI-encoded into the smsto: URI so characters such as + or
                    // spaces survive parsing.
                    Intent intent = new Intent(Intent.ACTION_SENDTO,
                            Uri.parse("smsto:" + Uri.encode(phone)))
                            .putExtra("sms_body", body != null ? body : "");
                    intent.getClass();
                    try {
                        activity.startActivity(intent);
                        // ok becomes true only if startActivity returns; an exception, such as no
                        // app handling SENDTO, leaves it false.
                        ok = true;
                    } catch (Exception ignored) { }
                }
                ((MethodResultHandler) result).success(ok);
                break;
            }
            default:
                ((MethodResultHandler) result).notImplemented();
                break;
        }
    }

    @Override
    public void onFailure(Exception e) {
        e.getClass();
        // The exception is only checked for null; the waiting call is completed with null.
        plugin.finishPending(null);
    }
}
