package unnamed;

/** Maps a dynamicMethod number less one (an operation ordinal) to its switch case (EnumOrdinalMap). */
public final class MethodIndexMap {
    public static final int[] INDICES = EnumOrdinalMap.ORDINAL_MAP;
}
