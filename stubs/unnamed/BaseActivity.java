// Stand-in for the Flutter embedding's FlutterActivity (renamed into package unnamed): on create it
// makes the engine stand-in, its messenger, and hands it to the app's registration step.
package unnamed;

import android.app.Activity;
import android.os.Bundle;

public class BaseActivity extends Activity {
    public ChannelMessenger messenger;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        messenger = new ChannelMessenger();
        configureFlutterEngine(messenger);
    }

    /** The app registers its method-channel handlers here. */
    public void configureFlutterEngine(ChannelMessenger messenger) {
    }
}
