/*
 * Binds a message that offers video escalation. It shows the message text and, only when options
 * are enabled, join and cancel buttons. Each button reports the message and its correlation id to
 * the listeners, with a flag telling the two buttons apart. The base class's bind runs first. The
 * bubble override then draws the text background and, when the buttons are shown, their
 * pressed-state backgrounds in the accent colour.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils

import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.setBubbleBackgroundWithDefault
import com.quavitro.conversation.ui.utils.setPressedStateBackground

internal class VideoEscalationMessageViewHolder(
    itemView: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(itemView, messageListeners, conversationConfiguration) {
    private val contentLayoutContainer =
        itemView.findViewById<LinearLayout>(R.id.quavitro_convui_message_content_layout_container)
    private val messageTextView = itemView.findViewById<TextView>(R.id.quavitro_convui_message_text)
    private val joinTextView = itemView.findViewById<TextView>(R.id.quavitro_convui_video_escalation_join)
    private val cancelTextView = itemView.findViewById<TextView>(R.id.quavitro_convui_video_escalation_cancel)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        // The message kind must be MessageKind.VideoEscalation, or this cast throws.
        val videoEscalation = message.messageKind as MessageKind.VideoEscalation
        val withOptions = videoEscalation.withOptions
        // GONE rather than INVISIBLE, so the hidden buttons take no space in the layout.
        joinTextView.visibility = if (withOptions) View.VISIBLE else View.GONE
        cancelTextView.visibility = if (withOptions) View.VISIBLE else View.GONE
        val text = videoEscalation.text
        messageTextView.text = text
        // The join button sends true and the cancel button sends false; otherwise the two calls
        // are identical.
        joinTextView.setOnClickListener {
            messageListeners.onVideoEscalationClicked(
                message,
                videoEscalation.correlationId,
                true
            )
        }
        cancelTextView.setOnClickListener {
            messageListeners.onVideoEscalationClicked(
                message,
                videoEscalation.correlationId,
                false
            )
        }
        // This uses absolute LEFT and RIGHT gravity rather than START and END, so the side does
        // not follow layout direction.
        val alignment = if (message.isLeftAlignment) Gravity.LEFT else Gravity.RIGHT
        contentLayoutContainer.gravity = alignment

        // The configured typeface is applied to all three text views. When no typeface is
        // configured, each view keeps its layout default.
        conversationConfiguration.typeface?.also { typeface ->
            listOf(messageTextView, joinTextView, cancelTextView).forEach {
                it.typeface = typeface
            }
        }

        // The message text uses the per-message colour, while both buttons use the single accent
        // colour.
        messageTextView.setTextColor(conversationConfiguration.textColorFor(message))
        listOf(joinTextView, cancelTextView).forEach {
            it.setTextColor(conversationConfiguration.accentColor)
        }
    }

    override fun applyBubbleStyle(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        val videoEscalation = message.messageKind as MessageKind.VideoEscalation
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        val accentColor = conversationConfiguration.accentColor
        // Alpha 25 out of 255 keeps the accent's RGB at about 10% opacity. For example, 0xFF2196F3
        // becomes 0x192196F3.
        val desaturatedAccentColor = ColorUtils.setAlphaComponent(accentColor, 25)
        // The fill comes from a fixed colour resource rather than from the configuration's
        // per-message background colour.
        val messageViewBackgroundColor = ContextCompat.getColor(
            itemView.context,
            R.color.quavitro_convui_windowBackgroundPrimary
        )
        messageTextView.setBubbleBackgroundWithDefault(
            messageViewBackgroundColor,
            accentColor,
            alignment,
            message
                .getVerticalPosition(
                    previousMessage, nextMessage
                ),
            null
        )
        // Pressed-state backgrounds are set only when the buttons are shown. Each button is
        // treated as Position.ALONE, whatever its neighbours are.
        if (videoEscalation.withOptions) {
            listOf(joinTextView, cancelTextView).forEach {
                it.setPressedStateBackground(
                    messageViewBackgroundColor,
                    desaturatedAccentColor,
                    accentColor,
                    alignment,
                    Position.ALONE
                )
            }
        }
    }

    companion object {
        /**
         * This value is 0, the same as the other holders' constants in this package.
         */
        const val viewTypeId = 0
    }
}
