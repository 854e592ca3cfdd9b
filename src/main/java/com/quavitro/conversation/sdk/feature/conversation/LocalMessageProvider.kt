/*
 * Builds, from Android string resources, the operator messages that the chat shows locally: the
 * GDPR question, the escalation invitation bubbles and the CSAT and NPS survey questions.
 * Resources are reached through a weak reference that must be set before use. Each builder logs a
 * warning and returns null when the reference is unset or cleared, and the controller's callers
 * then add nothing.
 */
package com.quavitro.conversation.sdk.feature.conversation

import android.content.res.Resources
import com.bforbank.android.R
import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.satisfaction.CSATChoice
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import java.lang.ref.WeakReference

/**
 * Helper class to generate locale strings messages for the conversation
 */
internal object LocalMessageProvider {

    /**
     * Held weakly, so this object does not keep the Resources alive. Every builder reads it at
     * call time.
     */
    var resourcesReference: WeakReference<Resources>? = null

    /**
     * Returns whether [messageKind] is a received quick reply with the given message and choices.
     */
    internal fun isMatchingQuickReply(
        messageKind: MessageKind,
        messageState: MessageState,
        message: String,
        choices: Array<String>
    ): Boolean {
        // All four conditions must hold. Choices are compared element by element, in order.
        return messageKind is MessageKind.QuickReply
                && messageKind.message == message
                && messageKind.choices.contentEquals(choices)
                && messageState == MessageState.RECEIVED
    }

    /**
     * The accept label is used as the text of this bubble.
     */
    internal fun createInvitationAccepted(correlationId: String): SdkMessage.Operator.Escalation.InvitationAccepted? {
        logForObject(Logger.Level.VERBOSE, "createEscalationAccepted", null)
        return when (val resources = resourcesReference?.get()) {
            null -> {
                logForObject(Logger.Level.WARNING, "Resources are not initialized", null)
                null
            }
            else -> SdkMessage.Operator.Escalation.InvitationAccepted(
                correlationId,
                resources.getString(R.string.quavitro_video_escalation_invitation_accept)
            )
        }
    }

    /**
     * The decline label is used as the text of this bubble.
     */
    internal fun createInvitationEnded(correlationId: String): SdkMessage.Operator.Escalation.InvitationEnded? {
        logForObject(Logger.Level.VERBOSE, "createEscalationEnded", null)
        return when (val resources = resourcesReference?.get()) {
            null -> {
                logForObject(Logger.Level.WARNING, "Resources are not initialized", null)
                null
            }
            else -> SdkMessage.Operator.Escalation.InvitationEnded(
                correlationId,
                resources.getString(R.string.quavitro_video_escalation_invitation_decline)
            )
        }
    }

    /**
     * A configured GDPR message replaces the default question. The choices are, in order,
     * positive, negative and more information.
     */
    internal fun createGdprQuestion(): SdkMessage.Operator.GDPR.Question? {
        val resources = resourcesReference?.get()
        return when {
            resources != null -> {
                SdkMessage.Operator.GDPR.Question(
                    title = QuaviTroSDK.chatboxControllerImpl.configuration.gdprMessage
                        ?: resources.getString(R.string.quavitro_conversation_gdpr_question),
                    choices = arrayOf(
                        resources.getString(R.string.quavitro_conversation_gdpr_positive_answer),
                        resources.getString(R.string.quavitro_conversation_gdpr_negative_answer),
                        resources.getString(R.string.quavitro_conversation_gdpr_more_informations)
                    )
                )
            }

            else -> {
                logForObject(Logger.Level.WARNING, "Resources are not initialized", null)
                null
            }
        }
    }

    /**
     * The choices are accept then decline, the same strings used by the accepted and ended
     * bubbles.
     */
    internal fun createInvitationEnabled(correlationId: String): SdkMessage.Operator.Escalation.InvitationEnabled? {
        logForObject(Logger.Level.VERBOSE, "createEscalationInvitationEnabled", null)
        return when (val resources = resourcesReference?.get()) {
            null -> {
                logForObject(Logger.Level.WARNING, "Resources are not initialized", null)
                null
            }
            else -> SdkMessage.Operator.Escalation.InvitationEnabled(
                correlationId,
                resources.getString(R.string.quavitro_video_escalation_invitation_title),
                arrayOf(
                    resources.getString(R.string.quavitro_video_escalation_invitation_accept),
                    resources.getString(R.string.quavitro_video_escalation_invitation_decline)
                )
            )
        }
    }


    /**
     * Each choice reads "<emoji> <label>". handleCSATAnswer splits on the first space to find the
     * emoji again.
     */
    internal fun createCsat(): SdkMessage.Operator.Satisfaction.CSAT? {
        return when (val resources = resourcesReference?.get()) {
            null -> {
                logForObject(Logger.Level.WARNING, "Resources are not initialized", null)
                null
            }
            else -> SdkMessage.Operator.Satisfaction.CSAT(
                resources.getString(R.string.quavitro_conversation_csat_question),
                CSATChoice.values().map { csatChoice ->
                    val label = resources.getString(csatChoice.labelRes)
                    "${csatChoice.emoji} $label"
                }.toTypedArray()
            )
        }
    }

    /**
     * Eleven choices, from 10 down to 0, and only the ends carry labels. Example: "10 - " plus the
     * very-likely label, then "9" through "1", then "0 - " plus the not-likely label.
     * handleNPSAnswer keeps the text before the first space, which gives the number.
     */
    internal fun createNps(): SdkMessage.Operator.Satisfaction.NPS? {
        return when (val resources = resourcesReference?.get()) {
            null -> {
                logForObject(Logger.Level.WARNING, "Resources are not initialized", null)
                null
            }
            else -> SdkMessage.Operator.Satisfaction.NPS(
                resources.getString(R.string.quavitro_conversation_nps_question),
                (10 downTo 0).map { number ->
                    when (number) {
                        0 -> "$number - ${resources.getString(R.string.quavitro_conversation_nps_not_likely)}"
                        10 -> "$number - ${resources.getString(R.string.quavitro_conversation_nps_very_likely)}"
                        else -> "$number"
                    }
                }.toTypedArray()
            )
        }
    }

}
