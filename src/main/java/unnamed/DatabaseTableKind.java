/*
 * Two database table kinds, with an entry set built from values().
 */
package unnamed;

public enum DatabaseTableKind {
    FEATURE_COMBINATION_TABLE,
    CAPTURE_SESSION_TABLES;

    private static final EnumEntrySet ENTRIES = new EnumEntryArray(values());
}
