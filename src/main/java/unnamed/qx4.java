package unnamed;

/** A callback registered with a host through an i64 registration. */
public interface qx4 {
}
