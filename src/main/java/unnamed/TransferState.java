/*
 * Mutable holder pairing a transfer phase with a long offset.
 */
package unnamed;

public final class TransferState {
  public TransferPhase state;
  public long offset;
}
