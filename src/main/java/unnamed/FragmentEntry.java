package unnamed;

import android.content.Intent;

/** A fragment that can receive launch results. */
public interface FragmentEntry {
    void deliverResult(int requestCode, int resultCode, Intent data);
}
