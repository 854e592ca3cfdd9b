/*
 * Shows a file message as its file name with a file icon, both in the configuration's accent
 * color, inside a bubble that shows a translucent accent tint while pressed. bind fills the name
 * and routes taps to messageListeners.onMessageClicked with the bound message. applyAlignment
 * moves the name to the sender's side. applyBubbleStyle builds the pressed-state background from
 * the message's position among its neighbors.
 */
package com.quavitro.conversation.ui.viewholders

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat

import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.setPressedStateBackground

internal class FileMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(
    view,
    messageListeners,
    conversationConfiguration
) {

    private val fileNameView = view.findViewById<TextView>(R.id.quavitro_convui_message_file)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        // The cast throws for any message kind other than File.
        val file = (message.messageKind as MessageKind.File).file.fileName

        fileNameView.apply {
            text = file
            // The listener is replaced on every bind, so a recycled holder reports the message it
            // currently shows.
            setOnClickListener {
                messageListeners.onMessageClicked(it, message)
            }
        }

        conversationConfiguration.let {
            val accentColor = it.accentColor
            val icon = AppCompatResources.getDrawable(
                fileNameView.context,
                R.drawable.quavitro_convui_common_compose_action_file_green
            )

            // The icon is tinted to the accent color and set as the left compound drawable; if no
            // drawable is returned, the icon is left unchanged.
            icon?.let { drawable ->
                DrawableCompat.setTint(drawable, accentColor)
                fileNameView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
            }
            fileNameView.setTextColor(accentColor)
            // Bold style is applied only together with a configured typeface.
            it.typeface?.let { typeface ->
                fileNameView.setTypeface(typeface, Typeface.BOLD)
            }
        }
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)
        (fileNameView.layoutParams as FrameLayout.LayoutParams).gravity =
            if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
    }

    override fun applyBubbleStyle(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val bubbleAlignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        val color = conversationConfiguration.accentColor
        // An alpha of 25 out of 255 is about 10 percent, so an accent of 0xFF00AA55 becomes
        // 0x1900AA55 for the pressed state.
        val pressedAttributoinBackground = ColorUtils.setAlphaComponent(color, 25)
        // The resting fill is the window background color, so only the stroke and the pressed tint
        // carry the accent.
        val defaultBackgroundColor = ContextCompat.getColor(itemView.context, R.color.quavitro_convui_windowBackgroundPrimary)
        fileNameView.setPressedStateBackground(
            backgroundColor = defaultBackgroundColor,
            pressedStateColor = pressedAttributoinBackground,
            strokeColor = color,
            alignment = bubbleAlignment,
            positionInGroup = message.getVerticalPosition(previousMessage, nextMessage)
        )
    }

    companion object {
        @JvmField
        val defaultValue = 0
    }
}
