package unnamed;

/** Maps a dynamicMethod number less one (an operation ordinal) to its switch case (EnumOrdinalMap). */
public final class MethodSwitchMap {
    public static final int[] ordinals = EnumOrdinalMap.ORDINAL_MAP;
}
