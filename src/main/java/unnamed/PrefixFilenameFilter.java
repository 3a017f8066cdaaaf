package unnamed;

import java.io.File;
import java.io.FilenameFilter;

/** Accepts file names that start with the given prefix. */
public final class PrefixFilenameFilter implements FilenameFilter {
    public final String prefix;

    public PrefixFilenameFilter(String prefix) {
        this.prefix = prefix;
    }

    @Override
    public final boolean accept(File dir, String name) {
        // Case-sensitive and ignores dir. An empty prefix accepts every name.
        return name.startsWith(prefix);
    }
}
