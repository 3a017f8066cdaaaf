package unnamed;

import java.util.Map;

/** The component types of app functions: object type name to its metadata. */
public final class Dispatcher {
    public final Map items;

    public Dispatcher(Map items) {
        this.items = items;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof Dispatcher && ObjectEquality.areEqual(this.items, ((Dispatcher) other).items);
    }

    @Override
    public int hashCode() {
        return this.items.hashCode();
    }

    @Override
    public String toString() {
        return "AppFunctionComponentsMetadata(dataTypes=" + this.items + ")";
    }
}
