/*
 * Wraps a Throwable as a serializable failure value; two failures are equal when
 * ObjectEquality.areEqual holds for their exceptions, and the hash is the exception's own.
 */
package unnamed;

import java.io.Serializable;

/** The failed outcome held in a result: the exception it failed with. */
public final class ResultFailure implements Serializable {
    public final Throwable exception;

    public ResultFailure(Throwable exception) {
        this.exception = exception;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof ResultFailure && ObjectEquality.areEqual(exception, ((ResultFailure) other).exception);
    }

    @Override
    public int hashCode() {
        return exception.hashCode();
    }

    @Override
    public String toString() {
        return "Failure(" + exception + ")";
    }
}
