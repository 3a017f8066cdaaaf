// Stand-in for the Flutter embedding's FlutterActivity (renamed into package unnamed): on create it
// makes the engine stand-in, its messenger, and hands it to the app's registration step; activity
// and permission results the app does not take go on to the plugins that asked to hear them.
package unnamed;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

public class BaseActivity extends Activity {
    public ChannelMessenger messenger;
    /** The plugins' activity-result listeners: each answers whether the result was its own. */
    public final List<ResultListener> resultListeners = new ArrayList<>();

    /** The plugins' permission-result listeners, likewise. */
    public final List<PermissionsListener> permissionsListeners = new ArrayList<>();

    public interface ResultListener {
        boolean onActivityResult(int requestCode, int resultCode, Intent data);
    }

    public interface PermissionsListener {
        boolean onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messenger = new ChannelMessenger();
        configureFlutterEngine(messenger);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (ResultListener listener : resultListeners) {
            if (listener.onActivityResult(requestCode, resultCode, data)) {
                return;
            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        for (PermissionsListener listener : permissionsListeners) {
            if (listener.onRequestPermissionsResult(requestCode, permissions, grantResults)) {
                return;
            }
        }
    }

    /** The app registers its method-channel handlers here. */
    public void configureFlutterEngine(ChannelMessenger messenger) {
    }
}
