/*
 * Handles an SMS method call when invoked, after first checking the SEND_SMS permission; without
 * that permission, the result is the string denied. Kind 0 collects path and MIME pairs for the
 * attachments and hands them, together with the call and the result handler, to an
 * SmsAttachmentTask on a new thread. Every other kind sends a plain SMS on the calling thread and
 * answers ok or failed. Both paths return Unit.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;

import kotlin.Unit;

import org.renlebex.android.MainActivity;

public final class SmsSendAction implements GestureListener {
    public final int kind;
    public final SuspendHandler activity;
    public final MethodResultHandler result;
    public final MethodCall call;

    public SmsSendAction(SuspendHandler suspendHandler, MethodResultHandler methodResultHandler, MethodCall methodCall, int i) {
        this.kind = i;
        this.activity = suspendHandler;
        this.result = methodResultHandler;
        this.call = methodCall;
    }

    @Override
    public final Object invoke() {
        boolean hasPermission;
        switch (this.kind) {
            case 0:
                SuspendHandler nativeExtensionContext = this.activity;
                hasPermission = nativeExtensionContext.hasPermission("android.permission.SEND_SMS");
                MethodResultHandler methodResultHandler = this.result;
                if (!hasPermission) {
                    methodResultHandler.success("denied");
                } else {
                    MethodCall call = this.call;
                    // A missing attachments argument becomes an empty list, so the task still
                    // starts, just with no attachments.
                    Iterable attachments = (List) call.argument("attachments");
                    if (attachments == null) {
                        attachments = EmptyList.INSTANCE;
                    }
                    ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(attachments, 10));
                    Iterator it = attachments.iterator();
                    while (it.hasNext()) {
                        Map map = (Map) it.next();
                        String str = (String) map.get("path");
                        // Each entry is a map. A missing path becomes an empty string, and a
                        // missing MIME type falls back to application/octet-stream.
                        if (str == null) {
                            str = "";
                        }
                        String str2 = (String) map.get("mime");
                        arrayList.add(new Attachment(str, str2 != null ? str2 : "application/octet-stream"));
                    }
                    // This branch never answers the result itself; the handler is passed to the
                    // task instead.
                    new Thread(new SmsAttachmentTask(nativeExtensionContext, call, arrayList, methodResultHandler, 15)).start();
                }
                return Unit.INSTANCE;
            default:
                SuspendHandler nativeExtensionContext2 = this.activity;
                hasPermission = nativeExtensionContext2.hasPermission("android.permission.SEND_SMS");
                MethodResultHandler methodResultHandler2 = this.result;
                if (!hasPermission) {
                    methodResultHandler2.success("denied");
                } else {
                    try {
                        LinkedHashSet recentIds = SmsMessageHelper.recentIds;
                        MainActivity mainActivity = (MainActivity) nativeExtensionContext2.activity;
                        MethodCall methodCall = this.call;
                        // Missing address or body arguments become empty strings and are still
                        // passed to sendSms.
                        String str3 = (String) methodCall.argument("address");
                        if (str3 == null) {
                            str3 = "";
                        }
                        String str4 = (String) methodCall.argument("body");
                        if (str4 == null) {
                            str4 = "";
                        }
                        SmsMessageHelper.sendSms(mainActivity, str3, str4);
                        methodResultHandler2.success("ok");
                    } catch (Exception unused) {
                        methodResultHandler2.success("failed");
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
