/*
 * Looks up fragments by their who string in an insertion-ordered map.
 */
package unnamed;

import java.util.LinkedHashMap;

/** Fragments by their who. */
public final class FragmentStore {
    public final LinkedHashMap byWho = new LinkedHashMap();

    public FragmentEntry findByWho(String who) {
        // Gives null when no entry has this who.
        return (FragmentEntry) byWho.get(who);
    }
}
