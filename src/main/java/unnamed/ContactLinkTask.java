/*
 * Runs one of two contacts-provider jobs and hands the outcome to the supplied result handler
 * through runOnUiThread. With requestCode 0 it collects the contact's non-deleted raw contacts and
 * removes their IM marker rows tagged TrueContactId. Unless data1 is "0", it then writes one new
 * marker on a chosen raw contact, and it reports true or false. Any other requestCode deletes the
 * raw contacts matched by MainActivity.accountQuery and reports either the deleted count or the
 * exception. All provider work happens inside run, and the handler is reached only through
 * runOnUiThread.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.SyncAdapterType;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import org.renlebex.android.MainActivity;

public final class ContactLinkTask implements Runnable {
    public final MainActivity activity;
    /**
     * On the requestCode 0 path this value is matched against RawContacts.CONTACT_ID, so there it
     * names an aggregate contact. The other path passes it to MainActivity.accountQuery.
     */
    public final String rawId;
    /**
     * Marker text stored in DATA1. The string "0" means the existing markers are deleted and no
     * new one is written. A null value makes the equals call throw, which ends in the catch and
     * reports false.
     */
    public final String data1;
    public final MethodResultHandler result;
    /**
     * 0 selects the marker update, and every other value selects raw contact deletion.
     */
    public final int requestCode;

    public ContactLinkTask(final MainActivity activity, final String rawId, final String data1,
                           final MethodResultHandler result, final int requestCode) {
        this.activity = activity;
        this.rawId = rawId;
        this.data1 = data1;
        this.result = result;
        this.requestCode = requestCode;
    }

    @Override
    public void run() {
        switch (requestCode) {
            case 0: {
                boolean found = false;
                try {
                    final SyncAdapterType[] adapters = ContentResolver.getSyncAdapterTypes();
                    final List<SyncAdapterType> list = new ArrayList<>();
                    for (final SyncAdapterType adapter : adapters) {
                        if (ObjectEquality.areEqual(adapter.authority, ContactsContract.AUTHORITY) && !adapter.supportsUploading()) list.add(adapter);
                    }
                    final List<String> accountTypes = new ArrayList<>(CollectionSizes.sizeOrDefault(list, 10));
                    for (final SyncAdapterType adapter : list) accountTypes.add(adapter.accountType);
                    // Account types served by contacts sync adapters that cannot upload are
                    // gathered here, and raw contacts of those types are not picked as the marker
                    // target.
                    final Set<String> readOnly = CollectionUtils.toSet(accountTypes);
                    final List<Pair2> allRaws = new ArrayList<>();
                    // Collects every non-deleted raw contact of the contact as a pair of raw id
                    // and account type. A null cursor leaves the list empty, and the task then
                    // reports false.
                    try (var cursor = activity.getContentResolver().query(
                            ContactsContract.RawContacts.CONTENT_URI,
                            new String[]{"", ContactsContract.RawContacts.ACCOUNT_TYPE},
                            ContactsContract.RawContacts.CONTACT_ID + " = ? AND " + ContactsContract.RawContacts.DELETED + " = 0",
                            new String[]{rawId}, "")) {
                        if (cursor != null) {
                            while (cursor.moveToNext()) {
                                final Long id = cursor.getLong(0);
                                final String accountType = cursor.getString(1);
                                allRaws.add(new Pair2(id, accountType));
                            }
                        }
                    }
                    if (!allRaws.isEmpty()) {
                        final List<Long> rawIds = new ArrayList<>(CollectionSizes.sizeOrDefault(allRaws, 10));
                        for (final Pair2 pair : allRaws) rawIds.add(((Number) pair.first).longValue());
                        final String placeholders = CollectionUtils.joinToString(rawIds, ",", null, null, new ValueMapper(15), 30);
                        // Matches marker rows: IM rows on any of the contact's raw contacts whose
                        // DATA5 is "-1" and whose DATA6 is "TrueContactId". The arguments built
                        // next must keep the same order, raw ids first and then the three fixed
                        // values. For example, ids 11 and 12 give 11, 12, the IM MIME type, -1,
                        // TrueContactId.
                        final var selection = ContactsContract.Data.RAW_CONTACT_ID + " IN (" + placeholders + ") AND " + ContactsContract.Data.MIMETYPE + " = ? AND " + ContactsContract.Data.DATA5 + " = ? AND " + ContactsContract.Data.DATA6 + " = ?";
                        final List<String> stringIds = new ArrayList<>(CollectionSizes.sizeOrDefault(rawIds, 10));
                        for (final Number number : rawIds) stringIds.add(String.valueOf(number.longValue()));
                        final String[] selectionArgs = (String[]) CollectionUtils.concat(stringIds, ArrayUtils.asList(new String[]{"vnd.android.cursor.item/im", "-1", "TrueContactId"})).toArray(new String[0]);
                        // Raw ids that already carry a marker, kept in query order.
                        final Set<Long> linkedRawIds = new LinkedHashSet<>();
                        try (var cursor = activity.getContentResolver().query(ContactsContract.Data.CONTENT_URI, new String[]{ContactsContract.Data.RAW_CONTACT_ID}, selection, selectionArgs, null)) {
                            if (cursor != null) {
                                while (cursor.moveToNext()) linkedRawIds.add(cursor.getLong(0));
                            }
                        }
                        final List<Pair2> writable = new ArrayList<>();
                        for (final Pair2 pair : allRaws) {
                            final Object accountType = pair.second;
                            // A null account type counts as writable, as does any type that is not
                            // in readOnly.
                            if (accountType == null || !readOnly.contains(accountType)) writable.add(pair);
                        }
                        // Target choice is the first writable raw contact that already has a
                        // marker, else the first writable one, else the last raw contact overall.
                        // Example: 11 is read-only with a marker, 12 is writable and 13 is
                        // writable with a marker, which gives 13. If 11 and 12 are both read-only,
                        // it gives 12.
                        Pair2 target = null;
                        for (final Pair2 pair : writable) {
                            if (linkedRawIds.contains(pair.first)) {
                                target = pair;
                                break;
                            }
                        }
                        if (target == null) target = (Pair2) ListUtils.firstOrNull(writable);
                        if (target == null) target = (Pair2) ListUtils.lastOrNull(allRaws);
                        final long targetRawId = ((Number) target.first).longValue();
                        // Old marker IM rows are removed; a new one is written unless the value is "0"
                        final ArrayList<ContentProviderOperation> ops = new ArrayList<>();
                        // The delete reuses the marker selection, so markers on every raw contact
                        // of the contact are removed, not only the one on the target. The delete
                        // and the insert go to the provider in one batch.
                        ops.add(ContentProviderOperation.newDelete(ContactsContract.Data.CONTENT_URI).withSelection(selection, selectionArgs).build());
                        if (!data1.equals("0")) {
                            ops.add(ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                                    .withValue(ContactsContract.Data.RAW_CONTACT_ID, targetRawId)
                                    .withValue(ContactsContract.Data.MIMETYPE, "vnd.android.cursor.item/im")
                                    .withValue(ContactsContract.Data.DATA1, data1)
                                    .withValue(ContactsContract.Data.DATA2, ContactsContract.CommonDataKinds.SipAddress.TYPE_OTHER)
                                    .withValue(ContactsContract.Data.DATA5, -1)
                                    .withValue(ContactsContract.Data.DATA6, "TrueContactId").build());
                        }
                        activity.getContentResolver().applyBatch(ContactsContract.AUTHORITY, ops);
                        found = true;
                    } else {
                        found = false;
                    }
                } catch (final Exception ignored) {
                    found = false;
                }
                final boolean success = found;
                activity.runOnUiThread(new UiCallback(result, success, 1));
                return;
            }
            default: {
                try {
                    // accountQuery supplies a selection string and its arguments as a pair. The
                    // delete returns the number of raw contacts removed, and that count is sent to
                    // the handler.
                    final Pair2 query = MainActivity.accountQuery(rawId, data1);
                    final String selection = (String) query.first;
                    final String[] selectionArgs = (String[]) query.second;
                    final int deleted = activity.getContentResolver().delete(ContactsContract.RawContacts.CONTENT_URI, selection, selectionArgs);
                    activity.runOnUiThread(new SuccessRunnable(result, deleted, 2));
                } catch (final Exception e) {
                    // On failure the exception itself is passed to the handler.
                    activity.runOnUiThread(new ErrorResultCallback(result, e, 2));
                }
                return;
            }
        }
    }
}
