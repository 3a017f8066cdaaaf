package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** The qualifier of components looked up by type alone. */
@Retention(RetentionPolicy.RUNTIME)
public @interface Unqualified {
}
