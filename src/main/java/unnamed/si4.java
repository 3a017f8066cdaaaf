package unnamed;

import android.widget.BaseAdapter;

/**
 * A list adapter over a data set that can go invalid; a is true while the data is valid.
 * AdapterObserver keeps a in step with the data set's changes.
 */
public abstract class si4 extends BaseAdapter {
    public boolean a;
}
