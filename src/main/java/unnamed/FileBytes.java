package unnamed;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

/** Reads a whole file. */
public final class FileBytes {
    private FileBytes() {
    }

    public static byte[] read(File file) throws IOException {
        return Files.readAllBytes(file.toPath());
    }

    /** Replaces the file's content with the bytes, creating the file when missing. */
    public static void writeBytes(File file, byte[] bytes) throws IOException {
        Files.write(file.toPath(), bytes);
    }
}
