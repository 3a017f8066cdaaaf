/*
 * Detects and reads an ADTS audio stream. sniff skips leading ID3 tags, then accepts the input
 * only after a run of consistent frame headers. read pulls up to 2048 bytes per call and hands
 * them to an AdtsReader, which writes frames to the sink. init must come before read, because read
 * dereferences output. seek clears firstFrameWritten so the next read passes the new start time to
 * the reader.
 */
package unnamed;

import java.io.IOException;

public final class AdtsExtractor implements Extractor {
    public ExtractorSink output;
    public long timeUs;
    public boolean firstFrameWritten;
    public boolean seekMapSent;
    public final AdtsReader reader;
    public final SampleBuffer packetBuffer;
    /**
     * Peek offset just past the ID3 tags; only the first sniff records it, and it stays -1 before
     * that.
     */
    public long firstFramePosition = -1;

    public final SampleBuffer scratch;
    public final ParsableBitArray bitScratch;

    {
        reader = new AdtsReader(true, null, 0, "audio/mp4a-latm");
        packetBuffer = new SampleBuffer(2048);

        scratch = new SampleBuffer(10);
        bitScratch = new ParsableBitArray(scratch.data, scratch.data.length);
    }

    public AdtsExtractor(int i) {
    }

    @Override
    public final void seek(long position, long timeUs) {
        this.firstFrameWritten = false;
        this.reader.reset();
        this.timeUs = timeUs;
    }

    @Override
    public final int read(ExtractorInput input, PositionHolder seekPosition)
            throws IOException {
        this.output.getClass();
        input.getLength();
        SampleBuffer buffer = this.packetBuffer;

        int i = input.read(buffer.data, 0, 2048);
        boolean endOfStream = i == -1;

        // Sent once per extractor and before the end-of-stream check, so even empty input gets an
        // unseekable seek map.
        if (!this.seekMapSent) {
            this.output.setSeekMap(new UnseekableSeekMap(-9223372036854775807L));
            this.seekMapSent = true;
        }

        if (endOfStream) {
            return -1;
        } else {
            buffer.setPosition(0);
            buffer.setLimit(i);
            // Only the first chunk after construction or seek sets the reader's start time.
            if (!this.firstFrameWritten) {
                this.reader.timeUs = this.timeUs;
                this.firstFrameWritten = true;
            }

            this.reader.consume(buffer);

            return 0;
        }
    }

    @Override
    public final boolean sniff(ExtractorInput input) throws IOException {
        int startPosition = 0;

        // Skip any ID3 tags ("ID3" header) in front of the first frame.
        while (true) {
            input.peekFully(this.scratch.data, 0, 10);
            this.scratch.setPosition(0);
            if (this.scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            this.scratch.skipBytes(3);
            // Each tag spans its 10-byte header plus this size; for example, one tag of size 1000
            // puts startPosition at 1010.
            int length = this.scratch.readSynchSafeInt();
            startPosition += 10 + length;
            input.advancePeekPosition(length);
        }

        input.resetPeekPosition();
        input.advancePeekPosition(startPosition);
        if (this.firstFramePosition == -1) {
            this.firstFramePosition = (long) startPosition;
        }

        int syncBytes = 0;
        int totalFrameSize = 0;
        int searchStart = startPosition;

        do {
            DefaultExtractorInput defaultExtractorInput = (DefaultExtractorInput) input;
            defaultExtractorInput.readFully(this.scratch.data, 0, 2, false);
            this.scratch.setPosition(0);
            // If the masked bytes don't match, the run resets and the search restarts one byte
            // later.
            if ((this.scratch.readUnsignedShort() & 65526) == 65520) {
                ++syncBytes;
                // This is tested before the current header's length is added, so four syncs
                // following three frames of 100 bytes (300 > 188) accept the stream.
                if (syncBytes >= 4 && totalFrameSize > 188) {
                    return true;
                }

                defaultExtractorInput.readFully(this.scratch.data, 0, 4, false);
                ParsableBitArray bitArray = this.bitScratch;
                bitArray.setPosition(14);
                // The length includes the 6 bytes already peeked, so a 200-byte frame skips 194
                // more. A length of 6 or less cannot be a frame and resets the run.
                int frameLength = bitArray.readBits(13);
                if (frameLength <= 6) {
                    searchStart++;
                    defaultExtractorInput.peekPosition = 0;
                    defaultExtractorInput.advancePeekPosition(searchStart, false);
                    syncBytes = 0;
                    totalFrameSize = 0;
                } else {
                    defaultExtractorInput.advancePeekPosition(frameLength - 6, false);
                    totalFrameSize += frameLength;
                }
            } else {
                ++searchStart;
                defaultExtractorInput.peekPosition = 0;
                defaultExtractorInput.advancePeekPosition(searchStart, false);
                syncBytes = 0;
                totalFrameSize = 0;
            }
        } while (searchStart - startPosition < 8192);

        // Reached once the start candidate has moved 8192 bytes past the tags without finding a
        // run.
        return false;
    }

    @Override
    public final void init(ExtractorSink output) {
        this.output = output;
        TrackIdGenerator generator = new TrackIdGenerator(0, 1);
        this.reader.init(output, generator);
        output.endTracks();
    }

    @Override
    public final void release() {
    }
}
