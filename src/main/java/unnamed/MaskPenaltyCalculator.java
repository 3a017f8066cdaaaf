/*
 * Scores runs of five or more equal cells along the rows or the columns of a ByteMatrix.
 */
package unnamed;

public abstract class MaskPenaltyCalculator {
    /**
     * True scans rows, with cells indexed [row][column], and false scans columns. Each run of
     * length n, where n is at least 5, adds n - 2, so a run of 7 adds 5. A run that reaches the
     * end of a line is counted after the inner loop.
     */
    public static int countRunPenalty(ByteMatrix byteMatrix, boolean z) {
        int i = 0;
        int i2 = z ? byteMatrix.height : byteMatrix.width;
        int i3 = z ? byteMatrix.width : byteMatrix.height;
        byte[][] bArr = (byte[][]) byteMatrix.cells;
        for (int i4 = 0; i4 < i2; i4++) {
            byte b = -1;
            int i5 = 0;
            for (int i6 = 0; i6 < i3; i6++) {
                byte b2 = z ? bArr[i4][i6] : bArr[i6][i4];
                if (b2 == b) {
                    i5++;
                } else {
                    if (i5 >= 5) {
                        i += i5 - 2;
                    }
                    b = b2;
                    i5 = 1;
                }
            }
            if (i5 >= 5) {
                i += i5 - 2;
            }
        }
        return i;
    }
}
