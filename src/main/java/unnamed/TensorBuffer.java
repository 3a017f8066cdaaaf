/*
 * Allocates a zero-filled float array sized by the product of a shape's dimensions, and keeps both
 * the shape and that count.
 */
package unnamed;

public final class TensorBuffer {
    public int roomFrameCount;
    public int[] tensorShape;
    public float[] tensorValues;

    public TensorBuffer(int[] shape) {
        this.tensorShape = shape;
        if (shape.length == 0) {
            // An empty shape fails here, before the count or the array is set.
            unnamed.Logger2.fail("Empty array can't be reduced.");
            throw null;
        }
        // Multiply all dimensions to get the element count.
        int product = shape[0];
        int index = 1;
        unnamed.jg2 range = new unnamed.jg2(1, shape.length - 1, 1);
        int last = range.b;
        int step = range.c;
        boolean hasNext = step > 0 ? 1 <= last : 1 >= last;
        if (!hasNext) {
            index = last;
        }
        // Each pass multiplies in shape[index], and the pass where index equals last clears
        // hasNext, making it the final pass. The int product can overflow silently, and a negative
        // result makes the float array allocation throw NegativeArraySizeException.
        while (hasNext) {
            int next;
            if (index == last) {
                if (!hasNext) {
                    unnamed.IteratorErrors.noSuchElement();
                    throw null;
                }
                hasNext = false;
                next = index;
            } else {
                next = index + step;
            }
            product *= shape[index];
            index = next;
        }
        this.roomFrameCount = product;
        this.tensorValues = new float[product];
    }
}
