package unnamed;

import java.util.Map;

/** The options a query is made with, as given by the caller; QueryKey keeps a frozen copy. */
public interface MapSource extends Map {
}
