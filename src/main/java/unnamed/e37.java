package unnamed;

/** MessageLiteOrBuilder under the name some generated messages use. */
public interface e37 extends MessageLiteOrBuilder {
}
