// Stand-in for the Flutter embedding's FlutterLoader (renamed into package unnamed): only the
// members this app calls.
package unnamed;

public final class FlutterLoader {
    private static final FlutterLoader INSTANCE = new FlutterLoader();

    /** The app's Flutter assets directory, where the Dart bundle is found. */
    public final String flutterAssetsDir = "flutter_assets";

    public static FlutterLoader instance() {
        return INSTANCE;
    }

    public String findAppBundlePath() {
        return flutterAssetsDir;
    }
}
