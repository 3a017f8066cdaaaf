package unnamed;

/** Maps a dynamicMethod number less one (an operation ordinal) to its switch case (EnumOrdinalMap). */
public final class MethodToInvokeMap {
    public static final int[] ordinals = EnumOrdinalMap.ORDINAL_MAP;
}
