package unnamed;

import java.util.Map;

/**
 * Supplies the app functions' metadata: function id to descriptor, and the object types they use.
 */
public interface MetadataProvider {
    Dispatcher getComponentsMetadata();

    Map getFunctionIdToMetadataMap();
}
