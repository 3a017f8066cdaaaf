package unnamed;

/** Supplies the attributes recorded with a span. */
public interface AttributesProvider {
    java.util.Map attributesOf(SpanData span);
}
