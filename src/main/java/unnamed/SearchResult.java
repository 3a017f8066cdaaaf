package unnamed;

import java.util.Map;

/**
 * A stored search document: where it comes from (source) and its properties by name. A typed view
 * of it is made through a DocumentMapper.
 */
public final class SearchResult {
    public final Source source;
    public final Map properties;

    public SearchResult(Source source, Map properties) {
        this.source = source;
        this.properties = properties;
    }

    /** The text property of that name: the first value of a list, or null when absent. */
    public String getString(String name) {
        Object value = this.properties.get(name);
        if (value instanceof String[]) {
            String[] values = (String[]) value;
            return values.length > 0 ? values[0] : null;
        }
        if (value instanceof String) {
            return (String) value;
        }
        return null;
    }

    /** This document as an instance of the document class, made by the mapper. */
    public Object getDocument(Class documentClass, DocumentMapper mapper) {
        return mapper.toDocument(this, documentClass);
    }

    /** Where a document comes from: its name (id). */
    public static final class Source {
        public final String name;

        public Source(String name) {
            this.name = name;
        }
    }
}
