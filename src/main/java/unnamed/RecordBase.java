package unnamed;

/** Base of plain field records. */
public abstract class RecordBase {
}
