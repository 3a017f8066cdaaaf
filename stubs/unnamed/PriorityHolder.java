// Stand-in for Play services' location Priority checks (renamed into package unnamed): only the members this app calls.
package unnamed;

/** Location request priorities: 100 high accuracy, 102 balanced, 104 low power, 105 passive. */
public final class PriorityHolder {
    private PriorityHolder() {
    }

    public static int validate(int priority) {
        if (priority != 100 && priority != 102 && priority != 104 && priority != 105) {
            throw new IllegalArgumentException("priority " + priority + " must be a Priority.PRIORITY_* constant");
        }
        return priority;
    }
}
