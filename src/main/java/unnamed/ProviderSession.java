package unnamed;

import java.io.File;

/** A readable file opened through a ProviderFactory2. */
public class ProviderSession {
    public final File file;

    public ProviderSession(File file) {
        this.file = file;
    }
}
