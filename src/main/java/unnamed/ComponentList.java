package unnamed;

import java.util.AbstractList;

/** An immutable list of components; EMPTY_ITERATOR walks an empty one. */
public abstract class ComponentList extends AbstractList {
    public static final ComponentListIterator EMPTY_ITERATOR = new ComponentListIterator(new ComponentArrayList(new Object[0], 0), 0);
}
