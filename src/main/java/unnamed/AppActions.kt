package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import org.renlebex.android.ConversationSummary

object AppActions {

    var hubSession: Engine? = null
    var hubEngine: ChannelMessenger? = null

    var startJob: CompletableDeferred<kotlin.Unit>? = null

    val actionNames = listOf(
        "getUnreadConversations",
        "searchConversations",
        "readConversation",
        "sendMessage",
    ).map { "org.renlebex.android.TrustedMutualsAppFunctionService#$it" }

    suspend fun ensureHubStarted(context: Context): ChannelMessenger {
        val appContext = context.applicationContext
        val localStartJob = CompletableDeferred<kotlin.Unit>()
        var created: Engine? = null
        // The check and the store run under one lock, so concurrent calls build only one engine.
        val existingSession = synchronized(this) {
            hubSession ?: run {
                // Both are stored before the engine starts, so stopHub can tear them down if the start
                // times out.
                created = Engine(appContext)
                hubSession = created
                startJob = localStartJob
                null
            }
        }
        // A second call reuses the running session's engine rather than building another.
        if (existingSession != null) {
            startJob?.await()
            return existingSession.executor.messenger
        }

        val newSession = created!!

        val engine = newSession.executor.messenger
        EventListener(engine, "trustedmutuals/app_actions").setMethodCallHandler(ChannelCallHandler(appContext, 0))
        EventListener(engine, "trustedmutuals/device").setMethodCallHandler(ChannelCallHandler(appContext, 1))
        val loader = FlutterLoader.instance()
        newSession.executor.executeDartEntrypoint(Engine.DartEntrypoint(loader.flutterAssetsDir, "appActionsMain"), null)

        // Give the engine 20 seconds to start, otherwise tear it down again.
        try {
            withTimeout(20_000L) { localStartJob.await() }
        } catch (e: Exception) {
            // A failed or late start clears the session, so the next call starts from scratch.
            stopHub()
            throw IllegalStateException("Truly did not start in time.", e)
        }
        return engine
    }

    fun stopHub() {
        // Runs even with no session, so a queued timeout cannot fire later.
        mainHandler.removeCallbacks(timeoutRunnable)
        val session = hubSession ?: return
        // Cleared first, so a repeated call returns early.
        hubSession = null
        startJob?.cancel(null)
        startJob = null
        session.destroy()
    }

    val mainHandler = Handler(Looper.getMainLooper())
    val timeoutRunnable = Runnable { stopHub() }

    fun parseSummaries(payload: Any?): List<ConversationSummary> {
        // A non-list payload gives an empty list, and non-map items are dropped; missing text
        // fields become "" and missing numbers 0.
        val list = payload as? List<*> ?: return emptyList()
        return list.mapNotNull { item ->
            val m = item as? Map<*, *> ?: return@mapNotNull null
            ConversationSummary(
                (m["id"] ?: "").toString(),
                (m["source"] ?: "").toString(),
                (m["name"] ?: "").toString(),
                (m["snippet"] ?: "").toString(),
                (m["unread"] as? Number)?.toInt() ?: 0,
                (m["at"] as? Number)?.toLong() ?: 0L,
            )
        }
    }

    fun hubToConversationSummary(item: Map<*, *>): ConversationSummary {
        val key = item["key"]
        return ConversationSummary(
            "hub:$key",
            (item["app"] ?: "").toString(),
            (item["title"] ?: "").toString(),
            (item["snippet"] ?: "").toString(),
            (item["unread"] as? Number)?.toInt() ?: 0,
            (item["lastAt"] as? Number)?.toLong() ?: 0L,
        )
    }

    fun smsToConversationSummary(item: Map<*, *>): ConversationSummary {
        val threadId = item["threadId"]
        return ConversationSummary(
            "sms:$threadId",
            "SMS",
            joinAddresses(item),
            (item["snippet"] ?: "").toString(),
            (item["unread"] as? Number)?.toInt() ?: 0,
            (item["date"] as? Number)?.toLong() ?: 0L,
        )
    }

    fun joinAddresses(item: Map<*, *>): String {
        // For example, addresses ["a", "b"] with names ["Ann", null] give "Ann, b"; no addresses
        // give "Unknown".
        val addrs = (item["addresses"] as? List<*>)?.map { it.toString() }.orEmpty()
        val names = (item["names"] as? List<*>).orEmpty()
        // A name is used only where it is a string; otherwise the address is shown.
        val display = addrs.mapIndexed { idx, addr -> names.getOrNull(idx) as? String ?: addr }
        val joined = display.joinToString(", ")
        return joined.ifEmpty { "Unknown" }
    }

    fun readSmsConversations(context: Context): List<ConversationSummary> {
        val sms = try {
            SmsMessageHelper.recentIds
            SmsMessageHelper.loadConversations(context).map { smsToConversationSummary(it as Map<*, *>) }
        } catch (se: SecurityException) {
            emptyList<ConversationSummary>()
        }
        // The phone's unread conversations: its text threads and the hub's chats of other apps.
        val hub = HubStore.INSTANCE.listConversations(context).map { hubToConversationSummary(it) }
        return (sms + hub).filter { it.unreadCount > 0 }
    }

    /**
     * Asks the Truly side, on the hub engine's app_actions channel, to run one action, and returns
     * its answer; an error answer throws, a method it does not know gives null.
     */
    suspend fun callAction(context: Context, operation: String, params: Map<String, Any?>): Any? {
        val engine = ensureHubStarted(context)
        // Each call pushes back the idle stop, so the engine stays up while it is used.
        mainHandler.removeCallbacks(timeoutRunnable)
        mainHandler.postDelayed(timeoutRunnable, 60_000L)
        return suspendCancellableCoroutine { cont ->
            EventListener(engine, "trustedmutuals/app_actions").send(operation, params, object : MethodResultHandler {
                override fun success(result: Any?) = cont.resume(result)

                override fun error(errorCode: String?, errorMessage: String?, errorDetails: Any?) =
                    cont.resumeWithException(IllegalStateException(errorMessage ?: errorCode))

                override fun notImplemented() = cont.resume(null)
            })
        }
    }
}

/** Where the app functions' calls run: off the main thread. */
val appActionsContext: CoroutineContext = Dispatchers.Default
