package unnamed;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.ContactsContract;

/** Finds the contact name saved for a phone number. */
public final class ContactNameResolver {
    public static final ContactNameResolver INSTANCE = new ContactNameResolver();

    private ContactNameResolver() {
    }

    /**
     * The display name of the first contact whose number matches, or null when the number is
     * empty, no contact matches or contacts cannot be read.
     */
    public String resolve(Context context, String number) {
        if (number == null || number.length() == 0) {
            return null;
        }
        try {
            Uri uri = Uri.withAppendedPath(ContactsContract.PhoneLookup.CONTENT_FILTER_URI, Uri.encode(number));
            Cursor cursor = context.getContentResolver().query(uri, new String[]{ContactsContract.PhoneLookup.DISPLAY_NAME}, null, null, null);
            if (cursor == null) {
                return null;
            }
            try {
                return cursor.moveToFirst() ? cursor.getString(0) : null;
            } finally {
                cursor.close();
            }
        } catch (Exception e) {
            // Without READ_CONTACTS, or with no contacts provider, the number has no name.
            return null;
        }
    }
}
