package unnamed;

/** A callback of one value. */
public interface PermissionsCallback {
    Object invoke(Object value);
}
