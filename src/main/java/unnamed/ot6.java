package unnamed;

/** LiteMessageBuilder under the name some generated messages use. */
public class ot6 extends LiteMessageBuilder {
    public ot6(fv6 defaultInstance) {
        super(defaultInstance);
    }
}
