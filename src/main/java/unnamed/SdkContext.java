package unnamed;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

/** The shared state of the app events SDK: its background executor. */
public final class SdkContext {
    public static final SdkContext INSTANCE = new SdkContext();
    private static final Executor EXECUTOR = Executors.newSingleThreadExecutor();

    private SdkContext() {
    }

    public static Executor getExecutor() {
        return EXECUTOR;
    }
}
