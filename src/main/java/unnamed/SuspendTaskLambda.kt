/*
 * Runs many unrelated suspend bodies from one class, picking one by caseIndex. Each body is a
 * resumable state machine: subject and argument hold its captured values, and state holds the
 * label of the step it suspended at. invoke and create first build a fresh instance through fresh,
 * so the template is never advanced. invokeSuspend then dispatches to a run* method, which sets
 * state before each suspending step and passes this instance as that step's continuation. If a
 * step returns COROUTINE_SUSPENDED, the body returns it too; resumeWith later re-enters
 * invokeSuspend with the outcome, and the stored label selects where work continues.
 */
package unnamed

import android.hardware.camera2.CameraManager
import android.os.Build
import android.util.Log
import com.google.mlkit.genai.prompt.GenerateContentRequest
import org.renlebex.android.ChatMessage
import org.renlebex.android.ConversationMessages
import org.renlebex.android.TrustedMutualsAppFunctionService
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToLong
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.ReceiveChannel
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.ensureActive
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.joinAll
import kotlinx.coroutines.withContext
import unnamed.CoroutineMarkers as SuspendMarker

/**
 * Being both the suspend block and a Continuation lets every body hand `this` to the calls it
 * makes, so their completions come back through resumeWith into the same run* method.
 */
class SuspendTaskLambda : SuspendBlock, Continuation<Any?> {
    // Selects which suspend body this instance runs.
    @JvmField
    val caseIndex: Int

    /**
     * First captured value. For cases 2, 3, 4, 7, 8, 9, 11, 15 and 19, fresh sets it to the
     * invoked value. Several bodies null it before suspending, and runQueueCount reuses it to
     * carry the processor across a channel receive.
     */
    @JvmField
    var subject: Any? = null

    /**
     * Second captured value, fixed at construction and read on every entry of the body, including
     * on resume.
     */
    @JvmField
    val argument: Any?

    // Resume label; the conversation lookup (case 0) carries the user serial here instead.
    @JvmField
    var state: Int = 0

    /**
     * Only the conversation lookup uses this form; the user serial is stored in state, so fresh
     * must copy state when it rebuilds case 0.
     */
    constructor(
        service: TrustedMutualsAppFunctionService,
        withTypeTag: String,
        userSerial: Int,
        completion: Continuation<Any?>?,
    ) : super(2, completion) {
        caseIndex = 0
        subject = service
        argument = withTypeTag
        state = userSerial
    }

    /**
     * Captures two values; state starts at 0, so the body runs from its first step.
     */
    constructor(
        first: Any?,
        second: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        subject = first
        argument = second
    }

    /**
     * Captures only the argument; subject stays null unless fresh assigns the invoked value
     * afterwards.
     */
    constructor(
        captured: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int,
    ) : super(2, completion) {
        this.caseIndex = caseIndex
        argument = captured
    }

    /**
     * Builds a new instance for one invocation, passing the captured values along and ignoring the
     * template's label, except in case 0 where state is the serial. Example: a case 9 template
     * invoked with a holder gives a copy whose argument is the callbacks list and whose subject is
     * that holder. Cases 1, 5, 6 and the others in that group, and case 17, drop the value
     * entirely. Any index not listed becomes 23.
     */
    private fun fresh(
        value: Any?,
        completion: Continuation<*>?,
    ): Continuation<*> {
        // Unchecked cast; a completion of another result type is not detected here.
        val continuation = completion as Continuation<Any?>?
        return when (caseIndex) {
            0 -> SuspendTaskLambda(subject as TrustedMutualsAppFunctionService, argument as String, state, continuation)
            2, 3, 4, 7, 8, 9, 11, 15, 19 -> SuspendTaskLambda(argument, continuation, caseIndex).also { it.subject = value }
            17 -> SuspendTaskLambda(argument, continuation, 17)
            1, 5, 6, 10, 12, 13, 14, 16, 18, 20, 21, 22 -> SuspendTaskLambda(subject, argument, continuation, caseIndex)
            else -> SuspendTaskLambda(subject, argument, continuation, 23)
        }
    }

    /**
     * The current continuation becomes the completion of the new instance. The instance itself is
     * returned without running any step.
     */
    override suspend fun create(value: Any?): Any? = suspendCoroutineUninterceptedOrReturn { fresh(value, it) }

    /**
     * Runs the new copy synchronously with Unit as its first result. The copy's own value is
     * returned, or COROUTINE_SUSPENDED if it parked; in that case its result later reaches
     * `continuation` through resumeWith.
     */
    override fun invoke(
        value: Any?,
        continuation: Any?,
    ): Any? = (fresh(value, continuation as Continuation<*>?) as SuspendTaskLambda).invokeSuspend(Unit)

    /**
     * The else branch takes index 23 and any other index, matching the fallback in fresh.
     */
    override fun invokeSuspend(result: Any?): Any? =
        when (caseIndex) {
            0 -> runAppAction(result)
            1 -> runPlainInvoke(result)
            2 -> runCameraAvailability(result)
            3 -> runCameraAvailabilityB(result)
            4 -> runCameraAvailabilityC(result)
            5 -> runJoinThenRemove(result)
            6 -> runTorchToggle(result)
            7 -> runDispatchTwo(result)
            8 -> runDispatchThree(result)
            9 -> runDispatchList(result)
            10 -> runInvokeArgument(result)
            11 -> runDispatchFour(result)
            12 -> runSupportedCheck(result)
            13 -> runFrameRate(result)
            14 -> runEdit(result)
            15 -> runDispatchSealed(result)
            16 -> runQueueLog(result)
            17 -> runQueueCount(result)
            18 -> runAwaitAll(result)
            19 -> runDispatchChain(result)
            20 -> runInvokeThenComplete(result)
            21 -> runIterateComplete(result)
            22 -> runDelayInvoke(result)
            else -> runGenerate(result)
        }

    /**
     * Has no suspension point and returns on first entry. A tag of the form "sms:<thread id>"
     * reads the SMS thread, "hub:<key>" reads a stored hub chat, and anything else yields null. A
     * missing conversation or an unparsable id also yields null.
     */
    private fun runAppAction(result: Any?): Any? {
        ResultChecks.throwOnFailure(result)
        val service = subject as TrustedMutualsAppFunctionService
        val withTypeTag = argument as String
        val userSerial = state
        if (withTypeTag.startsWith("sms:")) {
            // "sms:42" gives 42; a non-numeric suffix makes toLongOrNull fail, and the lookup
            // returns null.
            val threadId = withTypeTag.removePrefix("sms:").toLongOrNull() ?: return null
            // The stored threadId is compared as a Long, so Int and Long entries both match the
            // parsed id.
            val t = SmsMessageHelper.loadConversations(service).firstOrNull { map ->
                (((map as Map<*, *>)["threadId"] as? Number)
                    ?.toLong()) == threadId
            } as Map<*, *>? ?: return null

            // The serial from state is passed through to the thread query.
            val messages = SmsMessageHelper.getThreadMessages(service, threadId, userSerial).map { m ->
                m as Map<*, *>
                // Any status other than exactly "received", including a missing one, marks the
                // message as sent by the user.
                val mine = (m["status"] == "received").not()
                val address = (m["address"] ?: "").toString()
                // Other senders are shown by resolved contact name, falling back to the raw
                // address when no name is found. A missing date becomes 0.
                ChatMessage(
                    if (mine) "Me" else ContactNameResolver.INSTANCE.resolve(service, address) ?: address,
                    (m["date"] as? Number)?.toLong() ?: 0L,
                    (m["body"] ?: "").toString(),
                    mine,
                )
            }
            // The source label is fixed to "SMS", and the title joins the addresses from the
            // matched conversation map.
            return ConversationMessages(
                withTypeTag, "SMS", AppActions.joinAddresses(t), messages
            )
        } else {
            // Only the two known prefixes are served.
            if (!withTypeTag.startsWith("hub:")) return null
            val id = withTypeTag.removePrefix("hub:")
            // The key is compared by equality with the text after "hub:"; an unknown key yields
            // null.
            val chat = HubStore.INSTANCE.listConversations(service).firstOrNull { (it as Map<*, *>)["key"] == id } as Map<*, *>?
                ?: return null
            val title = (chat["title"] ?: "").toString()
            val msgs = HubStore.INSTANCE.loadMessages(userSerial, service, id)
            val chatMessages = msgs.map { m ->
                val map = m as Map<*, *>
                // Only a Boolean true counts as the user's own message; a missing flag means
                // someone else sent it.
                val mine = map["mine"] == true
                // A missing sender falls back to the chat title, which is itself empty when the
                // chat has none.
                ChatMessage(
                    if (mine) "Me" else (map["sender"] as? String) ?: title,
                    (map["at"] as? Number)?.toLong() ?: 0L,
                    (map["text"] ?: "").toString(),
                    mine,
                )
            }
            // The app label comes from the chat map, or is empty when that entry is absent.
            return ConversationMessages(
                withTypeTag, (chat["app"] ?: "").toString(), title, chatMessages
            )
        }
    }

    /**
     * Collects subject's flow into argument's collector and completes with Unit. Label 1 is the
     * resume after collect finished. Any other label means resume was called before invoke.
     */
    private fun runPlainInvoke(result: Any?): Any? {
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val flow = subject as Flow<Any?>
                val ctx = argument as FlowCollector<Any?>
                val collector = ctx
                // The label is set before collecting, so a suspended collect resumes into branch 1
                // instead of collecting again.
                state = 1
                if (suspendCall { flow.collect(collector) } === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                // Reported through Failures.illegalState; the null return is only reached if that
                // call returns.
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Feeds camera availability changes into a producer channel until the channel closes. Each
     * callback event is offered with trySend, which never suspends the camera thread and does not
     * retry a rejected element. When awaitClose returns, closeAction is run with the manager and
     * the callback.
     */
    private fun runCameraAvailability(result: Any?): Any? {
        val holder = argument as InferenceConfigBuilder
        // holder.third supplies both the executor and the handler used for delivery.
        val cameraThreads = holder.third as CameraThreads
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = subject as ProducerScope<Any?>
                // The callback only forwards; it keeps no state of its own.
                val callback = CameraAvailabilityListener { scope.trySend(it) }
                val cameraManager = (holder.second as ValueSupplier).get() as CameraManager
                // The executor form of registerAvailabilityCallback exists from API 28; older
                // releases take a Handler.
                if (Build.VERSION.SDK_INT >= 28) {
                    // Reading value initialises the lazy executor on first use.
                    val executor = cameraThreads.lazyExecutor.value as Executor
                    cameraManager.registerAvailabilityCallback(executor, callback)
                } else {
                    cameraManager.registerAvailabilityCallback(
                        callback, cameraThreads.handler()
                    )
                }
                // The tag 2 and the captured manager and callback are what the close action
                // receives.
                val closeAction = DispatchTask4(2, cameraManager, callback)
                state = 1
                // awaitClose keeps the producer alive until the consumer cancels or the channel
                // closes; only then does registration end.
                if (suspendCall { scope.awaitClose { closeAction.invoke() } } === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            // The resume after awaitClose has nothing left to do except surface a failure.
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Same lifecycle as runCameraAvailability, except that the executor is read directly from the
     * watcher's threads, with no lazy.
     */
    private fun runCameraAvailabilityB(result: Any?): Any? {
        val source = argument as CameraWatcher
        val cameraThreads = source.threads
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = subject as ProducerScope<Any?>
                val callback = CameraAvailabilityCallback { scope.trySend(it) }
                val cameraManager = source.cameraManager
                if (Build.VERSION.SDK_INT >= 28) {
                    cameraManager.registerAvailabilityCallback(
                        cameraThreads.executor, callback
                    )
                } else {
                    cameraManager.registerAvailabilityCallback(
                        callback, cameraThreads.handler()
                    )
                }

                // Unlike the other camera bodies, the close action captures the watcher itself
                // rather than the manager.
                val closeAction = DispatchTask4(3, source, callback)
                state = 1
                if (suspendCall { scope.awaitClose { closeAction.invoke() } } === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Registers with the Handler form on every API level. Each event is stored in the monitor
     * before it is forwarded. After registering, one initial snapshot is sent so a new collector
     * does not wait for the next change.
     */
    private fun runCameraAvailabilityC(result: Any?): Any? {
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = subject as ProducerScope<Any?>
                val monitor = argument as CameraAvailabilityMonitor
                // The update runs before trySend, so the monitor already holds a set by the time a
                // collector sees it.
                val callback = CameraAvailabilityCallback { monitor.update(it as Set<*>); scope.trySend(it) }
                val cameraManager = monitor.cameraManagerProvider.get() as CameraManager
                cameraManager.registerAvailabilityCallback(
                    callback, monitor.cameraThreads.handler()
                )
                // The cached set is read under the monitor's lock, the same lock that guards it
                // elsewhere in the monitor.
                val unavailableCameraIds = synchronized(monitor.lock) {
                    monitor.unavailableCameraIds
                }
                // Prefers the cached unavailable set. Otherwise it sends currentCameraIds, and
                // sends nothing when that is null too.
                if (unavailableCameraIds != null) {
                    scope.trySend(unavailableCameraIds)
                } else {
                    val cameraIds = monitor.currentCameraIds()
                    if (cameraIds != null) {
                        scope.trySend(cameraIds)
                    }
                }
                // Tag 4 with the manager and the callback, released once awaitClose returns.
                val closeAction = DispatchTask4(4, cameraManager, callback)
                state = 1
                if (suspendCall { scope.awaitClose { closeAction.invoke() } } === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Waits for the entry's job, then removes the entry from the tracker's pending collection.
     * Removal runs both when join finishes at once and when it resumes later. A failure rethrown
     * at the resume point skips it.
     */
    private fun runJoinThenRemove(result: Any?): Any? {
        val entry = subject as JobEntry
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val job = entry.job
                state = 1
                if (suspendCall { job.join() } === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        (argument as RequestTracker).pending.remove(entry)
        return Unit
    }

    /**
     * Uses the label seen on entry to skip the steps already done. Example: entry with state 2
     * skips the join and the first torch call, and only runs setTorchState(2). Entry with 3 only
     * logs completion.
     */
    private fun runTorchToggle(result: Any?): Any? {
        val torchControl = (argument as TorchStateCorrector).torchControl
        val current = state
        if (current == 0) {
            ResultChecks.throwOnFailure(result)
            val requests = subject as List<*>
            state = 1
            if (suspendCall { (requests as List<Job>).joinAll() } === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        } else if (current == 1 || current == 2 || current == 3) {
            ResultChecks.throwOnFailure(result)
        } else {
            Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
            return null
        }
        // The first torch call goes out only after every request job has joined.
        if (current <= 1) {
            if (DebugFlags.isEnabled("CXCP")) {
                Log.d("CXCP", "Re-enable Torch to correct the Torch state")
            }
            val disableJob = torchControl.setTorchState(0)
            state = 2
            if (suspendCall { disableJob.join() } === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
        // Reached after the first torch job, or directly when resuming at label 2.
        if (current <= 2) {
            val enableJob = torchControl.setTorchState(2)
            state = 3
            if (suspendCall { enableJob.join() } === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
        if (DebugFlags.isEnabled("CXCP")) {
            Log.d("CXCP", "Re-enable Torch to correct the Torch state, done")
        }
        return Unit
    }

    /**
     * Runs the captured suspend function with the producer scope and this instance as its
     * continuation; the function's own result is discarded for Unit.
     */
    private fun runDispatchTwo(result: Any?): Any? {
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val scope = subject as ProducerScope<Any?>
                val producer = argument as Function2<Any?, Any?, Any?>
                // Cleared before the call so this instance does not keep the scope reachable while
                // suspended.
                subject = null
                state = 1
                if (producer.invoke(scope, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Same shape as runDispatchTwo, but hands a flow collector to the captured function.
     */
    private fun runDispatchThree(result: Any?): Any? {
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val collector = subject as FlowCollector<Any?>
                val producer = argument as Function2<Any?, Any?, Any?>
                subject = null
                state = 1
                if (producer.invoke(collector, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Hands the callbacks list to updateData, wrapped in a MigrationInitTask tagged 9. Completion
     * is Unit whatever the update returns.
     */
    private fun runDispatchList(result: Any?): Any? {
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val context = subject as ConnectionHolder
                val callbacks = argument as List<*>
                state = 1
                // No continuation is passed here; only a COROUTINE_SUSPENDED return value from
                // updateData makes this body report suspension.
                if (context.updateData(MigrationInitTask(callbacks, null, 9)) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Unlike most bodies, it returns the block's own result, so callers receive the computed value
     * rather than Unit.
     */
    private fun runInvokeArgument(result: Any?): Any? =
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val block = subject as Function2<Any?, Any?, Any?>
                val input = (argument as ValueHolder).value
                state = 1
                // The holder's value is the block's first parameter; this instance receives the
                // block's result if it suspends.
                block.invoke(input, this)
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                null
            }
        }

    /**
     * Delegates to the runner with the session and completes with Unit, dropping the runner's
     * result.
     */
    private fun runDispatchFour(result: Any?): Any? {
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val session = subject as SessionHandle
                val runner = argument as SessionRunner
                state = 1
                if (runner.run(session, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Asks the session's feature-query client whether the request's configuration is supported.
     * Only code 1 returns true. Example: code 2 logs "UNSUPPORTED" and returns false; any other
     * code logs "UNKNOWN" and returns false.
     */
    private fun runSupportedCheck(result: Any?): Any? {
        val outcome: Any?
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val query = (subject as QueryHost).query as CameraQueryHandle
                val config = (argument as FeatureQueryRequest).config
                state = 1
                // The closed flag and the session lookup are read together under the query lock. A
                // closed query throws before any client call.
                val client = synchronized(query.lock) {
                    if (query.closed) {
                        throw IllegalStateException("Check failed.")
                    }
                    (query.component.sessionProvider.get() as SessionBundle).featureQuery
                }
                // A session bundle without a feature-query client is reported, and the check does
                // not continue.
                if (client == null) {
                    Failures.illegalState("Required value was null.")
                    return null
                }
                outcome = client.isSupported(config, this)
                if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                outcome = result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Re-read on both paths because the resumed path never ran the branch that cast it.
        val ext = argument as FeatureQueryRequest
        val supportResult = outcome as SupportResult
        val code = supportResult.code
        // The per-stream description is only built when CXCP debug logging is on, so normal calls
        // pay no string cost.
        if (DebugFlags.isEnabled("CXCP")) {
            val streamsInfo = ArrayList<Any?>()
            for (stream in ext.config.streams) {
                val streamSizes = ArrayList<String>()
                for (output in stream.outputs) {
                    streamSizes.add(
                        "size=" + output.size + ", format=" + ImageFormats.nameOf(output.format) + ", dynamicRangeProfile" + output.dynamicRangeProfile
                    )
                }
                streamsInfo.add(streamSizes)
            }
            Log.d("CXCP", StringBuilder("FeatureCombinationQueryImpl#isSupported: ").append("result = ").append(
                if (code == 1) "SUPPORTED" else if (code == 2) "UNSUPPORTED" else "UNKNOWN"
            ).append(" for sessionParameters = ").append(ext.config.sessionParameters).append(" and ").append("streams = ")
                .append(streamsInfo).toString())
        }
        // The Boolean is derived from the code, not from the label text built for the log.
        return supportResult.code == 1
    }

    /**
     * Paces work to the limiter's frame rate, then acquires the gate and closes the argument. A
     * null rate skips any wait.
     */
    private fun runFrameRate(result: Any?): Any? {
        val limiter = subject as FrameLimiter
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val frameRate = limiter.frameRate
                // Example at 30 fps: 1000 / 30 rounds to a period of 33 ms.
                if (frameRate != null) {
                    val rate = frameRate.toDouble()
                    val last = limiter.lastFrameTime
                    // With no previous frame time, the full period is waited.
                    if (last == null) {
                        val period = (1000.0 / rate).roundToLong()
                        state = 1
                        if (suspendCall { delay(period) } === SuspendMarker.COROUTINE_SUSPENDED) {
                            return SuspendMarker.COROUTINE_SUSPENDED
                        }
                    } else {
                        // Only the remainder of the period is waited. Example: 33 ms period, last
                        // frame 20 ms ago, so the wait is 13 ms. If more than a period has passed,
                        // the value is non-positive and delay returns immediately.
                        val captureRequestTime = (1000.0 / rate).roundToLong()
                        val interval = captureRequestTime - (System.currentTimeMillis() - last)
                        state = 2
                        if (suspendCall { delay(interval) } === SuspendMarker.COROUTINE_SUSPENDED) {
                            return SuspendMarker.COROUTINE_SUSPENDED
                        }
                    }
                }
            }
            1, 2 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Runs on every path, including a null rate. The limiter's lastFrameTime is not changed
        // here.
        limiter.gate.acquire()
        (argument as AutoCloseable).close()
        return Unit
    }

    /**
     * Guards against nested edits with the storage's inEdit flag. It runs the block on the storage
     * dispatcher and returns what the block produced. The flag is cleared on success and on every
     * exception, including one raised on resume.
     */
    private fun runEdit(result: Any?): Any? {
        val storage = subject as PreferenceStorage
        // The flag stays set while the block is suspended, so any edit call made in between is
        // rejected.
        val reentrant = storage.inEdit
        val edited: Any?
        if (state != 0) {
            if (state != 1) {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            edited = try {
                ResultChecks.throwOnFailure(result)
                result
            } catch (e: Throwable) {
                reentrant.set(false)
                throw e
            }
        } else {
            ResultChecks.throwOnFailure(result)
            // A nested call fails before touching the flag, so the outer edit's flag is left
            // intact.
            if (reentrant.get() == true) {
                Failures.illegalState("Don't call JavaDataStorage.edit() from within an existing edit() callback.\nThis causes deadlocks, and is generally indicative of a code smell.\nInstead, either pass around the initial `MutablePreferences` instance, or don't do everything in a single callback. ")
                return null
            }
            // Set before the try so the catch always has a flag to reset.
            reentrant.set(true)
            edited = try {
                val dispatcher = storage.dispatcher
                val block = argument as Function2<Any?, Any?, Any?>
                state = 1
                // The label is already 1, so a suspended withContext resumes into the branch that
                // rethrows failures and clears the flag.
                suspendCall { withContext(dispatcher) { suspendCoroutineUninterceptedOrReturn { c -> block.invoke(this, c) } } }
            } catch (e: Throwable) {
                reentrant.set(false)
                throw e
            }
            // On suspension the flag is left set; the resume path clears it.
            if (edited === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
        }
        // Normal completion path for both a synchronous finish and a resume.
        reentrant.set(false)
        return edited
    }

    /**
     * Routes the captured event to the handler method for its subtype and completes with Unit. A
     * subtype that matches none of the four is reported as an unmatched branch.
     */
    private fun runDispatchSealed(result: Any?): Any? {
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val event = subject as TimingEvent
                val handler = argument as TimingHandler
                state = 1
                // The handler gets this instance as its continuation, so a suspended handler
                // resumes into branch 1.
                val outcome = when (event) {
                    is TimingUpdate -> handler.onUpdate(event, this)
                    is TimingReset -> handler.onReset(event, this)
                    is TimingSample -> handler.onSample(event, this)
                    is TimingMark -> handler.onMark(event, this)
                    else -> {
                        Errors.noWhenBranchMatched()
                        return null
                    }
                }
                if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Logs the item, then runs the queue's processor on it. The processor must be a
     * SuspendTaskLambda, and invoke runs a fresh copy of it, so the queue's instance keeps label
     * 0.
     */
    private fun runQueueLog(result: Any?): Any? {
        val arg = argument
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                Log.d("CXCP", "PruningProcessingQueue: Processing $arg")
                // The cast fails for any processor that is not this class.
                val lambda = (subject as PruningProcessingQueue).processor as SuspendTaskLambda
                state = 1
                if (lambda.invoke(arg, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    // Receives and processes items until the shared counter drops to zero.
    private fun runQueueCount(result: Any?): Any? {
        // The holder supplies the scope (second), the processor (third), the channel (fourth) and
        // the counter (fifth).
        val holder = argument as InferenceConfigBuilder
        val counter = holder.fifth as AtomicInteger
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                // Starting with a counter of zero or less is rejected, since the loop stops only
                // when a decrement reaches exactly zero.
                if (counter.get() <= 0) {
                    Failures.illegalState("Check failed.")
                    return null
                }
            }
            // Resume after receive: result is the received item, and subject still holds the
            // processor saved before suspending.
            1 -> {
                val lambda = subject as SuspendTaskLambda
                ResultChecks.throwOnFailure(result)
                subject = null
                state = 2
                if (lambda.invoke(result, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
                // Example: a counter of 3 with no other decrementer ends this body after the third
                // processed item.
                if (counter.decrementAndGet() == 0) return Unit
            }
            2 -> {
                ResultChecks.throwOnFailure(result)
                if (counter.decrementAndGet() == 0) return Unit
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Checks cancellation before each receive, so a cancelled scope ends the loop with a
        // cancellation exception.
        while (true) {
            (holder.second as CoroutineScope).ensureActive()
            val lambda = holder.third as SuspendTaskLambda
            val channel = holder.fourth as ReceiveChannel<Any?>
            // Saved so that branch 1 can find the processor after a suspended receive.
            subject = lambda
            state = 1
            // receive suspends while the channel is empty, and throws once the channel is closed.
            val received = suspendCall { channel.receive() }
            if (received === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            // Dropped before processing so the item's processor is not retained during a suspended
            // invoke.
            subject = null
            state = 2
            if (lambda.invoke(received, this) === SuspendMarker.COROUTINE_SUSPENDED) {
                return SuspendMarker.COROUTINE_SUSPENDED
            }
            if (counter.decrementAndGet() == 0) return Unit
        }
    }

    /**
     * Waits for every deferred and returns their results in list order. An empty list yields an
     * empty list at once. A failing deferred makes awaitAll throw, so the closing log and return
     * are skipped.
     */
    private fun runAwaitAll(result: Any?): Any? {
        val kind = argument
        val outcome: Any?
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                if (DebugFlags.isEnabled("CXCP")) {
                    Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from $kind")
                }
                val deferreds = subject as List<Deferred<Any?>>
                state = 1
                // Skips awaitAll entirely for no deferreds, which also avoids a suspension.
                outcome = if (deferreds.isEmpty()) emptyList<Any?>() else suspendCall {
                    deferreds.awaitAll()
                }
                if (outcome === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                outcome = result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        if (DebugFlags.isEnabled("CXCP")) {
            Log.d("CXCP", "StillCaptureRequestControl: Waiting for deferred list from $kind done")
        }
        return outcome
    }

    /**
     * Emits the captured value once into the collector and completes with Unit.
     */
    private fun runDispatchChain(result: Any?): Any? {
        val value = subject
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val collector = argument as FlowCollector<Any?>
                // The value was copied to a local before clearing, so the emit still sends it.
                subject = null
                state = 1
                if (suspendCall { collector.emit(value) } === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Runs the block with this instance as continuation. It requires the block's result to be a
     * Deferred, then passes that and the target to Completions.forwardResult.
     */
    private fun runInvokeThenComplete(result: Any?): Any? {
        val produced: Any?
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val block = subject as Function1<Any?, Any?>
                state = 1
                produced = block.invoke(this)
                if (produced === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                produced = result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // Reached both after a synchronous block result and after a resume; a non-Deferred result
        // fails the cast here.
        Completions.forwardResult(produced as Deferred<Any?>, argument as CompletableDeferred<Any?>)
        return Unit
    }

    /**
     * Pairs each produced deferred with the target at the same index. Example: produced [d0, d1]
     * with targets [t0, t1] forwards d0 to t0 and d1 to t1.
     */
    private fun runIterateComplete(result: Any?): Any? {
        val produced: Any?
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val producer = subject as Function1<Any?, Any?>
                state = 1
                produced = producer.invoke(this)
                if (produced === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> {
                ResultChecks.throwOnFailure(result)
                produced = result
            }
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // The targets list must have at least as many entries as produced items, or the indexed
        // get throws.
        val targets = argument as ArrayList<*>
        (produced as Iterable<*>).forEachIndexed { index, item ->
            Completions.forwardToSlot(item as Deferred<Any?>, targets[index] as CompletableDeferred<Any?>)
        }
        return Unit
    }

    /**
     * Performs the same flow collection as runPlainInvoke: collects subject into argument and
     * returns Unit.
     */
    private fun runDelayInvoke(result: Any?): Any? {
        when (state) {
            0 -> {
                ResultChecks.throwOnFailure(result)
                val flow = subject as Flow<Any?>
                val ctx = argument as FlowCollector<Any?>
                val collector = ctx
                state = 1
                if (suspendCall { flow.collect(collector) } === SuspendMarker.COROUTINE_SUSPENDED) {
                    return SuspendMarker.COROUTINE_SUSPENDED
                }
            }
            1 -> ResultChecks.throwOnFailure(result)
            else -> {
                Failures.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }

    /**
     * Hands the request to the generator with this instance as continuation and returns whatever
     * it gives, including COROUTINE_SUSPENDED. On resume it returns the delivered result
     * unchanged.
     */
    private fun runGenerate(result: Any?): Any? {
        val current = state
        ResultChecks.throwOnFailure(result)
        // Any label other than 0 is treated as the resume, without checking for a value other than
        // 1.
        if (current != 0) return result
        val generator = subject as ContentGenerator
        val request = argument as GenerateContentRequest
        state = 1
        // null and true are passed through as given; the label is set first so a suspended call
        // resumes into the return-result path.
        return generator.generate(request, null, true, this)
    }

    /**
     * Uses the completion's context, or EmptyCoroutineContext when the instance was built without
     * a completion.
     */
    override val context: CoroutineContext
        get() = (continuation as Continuation<*>?)?.context ?: EmptyCoroutineContext

    /**
     * A resumed body runs again with the outcome; unless it suspends again, its result completes
     * the continuation it was made with.
     */
    override fun resumeWith(result: kotlin.Result<Any?>) {
        // Exceptions thrown by the body are caught here and turned into a failure for the
        // completion, not propagated to the resumer.
        val next = try {
            // A failed outcome is wrapped by Failures.failureOf so the body's throwOnFailure can
            // rethrow it at its resume point.
            val value = invokeSuspend(result.getOrElse { Failures.failureOf(it) })
            // A body that parks again has already handed this instance to its next step, so the
            // completion must not run yet.
            if (value === SuspendMarker.COROUTINE_SUSPENDED) return
            kotlin.Result.success(value)
        } catch (e: Throwable) {
            // Any throwable, including cancellation, becomes the failed result delivered to the
            // completion, if there is one.
            kotlin.Result.failure(e)
        }
        (continuation as Continuation<Any?>?)?.resumeWith(next)
    }

    /** Runs a suspending step with this body as its continuation, as the compiled state machine does. */
    private fun suspendCall(step: suspend () -> Any?): Any? = step.startCoroutineUninterceptedOrReturn(this)
}
