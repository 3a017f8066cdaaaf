/*
 * Appends each input to pending, then scans it for ID3 tags and ADTS frame headers. Each complete
 * frame is passed on without its header, and each whole tag is passed on when a metadata track
 * exists. The first valid frame sets the audio format once, from its sample-rate and channel
 * fields. Tags take the current timeUs without moving it forward. init must run before consume,
 * because output is created there.
 */
package unnamed;

import java.util.Arrays;

/**
 * Splits an ADTS stream into AAC frames for the audio track, each timed timeUs on from the one
 * before by 1024 samples. ID3 tags in the stream go to a metadata track when exposeId3, else are
 * skipped. Bytes of an unfinished frame wait for the next consume.
 */
public final class AdtsReader {
    /**
     * The ADTS sampling-frequency index table; indexes 13 to 15 have no rate and mark a header as
     * invalid.
     */
    public static final int[] SAMPLE_RATES = {96000, 88200, 64000, 48000, 44100, 32000, 24000, 22050, 16000, 12000, 11025, 8000, 7350};

    public final boolean exposeId3;
    public final String language;
    public final int roleFlags;
    public final String mimeType;
    public TrackSink output;
    public TrackSink id3Output;
    public long timeUs;
    public boolean formatSent;
    public byte[] pending = new byte[4096];
    public int pendingSize;

    public AdtsReader(boolean exposeId3, String language, int roleFlags, String mimeType) {
        this.exposeId3 = exposeId3;
        this.language = language;
        this.roleFlags = roleFlags;
        this.mimeType = mimeType;
    }

    /** Drops the bytes of an unfinished frame, as after a seek. */
    public void reset() {
        // Only the buffered bytes are dropped; timeUs and formatSent are kept.
        pendingSize = 0;
    }

    /** Makes the audio track (type 1) and, when exposeId3, the metadata track (type 5). */
    public void init(ExtractorSink sink, TrackIdGenerator generator) {
        generator.generateNewId();
        output = sink.track(generator.getTrackId(), 1);
        if (exposeId3) {
            generator.generateNewId();
            id3Output = sink.track(generator.getTrackId(), 5);
            id3Output.format(format("application/id3"));
        }
    }

    public void consume(SampleBuffer data) {
        int count = data.size();
        if (pendingSize + count > pending.length) {
            // The buffer grows to at least the size needed and at least doubles, so many small
            // appends stay cheap.
            pending = Arrays.copyOf(pending, Math.max(pendingSize + count, pending.length * 2));
        }
        System.arraycopy(data.data, data.offset, pending, pendingSize, count);
        pendingSize += count;
        // The whole input is taken, leaving the caller's buffer empty.
        data.offset = data.limit;

        int position = 0;
        // Three bytes are enough to tell an ID3 tag from an ADTS sync word; fewer bytes wait for
        // the next consume.
        while (pendingSize - position >= 3) {
            int b0 = pending[position] & 0xFF;
            int b1 = pending[position + 1] & 0xFF;
            if (b0 == 'I' && b1 == 'D' && pending[position + 2] == '3') {
                if (pendingSize - position < 10) {
                    break;
                }
                // The ID3 size is four 7-bit syncsafe bytes plus the 10-byte header; for example,
                // bytes 00 00 02 01 give 2<<7|1 = 257, so 267 in total.
                int size = 10 + ((pending[position + 6] & 0x7F) << 21 | (pending[position + 7] & 0x7F) << 14
                        | (pending[position + 8] & 0x7F) << 7 | (pending[position + 9] & 0x7F));
                if (pendingSize - position < size) {
                    break;
                }
                if (id3Output != null) {
                    id3Output.write(timeUs, sample(position, size));
                }
                position += size;
            } else if (b0 == 0xFF && (b1 & 0xF6) == 0xF0) {
                if (pendingSize - position < 7) {
                    break;
                }
                int b2 = pending[position + 2] & 0xFF;
                int b3 = pending[position + 3] & 0xFF;
                // When the protection-absent bit is 1 there is no CRC and the header is 7 bytes;
                // otherwise a 2-byte CRC makes it 9.
                int headerSize = (b1 & 1) == 1 ? 7 : 9;
                // The 13-bit frame length, header included, is spread over bytes 3 to 5; for
                // example, low bits 0, byte 4 = 0x20 and byte 5 = 0x1F give 0x20<<3 = 256.
                int frameLength = (b3 & 3) << 11 | (pending[position + 4] & 0xFF) << 3 | (pending[position + 5] & 0xFF) >> 5;
                int rateIndex = (b2 >> 2) & 0xF;
                // A length no longer than the header, or a reserved rate index, marks a false
                // sync, so the scan moves one byte on and tries again.
                if (frameLength <= headerSize || rateIndex >= SAMPLE_RATES.length) {
                    position++;
                    continue;
                }
                if (pendingSize - position < frameLength) {
                    break;
                }
                if (!formatSent) {
                    RequestInfo format = format(mimeType);
                    format.sampleRate = SAMPLE_RATES[rateIndex];
                    // The channel configuration is the low bit of byte 2 followed by the top two
                    // bits of byte 3.
                    format.channelCount = (b2 & 1) << 2 | b3 >> 6;
                    output.format(format);
                    formatSent = true;
                }
                output.write(timeUs, sample(position + headerSize, frameLength - headerSize));
                // Each AAC frame holds 1024 samples; at 44100 Hz this adds 1024×1000000/44100 =
                // 23219 µs after integer division.
                timeUs += 1024L * 1000000L / SAMPLE_RATES[rateIndex];
                position += frameLength;
            } else {
                // Bytes that start neither a tag nor a frame are skipped one at a time until the
                // stream resyncs.
                position++;
            }
        }
        // Bytes not yet used, such as part of a frame, move to the front of pending for the next
        // consume.
        System.arraycopy(pending, position, pending, 0, pendingSize - position);
        pendingSize -= position;
    }

    private SampleBuffer sample(int offset, int length) {
        SampleBuffer sample = new SampleBuffer(length);
        System.arraycopy(pending, offset, sample.data, 0, length);
        return sample;
    }

    private RequestInfo format(String sampleMimeType) {
        RequestInfoBuilder builder = new RequestInfoBuilder();
        builder.width = -1;
        builder.height = -1;
        builder.mimeType = sampleMimeType;
        RequestInfo format = new RequestInfo(builder);
        format.language = language;
        format.roleFlags = roleFlags;
        return format;
    }
}
