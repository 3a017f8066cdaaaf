package unnamed;

/** The options a keyset manager is built from: context, keyset name, preferences file and state bundle. */
public final class KeysetOptions {
    public Object context;
    public Object keysetName;
    public Object prefName;
    public Object bundle;
}
