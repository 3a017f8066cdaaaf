package unnamed;

/** The operations a protobuf message's dynamic method is asked for, in switch-map order. */
public enum MethodToInvoke {
    GET_MEMOIZED_IS_INITIALIZED,
    SET_MEMOIZED_IS_INITIALIZED,
    BUILD_MESSAGE_INFO,
    NEW_MUTABLE_INSTANCE,
    NEW_BUILDER,
    GET_DEFAULT_INSTANCE,
    GET_PARSER;

    /** All operations, in ordinal order. */
    public static MethodToInvoke[] all() {
        return values();
    }
}
