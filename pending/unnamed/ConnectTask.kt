package unnamed

import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED

class ConnectTask(
    val session: mp4,
    completion: nn0,
    val variant: Int
) : mk4(2, completion), yw1 {

    var label = 0

    override fun invoke(scope: Any?, continuation: Any?): Any? {
        return when (variant) {
            0 -> (create(scope, continuation as nn0) as ConnectTask).invokeSuspend(Unit)
            else -> (create(scope, continuation as nn0) as ConnectTask).invokeSuspend(Unit)
        }
    }

    override fun invokeSuspend(result: Any?): Any? {
        val coroutineSuspended = COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                rm6.b(result)
                // The label moves to 1 before the call, so a resume after suspension lands in the
                // branch that only checks the result.
                label = 1
                session.q()
                if (Unit == coroutineSuspended) return coroutineSuspended
            }
            1 -> rm6.b(result)
            else -> {
                // Any label other than 0 or 1 returns null instead of Unit.
                pg.r("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * The new task keeps the session and variant, with label back at 0.
     */
    override fun create(value: Any?, completion: nn0): nn0 {
        return when (variant) {
            0 -> ConnectTask(session, completion, 0)
            else -> ConnectTask(session, completion, 1)
        }
    }
}
