/*
 * Answers platform channel calls for four channels, chosen by channelKind: reading SIM phone
 * numbers or asking the user to pick one; listing, copying, linking and deleting contact accounts;
 * reporting a device key and device details; and picking or previewing ringtones. Calls are routed
 * by method name, and names that are not recognised get notImplemented. Flows that wait on the
 * user keep their result handler in a field of the shared MainActivity (pendingPermissionResult,
 * pendingCallResult, pendingRingtoneResult). While such a field is set, a new call of the same
 * kind is answered at once with an empty value. Longer contact work runs on new threads that are
 * given the result handler.
 */
package unnamed;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.media.Ringtone;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.ContactsContract;
import android.provider.Settings;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.renlebex.android.MainActivity;

/**
 * One instance serves one channel. The same class also acts as the failure listener for the phone
 * number request task, and there channelKind plays no part.
 */
public final class ContactsChannelHandler implements OnFailureListener, MethodCallHandler {
    public final MainActivity activity;
    // 1: phone numbers, 2: contact accounts, 3: device info, anything else: ringtones
    public final int channelKind;
    public ContactsChannelHandler(MainActivity mainActivity, int channelKind) { this.channelKind = channelKind; this.activity = mainActivity; }
    /**
     * When the phone number task fails, the pending requestPhoneNumber call is answered with null
     * and the field is cleared. This lets the next requestPhoneNumber call start a new request
     * instead of being turned away.
     */
    @Override // com.google.android.gms.tasks.OnFailureListener
    public void onFailure(Exception exc) {
        MainActivity mainActivity = this.activity;
        int i = MainActivity.openCount;
        exc.getClass();
        MethodResultHandler pendingCallResult = mainActivity.pendingCallResult;
        if (pendingCallResult != null) {
            pendingCallResult.success(null);
        }
        mainActivity.pendingCallResult = null;
    }
    /**
     * Each call either answers methodResult before returning, stores it on the activity for a
     * later answer, or passes it to a new thread.
     */
    @Override
    public void onMethodCall(MethodCall methodCall, MethodResultHandler methodResult) {
        switch (this.channelKind) {
            case 1: {
                MainActivity mainActivity = this.activity;
                int i = MainActivity.openCount;
                methodCall.getClass();
                String method = methodCall.method;
                if (method != null) {
                    int hashCode = method.hashCode();
                    // Method names are matched first by hash code and then by equals, so a name
                    // that only collides on hash still falls through to notImplemented below.
                    if (hashCode != -1276470925) {
                        if (hashCode != -657485752) {
                            if (hashCode == -12271262 && method.equals("requestSimNumbers")) {
                                mainActivity.getClass();
                                // The permission depends on SDK level: from 26 onward
                                // READ_PHONE_NUMBERS is checked, and below that READ_PHONE_STATE.
                                String permissionCode = Build.VERSION.SDK_INT >= 26 ? "android.permission.READ_PHONE_NUMBERS" : "android.permission.READ_PHONE_STATE";
                                // 0 is Android's PERMISSION_GRANTED value. With the permission
                                // held, the numbers are read and returned at once.
                                if (PermissionChecker.checkPermission(mainActivity, permissionCode) == 0) {
                                    List phoneNumbers = mainActivity.getPhoneNumbers();
                                    ((MethodResultHandler) methodResult).success(phoneNumbers);
                                    return;
                                } else if (mainActivity.pendingPermissionResult != null) {
                                    List list = EmptyList.INSTANCE;
                                    ((MethodResultHandler) methodResult).success(list);
                                    return;
                                } else {
                                    // The handler is kept on the activity to be answered later,
                                    // and that stored value is what the check above uses to reject
                                    // overlapping requests. 6518 is the request code passed with
                                    // the prompt.
                                    mainActivity.pendingPermissionResult = (MethodResultHandler) methodResult;
                                    PermissionChecker.requestPermissions(mainActivity, new String[]{permissionCode}, 6518);
                                    return;
                                }
                            }
                        } else if (method.equals("requestPhoneNumber")) {
                            // Only one pick may be in flight. A second requestPhoneNumber arriving
                            // while one is pending is answered with null.
                            if (mainActivity.pendingCallResult != null) {
                                ((MethodResultHandler) methodResult).success(null);
                                return;
                            }
                            // The handler is stored before the task starts so that onFailure can
                            // find it. Until the field is cleared, further requestPhoneNumber
                            // calls get null.
                            mainActivity.pendingCallResult = (MethodResultHandler) methodResult;
                            SafeParcelableInt safeParcelableInt = new SafeParcelableInt(0);
                            ApiClient client = new PhoneNumberClient(mainActivity, new PhoneNumberClientOptions());
                            LocationSettingsBuilder builder = LocationSettingsBuilder.builder();
                            builder.apis = new ApiFeature[]{ApiFeatures.PHONE_NUMBER};
                            builder.binder = new CameraBinder(29, client, safeParcelableInt, false);
                            builder.taskCode = 1653;
                            Task task = client.runTask(0, builder.build());
                            CallbackAdapter callbackAdapter = new CallbackAdapter(mainActivity, 12);
                            SuccessListenerAdapter successListener = new SuccessListenerAdapter(callbackAdapter, 11);
                            // The failure listener is a fresh handler of kind 0. onFailure ignores
                            // the kind and only answers and clears pendingCallResult.
                            task.addOnSuccessListener(successListener).addOnFailureListener(new ContactsChannelHandler(mainActivity, 0));
                            return;
                        }
                    } else if (method.equals("simNumbers")) {
                        // simNumbers reads the numbers with no permission check or prompt, unlike
                        // requestSimNumbers.
                        List phoneNumbers = mainActivity.getPhoneNumbers();
                        ((MethodResultHandler) methodResult).success(phoneNumbers);
                        return;
                    }
                }
                ((MethodResultHandler) methodResult).notImplemented();
                return;
            }
            case 2: {
                MainActivity mainActivity = this.activity;
                int i = MainActivity.openCount;
                methodCall.getClass();
                String method = methodCall.method;
                if (method != null) {
                    switch (method.hashCode()) {
                        case -2137146394:
                            if (method.equals("accounts")) {
                                mainActivity.getClass();
                                // Maps each Account seen in raw contacts to the number of raw
                                // contact rows that name it. Insertion order follows first
                                // appearance until the entries are sorted.
                                LinkedHashMap linkedHashMap = new LinkedHashMap();
                                try {
                                    // The projection fixes column 0 as account_type and column 1
                                    // as account_name, and the getString calls below rely on those
                                    // positions.
                                    Cursor query = mainActivity.getContentResolver().query(ContactsContract.RawContacts.CONTENT_URI, new String[]{"account_type", "account_name"}, null, null, null);
                                    if (query != null) {
                                        try {
                                            Cursor cursor = query;
                                            while (query.moveToNext()) {
                                                String accountType = cursor.getString(0);
                                                if (accountType != null) {
                                                    String accountName = cursor.getString(1);
                                                    // Rows with a null or empty type or name are
                                                    // skipped. Example: two rows of type a and name x
                                                    // plus one row of type b and name y give counts of 2
                                                    // and 1 for the two accounts.
                                                    if (accountName != null && accountType.length() != 0 && accountName.length() != 0) {
                                                        Account documentFileRef = new Account(accountName, accountType);
                                                        Integer count = (Integer) linkedHashMap.get(documentFileRef);
                                                        linkedHashMap.put(documentFileRef, Integer.valueOf((count != null ? count.intValue() : 0) + 1));
                                                    }
                                                }
                                            }
                                        } catch (Throwable th) {
                                            // If the loop throws, the cursor is closed through
                                            // closeFinally with that throwable and the throwable
                                            // is rethrown. Exceptions then reach the empty catch
                                            // below, so counts gathered before the failure are
                                            // still used.
                                            try {
                                                throw th;
                                            } catch (Throwable th2) {
                                                Closeables.closeFinally(query, th);
                                                throw th2;
                                            }
                                        }
                                        // The cursor is closed here on the normal path.
                                        query.close();
                                    }
                                } catch (Exception unused) {
                                }
                                try {
                                    AccountManager accountManager = AccountManager.get(mainActivity);
                                    // Accounts of this one type are added with a count of 0, so
                                    // they are listed even when no raw contact names them.
                                    // putIfAbsent keeps any count already found. Any failure here,
                                    // including a null array caught by getClass, is ignored.
                                    Account[] accountsByType = accountManager.getAccountsByType("org.renlebex.cloud");
                                    accountsByType.getClass();
                                    for (Account account : accountsByType) {
                                        linkedHashMap.putIfAbsent(account, 0);
                                    }
                                } catch (Exception unused) {
                                }
                                Set<Map.Entry> entrySet = linkedHashMap.entrySet();
                                entrySet.getClass();
                                // Entries are ordered by DescendingComparator(4). Only the type
                                // and name of each key go into the reply, and the counts are not
                                // sent.
                                List<Map.Entry> sorted = CollectionUtils.sortedWith(entrySet, new DescendingComparator(4));
                                ArrayList arrayList = new ArrayList(CollectionSizes.sizeOrDefault(sorted, 10));
                                for (Map.Entry entry : sorted) {
                                    arrayList.add(MapBuilder.mapOf(new Pair2[]{new Pair2("type", ((Account) entry.getKey()).type), new Pair2("name", ((Account) entry.getKey()).name)}));
                                }
                                ((MethodResultHandler) methodResult).success(arrayList);
                                return;
                            }
                            break;
                        case -1800137480:
                            if (method.equals("copyAccount")) {
                                mainActivity.getClass();
                                // Missing string arguments default to empty strings and missing
                                // flags default to false. Nothing here checks that the strings are
                                // non-empty.
                                String fromType = (String) methodCall.argument("fromType");
                                if (fromType == null) {
                                    fromType = "";
                                }
                                String fromName = (String) methodCall.argument("fromName");
                                if (fromName == null) {
                                    fromName = "";
                                }
                                String toType = (String) methodCall.argument("toType");
                                if (toType == null) {
                                    toType = "";
                                }
                                String toName = (String) methodCall.argument("toName");
                                if (toName == null) {
                                    toName = "";
                                }
                                Boolean skipExistingArg = (Boolean) methodCall.argument("skipExisting");
                                boolean skipExisting = skipExistingArg != null ? skipExistingArg.booleanValue() : false;
                                Boolean skipKnownNumbersArg = (Boolean) methodCall.argument("skipKnownNumbers");
                                boolean skipKnownNumbers = skipKnownNumbersArg != null ? skipKnownNumbersArg.booleanValue() : false;
                                // The import runs on a new thread that is given the result
                                // handler, so this call returns without answering. The constructor
                                // takes skipExisting between the source and target account, and
                                // skipKnownNumbers last.
                                Thread thread = new Thread(new ContactImportTask(mainActivity, fromType, fromName, skipExisting, toType, toName, skipKnownNumbers, (MethodResultHandler) methodResult));
                                thread.start();
                                return;
                            }
                            break;
                        case -1658793429:
                            if (method.equals("setTrueContactId")) {
                                mainActivity.getClass();
                                String contactId = (String) methodCall.argument("contactId");
                                if (contactId == null) {
                                    contactId = "";
                                }
                                String userId = (String) methodCall.argument("userId");
                                if (userId == null) {
                                    userId = "";
                                }
                                // Both ids must be non-empty. Otherwise false is answered at once
                                // and no thread is started.
                                if (contactId.length() != 0 && userId.length() != 0) {
                                    // ContactLinkTask is created with a last argument of 0 here,
                                    // while deleteAccount uses the same class with 1.
                                    Thread thread = new Thread(new ContactLinkTask(mainActivity, contactId, userId, (MethodResultHandler) methodResult, 0));
                                    thread.start();
                                    return;
                                }
                                ((MethodResultHandler) methodResult).success(false);
                                return;
                            }
                            break;
                        case -1382091262:
                            if (method.equals("deleteAccount")) {
                                mainActivity.getClass();
                                String type = (String) methodCall.argument("type");
                                if (type == null) {
                                    type = "";
                                }
                                String name = (String) methodCall.argument("name");
                                if (name == null) {
                                    name = "";
                                }
                                // Unlike setTrueContactId, an empty type or name is passed on
                                // without a check.
                                Thread thread = new Thread(new ContactLinkTask(mainActivity, type, name, (MethodResultHandler) methodResult, 1));
                                thread.start();
                                return;
                            }
                            break;
                        case -67251113:
                            if (method.equals("openEditor")) {
                                mainActivity.getClass();
                                // This is an INSERT intent for the raw contact directory type.
                                // Only the fields that were given are added as extras.
                                Intent intent = new Intent("android.intent.action.INSERT");
                                intent.setType("vnd.android.cursor.dir/raw_contact");
                                String name = (String) methodCall.argument("name");
                                if (name != null) {
                                    intent.putExtra("name", name);
                                }
                                String phone = (String) methodCall.argument("phone");
                                if (phone != null) {
                                    intent.putExtra("phone", phone);
                                }
                                String email = (String) methodCall.argument("email");
                                if (email != null) {
                                    intent.putExtra("email", email);
                                }
                                // true means only that the activity was started. A throw, such as
                                // ActivityNotFoundException when nothing handles the intent,
                                // yields false.
                                try {
                                    mainActivity.startActivity(intent);
                                    ((MethodResultHandler) methodResult).success(true);
                                    return;
                                } catch (Exception unused) {
                                    ((MethodResultHandler) methodResult).success(false);
                                    return;
                                }
                            }
                            break;
                        case 1166381250:
                            if (method.equals("copyProgress")) {
                                // "done" is read from MainActivity.openCount and "total" from
                                // MainActivity.visibleCount. Both are static fields, read as they
                                // stand at call time.
                                Pair2[] progress = new Pair2[2];
                                int done = MainActivity.openCount;
                                progress[0] = new Pair2("done", Integer.valueOf(done));
                                progress[1] = new Pair2("total", Integer.valueOf(MainActivity.visibleCount));
                                Map progressMap = MapBuilder.mapOf(progress);
                                ((MethodResultHandler) methodResult).success(progressMap);
                                return;
                            }
                            break;
                    }
                }
                ((MethodResultHandler) methodResult).notImplemented();
                return;
            }
            case 3: {
                Context context = this.activity;
                int i = MainActivity.openCount;
                methodCall.getClass();
                String method = methodCall.method;
                // deviceKey answers Settings.Secure "android_id" as a string, and details answers
                // the map from DeviceDetails.read. Any other name gets notImplemented.
                if (!ObjectEquality.areEqual(method, "deviceKey")) {
                    if (ObjectEquality.areEqual(method, "details")) {
                        Map details = DeviceDetails.read(context);
                        ((MethodResultHandler) methodResult).success(details);
                        return;
                    } else {
                        ((MethodResultHandler) methodResult).notImplemented();
                        return;
                    }
                }
                String androidId = Settings.Secure.getString(context.getContentResolver(), "android_id");
                ((MethodResultHandler) methodResult).success(androidId);
                return;
            }
            default: {
                MainActivity mainActivity = this.activity;
                int i = MainActivity.openCount;
                methodCall.getClass();
                String method = methodCall.method;
                if (ObjectEquality.areEqual(method, "pick")) {
                    String current = (String) methodCall.argument("current");
                    // ringtone counts as true only when the argument equals Boolean.TRUE. An
                    // absent argument or any other value means false.
                    boolean isRingtone = ObjectEquality.areEqual(methodCall.argument("ringtone"), Boolean.TRUE);
                    // Only one picker may be open at a time. A pick arriving while one is pending
                    // is answered with null.
                    if (mainActivity.pendingRingtoneResult != null) {
                        ((MethodResultHandler) methodResult).success(null);
                    } else {
                        mainActivity.pendingRingtoneResult = (MethodResultHandler) methodResult;
                        // 1 is RingtoneManager.TYPE_RINGTONE and 2 is TYPE_NOTIFICATION.
                        int ringtoneType = isRingtone ? 1 : 2;
                        Intent intent = new Intent("android.intent.action.RINGTONE_PICKER");
                        intent.putExtra("android.intent.extra.ringtone.TYPE", ringtoneType);
                        intent.putExtra("android.intent.extra.ringtone.SHOW_DEFAULT", true);
                        intent.putExtra("android.intent.extra.ringtone.SHOW_SILENT", false);
                        // A missing current argument puts a null EXISTING_URI extra.
                        intent.putExtra("android.intent.extra.ringtone.EXISTING_URI", current != null ? Uri.parse(current) : null);
                        try {
                            // 6519 is the request code. If launching throws, the stored handler is
                            // cleared and answered with null, so later picks are not blocked.
                            mainActivity.startActivityForResult(intent, 6519);
                        } catch (Exception unused) {
                            mainActivity.pendingRingtoneResult = null;
                            ((MethodResultHandler) methodResult).success(null);
                        }
                    }
                } else if (ObjectEquality.areEqual(method, "play")) {
                    String uriString = (String) methodCall.argument("uri");
                    boolean isRingtone = ObjectEquality.areEqual(methodCall.argument("ringtone"), Boolean.TRUE);
                    mainActivity.getClass();
                    // Any exception during the preview is swallowed, and the call is answered with
                    // null either way.
                    try {
                        // A preview that is already playing is stopped before a new one starts.
                        Ringtone ringtone = mainActivity.previewRingtone;
                        if (ringtone != null) {
                            ringtone.stop();
                        }
                        int ringtoneType = isRingtone ? 1 : 2;
                        Uri parsedUri = uriString != null ? Uri.parse(uriString) : null;
                        // A missing uri falls back to the default sound for the chosen type.
                        // getRingtone may return null, in which case nothing plays and
                        // previewRingtone becomes null.
                        Uri uri = parsedUri == null ? RingtoneManager.getDefaultUri(ringtoneType) : parsedUri;
                        Context applicationContext = mainActivity.getApplicationContext();
                        Ringtone newRingtone = RingtoneManager.getRingtone(applicationContext, uri);
                        if (newRingtone != null) {
                            newRingtone.play();
                        } else {
                            newRingtone = null;
                        }
                        mainActivity.previewRingtone = newRingtone;
                        if (isRingtone && newRingtone != null) {
                            // For the ringtone type only, a TaskRunnable of kind 4 holding this
                            // ringtone is posted to the main looper to run after 5000 ms.
                            new Handler(mainActivity.getMainLooper()).postDelayed(new TaskRunnable(4, mainActivity, newRingtone), 5000L);
                        }
                    } catch (Exception unused) {
                    }
                    ((MethodResultHandler) methodResult).success(null);
                } else {
                    ((MethodResultHandler) methodResult).notImplemented();
                }
                return;
            }
        }
    }
}
