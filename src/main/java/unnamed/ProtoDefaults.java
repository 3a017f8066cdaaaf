package unnamed;

import java.util.function.IntPredicate;

/** Shared pieces of the protobuf-lite message info. */
public final class ProtoDefaults {
    /**
     * The enum verifier of an open enum field: the known numbers are not listed in the message
     * info, so every number read is kept as it is.
     */
    public static final IntPredicate VALIDATOR = number -> true;

    private ProtoDefaults() {
    }
}
