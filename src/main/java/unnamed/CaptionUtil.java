package unnamed;

/** Takes CEA-608/708 caption data (cc_data) out of SEI messages and hands it to the outputs as samples. */
public final class CaptionUtil {
    private CaptionUtil() {
    }

    /** Reads the SEI messages; registered ITU-T T.35 user data with ATSC captions goes to consumeCcData. */
    public static void consume(long timeUs, ParsableBytes data, ValueSink[] outputs) {
        while (data.bytesLeft() > 1) {
            int payloadType = readNon255TerminatedValue(data);
            int payloadSize = readNon255TerminatedValue(data);
            int next = data.position + payloadSize;
            if (payloadSize == -1 || payloadSize > data.bytesLeft()) {
                next = data.limit;
            } else if (payloadType == 4 && payloadSize >= 8) {
                int countryCode = data.readUnsignedByte();
                int providerCode = data.readUnsignedShort();
                int userIdentifier = 0;
                if (providerCode == 49) {
                    userIdentifier = data.readInt();
                }
                int userDataTypeCode = data.readUnsignedByte();
                if (providerCode == 47) {
                    data.skipBytes(1);
                }
                boolean captions = countryCode == 0xB5 && (providerCode == 49 || providerCode == 47) && userDataTypeCode == 3;
                if (providerCode == 49) {
                    captions &= userIdentifier == 0x47413934;
                }
                if (captions) {
                    consumeCcData(timeUs, data, outputs);
                }
            }
            data.setPosition(next);
        }
    }

    /** Reads one cc_data block; when its process flag is set, each output gets its cc_count triples. */
    public static void consumeCcData(long timeUs, ParsableBytes data, ValueSink[] outputs) {
        int first = data.readUnsignedByte();
        if ((first & 0x40) == 0) {
            return;
        }
        data.skipBytes(1);
        int length = (first & 0x1F) * 3;
        int start = data.position;
        for (ValueSink output : outputs) {
            data.setPosition(start);
            byte[] sample = new byte[length];
            data.readBytes(sample, 0, length);
            output.accept(new CueSample(timeUs, sample));
        }
    }

    private static int readNon255TerminatedValue(ParsableBytes data) {
        int value = 0;
        int b;
        do {
            if (data.bytesLeft() == 0) {
                return -1;
            }
            b = data.readUnsignedByte();
            value += b;
        } while (b == 255);
        return value;
    }
}
