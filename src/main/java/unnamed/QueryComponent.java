package unnamed;

/** Supplies the session (a SessionBundle) that a camera's feature query runs on. */
public final class QueryComponent {
    public final ValueSupplier sessionProvider;

    public QueryComponent(ValueSupplier sessionProvider) {
        this.sessionProvider = sessionProvider;
    }
}
