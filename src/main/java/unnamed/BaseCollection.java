package unnamed;

import java.util.AbstractCollection;
import java.util.Iterator;

/**
 * A collection base whose string form lists its elements in brackets, writing
 * "(this Collection)" where the collection holds itself.
 */
public abstract class BaseCollection extends AbstractCollection {
    @Override
    public String toString() {
        CallbackAdapter describe = new CallbackAdapter(this, 0);
        StringBuilder builder = new StringBuilder("[");
        Iterator iterator = iterator();
        boolean first = true;
        while (iterator.hasNext()) {
            if (!first) {
                builder.append(", ");
            }
            first = false;
            builder.append((String) describe.invoke(iterator.next()));
        }
        return builder.append(']').toString();
    }
}
