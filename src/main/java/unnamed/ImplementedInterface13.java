package unnamed;

import android.content.Context;

/** Gives the process-wide instance, made from a context on first use. */
public interface ImplementedInterface13 {
    ContextSingleton getInstance(Context context);
}
