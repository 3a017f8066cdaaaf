package unnamed;

public abstract class SparseIndexUtils {
    // Binary search for i + 1 among the boundaries; returns its position or the insertion point.
    public static final int findIndex(SegmentTable table, int i) {
        int[] boundaries = table.boundaries;
        int key = i + 1;
        int low = 0;
        // Only the first segments.length boundaries are searched, and they must ascend. For
        // {2,5,9}: i=4 gives 1, i=5 gives 2.
        int high = table.segments.length - 1;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            int value = boundaries[mid];
            if (value < key) {
                low = mid + 1;
            } else if (value > key) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return low;
    }
}
