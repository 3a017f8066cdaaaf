package unnamed;

import android.app.Person;
import android.os.Bundle;

import androidx.core.graphics.drawable.IconCompat;

/** A person of a messaging-style notification: a name, icon, uri and key, each possibly null. */
public final class jf3 {
    public final CharSequence a;
    public final IconCompat b;
    public final String c;
    public final String d;

    public jf3(CharSequence name, IconCompat icon, String uri, String key) {
        this.a = name;
        this.b = icon;
        this.c = uri;
        this.d = key;
    }

    /** The person of a platform Person. */
    public static jf3 fromPerson(Person person) {
        IconCompat icon = null;
        if (person.getIcon() != null) {
            icon = new IconCompat(-1);
            icon.mObj1 = person.getIcon();
        }
        return new jf3(person.getName(), icon, person.getUri(), person.getKey());
    }

    /** The person of a compat person bundle (name, uri, key; the icon is not kept). */
    public static jf3 fromBundle(Bundle bundle) {
        return new jf3(bundle.getCharSequence("name"), null, bundle.getString("uri"), bundle.getString("key"));
    }
}
