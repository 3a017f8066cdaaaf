package unnamed;

import android.app.Person;
import android.graphics.drawable.Icon;

/** The person a call notification is about: name, and optionally icon, uri and key. */
public final class CallPerson {
    public CharSequence name;
    public Icon icon;
    public String uri;
    public String key;
    public boolean isBot;
    public boolean isImportant;

    public Person toPerson() {
        return new Person.Builder().setName(name).setIcon(icon).setUri(uri).setKey(key)
                .setBot(isBot).setImportant(isImportant).build();
    }
}
