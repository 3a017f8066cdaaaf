package unnamed;

import java.util.List;

/** A predicate that holds when every one of its parts holds, tested in order. */
public final class CompositePredicate implements Predicate {
    public final List components;

    public CompositePredicate(List components) {
        this.components = components;
    }

    @Override
    public boolean apply(Object input) {
        for (int i = 0; i < components.size(); i++) {
            if (!((Predicate) components.get(i)).apply(input)) {
                return false;
            }
        }
        return true;
    }
}
