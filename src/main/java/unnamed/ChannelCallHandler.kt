/*
 * Kind 0 answers inline in onMethodCall. "ready" completes AppActions.startJob when one is set,
 * and "done" replies before calling AppActions.stopHub. Any other kind launches each call on the
 * shared companion scope and builds the answer there. It then posts the answer through
 * AppActions.mainHandler. Conversations cross the channel as plain maps from summaryMap and
 * messagesMap.
 */
package unnamed

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import org.renlebex.android.ConversationMessages
import org.renlebex.android.ConversationSummary
import org.renlebex.android.loadConversation
import org.renlebex.android.searchSms
import org.renlebex.android.sendSms

/**
 * The calls of the Truly side's app actions engine: kind 0 on "trustedmutuals/app_actions" (the
 * engine says it is ready, or done), kind 1 on "trustedmutuals/device" (the phone's own
 * conversations: unread, search, read, send). Kind 1 works off the main thread and answers on it.
 */
class ChannelCallHandler(private val context: Context, private val kind: Int) : MethodCallHandler {

    override fun onMethodCall(call: MethodCall, result: MethodResultHandler) {
        if (kind == 0) {
            when (call.method) {
                "ready" -> {
                    AppActions.startJob?.complete(Unit)
                    result.success(null)
                }
                "done" -> {
                    result.success(null)
                    AppActions.stopHub()
                }
                else -> result.notImplemented()
            }
            return
        }
        scope.launch {
            val answer = try {
                // Missing string arguments become empty strings. A missing or non-numeric count
                // reads 20 messages, and a conversation that loads as null answers success(null).
                val value = when (call.method) {
                    "unread" -> AppActions.readSmsConversations(context).map { summaryMap(it) }
                    "search" -> searchSms(context, call.argument("query")?.toString().orEmpty()).map { summaryMap(it) }
                    "read" -> loadConversation(
                        context,
                        call.argument("id")?.toString().orEmpty(),
                        (call.argument("count") as? Number)?.toInt() ?: 20,
                    )?.let { messagesMap(it) }
                    "send" -> sendSms(context, call.argument("id")?.toString().orEmpty(), call.argument("text")?.toString().orEmpty())
                    else -> {
                        // Posts notImplemented itself and leaves the coroutine, so the shared post
                        // below is skipped and the result is answered once.
                        AppActions.mainHandler.post { result.notImplemented() }
                        return@launch
                    }
                }
                Runnable { result.success(value) }
            } catch (e: Exception) {
                // Any failure in the work becomes error code "failed", carrying the exception's
                // message or, when it has none, its toString.
                Runnable { result.error("failed", e.message ?: e.toString(), null) }
            }
            AppActions.mainHandler.post(answer)
        }
    }

    /**
     * Keys follow the channel's names, not the summary's: lastMessage goes out as "snippet" and
     * lastMessageTime as "at".
     */
    private fun summaryMap(s: ConversationSummary): Map<String, Any?> = mapOf(
        "id" to s.conversationId,
        "source" to s.source,
        "name" to s.name,
        "snippet" to s.lastMessage,
        "unread" to s.unreadCount,
        "at" to s.lastMessageTime,
    )

    private fun messagesMap(c: ConversationMessages): Map<String, Any?> = mapOf(
        "id" to c.conversationId,
        "source" to c.source,
        "name" to c.name,
        "messages" to c.messages.map { mapOf("sender" to it.sender, "at" to it.time, "text" to it.text, "mine" to it.fromMe) },
    )

    companion object {
        // One scope serves every instance, and its SupervisorJob keeps one failed call from
        // cancelling the others.
        val scope = CoroutineScope(SupervisorJob() + appActionsContext)
    }
}
