/*
 * Splits an RTP-Info header on commas into one entry per track, and each entry on semicolons into
 * name=value attributes, giving a list of TrackTiming values. Only url, seq and rtptime are
 * accepted. Any other name, an attribute without '=', or a number that does not parse throws
 * RtspParseException.
 */
package unnamed;

import android.net.Uri;

import java.util.ArrayList;

/** Parses an RTP-Info header into one timing per track. */
public final class RtpInfoParser {
    private RtpInfoParser() {
    }

    /** The timing of one track: its URI, first RTP timestamp and sequence number (-1 when absent). */
    public static final class TrackTiming {
        public final Uri uri;
        public final long rtpTimestamp;
        public final int sequenceNumber;

        public TrackTiming(Uri uri, long rtpTimestamp, int sequenceNumber) {
            this.uri = uri;
            this.rtpTimestamp = rtpTimestamp;
            this.sequenceNumber = sequenceNumber;
        }
    }

    public static ByteSequence parse(Uri sessionUri, String header) throws RtspParseException {
        ArrayList timings = new ArrayList();
        for (String entry : header.split(",")) {
            Uri uri = null;
            // rtptime keeps this marker, and seq keeps -1, when the attribute is absent; the check
            // after the loop relies on both.
            long rtpTimestamp = -9223372036854775807L;
            int sequenceNumber = -1;
            for (String attribute : entry.split(";")) {
                int equals = attribute.indexOf('=');
                // equals <= 0 also rejects an attribute that starts with '=', since its name would
                // be empty.
                if (equals <= 0) {
                    throw RtspParseException.create(attribute, null);
                }
                String name = attribute.substring(0, equals).trim();
                String value = attribute.substring(equals + 1).trim();
                try {
                    if (name.equals("url")) {
                        Uri parsed = Uri.parse(value);
                        uri = parsed.isAbsolute() ? parsed : sessionUri.buildUpon().appendEncodedPath(value).build();
                    } else if (name.equals("seq")) {
                        sequenceNumber = Integer.parseInt(value);
                    } else if (name.equals("rtptime")) {
                        rtpTimestamp = Long.parseLong(value);
                    } else {
                        throw RtspParseException.create(attribute, null);
                    }
                } catch (NumberFormatException e) {
                    throw RtspParseException.create(attribute, e);
                }
            }
            if (uri == null || uri.getScheme() == null || (sequenceNumber == -1 && rtpTimestamp == -9223372036854775807L)) {
                throw RtspParseException.create(entry, null);
            }
            timings.add(new TrackTiming(uri, rtpTimestamp, sequenceNumber));
        }
        return ByteSequence.ofItems(timings);
    }
}
