/*
 * Keeps transactions as strings in a stored set and delivers them through the GraphQL API in
 * background jobs that run one after another. register appends to the stored queue and starts a
 * send, and every activity change starts one too. A send takes a snapshot of the queue, waits for
 * the previous job, drops entries that job already delivered, registers each remaining one and
 * then rewrites the stored queue. register and that final rewrite lock the same instance, so an
 * entry added during a send is kept. Nothing is sent unless the SDK is activated.
 */
package com.quavitro.conversation.sdk.feature.transaction

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.defaultfloatingbutton.ActivityLifecycleController
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import kotlinx.coroutines.Job
import org.json.JSONException

internal class TransactionControllerImpl(private val graphQlApi: GraphQLApi) :
    ActivityLifecycleController.CurrentActivityUpdatedListener, TransactionController {

    /** The latest background send; the next one waits for it, so no two sends run at once. */
    private var lastSend: Job? = null

    /**
     * Every change of current activity retries the stored queue, which is how entries cached
     * before activation get sent later.
     */
    override fun onCurrentActivityUpdated() {
        sendStoredTransactions()
    }

    /**
     * Each call resends the whole stored queue, once the send before it has ended. Successful
     * entries are dropped by overwriting the queue with the failures and the entries stored since.
     */
    fun sendStoredTransactions() {
        logForObject(this, Logger.Level.VERBOSE, "sendStoredTransactions", null)
        // The snapshot is taken on the calling thread; since the queue is a set, identical strings
        // appear only once.
        val currentQueue = PreferencesAccessor.readPreference(TRANSACTION_QUEUE_KEY, mutableSetOf<String>(), true)
            .toMutableList()
        val failedTransactionPrefStrings = mutableListOf<String>()
        logForObject(this, Logger.Level.VERBOSE, "Found ${currentQueue.size} stored transactions to send", null)
        // An empty queue starts no job and leaves lastSend unchanged.
        if (currentQueue.isNotEmpty()) {
            if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
                // Captured before lastSend is replaced, so the new job joins the old one and the
                // jobs form a chain.
                val previousSend = lastSend
                lastSend = QuaviTroSDK.ioSdkScope {
                    previousSend?.join()
                    // What the send before delivered is no longer stored, and is not sent again.
                    currentQueue.retainAll(PreferencesAccessor.readPreference(TRANSACTION_QUEUE_KEY, mutableSetOf<String>(), true))
                    currentQueue.forEach { transactionPrefString ->
                        val transaction = Transaction.fromPrefString(transactionPrefString)
                        val response = graphQlApi.registerTransaction(transaction)
                        // Only an Error response counts as a failure; any other response is
                        // treated as delivered, and that entry leaves the queue.
                        if (response is ApiResponse.Error) {
                            failedTransactionPrefStrings.add(transactionPrefString)
                        }
                    }
                    logForObject(this, Logger.Level.VERBOSE, "Storing ${failedTransactionPrefStrings.size} failed transactions", null)
                    // Replaces the stored queue with at most MAX_STORED_TRANSACTIONS failed
                    // entries and those registered meanwhile. An empty list clears it.
                    synchronized(this@TransactionControllerImpl) {
                        // Example: snapshot {a, b, c}, b fails and d is registered during the
                        // send; stored {a, b, c, d} minus the snapshot leaves {d}, so {b, d} is
                        // written. take keeps failures first, so past the cap it is the newer
                        // entries that get cut.
                        PreferencesAccessor.writePreference(
                            (failedTransactionPrefStrings + PreferencesAccessor.readPreference(TRANSACTION_QUEUE_KEY, mutableSetOf<String>(), true).minus(currentQueue))
                                .take(MAX_STORED_TRANSACTIONS).toSet(),
                            TRANSACTION_QUEUE_KEY,
                            true,
                        )
                    }
                }
            } else {
                logForObject(
                    QuaviTroSDK,
                    Logger.Level.INFO,
                    "sendStoredTransactions: SDK is not activated. Please call QuaviTroSDK.activate() and retry.",
                    null,
                )
            }
        }
    }

    /**
     * The lock is the same monitor as the rewrite at the end of a send, so this read, add and
     * write cannot interleave with it.
     */
    @Throws(JSONException::class)
    @Synchronized
    override fun register(transaction: Transaction) {
        logForObject(this, Logger.Level.VERBOSE, "register $transaction", null)
        val transactionQueue = PreferencesAccessor.readPreference(TRANSACTION_QUEUE_KEY, mutableSetOf<String>(), true)
        // Adding a string that is already stored leaves the set unchanged.
        transactionQueue.add(transaction.toPrefString())
        PreferencesAccessor.writePreference(transactionQueue, TRANSACTION_QUEUE_KEY, true)
        // When not activated, the entry stays stored and goes out on a later send after
        // activation.
        if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
            sendStoredTransactions()
        } else {
            logForObject(
                QuaviTroSDK,
                Logger.Level.INFO,
                "register: SDK is not activated. Please call QuaviTroSDK.activate() and retry.",
                null,
            )
            logForObject(this, Logger.Level.INFO, "Transaction is cached and will be sent at the next activation", null)
        }
    }

    companion object {
        private const val TRANSACTION_QUEUE_KEY = "com.quavitro.conversation.sdk.transactionQueueKey"
        /**
         * Upper bound on entries written back after a send; register itself does not enforce it.
         */
        private const val MAX_STORED_TRANSACTIONS = 1000
    }
}
