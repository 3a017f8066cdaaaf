package unnamed

class DistinctFlowCollector : io1 {
    val variant: Int
    val downstream: io1
    val state: jt3

    constructor(flow: p41, state: jt3, downstream: io1) {
        variant = 0
        this.state = state
        this.downstream = downstream
    }

    constructor(downstream: io1, state: jt3) {
        variant = 1
        this.downstream = downstream
        this.state = state
    }

    override suspend fun d(value: Any?) {
        when (variant) {
            0 -> {
                // Forward only values that differ from the last one emitted.
                val last = state.a
                // A stored uc5.a lets the next value through whatever its equality.
                if (last === uc5.a || !vh2.a(last, value)) {
                    // Recorded before forwarding, so it stays even if downstream throws.
                    state.a = value
                    downstream.d(value)
                }
            }
            else -> {
                // Remember a downstream failure before rethrowing it.
                try {
                    downstream.d(value)
                } catch (e: Throwable) {
                    // The failure is kept in state.a for later checks.
                    state.a = e
                    throw e
                }
            }
        }
    }
}
