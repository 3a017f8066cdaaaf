package unnamed;

import java.util.List;

/** The display features (folds, hinges) of a window at one moment. */
public final class DisplayFeatures {
    public final List displayFeatures;

    public DisplayFeatures(List displayFeatures) {
        this.displayFeatures = displayFeatures;
    }
}
