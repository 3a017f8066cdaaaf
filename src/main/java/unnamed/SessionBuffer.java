/*
 * Pairs a fixed BufferOwner with a mutable list of items that starts empty.
 */
package unnamed;

import java.util.ArrayList;

/** Items buffered for one owner. */
public final class SessionBuffer {

    public final BufferOwner owner;
    public final ArrayList items = new ArrayList();

    public SessionBuffer(BufferOwner owner) {
        this.owner = owner;
    }
}
