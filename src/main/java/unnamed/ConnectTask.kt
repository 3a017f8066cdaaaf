package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

class ConnectTask(
    val session: ConnectableSession,
    completion: Continuation<Any?>?,
    val variant: Int
) : SuspendBlock(2, completion) {

    var label = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        @Suppress("UNCHECKED_CAST")
        val caller = continuation as Continuation<Any?>
        return when (variant) {
            0 -> ConnectTask(session, caller, 0).invokeSuspend(Unit)
            else -> ConnectTask(session, caller, 1).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // The label moves to 1 before the call, so a resume after suspension lands in the
                // branch that only checks the result.
                label = 1
                session.connect()
                if (Unit == coroutineSuspended) return coroutineSuspended
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                // Any label other than 0 or 1 returns null instead of Unit.
                Errors.fail("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * The new task keeps the session and variant, with label back at 0.
     */
    override suspend fun create(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { completion ->
        when (variant) {
            0 -> ConnectTask(session, completion, 0)
            else -> ConnectTask(session, completion, 1)
        }
    }
}
