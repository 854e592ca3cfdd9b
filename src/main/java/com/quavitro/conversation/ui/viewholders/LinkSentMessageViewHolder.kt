/*
 * Shows a sent link as a preview card that PreviewLinkView loads from the link, its text and the
 * conversation configuration. bind hides the card when the link is empty. Otherwise it sets the
 * loader color and a click listener, starts the preview load and then makes the card visible.
 * applyAlignment pins the card to the start or end of its LinearLayout. applyBubbleStyle gives it
 * a pressed-state background shaped by the sender side and the message's vertical position in its
 * group.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.setPressedStateBackground
import com.quavitro.conversation.ui.views.previewlink.PreviewLinkView
import kotlin.NoWhenBranchMatchedException

internal class LinkSentMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageListeners, conversationConfiguration) {

    val previewLinkView = view.findViewById<PreviewLinkView>(R.id.quavitro_convui_message_link_preview)

    override fun bind(previousMessage: Message?, currentMessage: Message, nextMessage: Message?) {
        super.bind(previousMessage, currentMessage, nextMessage)
        // The cast throws ClassCastException if the message is of another kind.
        val message = currentMessage.messageKind as MessageKind.LinkSent
        // With an empty link nothing is bound and the preview is hidden.
        if (message.link.isNotEmpty()) {
            // The !! throws NullPointerException when the configuration is null, but only on this
            // non-empty-link path.
            conversationConfiguration!!.let {
                previewLinkView.setLoaderColor(it.accentColor)
                previewLinkView.setOnClickListener(
                    ViewHolderClickListener(
                        0,
                        this,
                        currentMessage,
                        message
                    )
                )
                previewLinkView.loadPreview(message.link, message.text, it)
            }
            // The card is set visible after the load starts, so a card that a recycled view had
            // hidden shows again.
            previewLinkView.visibility = View.VISIBLE
        } else {
            // GONE rather than INVISIBLE, so the hidden card takes no space in the row.
            previewLinkView.visibility = View.GONE
        }
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)

        val params = previewLinkView.layoutParams as LinearLayout.LayoutParams
        // Any value other than LEFT puts the card at END.
        params.gravity =
            if (alignment == SenderAlignment.LEFT) Gravity.START else Gravity.END
    }

    override fun applyBubbleStyle(previousMessage: Message?, currentMessage: Message, nextMessage: Message?) {
        // This color is passed below as the card's stroke color.
        val colorRipple = ContextCompat.getColor(itemView.context, R.color.quavitro_convui_dividerColor)

        // The first two vertical positions use the START shape, the last two the MIDDLE one
        val position = when (currentMessage.getVerticalPosition(previousMessage, nextMessage).ordinal) {
            // Matching on ordinal ties the shape to the declaration order of the position enum:
            // reordering its constants changes the shape, and a fifth constant would throw
            // NoWhenBranchMatchedException here.
            0, 1 -> Position.START
            2, 3 -> Position.MIDDLE
            else -> throw NoWhenBranchMatchedException()
        }

        // The side comes from the message itself, not from the SenderAlignment given to
        // applyAlignment.
        val alignment = if (currentMessage.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        // The card uses the primary window color at rest and the secondary one while pressed, with
        // the stroke, shaped by side and group position.
        previewLinkView.setPressedStateBackground(
            backgroundColor = ContextCompat.getColor(
                itemView.context,
                R.color.quavitro_convui_windowBackgroundPrimary
            ),
            pressedStateColor = ContextCompat.getColor(
                itemView.context,
                R.color.quavitro_convui_windowBackgroundSecondary
            ),
            strokeColor = colorRipple,
            alignment = alignment,
            positionInGroup = position
        )
    }

    companion object {
        const val DEFAULT_FLAGS = 0
    }
}
