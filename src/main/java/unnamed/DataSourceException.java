package unnamed;

import java.io.IOException;

/** A failure of a local data source. */
public class DataSourceException extends IOException {
    public DataSourceException(String message, Throwable cause) {
        super(message, cause);
    }
}
