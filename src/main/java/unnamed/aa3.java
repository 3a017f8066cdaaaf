/*
 * Turns the parcelled message bundles of a messaging-style notification into message objects,
 * keeping each entry's text, time and sender in array order. The sender is read from the first of
 * three keys the bundle has, so bundles written in compat or platform form are both read.
 */
package unnamed;

import android.app.Person;
import android.os.Bundle;
import android.os.Parcelable;

import java.util.ArrayList;

/** One message of a messaging-style notification: text, time and sender (null for the user). */
public final class aa3 {
    public final CharSequence a;
    public final long b;
    public final jf3 c;

    public aa3(CharSequence text, long timestamp, jf3 person) {
        this.a = text;
        this.b = timestamp;
        this.c = person;
    }

    /** The messages of a notification's message bundles; bundles without text or time are skipped. */
    public static ArrayList<aa3> fromBundles(Parcelable[] bundles) {
        ArrayList<aa3> list = new ArrayList<>();
        // A null array yields an empty list, so callers need no null check.
        if (bundles == null) {
            return list;
        }
        for (Parcelable item : bundles) {
            if (!(item instanceof Bundle)) {
                continue;
            }
            Bundle bundle = (Bundle) item;
            if (!bundle.containsKey("text") || !bundle.containsKey("time")) {
                continue;
            }
            jf3 person = null;
            // Only the first present key is tried: a "person" key whose value is not a bundle
            // leaves the sender null, with no fallback to the later keys.
            if (bundle.containsKey("person")) {
                Bundle personBundle = bundle.getBundle("person");
                if (personBundle != null) {
                    person = jf3.fromBundle(personBundle);
                }
            } else if (bundle.containsKey("sender_person")) {
                Parcelable sender = bundle.getParcelable("sender_person");
                if (sender instanceof Person) {
                    person = jf3.fromPerson((Person) sender);
                }
            } else if (bundle.containsKey("sender")) {
                person = new jf3(bundle.getCharSequence("sender"), null, null, null);
            }
            list.add(new aa3(bundle.getCharSequence("text"), bundle.getLong("time"), person));
        }
        return list;
    }
}
