/*
 * Queues visitor custom data by key and sends it through the GraphQL API once a conversation
 * exists and the SDK is activated. registerCustomData merges new entries into pendingCustomData on
 * the UI scope and sends a snapshot on the IO scope. The sent entries are removed back on the UI
 * scope, and only on success. When an ongoing conversation update arrives, anything still pending
 * is registered again, so data registered before a conversation started is sent at that point.
 */
package com.quavitro.conversation.sdk.feature.visitor

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.conversation.ConversationControllerImpl
import com.quavitro.conversation.sdk.feature.conversation.NoOpConversationListener
import com.quavitro.conversation.sdk.feature.conversation.OngoingConversation
import com.quavitro.conversation.sdk.feature.graphql.ApiResponse
import com.quavitro.conversation.sdk.feature.graphql.GraphQLApi
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject

internal class VisitorControllerImpl(
    private val graphQLApi: GraphQLApi
) : NoOpConversationListener(), VisitorController {

    /**
     * Holds at most one entry per key, and the latest registration wins. Entries are removed only
     * after a successful send.
     */
    val pendingCustomData: ArrayList<CustomData> = ArrayList()

    /**
     * Supplies the current conversation; while it is null, registration fails with the
     * no-conversation message and the merged data stays pending.
     */
    var conversationController: ConversationControllerImpl? = null

    override fun onOngoingConversationUpdated(conversation: OngoingConversation?) {
        if (conversation != null && pendingCustomData.isNotEmpty()) {
            // Passes a copy, since registerCustomData removes and re-adds each of these entries in
            // pendingCustomData itself.
            registerCustomData(pendingCustomData.toList(), object : QuaviTroSDK.Callback {
                override fun onSuccess() {
                    logForObject(this,
                        Logger.Level.INFO,
                        "Custom data sent",
                        null)
                }

                override fun onFailure(t: Throwable) {
                    logForObject(this,
                        level = Logger.Level.ERROR,
                        message = "Error sending custom data",
                        error = t)
                }
            })
        }
    }

    override fun registerCustomData(customDataList: List<CustomData>, callback: QuaviTroSDK.Callback?) {
        QuaviTroSDK.uiSdkScope {
            customDataList.forEach { customData ->
                pendingCustomData.removeAll { it.key == customData.key }
                pendingCustomData.add(customData)
            }
            // The failure message checks emptiness first, so an empty queue with no conversation
            // reports missing data rather than a missing conversation. Merged entries stay pending
            // in both cases.
            if (conversationController?.currentConversation == null || pendingCustomData.isEmpty()) {
                val message =
                    if (pendingCustomData.isEmpty()) "We are unable to send visitor custom data as there is no custom data found to send. "
                    else "We are unable to send visitor custom data as there is no ongoing conversation. Please call registerCustomData again when a conversation has been started by the visitor."
                val exception = IllegalStateException(message)
                logForObject(this, Logger.Level.WARNING, exception.message ?: "NULL", null)
                callback?.onFailure(exception)
            } else if (QuaviTroSDK.activationStatus == QuaviTroSDK.ActivationStatus.ACTIVATED) {
                // The snapshot ensures that entries registered while the request is in flight are
                // not removed when this send succeeds.
                val toSend = ArrayList(pendingCustomData)
                QuaviTroSDK.ioSdkScope {
                    when (val result = graphQLApi.sendVisitorCustomData(toSend)) {
                        is ApiResponse.Error -> QuaviTroSDK.uiSdkScope { callback?.onFailure(result.exception) }
                        else -> QuaviTroSDK.uiSdkScope {
                            // Sent entries are removed on the UI scope after success only. On error the
                            // entries remain for the next attempt.
                            pendingCustomData.removeAll(toSend)
                            callback?.onSuccess()
                        }
                    }
                }
            } else {
                // Without activation the merged entries also stay pending for a later call or
                // conversation update.
                logForObject(QuaviTroSDK, Logger.Level.INFO, "registerCustomData: SDK is not activated. Please call QuaviTroSDK.activate() and retry.", null)
                callback?.onFailure(QuaviTroSDK.NotActivatedException())
            }
        }
    }
}
