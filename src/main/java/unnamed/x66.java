package unnamed;

/** A repeated field of a protobuf message: a list that can be made immutable. */
public interface x66 extends java.util.List {
    boolean isModifiable();
}
