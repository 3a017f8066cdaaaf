/*
 * Wraps recording output options so that equality, hashing and text all delegate to them, with the
 * internal class name shown under its public name.
 */
package unnamed;

public final class FileOutputOptionsWrapper {
    public final RecordingOutputOptions outputOptions;
    public final RecordingOutputOptions options;

    public FileOutputOptionsWrapper(RecordingOutputOptions outputOptions) {
        // Both fields hold the same reference.
        this.outputOptions = this.options = outputOptions;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof FileOutputOptionsWrapper)) {
            return false;
        } else {
            // Equality is decided by options.equals alone; a null options field throws
            // NullPointerException here.
            return this.options.equals(((FileOutputOptionsWrapper) obj).options);
        }
    }

    @Override
    public int hashCode() {
        return this.options.hashCode();
    }

    @Override
    public String toString() {
        // Only the first occurrence of FileOutputOptionsInternal is renamed.
        return this.options.toString().replaceFirst("FileOutputOptionsInternal", "FileOutputOptions");
    }
}
