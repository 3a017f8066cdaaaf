package unnamed;

import android.media.ExifInterface;
import android.util.Log;

import java.io.IOException;

/** Keeps the Exif data of a JPEG file and writes it back with save. */
public final class ExifEditor {
    public static final boolean enabled = Log.isLoggable("ExifInterface", Log.DEBUG);

    private final ExifInterface exif;

    public ExifEditor(String path) throws IOException {
        this.exif = new ExifInterface(path);
    }

    public void save() throws IOException {
        exif.saveAttributes();
    }
}
