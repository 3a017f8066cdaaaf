package unnamed;

import java.io.File;

/** The settings of a recording into a file: size limit in bytes and duration limit in ms (0 for none), and the file. */
public final class FileOutputConfig {
    public final long fileSizeLimit;
    public final long durationLimitMillis;
    public final File file;

    public FileOutputConfig(long fileSizeLimit, long durationLimitMillis, File file) {
        this.fileSizeLimit = fileSizeLimit;
        this.durationLimitMillis = durationLimitMillis;
        this.file = file;
    }

    @Override
    public String toString() {
        return "FileOutputOptionsInternal{fileSizeLimit=" + fileSizeLimit + ", durationLimitMillis=" + durationLimitMillis
                + ", location=null, file=" + file + "}";
    }
}
