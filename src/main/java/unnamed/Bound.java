/*
 * Orders range bounds. Every Bound wraps a Comparable endpoint, compares first by that endpoint
 * and then breaks ties by kind of bound. equals is final and defined through compareToBound, so
 * two bounds are equal when they compare as 0. Subclasses supply hashCode, isLessThan, and the
 * text of the bound as a lower or as an upper bound.
 */
package unnamed;

import java.io.Serializable;

public abstract class Bound implements Comparable, Serializable {
  public final Comparable endpoint;

  public Bound(Comparable endpoint) {
    this.endpoint = endpoint;
  }

  /**
   * BelowAll sorts below every bound and AboveAll above every bound. With equal endpoints, a
   * BelowValue sorts before a bound that is not one.
   */
  public int compareToBound(Bound bound) {
    int compareTo;
    if (bound == BelowAll.INSTANCE) {
      return 1;
    }
    if (bound == AboveAll.INSTANCE) {
      return -1;
    }
    final Comparable endpoint = bound.endpoint;
    NaturalOrdering immutableSortedSet = NaturalOrdering.INSTANCE;
    compareTo = this.endpoint.compareTo(endpoint);
    if (compareTo != 0) {
      return compareTo;
    }
    // Example: both endpoints are 5, this is a BelowValue and the other is not, so
    // Boolean.compare(false, true) gives -1 and this sorts first.
    compareTo = Boolean.compare(bound instanceof BelowValue, this instanceof BelowValue);
    return compareTo;
  }

  @Override
  public int compareTo(Object obj) {
    // A non-Bound argument fails the cast with ClassCastException.
    return compareToBound((Bound) obj);
  }

  public abstract void appendLowerBoundTo(StringBuilder stringBuilder);

  public abstract void appendUpperBoundTo(StringBuilder stringBuilder);

  @Override
  public abstract int hashCode();

  public abstract boolean isLessThan(Comparable comparable);

  public Comparable getEndpoint() {
    return endpoint;
  }

  @Override
  public final boolean equals(Object obj) {
    int compareToBound;
    boolean ret = false;
    if (obj instanceof Bound) {
      // Comparing endpoints of unrelated types can throw ClassCastException, which makes the
      // bounds unequal instead of escaping from equals.
      try {
        compareToBound = compareToBound((Bound) obj);
        ret = compareToBound == 0;
      } catch (ClassCastException unused) {
        ret = false;
      }
    }
    return ret;
  }
}
