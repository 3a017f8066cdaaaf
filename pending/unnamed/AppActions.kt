package unnamed

import android.content.Context
import android.os.Handler
import android.os.Looper
import org.renlebex.android.ConversationSummary

object AppActions {

    var hubSession: dq1? = null
    var hubEngine: gs0? = null

    var startJob: jk0? = null

    val actionNames = listOf(
        "getUnreadConversations",
        "searchConversations",
        "readConversation",
        "sendMessage",
    ).map { "org.renlebex.android.TrustedMutualsAppFunctionService#$it" }

    suspend fun ensureHubStarted(context: Context): gs0 {
        val existingSession = hubSession
        // A second call reuses the running session's engine rather than building another.
        if (existingSession != null) {
            startJob?.i()
            return existingSession.c.e
        }

        val appContext = context.applicationContext
        val newSession = dq1(appContext)
        val localStartJob = jk0()
        // Both are stored before the engine starts, so stopHub can tear them down if the start
        // times out.
        hubSession = newSession
        startJob = localStartJob

        val engine = newSession.c.e
        h23(engine, "trustedmutuals/app_actions").b(ChannelCallHandler(appContext, 0))
        h23(engine, "trustedmutuals/device").b(ChannelCallHandler(appContext, 1))
        val loader = me0.B().b as lr1
        newSession.c.f(fs0((loader.e as op1).c, "appActionsMain"), null)

        // Give the engine 20 seconds to start, otherwise tear it down again.
        try {
            dg7.b(20_000L) { localStartJob.i() }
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
        session.a()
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

    fun readSmsConversations(context: Context): List<*> {
        return try {
            SmsMessageHelper.recentIds
            SmsMessageHelper.loadConversations(context)
        } catch (se: SecurityException) {
            emptyList<Any?>()
        }
    }
}
