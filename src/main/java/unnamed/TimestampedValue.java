/*
 * Adds a mutable timeMillis field to RecordBase.
 */
package unnamed;

public final class TimestampedValue extends RecordBase {
   public long timeMillis;
}
