package unnamed;

/** The shared instance that MeteringUtil.getCache hands out, one per cache key. */
public final class MeteringParameters {
}
