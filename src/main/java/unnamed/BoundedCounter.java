/*
 * A CounterBase that passes maxValue through and adds nothing else.
 */
package unnamed;

public final class BoundedCounter extends CounterBase {
  public BoundedCounter(int maxValue) {
    super(maxValue);
  }
}
