/*
 * Holds two final ints that compare by value: equals matches both fields and hashCode mixes them.
 * The only constructor takes a PayloadCodec but reads nothing from it, so every instance holds 0
 * and 0.
 */
package unnamed;

public final class IntPair
{

    public static final int DEFAULT_VALUE = 0;
    public final int first;
    public final int second;

    static
    {
        LogTags.forIndex(0);
        LogTags.forIndex(1);
        LogTags.forIndex(2);
        LogTags.forIndex(3);
    }

    public IntPair(PayloadCodec payloadcodec)
    {
        first = 0;
        second = 0;
    }

    @Override
    public final boolean equals(Object obj)
    {
        if (this != obj)
        {
            if (obj instanceof IntPair)
            {
                obj = (IntPair)obj;
                if (first != ((IntPair) (obj)).first || second != ((IntPair) (obj)).second)
                {
                    return false;
                }
            } else
            {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode()
    {
        // For first 0 and second 0 this gives 16337 * 31 * 31 = 15699857.
        return ((16337 + first) * 31 + second) * 31;
    }

}
