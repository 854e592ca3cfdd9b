/*
 * Defines the callbacks the message view holders use to report user actions. These cover clicks,
 * long clicks, avatar taps, quick replies, video escalation answers, product offer and card
 * actions, side actions, links, preview links, highlights and loading past conversations. Every
 * callback carries the Message it concerns. @Keep on the interface and on each method keeps their
 * names intact under code shrinking.
 */
package com.quavitro.conversation.ui.viewholders

import android.net.Uri
import android.view.View
import androidx.annotation.Keep
import com.quavitro.conversation.ui.models.Highlight
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageSideAction

@Keep
interface MessageListeners {
    @Keep
    fun onMessageLongClicked(view: View, message: Message)

    @Keep
    fun onMessageClicked(view: View, message: Message)

    @Keep
    fun onMessageAvatarClicked(view: View, message: Message)

    @Keep
    fun onMessageQuickReplyChoiceClicked(message: Message, choice: String)

    @Keep
    fun onVideoEscalationClicked(message: Message, correlationId: String, accept: Boolean)

    @Keep
    fun onProductOfferActionClicked(
        view: View,
        message: Message,
        productOffer: MessageKind.ProductOffer,
        action: MessageAttachment.Action
    )

    /**
     * GenericCardMessageViewHolder calls this with the clicked action's TextView and the message
     * bound at that moment.
     */
    @Keep
    fun onCardActionClicked(
        view: View,
        message: Message,
        card: MessageKind.Card,
        action: MessageAttachment.Action
    )

    @Keep
    fun onMessageSideActionClicked(message: Message, action: MessageSideAction)

    @Keep
    fun onMessageLinkClicked(message: Message, uri: Uri)

    /**
     * The view comes first, followed by the message and the URL as a plain string rather than a
     * Uri.
     */
    @Keep
    fun onMessagePreviewLinkClicked(view: View, message: Message, url: String)

    @Keep
    fun onMessageHighlightClicked(message: Message, actions: List<Highlight.Actions.Action>)

    @Keep
    fun onLoadPastConversationClicked(message: Message)
}
