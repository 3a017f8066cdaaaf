/*
 * Immutable record copied from a KeyFields instance. Each field is cast to its type, so a
 * mismatched value throws ClassCastException in the constructor.
 */
package unnamed;

public final class ResultRecord {
    public final ResultType type;
    public final Long count;
    public final ResultMetadata metadata;

    public ResultRecord(KeyFields keys) {
        this.type = (ResultType) keys.type;
        this.count = (Long) keys.count;
        this.metadata = (ResultMetadata) keys.metadata;
    }
}
