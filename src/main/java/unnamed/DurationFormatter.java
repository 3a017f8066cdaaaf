package unnamed;

import java.text.SimpleDateFormat;
import java.util.Locale;

public abstract class DurationFormatter {

    /**
     * Locale.ROOT keeps digits and separators independent of the device locale. SimpleDateFormat
     * is not thread-safe, so concurrent callers must synchronize on it.
     */
    public static final SimpleDateFormat DATE_FORMAT;
    public static final StringBuilder SCRATCH_BUILDER;

    static {
        Locale locale = Locale.ROOT;

        DATE_FORMAT = new SimpleDateFormat("MM-dd HH:mm:ss.SSS", locale);
        new SimpleDateFormat("MM-dd HH:mm:ss", locale);

        SCRATCH_BUILDER = new StringBuilder(33);
    }

    /*
     * Appends a human-readable representation of a duration.
     *
     * @details Converts `milliseconds` into days, hours, minutes,
     * and seconds/milliseconds using the short strings "d", "h", "m",
     * "s", and "ms" respectively.
     *
     * @param milliseconds Duration in milliseconds; zero is written as "0s", negative values get a leading "-".
     * @param builder StringBuilder to be appended.
     */
    public static void appendDuration(long milliseconds, StringBuilder builder) {
        if (milliseconds == 0) {
            builder.append("0s");
            return;
        }

        // 27 chars covers the longest output, Long.MIN_VALUE as "-106751991167d7h12m55s808ms".
        builder.ensureCapacity(builder.length() + 27);

        boolean minValue = false;
        if (milliseconds < 0) {
            builder.append("-");
            if (milliseconds != Long.MIN_VALUE) {
                milliseconds = -milliseconds;
            } else {
                // Negating Long.MIN_VALUE would overflow. Long.MAX_VALUE has the same whole-day
                // count, 106751991167.
                milliseconds = Long.MAX_VALUE;
                minValue = true;
            }
        }

        if (milliseconds >= 86400000L) {
            long days = milliseconds / 86400000L;
            builder.append(days);
            builder.append("d");
            milliseconds = milliseconds % 86400000L;
        }

        // Long.MIN_VALUE was clamped to Long.MAX_VALUE; restore its exact remainder after whole days.
        if (minValue) {
            // 25975808 ms is 7h 12m 55s 808ms.
            milliseconds = 25975808L;
        }

        if (milliseconds >= 3600000L) {
            long hours = milliseconds / 3600000L;
            builder.append(hours);
            builder.append("h");
            milliseconds = milliseconds % 3600000L;
        }

        if (milliseconds >= 60000L) {
            long minutes = milliseconds / 60000L;
            builder.append(minutes);
            builder.append("m");
            milliseconds = milliseconds % 60000L;
        }

        if (milliseconds >= 1000L) {
            long seconds = milliseconds / 1000L;
            builder.append(seconds);
            builder.append("s");
            milliseconds = milliseconds % 1000L;
        }

        if (milliseconds > 0) {
            builder.append(milliseconds);
            builder.append("ms");
        }
    }

}
