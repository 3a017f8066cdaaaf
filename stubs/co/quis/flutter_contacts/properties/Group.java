// Stand-in for the flutter_contacts plugin's contact group (co.quis.flutter_contacts.properties): only the members this app calls.
package co.quis.flutter_contacts.properties;

public final class Group {
    public final String id;
    public final String name;

    public Group(String id, String name) {
        this.id = id;
        this.name = name;
    }
}
