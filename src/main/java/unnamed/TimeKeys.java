package unnamed;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

/** The heartbeat store's count key and its day format. */
public final class TimeKeys {
    /** How many heartbeat entries hold today's date. */
    public static final StoreKey key = new StoreKey("fire-count");

    private TimeKeys() {
    }

    /** The UTC day of the time, as "yyyy-MM-dd". */
    public static synchronized String formatTime(long millis) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date(millis));
    }
}
