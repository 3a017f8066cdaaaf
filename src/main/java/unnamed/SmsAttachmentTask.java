package unnamed;

import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

import org.renlebex.android.MainActivity;

/**
 * Background work of the SMS channel, chosen by kind. Kind 15 is sendMms: one MMS to the call's
 * "addresses" with its "body" and the attachments (Attachment items), sent through
 * MmsDownloader.sendMms on the thread that runs this; the result is answered on the main thread,
 * "ok" once the message is handed to SmsManager, "failed" when sending threw.
 */
public final class SmsAttachmentTask implements Runnable {
    public final SuspendHandler host;
    public final MethodCall call;
    public final ArrayList attachments;
    public final MethodResultHandler result;
    public final int kind;

    public SmsAttachmentTask(SuspendHandler host, MethodCall call, ArrayList attachments, MethodResultHandler result, int kind) {
        this.host = host;
        this.call = call;
        this.attachments = attachments;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 15: {
                String outcome;
                try {
                    MainActivity activity = host.activity;
                    List addresses = (List) call.argument("addresses");
                    if (addresses == null) {
                        addresses = EmptyList.INSTANCE;
                    }
                    String body = (String) call.argument("body");
                    if (body == null) {
                        body = "";
                    }
                    MmsDownloader.sendMms(activity, addresses, body, attachments);
                    outcome = "ok";
                } catch (Exception e) {
                    outcome = "failed";
                }
                String reply = outcome;
                new Handler(Looper.getMainLooper()).post(() -> result.success(reply));
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
