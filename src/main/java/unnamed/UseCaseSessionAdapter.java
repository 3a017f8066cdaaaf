package unnamed;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;

/** The session of a set of use cases: their merged setup, built when first asked for. */
public final class UseCaseSessionAdapter {
    public final Set useCases;
    public final boolean primary;
    public final Lazy validatingBuilder;
    public final Lazy sessionConfig;
    public final List operations = new ArrayList();

    public UseCaseSessionAdapter(Set useCases, boolean primary) {
        this.useCases = useCases;
        this.primary = primary;
        this.validatingBuilder = LazyKt.lazy(() -> {
            SessionSetupBuilder builder = new SessionSetupBuilder();
            for (Object useCase : useCases) {
                builder.a(((BoundUseCase) useCase).q);
            }
            return builder;
        });
        this.sessionConfig = LazyKt.lazy(() -> ((SessionSetupBuilder) validatingBuilder.getValue()).b());
    }

    /** Keeps the operation with the session, to be run if it times out. */
    public void a(a11 operation) {
        synchronized (operations) {
            operations.add(operation);
        }
    }
}
