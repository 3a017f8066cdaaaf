/*
 * Abstract set whose size() is computed by the computeSize method subclasses provide; neither
 * constructor stores anything.
 */
package unnamed;

import java.util.AbstractSet;
import java.util.Set;

public abstract class CountingSet extends AbstractSet implements Set, SizeProvider {

    public CountingSet() {}

    public CountingSet(int ignored) {}
    
    public abstract int computeSize();

    @Override
    public final int size() {
        return computeSize();
    }
}
