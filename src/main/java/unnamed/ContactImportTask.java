/*
 * Copies raw contacts and their data rows from one contacts account into another, as a background
 * Runnable. run first reads the source account's raw contact ids. It can also gather the target's
 * contact ids and normalized phone numbers for duplicate checks. For each raw contact it then
 * builds one raw contact insert followed by data row inserts that back-reference it, and writes
 * them in chunks through ContentResolver.applyBatch. Progress goes to the static
 * MainActivity.openCount and visibleCount, and the imported count or the caught exception is
 * posted to resultHandler on the UI thread.
 */
package unnamed;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

import org.renlebex.android.MainActivity;

public final class ContactImportTask implements Runnable {
   public final MainActivity activity;
   public final String sourceAccountType;
   public final String sourceAccountName;
   /**
    * When true, a source raw contact is skipped if its contact id is already in the target account
    * or was already taken from an earlier source row in this run.
    */
   public final boolean skipDuplicateContacts;
   /**
    * An empty target type or name is written as null on the new raw contacts.
    */
   public final String targetAccountType;
   public final String targetAccountName;
   /**
    * When true, a source raw contact is skipped if any of its normalized phone numbers is already
    * in the target account or belongs to a contact imported earlier in this run; contacts without
    * phone numbers are never skipped by this check.
    */
   public final boolean skipDuplicatePhones;
   public final MethodResultHandler resultHandler;

   public ContactImportTask(MainActivity activity, String sourceAccountType, String sourceAccountName, boolean skipDuplicateContacts, String targetAccountType, String targetAccountName, boolean skipDuplicatePhones, MethodResultHandler resultHandler) {
      super();
      this.activity = activity;
      this.sourceAccountType = sourceAccountType;
      this.sourceAccountName = sourceAccountName;
      this.skipDuplicateContacts = skipDuplicateContacts;
      this.targetAccountType = targetAccountType;
      this.targetAccountName = targetAccountName;
      this.skipDuplicatePhones = skipDuplicatePhones;
      this.resultHandler = resultHandler;
   }

   @Override
   public final void run() {
      MainActivity activity = this.activity;
      String sourceAccountType = this.sourceAccountType;
      String sourceAccountName = this.sourceAccountName;
      boolean skipDuplicateContacts = this.skipDuplicateContacts;
      String targetAccountType = this.targetAccountType;
      String targetAccountName = this.targetAccountName;
      boolean skipDuplicatePhones = this.skipDuplicatePhones;
      MethodResultHandler resultHandler = this.resultHandler;

      try {
         // Raw contacts (id, contact id) of the source account.
         Pair2 sourceQuery = MainActivity.accountQuery(sourceAccountType, sourceAccountName);
         // accountQuery yields a selection string in first and its bind arguments in second, which
         // are used unchanged for the raw contacts query.
         String sourceSelection = (String)sourceQuery.first;
         String[] sourceArgs = (String[])sourceQuery.second;
         ArrayList rawContacts = new ArrayList();
         Cursor rawContactCursor = activity.getContentResolver()
            .query(
               ContactsContract.RawContacts.CONTENT_URI,
               new String[]{"_id", "contact_id"},
               sourceSelection,
               sourceArgs,
               null
            );
         // A null cursor is treated as no source rows: the list stays empty, the main loop does
         // nothing and zero is reported.
         if (rawContactCursor != null) {
            try {
               while (rawContactCursor.moveToNext()) {
                  rawContacts.add(
                     new Pair2(Long.valueOf(rawContactCursor.getLong(0)), Long.valueOf(rawContactCursor.getLong(1)))
                  );
               }
            } catch (Throwable t) {
               // The cursor goes to Closeables.closeFinally together with the failure before the
               // failure is rethrown, so it is released on the error path; the success path closes
               // it after the loop.
               Closeables.closeFinally(rawContactCursor, t);
               throw t;
            }
            rawContactCursor.close();
         }

         // Contact ids already present in the target account.
         HashSet existingContactIds = new HashSet();
         // The set is filled only when duplicate contacts are skipped; otherwise it stays empty
         // and is never consulted.
         if (skipDuplicateContacts) {
            Pair2 targetQuery = MainActivity.accountQuery(targetAccountType, targetAccountName);
            String targetSelection = (String)targetQuery.first;
            String[] targetArgs = (String[])targetQuery.second;
            Cursor contactIdCursor = activity.getContentResolver()
               .query(
                  ContactsContract.RawContacts.CONTENT_URI,
                  new String[]{"contact_id"},
                  targetSelection,
                  targetArgs,
                  null
               );
            if (contactIdCursor != null) {
               try {
                  while (contactIdCursor.moveToNext()) {
                     existingContactIds.add(contactIdCursor.getLong(0));
                  }
               } catch (Throwable t) {
                  Closeables.closeFinally(contactIdCursor, t);
                  throw t;
               }
               contactIdCursor.close();
            }
         }

         // Normalized phone numbers already present in the target account.
         HashSet phones = new HashSet();
         if (skipDuplicatePhones) {
            Pair2 targetQuery = MainActivity.accountQuery(targetAccountType, targetAccountName);
            String targetSelection = (String)targetQuery.first;
            String[] targetArgs = (String[])targetQuery.second;
            ContentResolver resolver = activity.getContentResolver();
            Uri uri = ContactsContract.Data.CONTENT_URI;
            String[] projection = new String[]{"data1"};
            // The account selection is wrapped in parentheses so any OR inside it stays under the
            // mimetype condition, and the mimetype argument is added first because its ? comes
            // first in the string.
            String selection = "mimetype = ? AND (" + targetSelection + ")";
            ArgList selectionArgs = new ArgList(2);
            ((ArrayList)selectionArgs.items).add("vnd.android.cursor.item/phone_v2");
            selectionArgs.addSpread(targetArgs);
            String[] argsArray = new String[((ArrayList)selectionArgs.items).size()];
            Cursor phoneCursor = resolver.query(
               uri,
               projection,
               selection,
               (String[])((ArrayList)selectionArgs.items).toArray(argsArray),
               null
            );
            if (phoneCursor != null) {
               try {
                  while (phoneCursor.moveToNext()) {
                     String phone = MainActivity.normalizePhoneNumber(phoneCursor.getString(0));
                     // Numbers that normalize to null are left out of the set.
                     if (phone != null) {
                        phones.add(phone);
                     }
                  }
               } catch (Throwable t) {
                  Closeables.closeFinally(phoneCursor, t);
                  throw t;
               }
               phoneCursor.close();
            }
         }

         // Projection: mimetype followed by data1..data15.
         String[] mimeColumn = new String[]{"mimetype"};
         // Column 0 of the projection is mimetype and columns 1 to 15 are data1 to data15, so a
         // cursor index equals the data column number, which the copy loop below relies on.
         IntSpan dataIndexes = RangeUtils.until(1, 16);
         ArrayList dataColumnNames = new ArrayList(CollectionSizes.sizeOrDefault(dataIndexes, 10));
         Iterator indexIterator = dataIndexes.iterator();
         while (((IntStepIterator)indexIterator).hasNextValue) {
            dataColumnNames.add("data" + ((IntStepIterator)indexIterator).nextInt());
         }
         String[] dataColumns = (String[])kotlin.collections.ArraysKt.plus(mimeColumn, dataColumnNames.toArray(new String[0]));

         // Counts only raw contacts whose operations have gone through applyBatch, so a contact
         // still buffered when an exception hits is not counted.
         IntRef imported = new IntRef();
         // Progress counts every raw contact handled, skipped ones included, against the total in
         // MainActivity.visibleCount.
         MainActivity.openCount = 0;
         MainActivity.visibleCount = rawContacts.size();
         ArrayList payloadOps = new ArrayList();
         int size = rawContacts.size();
         int index = 0;
         int rawCount = 0;

         while (index < size) {
            Pair2 rawContact = (Pair2)rawContacts.get(index);
            index++;
            long rawContactId = ((Number)rawContact.first).longValue();
            long contactId = ((Number)rawContact.second).longValue();
            // Progress advances before any skip check, so skipped and empty contacts still move it
            // forward.
            MainActivity.openCount++;
            // Set.add returns false for an id already present, so this skips contacts already in
            // the target and also a second source raw contact with the same contact id. For
            // example, two source rows with contact id 7 and no 7 in the target import the first
            // and skip the second. Ids of zero or below are never skipped.
            if (skipDuplicateContacts && contactId > 0L && !existingContactIds.add(contactId)) {
               continue;
            }

            ArrayList ops = new ArrayList();
            ArrayList numbers = new ArrayList();
            // backRef is the index this contact's raw contact insert will take once ops is
            // appended to payloadOps, and every data insert resolves raw_contact_id from that
            // operation's result. Example: with 12 operations buffered, the new insert lands at
            // index 12 and its data rows reference 12. This holds because a contact's operations
            // are appended together and payloadOps is cleared only after applyBatch, so a contact
            // never spans two batches.
            int backRef = payloadOps.size();
            ops.add(
               ContentProviderOperation.newInsert(ContactsContract.RawContacts.CONTENT_URI)
                  .withValue("account_type", targetAccountType.length() == 0 ? null : targetAccountType)
                  .withValue("account_name", targetAccountName.length() == 0 ? null : targetAccountName)
                  .build()
            );

            Cursor dataCursor = activity.getContentResolver()
               .query(
                  ContactsContract.Data.CONTENT_URI,
                  dataColumns,
                  "raw_contact_id = ?",
                  new String[]{String.valueOf(rawContactId)},
                  null
               );
            if (dataCursor != null) {
               try {
                  while (dataCursor.moveToNext()) {
                     String mime = dataCursor.getString(0);
                     // Rows without a mimetype, or with one not in the activity's
                     // contactMimeTypes, are neither copied nor checked for phone numbers.
                     if (mime == null || !activity.contactMimeTypes.contains(mime)) {
                        continue;
                     }

                     if (mime.equals("vnd.android.cursor.item/phone_v2")) {
                        // For phone rows, cursor column 1 is data1, which holds the number. It is
                        // normalized the same way as the target's numbers so the duplicate check
                        // compares like with like.
                        String number = MainActivity.normalizePhoneNumber(dataCursor.getString(1));
                        if (number != null) {
                           numbers.add(number);
                        }
                     }

                     ContentProviderOperation.Builder builder = ContentProviderOperation.newInsert(ContactsContract.Data.CONTENT_URI)
                        .withValueBackReference("raw_contact_id", backRef)
                        .withValue("mimetype", mime);

                     // Copy data1..data15, skipping null columns; type 4 is a blob.
                     for (int column = 1; column < 16; column++) {
                        String col = "data" + column;
                        int type = dataCursor.getType(column);
                        // 0 is Cursor.FIELD_TYPE_NULL, so null columns are left unset; integer,
                        // float and string columns are all copied through getString.
                        if (type != 0) {
                           if (type != 4) {
                              builder.withValue(col, dataCursor.getString(column));
                           } else {
                              builder.withValue(col, dataCursor.getBlob(column));
                           }
                        }
                     }

                     ops.add(builder.build());
                  }
               } catch (Throwable t) {
                  Closeables.closeFinally(dataCursor, t);
                  throw t;
               }
               dataCursor.close();
            }

            // Only the raw contact insert means there was nothing to copy.
            if (ops.size() == 1) {
               // Such a contact has still advanced progress, and with duplicate-contact skipping
               // its contact id stays in the set.
               continue;
            }

            // The phones set holds the target's numbers plus those of every contact imported so
            // far in this run, so a single matching number drops the whole contact.
            if (skipDuplicatePhones && !numbers.isEmpty()) {
               boolean known = false;
               for (int i = 0; i < numbers.size(); i++) {
                  if (phones.contains((String)numbers.get(i))) {
                     known = true;
                     break;
                  }
               }
               if (known) {
                  continue;
               }
            }

            // Recording the numbers here makes later source contacts with the same number count as
            // duplicates.
            phones.addAll(numbers);
            payloadOps.addAll(ops);
            rawCount++;
            // The flush runs only after a whole contact is appended, so a batch can exceed 400
            // operations: for example, 398 buffered plus a contact with 10 operations gives 408.
            // rawCount moves into imported only once applyBatch returns.
            if (payloadOps.size() >= 400 && !payloadOps.isEmpty()) {
               activity.getContentResolver().applyBatch("com.android.contacts", payloadOps);
               imported.value += rawCount;
               payloadOps.clear();
               rawCount = 0;
            }
         }

         // Writes the operations left below the threshold when the loop ends.
         if (!payloadOps.isEmpty()) {
            activity.getContentResolver().applyBatch("com.android.contacts", payloadOps);
            imported.value += rawCount;
            payloadOps.clear();
         }

         MainActivity.openCount = MainActivity.visibleCount;
         // The IntRef itself is handed to the UI-thread callback together with resultHandler.
         activity.runOnUiThread(new TaskRunnable(5, resultHandler, imported));
      } catch (Exception e) {
         // Any Exception from a query or a batch ends the import and goes to resultHandler on the
         // UI thread; batches already applied are not rolled back here.
         activity.runOnUiThread(new ErrorResultCallback(resultHandler, e, 1));
      }
   }
}
