package unnamed;

/** RawMessageInfo under the name some generated messages use. */
public final class k57 extends RawMessageInfo {
    public k57(fv6 defaultInstance, String info, Object[] objects) {
        super(defaultInstance, info, objects);
    }
}
