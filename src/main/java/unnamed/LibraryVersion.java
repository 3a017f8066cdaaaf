/*
 * Each library name is looked up once and its result cached, so later calls for the same name
 * return the stored string without reading resources again.
 */
package unnamed;

import java.io.InputStream;
import java.util.Properties;
import java.util.concurrent.ConcurrentHashMap;

/** Versions of bundled libraries, read once from their "<name>.properties" resource; "UNKNOWN" without one. */
public final class LibraryVersion {
    public static final LibraryVersion INSTANCE = new LibraryVersion();
    private final ConcurrentHashMap<String, String> versions = new ConcurrentHashMap<>();

    private LibraryVersion() {
    }

    public String getVersion(String libraryName) {
        return versions.computeIfAbsent(libraryName, name -> {
            // The path is rooted at the classpath top, so name "foo" reads /foo.properties. A
            // missing resource, a missing "version" key or an I/O error all give UNKNOWN, which is
            // cached too.
            try (InputStream in = LibraryVersion.class.getResourceAsStream("/" + name + ".properties")) {
                if (in != null) {
                    Properties properties = new Properties();
                    properties.load(in);
                    return properties.getProperty("version", "UNKNOWN");
                }
            } catch (java.io.IOException e) {
                return "UNKNOWN";
            }
            return "UNKNOWN";
        });
    }
}
