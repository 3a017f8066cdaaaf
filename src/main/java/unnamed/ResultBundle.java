/*
 * Named Bundle wrapper that adds nothing to StateBundle.
 */
package unnamed;

import android.os.Bundle;

public final class ResultBundle extends StateBundle {
    public ResultBundle(String name, Bundle bundle) {
        super(name, bundle);
    }
}
