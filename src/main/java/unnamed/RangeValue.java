/*
 * Parses an RTSP npt range into milliseconds and rejects a range whose stop is before its start.
 */
package unnamed;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/** The npt Range of an RTSP session: start and stop in milliseconds, stop unset for a live stream. */
public final class RangeValue {
    /**
     * Stands for a range that starts at 0 and has no stop.
     */
    public static final RangeValue NONE = new RangeValue(0L, -9223372036854775807L);
    private static final Pattern NPT_PATTERN = Pattern.compile("npt[:=]([.\\d]+|now)\\s?-\\s?([.\\d]+)?");

    public final long startTime;
    public final long stopTime;

    public RangeValue(long startTime, long stopTime) {
        this.startTime = startTime;
        this.stopTime = stopTime;
    }

    public static RangeValue parse(String range) throws RtspParseException {
        Matcher matcher = NPT_PATTERN.matcher(range);
        if (!matcher.matches()) {
            throw RtspParseException.create(range, null);
        }
        try {
            String start = matcher.group(1);
            // "now" counts as 0; otherwise seconds are scaled to milliseconds, so "10.5" gives
            // 10500.
            long startMs = start.equals("now") ? 0L : (long) (Float.parseFloat(start) * 1000);
            String stop = matcher.group(2);
            // With no stop, as in "npt=now-", the unset value is used and the order check below is
            // skipped.
            long stopMs = stop == null ? -9223372036854775807L : (long) (Float.parseFloat(stop) * 1000);
            // "npt=20-10" matches the pattern but fails here, since 10000 is less than 20000.
            if (stop != null && stopMs < startMs) {
                throw RtspParseException.create(range, null);
            }
            return new RangeValue(startMs, stopMs);
        } catch (NumberFormatException e) {
            // The pattern accepts text such as "1.2.3" that Float.parseFloat refuses, so that
            // failure becomes a parse error too.
            throw RtspParseException.create(range, e);
        }
    }
}
