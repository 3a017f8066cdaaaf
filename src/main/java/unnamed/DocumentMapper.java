package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * Makes typed documents from stored search documents: one factory (a PermissionsCallback taking
 * the SearchResult) per document class.
 */
public final class DocumentMapper {
    /** The shared mapper. */
    public static final DocumentMapper converter = new DocumentMapper();

    private final Map factories = new HashMap();

    public synchronized void register(Class documentClass, PermissionsCallback factory) {
        this.factories.put(documentClass, factory);
    }

    /** The document made by the class's factory; fails when no factory is registered for it. */
    public synchronized Object toDocument(SearchResult document, Class documentClass) {
        PermissionsCallback factory = (PermissionsCallback) this.factories.get(documentClass);
        if (factory == null) {
            throw new IllegalArgumentException("No factory for document class " + documentClass.getName());
        }
        return factory.invoke(document);
    }
}
