package unnamed;

/** Why a backend call failed. */
public enum RpcError {
    NO_CONNECTION,
    RPC_ERROR,
    RPC_RETURNED_INVALID_RESULT,
    RPC_RETURNED_MALFORMED_RESULT
}
