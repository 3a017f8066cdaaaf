package unnamed;

import java.util.List;
import java.util.Map;

/**
 * String type metadata of an app function field: nullability, description and optional enum values, pattern and format.
 */
public class PatternHolder implements FieldSchema {
    public final boolean isNullable;
    public final String description;
    public final List enumValues;
    public final String pattern;
    public final String format;

    public PatternHolder(boolean isNullable, String description, List enumValues, String pattern, String format) {
        this.isNullable = isNullable;
        this.description = description;
        this.enumValues = enumValues;
        this.pattern = pattern;
        this.format = format;
    }
}
