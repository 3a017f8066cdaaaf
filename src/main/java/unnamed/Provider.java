package unnamed;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;

/** Opens a file as a data object of one class, and closes such an object again. */
public interface Provider {
    Object open(File file) throws FileNotFoundException;

    void close(Object data) throws IOException;

    /** The class of the objects that open returns. */
    Class getValueClass();
}
