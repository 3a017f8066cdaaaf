package unnamed;

/** A protobuf enum value, known by its wire number. */
public interface ProtoEnum {
    int getNumber();
}
