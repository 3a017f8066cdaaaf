// Stands in for the Flutter engine's PlatformViewFactory (io.flutter.plugin.platform), renamed into unnamed.
package unnamed;

import android.content.Context;

/** Makes a new platform view for each view the Dart side asks for. */
public interface PlatformViewFactory {
    AudioOutput create(Context context, boolean secure);
}
