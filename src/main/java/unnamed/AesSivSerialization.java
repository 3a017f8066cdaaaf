/*
 * Gives a fixed lookup from each AES-SIV variant to the output prefix type written when it is
 * serialized.
 */
package unnamed;

import java.util.Collections;
import java.util.EnumMap;
import java.util.Map;

/** The output prefix type that stands for each AES-SIV variant in serialized parameters. */
public final class AesSivSerialization {
    public static final Map<AesSivVariant, KeyPrefixType> variantPrefixes;

    static {
        Map<AesSivVariant, KeyPrefixType> prefixes = new EnumMap<>(AesSivVariant.class);
        prefixes.put(AesSivVariant.TINK, KeyPrefixType.WITH_PREFIX);
        prefixes.put(AesSivVariant.CRUNCHY, KeyPrefixType.CRUNCHY);
        prefixes.put(AesSivVariant.NO_PREFIX, KeyPrefixType.NO_PREFIX);
        // The result is a read-only view over a map that nothing else references. LEGACY needs no
        // entry, because AesSivVariants reads LEGACY as CRUNCHY.
        variantPrefixes = Collections.unmodifiableMap(prefixes);
    }

    private AesSivSerialization() {
    }
}
