// Stand-in for the flutter_contacts plugin's contact queries (co.quis.flutter_contacts): only the members this app calls.
package co.quis.flutter_contacts;

import android.content.ContentResolver;
import android.database.Cursor;
import android.provider.ContactsContract;

import co.quis.flutter_contacts.properties.Group;

import java.util.LinkedHashMap;
import java.util.Map;

public final class FlutterContacts {
    private FlutterContacts() {
    }

    /** The contact groups by id, as the contacts provider lists them; empty when it answers nothing. */
    public static Map<String, Group> getGroups(ContentResolver resolver) {
        Map<String, Group> groups = new LinkedHashMap<>();
        Cursor cursor = resolver.query(ContactsContract.Groups.CONTENT_URI,
                new String[] {ContactsContract.Groups._ID, ContactsContract.Groups.TITLE}, null, null, null);
        if (cursor == null) {
            return groups;
        }
        try {
            while (cursor.moveToNext()) {
                String id = cursor.getString(0);
                String title = cursor.getString(1);
                groups.put(id, new Group(id, title != null ? title : ""));
            }
        } finally {
            cursor.close();
        }
        return groups;
    }
}
