package org.renlebex.android

import android.content.Context
import kotlinx.coroutines.CancellationException
import unnamed.AppActions
import unnamed.ContactNameResolver
import unnamed.FunctionCallback
import unnamed.FunctionException
import unnamed.FunctionRequest
import unnamed.HubStore
import unnamed.MetadataProvider
import unnamed.ServiceException
import unnamed.SmsMessageHelper
import java.util.Locale

/**
 * The newest n messages of a phone conversation, oldest first: a text thread ("sms:<thread>") or a
 * hub chat of another app ("hub:<key>"). Null for any other id, or one that names no thread or chat.
 */
fun loadConversation(context: Context, conversationId: String, n: Int): ConversationMessages? {
    if (conversationId.startsWith("sms:")) {
        val threadId = conversationId.removePrefix("sms:").toLongOrNull() ?: return null
        val thread = SmsMessageHelper.loadConversations(context)
            .firstOrNull { ((it as Map<*, *>)["threadId"] as? Number)?.toLong() == threadId } as Map<*, *>? ?: return null
        val messages = SmsMessageHelper.getThreadMessages(context, threadId, n).map { m ->
            m as Map<*, *>
            // Anything not received, a missing status too, counts as written by the user.
            val mine = m["status"] != "received"
            val address = (m["address"] ?: "").toString()
            ChatMessage(
                if (mine) "Me" else ContactNameResolver.INSTANCE.resolve(context, address) ?: address,
                (m["date"] as? Number)?.toLong() ?: 0L,
                (m["body"] ?: "").toString(),
                mine,
            )
        }
        return ConversationMessages(conversationId, "SMS", AppActions.joinAddresses(thread), messages)
    }
    if (!conversationId.startsWith("hub:")) return null
    val key = conversationId.removePrefix("hub:")
    val chat = HubStore.INSTANCE.listConversations(context).firstOrNull { it["key"] == key } ?: return null
    val title = (chat["title"] ?: "").toString()
    val messages = HubStore.INSTANCE.loadMessages(n, context, key).map { m ->
        val mine = m["mine"] == true
        ChatMessage(
            if (mine) "Me" else (m["sender"] as? String) ?: title,
            (m["at"] as? Number)?.toLong() ?: 0L,
            (m["text"] ?: "").toString(),
            mine,
        )
    }
    return ConversationMessages(conversationId, (chat["app"] ?: "").toString(), title, messages)
}

/**
 * The phone's conversations matching every word of the query (case folded): text threads whose
 * messages, contact names or addresses hold each word, then hub chats whose messages, title or app
 * do. A blank query matches nothing.
 */
fun searchSms(context: Context, query: String): List<ConversationSummary> {
    val terms = query.lowercase(Locale.ROOT).split(Regex("\\s+")).filter { it.isNotEmpty() }.distinct()
    if (terms.isEmpty()) return emptyList()
    val threadIdsByTerm = terms.associateWith { term ->
        // Without SMS access no thread matches by its messages; names and addresses still can.
        try {
            SmsMessageHelper.searchThreadIds(context, term).map { (it as Number).toLong() }.toSet()
        } catch (e: SecurityException) {
            emptySet()
        }
    }
    val threads = try {
        SmsMessageHelper.loadConversations(context).map { it as Map<*, *> }
    } catch (e: SecurityException) {
        emptyList()
    }
    val messageResults = threads.filter { fields ->
        val threadId = (fields["threadId"] as? Number)?.toLong() ?: -1L
        val text = listOf(fields["snippet"] ?: "", AppActions.joinAddresses(fields)).joinToString(" ").lowercase(Locale.ROOT)
        val addresses = (fields["addresses"] as? List<*>).orEmpty().map { it.toString() }
        terms.all { term ->
            threadIdsByTerm[term]?.contains(threadId) == true || text.contains(term) || addresses.any { it.contains(term) }
        }
    }.map { AppActions.smsToConversationSummary(it) }
    val keysByTerm = terms.associateWith { term -> HubStore.searchConversations(context, term).map { it.toString() }.toSet() }
    val chatResults = HubStore.INSTANCE.listConversations(context).filter { fields ->
        val key = fields["key"].toString()
        val title = fields["title"].toString().lowercase(Locale.ROOT)
        val app = fields["app"].toString().lowercase(Locale.ROOT)
        terms.all { term -> keysByTerm[term]?.contains(key) == true || title.contains(term) || app.contains(term) }
    }.map { AppActions.hubToConversationSummary(it) }
    return messageResults + chatResults
}

/**
 * Sends text to a text thread ("sms:<thread>") or replies in a hub chat ("hub:<key>"). Null when it
 * went out, otherwise what went wrong, for the caller.
 */
fun sendSms(context: Context, conversationId: String, text: String): String? {
    if (conversationId.startsWith("sms:")) {
        val threadId = conversationId.removePrefix("sms:").toLongOrNull()
        val thread = SmsMessageHelper.loadConversations(context)
            .firstOrNull { ((it as Map<*, *>)["threadId"] as? Number)?.toLong() == threadId } as Map<*, *>?
        val addresses = (thread?.get("addresses") as? List<*>).orEmpty().map { it.toString() }.filter { it.isNotBlank() }
        if (addresses.isEmpty()) return "There is no conversation $conversationId."
        SmsMessageHelper.sendSms(context, addresses.joinToString(","), text)
        return null
    }
    val key = conversationId.removePrefix("hub:")
    return when (HubStore.INSTANCE.sendReply(context, key, text)) {
        "ok" -> null
        "noReply" -> "That chat cannot be answered from here; open it in its app."
        else -> "The reply to $conversationId could not be sent."
    }
}

/** Runs the service function that the request names, with the request's parameters. */
suspend fun dispatchFunction(request: FunctionRequest, service: TrustedMutualsAppFunctionService): Any? {
    val params = request.parameters
    fun text(name: String): String =
        params[name] as? String ?: throw FunctionException("The parameter $name is missing.", 3)
    return when (request.functionIdentifier.substringAfter('#')) {
        "getUnreadConversations" -> service.getUnreadConversations()
        "searchConversations" -> service.searchConversations(text("query"))
        "readConversation" -> service.readConversation(text("conversationId"), (params["count"] as? Number)?.toInt() ?: 0)
        "sendMessage" -> service.sendMessage(text("conversationId"), text("message"))
        else -> throw FunctionException("No function found with identifier: ${request.functionIdentifier}", 2)
    }
}

/**
 * Runs one call of a function the inventory lists and hands its result, or its failure, to the
 * callback. An unlisted function fails with code 2; any failure that is no FunctionException is
 * reported as the app's own (ServiceException).
 */
suspend fun runFunction(
    inventory: MetadataProvider,
    request: FunctionRequest,
    function: suspend () -> Any?,
    callback: FunctionCallback,
) {
    if (!inventory.functionIdToMetadataMap.containsKey(request.functionIdentifier)) {
        callback.onError(FunctionException("No function found with identifier: ${request.functionIdentifier}", 2))
        return
    }
    val result = try {
        function()
    } catch (e: CancellationException) {
        throw e
    } catch (e: FunctionException) {
        callback.onError(e)
        return
    } catch (e: Exception) {
        callback.onError(ServiceException(e.message ?: e.toString()))
        return
    }
    callback.onResult(result)
}
