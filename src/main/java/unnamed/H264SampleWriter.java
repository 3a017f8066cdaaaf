/*
 * Keeps state for one sample at a time while a caller scans a byte stream. checkNalHeader settles
 * keyFrame from a header byte that may arrive in a later chunk, and outputSample writes the
 * finished sample to the SampleOutput and records its end position.
 */
package unnamed;

public final class H264SampleWriter {
    public final SampleOutput output;
    public long timeUs;
    public int nalType;
    public boolean keyFrame;
    public long previousTimestamp;
    public int scanOffset;
    public boolean seekingFrameStart;
    public boolean sawSequenceStart;

    public H264SampleWriter(SampleOutput sampleOutput) {
        this.output = sampleOutput;
    }

    /**
     * While seekingFrameStart is set, the byte one past the scanned offset decides keyFrame (its
     * top two bits are zero); if that byte lies past i2, scanOffset grows by this chunk's length.
     */
    public final void checkNalHeader(byte[] bArr, int i, int i2) {
        if (this.seekingFrameStart) {
            int i3 = (i + 1) - this.scanOffset;
            if (i3 < i2) {
                this.keyFrame = ((bArr[i3] & 192) >> 6) == 0;
                this.seekingFrameStart = false;
            } else {
                this.scanOffset = (i2 - i) + this.scanOffset;
            }
        }
    }

    /**
     * Writes only when nalType is 182, z is set and a sequence start was seen; the size is j minus
     * the previous position, which every nalType except 179 advances.
     */
    public final void outputSample(int i, long j, boolean z) {
        Preconditions2.checkArgument(this.timeUs != -9223372036854775807L);
        if (this.nalType == 182 && z && this.sawSequenceStart) {
            long j2 = this.timeUs;
            int i2 = (int) (j - this.previousTimestamp);
            SampleOutput sampleOutput = this.output;
            sampleOutput.write(j2, this.keyFrame ? 1 : 0, i2, i, null);
        }
        if (this.nalType != 179) {
            this.previousTimestamp = j;
        }
    }
}
