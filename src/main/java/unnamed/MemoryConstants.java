package unnamed;

import libcore.io.Memory;

/**
 * ZERO is not a compile-time constant, so reading it runs the static block.
 */
public abstract class MemoryConstants {
  public static final int ZERO;

  static {
    ZERO = 0;
    // Resolving the class literal requires libcore.io.Memory to be present.
    Class<Memory> memoryClass = Memory.class;
  }
}
