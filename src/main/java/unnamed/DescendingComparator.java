package unnamed;

import java.util.Comparator;

/**
 * One Comparator for several sort orders; kind picks the branch in compare. Kind 6 orders
 * external volume names: the primary volume first, then by name.
 */
public final class DescendingComparator implements Comparator {
    public final int kind;

    public DescendingComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public int compare(Object a, Object b) {
        switch (kind) {
            case 4:
                // Map entries by their Integer value (raw contacts per account), largest first.
                return Integer.compare(((Integer) ((java.util.Map.Entry) b).getValue()).intValue(), ((Integer) ((java.util.Map.Entry) a).getValue()).intValue());
            case 6: {
                String first = (String) a;
                String second = (String) b;
                int byPrimary = Boolean.compare(MediaStoreHelper.isNonPrimaryVolume(first), MediaStoreHelper.isNonPrimaryVolume(second));
                return byPrimary != 0 ? byPrimary : first.compareTo(second);
            }
            case 8:
                // Scheduled messages (JSON items) by their send time "at", soonest first.
                return Long.compare(((org.json.JSONObject) a).optLong("at"), ((org.json.JSONObject) b).optLong("at"));
            case 9:
                // SMS and MMS row maps by "date" (milliseconds), newest first.
                return Long.compare(((Number) ((java.util.Map) b).get("date")).longValue(), ((Number) ((java.util.Map) a).get("date")).longValue());
            case 12:
                // Map entries by their Long value (foreground time per app), largest first.
                return Long.compare(((Long) ((java.util.Map.Entry) b).getValue()).longValue(), ((Long) ((java.util.Map.Entry) a).getValue()).longValue());
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
