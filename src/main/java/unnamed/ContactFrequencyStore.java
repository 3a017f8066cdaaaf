package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.ContactsContract;

import java.util.HashMap;

/**
 * The contact-frequency rows of the contacts provider: one data row of mimetype
 * vnd.android.cursor.item/vnd.trustedmutuals.unifiedhubfrequency per contact, the frequency in
 * data1 as a decimal string.
 */
public final class ContactFrequencyStore {
    public final Context context;

    public ContactFrequencyStore(Context context) {
        this.context = context;
    }

    public ContentResolver resolver() {
        return context.getContentResolver();
    }

    /**
     * The stored frequency of each contact, by contact id as a string. Of several rows of one
     * contact the first is taken, and a row whose data1 is no number is left out.
     */
    public HashMap storedFrequencies() {
        HashMap frequencies = new HashMap();
        Cursor cursor = resolver().query(ContactsContract.Data.CONTENT_URI, new String[]{"contact_id", "data1"},
                "mimetype = ?", new String[]{"vnd.android.cursor.item/vnd.trustedmutuals.unifiedhubfrequency"}, null);
        if (cursor == null) {
            return frequencies;
        }
        try {
            while (cursor.moveToNext()) {
                String contactId = cursor.getString(0);
                String data = cursor.getString(1);
                if (contactId == null || data == null || frequencies.containsKey(contactId)) {
                    continue;
                }
                try {
                    frequencies.put(contactId, Long.valueOf(Long.parseLong(data.trim())));
                } catch (NumberFormatException ignored) {
                }
            }
        } finally {
            cursor.close();
        }
        return frequencies;
    }
}
