/*
 * Exposes the app's conversation operations to an external function-call service, running each
 * request as its own coroutine on a scope that exists from onCreate to onDestroy. Every operation
 * first checks a preference flag, then reads phone SMS data on the IO dispatcher and calls the
 * app's own actions on the main dispatcher, merging results where both apply. Conversation ids are
 * routed by prefix: sms: and hub: go to phone SMS, tm: and email: to the app's actions, and any
 * other id is refused. Failures surface as FunctionException or ServiceException with numeric
 * codes, while cancellation is always rethrown.
 */
package org.renlebex.android

import android.content.Context
import android.os.CancellationSignal
import android.util.Log
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AppActions
import unnamed.AppActionsMetadata
import unnamed.FunctionCallback
import unnamed.FunctionException
import unnamed.FunctionRequest
import unnamed.FunctionService
import unnamed.MetadataProvider
import unnamed.ServiceException
import unnamed.appActionsContext
import java.util.function.Consumer

class TrustedMutualsAppFunctionService : FunctionService() {

    /**
     * Assigned in onCreate and cancelled in onDestroy; because it is lateinit, reading it before
     * onCreate throws.
     */
    lateinit var scope: CoroutineScope

    override fun onCreate() {
        super.onCreate()
        // SupervisorJob stops one failing request from cancelling the scope and the other requests
        // running on it.
        scope = CoroutineScope(SupervisorJob() + appActionsContext)
    }

    override fun onDestroy() {
        // Cancelling the scope cancels every request job still running, before the base class
        // tears down.
        scope.cancel()
        super.onDestroy()
    }

    override fun resolveInventory(): MetadataProvider = AppActionsMetadata()

    override fun onExecuteFunction(
        request: FunctionRequest,
        cancellationSignal: CancellationSignal,
        callback: Consumer<*>,
    ) {
        val inventory = AppActionsMetadata()
        // this@ names the service, not the coroutine, so the dispatched call receives the service
        // as its context.
        val function: suspend () -> Any? = { dispatchFunction(request, this@TrustedMutualsAppFunctionService) }
        val resultCallback = callback as FunctionCallback
        val job = scope.launch {
            runFunction(inventory, request, function, resultCallback)
        }
        // Platform cancellation cancels only this request's job, which reaches the pending
        // withContext calls as a CancellationException.
        cancellationSignal.setOnCancelListener { job.cancel() }
    }

    /** Runs one of Truly's own actions on the main thread; a failure is logged and gives null. */
    suspend fun runAppAction(operation: String, params: Map<String, Any?>): Any? {
        return try {
            withContext(Dispatchers.Main) {
                AppActions.callAction(this@TrustedMutualsAppFunctionService, operation, params)
            }
        } catch (e: CancellationException) {
            // Rethrown so cancellation still propagates instead of being logged and turned into
            // null like other failures.
            throw e
        } catch (e: Exception) {
            Log.w("AppActions", "$operation: $e")
            null
        }
    }

    @Throws(FunctionException::class)
    fun checkEnabled() {
        // The default is false, so while the flag is absent every guarded operation fails with
        // code 1002.
        if (!applicationContext.getSharedPreferences("app_actions", Context.MODE_PRIVATE).getBoolean("enabled", false)) {
            throw FunctionException(
                "Truly lets the phone's assistant in only while its AI assistant is on with \"Where AI runs\" set to \"Phone's assistant\". The user can turn that on in the app's AI place.",
                1002,
            )
        }
    }

    @Throws(FunctionException::class)
    suspend fun getUnreadConversations(): List<ConversationSummary> {
        checkEnabled()
        val phone = withContext(Dispatchers.IO) { AppActions.readSmsConversations(this@TrustedMutualsAppFunctionService) }
        // A failed app action arrives here as null from runAppAction, while the phone results
        // still come back.
        val theirs = AppActions.parseSummaries(runAppAction("unread", emptyMap()))
        // Newest first across both sources: phone times 300 and 100 plus app time 200 come out as
        // 300, 200, 100.
        return (phone + theirs).sortedByDescending { it.lastMessageTime }
    }

    suspend fun readConversation(conversationId: String, count: Int): ConversationMessages {
        checkEnabled()
        // Non-positive counts fall back to 20 and large ones are capped: 0 gives 20, 7 stays 7, 80
        // gives 50.
        val n = if (count <= 0) 20 else count.coerceAtMost(50)
        val phone = withContext(Dispatchers.IO) {
            org.renlebex.android.loadConversation(this@TrustedMutualsAppFunctionService, conversationId, n)
        }
        // A phone thread takes precedence; the id is tried as the app's own only when the loader
        // returns null.
        if (phone != null) return phone
        // Not a phone thread — it should be one of the platform's own ids; ask Truly.
        if (!conversationId.startsWith("tm:") && !conversationId.startsWith("email:")) {
            throw FunctionException("There is no conversation $conversationId.", 1)
        }
        val res = try {
            withContext(Dispatchers.Main) {
                AppActions.callAction(
                    this@TrustedMutualsAppFunctionService,
                    "read",
                    mapOf("id" to conversationId, "count" to n),
                )
            }
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Unlike runAppAction, this failure is not swallowed but reported with the exception's
            // message.
            throw ServiceException("Truly could not read it: ${e.message ?: e}")
        }
        // Any reply that is not a map, including null, is treated as an unknown id.
        val m = res as? Map<*, *> ?: throw FunctionException("There is no conversation $conversationId.", 1)
        return ConversationMessages(
            conversationId,
            m["source"]?.toString().orEmpty(),
            m["name"]?.toString().orEmpty(),
            (m["messages"] as? List<*>)?.mapNotNull {
                // Entries that are not maps are dropped; a missing or non-list messages value
                // gives an empty list.
                val mm = it as? Map<*, *> ?: return@mapNotNull null
                ChatMessage(
                    mm["sender"]?.toString().orEmpty(),
                    (mm["at"] as? Number)?.toLong() ?: 0L,
                    mm["text"]?.toString().orEmpty(),
                    mm["mine"] == true,
                )
            } ?: emptyList(),
        )
    }

    @Throws(FunctionException::class)
    suspend fun searchConversations(query: String): List<ConversationSummary> {
        checkEnabled()
        if (query.isBlank()) throw FunctionException("The query cannot be blank.", 3)
        val phone = withContext(Dispatchers.IO) { searchSms(this@TrustedMutualsAppFunctionService, query) }
        val theirs = AppActions.parseSummaries(runAppAction("search", mapOf("query" to query)))
        // The merged list is sorted before the cut to 20, so the oldest matches from either source
        // are the ones lost.
        return (phone + theirs).sortedByDescending { it.lastMessageTime }.take(20)
    }

    @Throws(FunctionException::class, ServiceException::class)
    suspend fun sendMessage(conversationId: String, message: String): String {
        checkEnabled()
        if (message.isBlank()) throw FunctionException("The message cannot be blank.", 3)
        // Blankness is checked first, so the trimmed text sent is never empty.
        val text = message.trim()
        val error: String?
        // The phone's own SMS conversations are sent directly; other ids go through Truly's own action.
        if (conversationId.startsWith("sms:") || conversationId.startsWith("hub:")) {
            error = try {
                // sendSms returns an error string or null; a SecurityException from it becomes
                // code 3500.
                withContext(Dispatchers.IO) { sendSms(this@TrustedMutualsAppFunctionService, conversationId, text) }
            } catch (e: SecurityException) {
                throw ServiceException(
                    "Truly may not send text messages on this phone. The user can make it the default SMS app in the app's SMS place.",
                    3500,
                )
            }
        } else {
            if (!conversationId.startsWith("tm:") && !conversationId.startsWith("email:")) {
                throw FunctionException("There is no conversation $conversationId.", 1)
            }
            error = try {
                withContext(Dispatchers.Main) {
                    AppActions.callAction(
                        this@TrustedMutualsAppFunctionService,
                        "send",
                        mapOf("id" to conversationId, "text" to text),
                    )
                } as? String
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                throw ServiceException("Truly could not send it: ${e.message ?: e}")
            }
        }
        // An error string from either path becomes a ServiceException; null means the send
        // succeeded.
        if (error != null) throw ServiceException(error)
        return "Sent."
    }

    /** A search whose query may be missing (then blank, which is refused like any blank query). */
    suspend fun handleRequest(query: String?): List<ConversationSummary> = searchConversations(query.orEmpty())

}
