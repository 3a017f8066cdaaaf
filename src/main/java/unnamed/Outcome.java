package unnamed;

public final class Outcome {
  public final boolean flag;
  public final Throwable error;

  public Outcome(boolean flag2, Throwable error2) {
    this.flag = flag2;
    this.error = error2;
  }

  /** The value of a result outcome: the result itself, or an OutcomeFailure. */
  public Object value;

  public Outcome(Object value) {
    this.value = value;
    this.flag = !(value instanceof OutcomeFailure);
    this.error = value instanceof OutcomeFailure ? ((OutcomeFailure) value).exception : null;
  }

  /** The exception of a failed outcome's value, or null when the value is a result. */
  public static Throwable exceptionOf(Object value) {
    return value instanceof OutcomeFailure ? ((OutcomeFailure) value).exception : null;
  }

  public static Outcome SET;
  public static Outcome UNSET;

  static {
    // When RuntimeFlags.DISABLED is set, both constants stay null, so callers must handle null.
    if (RuntimeFlags.DISABLED) {
      UNSET = null;
      SET = null;
    } else {
      UNSET = new Outcome(false, null);
      SET = new Outcome(true, null);
    }
  }

  /** The error of a continuation's result (a failed kotlin Result), or null when it succeeded. */
  public static Throwable errorOf(Object result) {
    if (result instanceof kotlin.Result.Failure) {
      return ((kotlin.Result.Failure) result).exception;
    }
    return result instanceof ResultFailure ? ((ResultFailure) result).exception : null;
  }
}
