/*
 * Keeps a capacity for a float buffer; the constructor ignores name and leaves buffer null and
 * position zero.
 */
package unnamed;

import java.nio.FloatBuffer;

public final class FloatBufferHolder {
    public final int capacity;
    public FloatBuffer buffer;
    public int position;

    public FloatBufferHolder(String name, int capacity) {
        this.capacity = capacity;
    }
}
