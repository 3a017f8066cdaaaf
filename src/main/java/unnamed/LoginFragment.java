package unnamed;

import android.view.View;

/** The login screen; its progress bar is shown while a login step runs. */
public final class LoginFragment {
    public View progressBar;
}
