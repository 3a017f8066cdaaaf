package unnamed

import kotlin.jvm.internal.Ref
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DistinctFlowCollector : FlowCollector<Any?> {
    val variant: Int
    val downstream: FlowCollector<Any?>
    val state: Ref.ObjectRef<Any?>

    constructor(flow: Flow<Any?>, state: Ref.ObjectRef<Any?>, downstream: FlowCollector<Any?>) {
        variant = 0
        this.state = state
        this.downstream = downstream
    }

    constructor(downstream: FlowCollector<Any?>, state: Ref.ObjectRef<Any?>) {
        variant = 1
        this.downstream = downstream
        this.state = state
    }

    override suspend fun emit(value: Any?) {
        when (variant) {
            0 -> {
                // Forward only values that differ from the last one emitted.
                val last = state.element
                // A stored CoroutineSymbols.NULL lets the next value through whatever its equality.
                if (last === CoroutineSymbols.NULL || !ObjectEquality.areEqual(last, value)) {
                    // Recorded before forwarding, so it stays even if downstream throws.
                    state.element = value
                    downstream.emit(value)
                }
            }
            else -> {
                // Remember a downstream failure before rethrowing it.
                try {
                    downstream.emit(value)
                } catch (e: Throwable) {
                    // The failure is kept in state.element for later checks.
                    state.element = e
                    throw e
                }
            }
        }
    }
}
