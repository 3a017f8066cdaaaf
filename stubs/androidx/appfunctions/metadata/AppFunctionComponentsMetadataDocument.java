// Stand-in for androidx.appfunctions.metadata.AppFunctionComponentsMetadataDocument: only the members this app calls.
package androidx.appfunctions.metadata;

import java.util.Map;

import unnamed.Dispatcher;

/** The stored document of the component types of an app's functions. */
public final class AppFunctionComponentsMetadataDocument {
    private final Map dataTypes;

    public AppFunctionComponentsMetadataDocument(Map dataTypes) {
        this.dataTypes = dataTypes;
    }

    /** The component types this document holds. */
    public Dispatcher a() {
        return new Dispatcher(this.dataTypes);
    }
}
