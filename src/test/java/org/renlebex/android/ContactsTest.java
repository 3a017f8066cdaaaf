/*
 * These tests drive the app through Host scripts and check the printed transcript, reading it with
 * the has, afterCall and count helpers. The contact tests first seed the ContactsProvider's static
 * SQLite database directly with rawContact and data. After the channel calls, scalar queries check
 * which rows were added, marked or left alone. Two kinds of static state outlive a test: the
 * MainActivity progress counters and the sync adapter types set through ShadowContentResolver.
 * Both are restored in finally blocks so that later tests find them at rest.
 */
package org.renlebex.android;

import static org.renlebex.android.Host.has;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentValues;
import android.content.SyncAdapterType;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;
import android.net.Uri;
import android.telephony.SubscriptionInfo;
import android.telephony.SubscriptionManager;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowSubscriptionManager;

/** Phone numbers, contact accounts, device details, ringtones and screenshots, through the start. */
@RunWith(RobolectricTestRunner.class)
public class ContactsTest {
    /**
     * JUnit builds a new test instance for each test method, so each test gets its own Host; its
     * constructor installs the providers and resets the app statics before any script line runs.
     */
    private final Host host = new Host();

    @Test
    public void simNumbersNeedThePermissionAndHintsAnswerNothingWithoutPlayServices() throws Exception {
        // The same number goes on the SubscriptionInfo and on subscription 1's phone number, so
        // the SIM reports it through either lookup.
        SubscriptionInfo sim = ShadowSubscriptionManager.SubscriptionInfoBuilder.newBuilder().setId(1).setNumber("+1 555 0100").buildSubscriptionInfo();
        shadowOf(host.app.getSystemService(SubscriptionManager.class)).setActiveSubscriptionInfos(sim);
        shadowOf(host.app.getSystemService(SubscriptionManager.class)).setPhoneNumber(1, "+1 555 0100");
        // Order matters: the first requestSimNumbers starts a permission request; "permissions
        // 6518 -1" delivers one denial with that request code, which answers the waiting call with
        // an empty list. Only after both grants does simNumbers answer with the number.
        List<String> out = host.run("launch", "call org.renlebex.android/phone requestSimNumbers", "permissions 6518 -1",
                "grant android.permission.READ_PHONE_NUMBERS", "grant android.permission.READ_PHONE_STATE",
                "call org.renlebex.android/phone simNumbers", "call org.renlebex.android/phone requestPhoneNumber");
        assertTrue(has(out, "started android.content.pm.action.REQUEST_PERMISSIONS"));
        // The "(to ...)" suffix is what Host prints for a call that first printed "no answer yet"
        // and was answered on a later line.
        assertTrue(has(out, "answer [] (to org.renlebex.android/phone requestSimNumbers)"));
        // Passing out.toString() as the message prints the whole transcript when the assertion
        // fails.
        assertTrue(out.toString(), has(out, "answer [\"+1 555 0100\"]"));
        assertTrue(has(out, "answer null"));
    }

    @Test
    public void accountsListTheCloudAccountAndEditorsOpen() throws Exception {
        // Both accounts use the cloud type, whose authenticator the Host constructor registered as
        // the app's own.
        shadowOf(AccountManager.get(host.app)).addAccount(new Account("ann@example.org", "org.renlebex.cloud"));
        shadowOf(AccountManager.get(host.app)).addAccount(new Account("bob@example.org", "org.renlebex.cloud"));
        // copyProgress runs before any copy has started, so it answers zero done of zero total.
        List<String> out = host.run("launch", "call org.renlebex.android/contact_accounts accounts",
                "call org.renlebex.android/contact_accounts copyProgress", "call org.renlebex.android/contact_accounts openEditor {\"id\":12}");
        assertTrue(out.toString(), has(out, "{\"type\":\"org.renlebex.cloud\",\"name\":\"ann@example.org\"}"));
        assertTrue(has(out, "{\"type\":\"org.renlebex.cloud\",\"name\":\"bob@example.org\"}"));
        assertTrue(has(out, "answer {\"done\":0,\"total\":0}"));
        assertTrue(has(out, "started android.intent.action."));
    }

    @Test
    public void deviceDetailsAndRingtonePicks() throws Exception {
        // Result code -1 is RESULT_OK and carries the picked uri as a Uri extra ({"uri":...} in
        // Host's extras). The second pick ends with 0, RESULT_CANCELED, with no data, so that pick
        // answers null. The unknown method "nope" gives "not implemented".
        List<String> out = host.run("launch", "call org.renlebex.android/device_info details",
                "call org.renlebex.android/ringtones pick {\"ringtone\":true}",
                "result 6519 -1 {\"android.intent.extra.ringtone.PICKED_URI\":{\"uri\":\"content://media/internal/audio/media/7\"}}",
                "call org.renlebex.android/ringtones pick {\"ringtone\":false}", "result 6519 0",
                "call org.renlebex.android/ringtones nope");
        assertTrue(has(out, "\"sdkInt\":35"));
        assertTrue(has(out, "started android.intent.action.RINGTONE_PICKER"));
        // JSONObject escapes each slash as \/, so the expected text spells them that way.
        assertTrue(has(out, "answer {\"uri\":\"content:\\/\\/media\\/internal\\/audio\\/media\\/7\""));
        assertTrue(has(out, "answer null (to org.renlebex.android/ringtones pick)"));
        assertTrue(has(out, "not implemented"));
    }

    @Test
    public void aScreenshotIsReportedOnceWithItsFileWhichOpens() throws Exception {
        // The screenshot line adds the first item to the MediaProvider that the Host constructor
        // reset, so its uri ends in 1. Item 9 does not exist, which is why the last open answers
        // false.
        String shot = "{\"file\":\"content://media/external/images/media/1\"}";
        List<String> out = host.run("launch", "grant android.permission.READ_MEDIA_IMAGES", "screenshot",
                "call org.renlebex.android/screenshots exists " + shot, "call org.renlebex.android/screenshots open " + shot,
                "call org.renlebex.android/screenshots open {\"file\":\"content://media/external/images/media/9\"}");
        // An exact count of 1 over the whole transcript checks that the screenshot is reported
        // once, which a presence check cannot show.
        assertEquals(out.toString(), 1, count(out, "to dart org.renlebex.android/screenshots taken"));
        assertTrue(has(out, "taken {\"file\":\"content:\\/\\/media\\/external\\/images\\/media\\/1\"}"));
        // afterCall counts only lines that begin with "> call ", so the launch, grant and
        // screenshot lines do not shift indexes 0 to 2.
        assertEquals("  answer true", afterCall(out, 0));
        assertEquals("  answer true", afterCall(out, 1));
        assertTrue(has(out, "started android.intent.action.VIEW"));
        assertEquals("  answer false", afterCall(out, 2));
    }

    /**
     * Inserts straight into the provider's raw_contacts table, bypassing the ContentResolver, and
     * returns the new row id. deleted 1 seeds a row that is already soft-deleted; null type and
     * name store SQL NULLs.
     */
    private static long rawContact(String type, String name, long contactId, int deleted) {
        ContentValues values = new ContentValues();
        values.put("account_type", type);
        values.put("account_name", name);
        values.put("contact_id", contactId);
        values.put("deleted", deleted);
        return ContactsProvider.db.insert("raw_contacts", null, values);
    }

    /**
     * columnsAndValues alternates column name and value; an odd length throws on the missing
     * value. Byte arrays are stored as blobs and all other values as their String.valueOf text, so
     * data2 2 is stored as "2".
     */
    private static void data(long rawContactId, String mimetype, Object... columnsAndValues) {
        ContentValues values = new ContentValues();
        values.put("raw_contact_id", rawContactId);
        values.put("mimetype", mimetype);
        for (int i = 0; i < columnsAndValues.length; i += 2) {
            Object value = columnsAndValues[i + 1];
            if (value instanceof byte[]) {
                values.put((String) columnsAndValues[i], (byte[]) value);
            } else {
                values.put((String) columnsAndValues[i], String.valueOf(value));
            }
        }
        ContactsProvider.db.insert("data", null, values);
    }

    /**
     * Returns the first column of the first row as text (a COUNT(*) of 3 comes back as "3"), or
     * null when the query has no rows; try-with-resources closes the cursor.
     */
    private static String scalar(String sql, String... args) {
        try (Cursor c = ContactsProvider.db.rawQuery(sql, args)) {
            return c.moveToFirst() ? c.getString(0) : null;
        }
    }

    /**
     * Values as stored in data.mimetype and raw_contacts.account_type.
     */
    private static final String NAME = "vnd.android.cursor.item/name";
    private static final String PHONE = "vnd.android.cursor.item/phone_v2";
    private static final String CLOUD = "org.renlebex.cloud";

    @Test
    public void copyAccountCopiesRawContactsWithTheirDataIntoTheCloudAccount() throws Exception {
        // Already in the target: contact 10, with a number B repeats in another format.
        long existing = rawContact(CLOUD, "ann@example.org", 10, 0);
        data(existing, PHONE, "data1", "+1 (555) 010-0002", "data2", 2);
        long a = rawContact("com.google", "ann@gmail.com", 11, 0);
        data(a, NAME, "data1", "Ann Lee", "data2", "Ann", "data3", "Lee");
        data(a, PHONE, "data1", "555-010-0001", "data2", 2);
        data(a, "vnd.android.cursor.item/email_v2", "data1", "ann@lee.example", "data2", 1);
        data(a, "vnd.android.cursor.item/group_membership", "data1", 3);
        long b = rawContact("com.google", "ann@gmail.com", 12, 0);
        data(b, NAME, "data1", "Bo Known");
        data(b, PHONE, "data1", "555.010.0002");
        long c = rawContact("com.google", "ann@gmail.com", 13, 0);
        data(c, "vnd.android.cursor.item/group_membership", "data1", 3);
        long d = rawContact("com.google", "ann@gmail.com", 10, 0);
        data(d, NAME, "data1", "Dee Same");
        data(d, "vnd.android.cursor.item/note", "data1", "same contact as the target's");
        long e = rawContact("com.google", "ann@gmail.com", 14, 0);
        byte[] photo = {(byte) 0x89, 'P', 'N', 'G', 0, 1, 2};
        data(e, NAME, "data1", "Eve Photo");
        data(e, "vnd.android.cursor.item/photo", "data15", photo);
        // Stored with deleted = 1, so the copy must not read it.
        long gone = rawContact("com.google", "ann@gmail.com", 15, 1);
        data(gone, NAME, "data1", "Gone Deleted");
        long other = rawContact("com.google", "bob@gmail.com", 16, 0);
        data(other, NAME, "data1", "Bob's Friend");
        // The copies are inserted after every seeded row, so their ids exceed this one; ">
        // lastSeeded" then selects exactly the copies and their data rows.
        long lastSeeded = other;
        try {
            List<String> out = host.run("launch",
                    "call org.renlebex.android/contact_accounts copyAccount {\"fromType\":\"com.google\",\"fromName\":\"ann@gmail.com\","
                            + "\"toType\":\"org.renlebex.cloud\",\"toName\":\"ann@example.org\",\"skipExisting\":true,\"skipKnownNumbers\":true}",
                    "call org.renlebex.android/contact_accounts copyProgress",
                    "call org.renlebex.android/contact_accounts accounts");
            // A and E copied; B's number is known, C has nothing to copy, D's contact is already
            // there; the deleted raw contact and the other account are not read.
            assertTrue(out.toString(), has(out, "answer 2"));
            assertTrue(out.toString(), has(out, "answer {\"done\":5,\"total\":5}"));
            assertTrue(out.toString(), has(out, "{\"type\":\"org.renlebex.cloud\",\"name\":\"ann@example.org\"}"));
            // Three is the target's pre-existing raw contact plus the two copies.
            assertEquals("3", scalar("SELECT COUNT(*) FROM raw_contacts WHERE account_type = ? AND account_name = ? AND deleted = 0",
                    CLOUD, "ann@example.org"));
            // Two new raw contacts in the whole table, so none were written outside the target
            // account.
            assertEquals("2", scalar("SELECT COUNT(*) FROM raw_contacts WHERE _id > " + lastSeeded));
            String copyA = scalar("SELECT raw_contact_id FROM data WHERE mimetype = ? AND data1 = ? AND raw_contact_id > " + lastSeeded, NAME, "Ann Lee");
            String copyE = scalar("SELECT raw_contact_id FROM data WHERE mimetype = ? AND data1 = ? AND raw_contact_id > " + lastSeeded, NAME, "Eve Photo");
            assertNotNull(copyA);
            assertNotNull(copyE);
            assertEquals(CLOUD, scalar("SELECT account_type FROM raw_contacts WHERE _id = " + copyA));
            assertEquals("ann@example.org", scalar("SELECT account_name FROM raw_contacts WHERE _id = " + copyE));
            // Name, phone and email; the group membership is not a copied kind.
            assertEquals("3", scalar("SELECT COUNT(*) FROM data WHERE raw_contact_id = " + copyA));
            assertEquals("Lee", scalar("SELECT data3 FROM data WHERE mimetype = ? AND raw_contact_id = " + copyA, NAME));
            assertEquals("555-010-0001", scalar("SELECT data1 FROM data WHERE mimetype = ? AND raw_contact_id = " + copyA, PHONE));
            assertEquals("ann@lee.example", scalar("SELECT data1 FROM data WHERE mimetype = 'vnd.android.cursor.item/email_v2' AND raw_contact_id = " + copyA));
            // Two rows for E's copy: its name and its photo.
            assertEquals("2", scalar("SELECT COUNT(*) FROM data WHERE raw_contact_id = " + copyE));
            try (Cursor cursor = ContactsProvider.db.rawQuery("SELECT data15 FROM data WHERE mimetype = 'vnd.android.cursor.item/photo' AND raw_contact_id = " + copyE, null)) {
                assertTrue(cursor.moveToFirst());
                assertArrayEquals(photo, cursor.getBlob(0));
            }
            // Inside the SQL literal, '' is an escaped apostrophe, which matches "Bob's Friend".
            assertEquals("0", scalar("SELECT COUNT(*) FROM data WHERE data1 IN ('Bo Known', 'Dee Same', 'Gone Deleted', 'Bob''s Friend') AND raw_contact_id > " + lastSeeded));
        } finally {
            // The progress counters are statics of the app; other tests expect them at rest.
            MainActivity.openCount = 0;
            MainActivity.visibleCount = 0;
        }
    }

    @Test
    public void setTrueContactIdAnswersFalseAndLeavesTheMarkerRowsAlone() throws Exception {
        // A device always has sync adapters; one contacts adapter here cannot upload (read-only).
        ShadowContentResolver.setSyncAdapterTypes(new SyncAdapterType[] {
                new SyncAdapterType("com.android.contacts", "com.google", true, true),
                new SyncAdapterType("com.android.contacts", "com.example.readonly", true, false)});
        // Both raw contacts share contact_id 7, so both belong to the contact that
        // setTrueContactId is given.
        long readOnly = rawContact("com.example.readonly", "ro", 7, 0);
        long cloud = rawContact(CLOUD, "ann@example.org", 7, 0);
        // The marker row as the test seeds it: an im row with data6 "TrueContactId" holding the
        // older id "u-old"; the numbers are stored as text.
        data(readOnly, "vnd.android.cursor.item/im", "data1", "u-old", "data2", 3, "data5", -1, "data6", "TrueContactId");
        data(cloud, NAME, "data1", "Ann Lee");
        try {
            List<String> out = host.run("launch",
                    "call org.renlebex.android/contact_accounts setTrueContactId {\"contactId\":\"7\",\"userId\":\"u-42\"}",
                    // The mistake the code checks for: no userId is false at once, without a thread.
                    "call org.renlebex.android/contact_accounts setTrueContactId {\"contactId\":\"7\"}");
            assertFalse(out.toString(), has(out, "answer true"));
            // Exactly two false answers: one for each call.
            assertEquals(out.toString(), 2, count(out, "answer false"));
            // Why the first is false too: the raw contacts query's first column is "", which
            // SQLite cannot take, so the task's catch answers false before any marker is written.
            try (Cursor cursor = host.app.getContentResolver().query(Uri.parse("content://com.android.contacts/raw_contacts"),
                    new String[] {"", "account_type"}, "contact_id = ? AND deleted = 0", new String[] {"7"}, "")) {
                throw new AssertionError("the query answered " + cursor);
            } catch (SQLiteException expected) {
                // as the task meets it
            }
            // Still one marker row, with its old value, and the new id appears nowhere.
            assertEquals("1", scalar("SELECT COUNT(*) FROM data WHERE mimetype = 'vnd.android.cursor.item/im'"));
            assertEquals("u-old", scalar("SELECT data1 FROM data WHERE data6 = 'TrueContactId' AND raw_contact_id = " + readOnly));
            assertEquals("0", scalar("SELECT COUNT(*) FROM data WHERE data1 = 'u-42'"));
        } finally {
            // Clears the static adapter list set above, which would otherwise outlive this test.
            ShadowContentResolver.setSyncAdapterTypes(null);
        }
    }

    @Test
    public void deleteAccountMarksTheAccountsRawContactsDeleted() throws Exception {
        // Only ann1 and ann2 match the type and name and are live; the third ann row is already
        // deleted. bob differs by name, google by type, and local has no account.
        long ann1 = rawContact(CLOUD, "ann@example.org", 1, 0);
        long ann2 = rawContact(CLOUD, "ann@example.org", 2, 0);
        rawContact(CLOUD, "ann@example.org", 3, 1);
        long bob = rawContact(CLOUD, "bob@example.org", 4, 0);
        long google = rawContact("com.google", "ann@example.org", 5, 0);
        long local = rawContact(null, null, 6, 0);
        data(ann1, NAME, "data1", "Ann Lee");
        List<String> out = host.run("launch",
                "call org.renlebex.android/contact_accounts deleteAccount {\"type\":\"org.renlebex.cloud\",\"name\":\"ann@example.org\"}",
                "call org.renlebex.android/contact_accounts deleteAccount {\"type\":\"org.renlebex.cloud\",\"name\":\"ann@example.org\"}");
        // Two live raw contacts, then none left to delete.
        assertEquals(out.toString(), "  answer 2", afterCall(out, 0));
        assertEquals(out.toString(), "  answer 0", afterCall(out, 1));
        assertEquals("1", scalar("SELECT deleted FROM raw_contacts WHERE _id = " + ann1));
        assertEquals("1", scalar("SELECT deleted FROM raw_contacts WHERE _id = " + ann2));
        // The rows that differ by name, by type or by having no account stay live.
        assertEquals("0", scalar("SELECT COUNT(*) FROM raw_contacts WHERE deleted = 1 AND _id IN (" + bob + "," + google + "," + local + ")"));
        // Marked, not purged: the data rows wait for a sync adapter.
        assertEquals("1", scalar("SELECT COUNT(*) FROM data WHERE raw_contact_id = " + ann1));
        // No arguments at all is not refused: "" and "" select the raw contacts with no account.
        out = host.run("call org.renlebex.android/contact_accounts deleteAccount");
        // One: only "local", whose type and name are both NULL.
        assertTrue(out.toString(), has(out, "answer 1"));
        assertEquals("1", scalar("SELECT deleted FROM raw_contacts WHERE _id = " + local));
    }

    /** The line printed right after the n-th call line. */
    private static String afterCall(List<String> out, int n) {
        // n counts down at each call line; the line after the n-th is returned, or null when there
        // are fewer calls. run always prints an answer or "failed" line after a call line, so i +
        // 1 stays in range.
        for (int i = 0; i < out.size(); i++) {
            if (out.get(i).startsWith("> call ") && n-- == 0) {
                return out.get(i + 1);
            }
        }
        return null;
    }

    /**
     * Counts lines, not occurrences: a line that holds the text twice counts once.
     */
    private static int count(List<String> out, String text) {
        int n = 0;
        for (String line : out) {
            if (line.contains(text)) {
                n++;
            }
        }
        return n;
    }
}
