package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

/** What the app functions' manager is built from: this app's function metadata and the ids it registers. */
public final class AppFunctionDefaults {
    public static final Lazy<MetadataProvider> inventory = LazyKt.lazy(AppActionsMetadata::new);

    public static final Lazy<ArrayList<String>> registry =
            LazyKt.lazy(() -> new ArrayList<String>(inventory.getValue().getFunctionIdToMetadataMap().keySet()));

    private AppFunctionDefaults() {
    }
}
