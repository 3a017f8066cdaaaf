package unnamed;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

/** Kind 0 opens files as InputStreams, any other kind as read-only ParcelFileDescriptors. */
public final class DefaultProviderFactory implements ProviderFactory2 {
    public static final Provider STREAMS = new StreamProvider();

    @Override
    public Provider getProvider(int kind) {
        return kind == 0 ? STREAMS : AlarmRegistry.defaultInstance;
    }

    /** Opens the file at path; throws ProviderException when it is not a readable file. */
    @Override
    public ProviderSession open(String path) throws ProviderException {
        File file = new File(path);
        if (!file.isFile() || !file.canRead()) {
            throw new ProviderException("Cannot open " + path);
        }
        return new ProviderSession(file);
    }

    /** Opens files as InputStreams. */
    public static final class StreamProvider implements Provider {
        @Override
        public Object open(File file) throws FileNotFoundException {
            return new FileInputStream(file);
        }

        @Override
        public void close(Object data) throws IOException {
            ((InputStream) data).close();
        }

        @Override
        public Class getValueClass() {
            return InputStream.class;
        }
    }
}
