/*
 * Shows a card message in a GenericCardView and keeps its pieces in step with which card fields
 * are null. Each bind runs the base bind first and then replaces the action callback. It then
 * shows or hides the title, the text, the block around them and the image divider. Last, it passes
 * the image and the actions to the card view. The corner radii for the actions are always computed
 * for LEFT alignment with both positions ALONE, whichever side sent the message. Alignment moves
 * the card with FrameLayout gravity, and the bubble style hands the side and vertical position to
 * the card view.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.computeCornerRadii
import com.quavitro.conversation.ui.views.GenericCardView

internal class GenericCardMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageClickListener, conversationConfiguration) {

    /**
     * Looked up once per holder and reused for every message this holder is bound to.
     */
    val genericCardView = view.findViewById<GenericCardView>(R.id.quavitro_convui_generic_card)

    override fun bind(previousMessage: Message?, currentMessage: Message, nextMessage: Message?) {
        super.bind(previousMessage, currentMessage, nextMessage)
        // Only Card messages may reach this holder; any other kind makes the cast throw
        // ClassCastException.
        val card = currentMessage.messageKind as MessageKind.Card

        // Replaced on every bind so that an action click reports the message bound now, not one
        // from an earlier binding of this recycled holder.
        genericCardView.listener = object : GenericCardView.GenericCardClickListener {
            override fun onActionClicked(view: TextView, card: MessageKind.Card, action: MessageAttachment.Action) {
                messageListeners.onCardActionClicked(view, currentMessage, card, action)
            }
        }

        // The block is hidden only when both fields are null, as for an image-only card; one
        // non-null field keeps it visible.
        genericCardView.binding.quavitroConvuiGenericCardTitleContentLayout.visibility =
            if (card.title == null && card.text == null) View.GONE else View.VISIBLE

        val typeface = conversationConfiguration?.typeface

        // A null title hides the view but leaves its old text in place, so a recycled holder never
        // shows a stale title.
        card.title?.let {
            genericCardView.binding.quavitroConvuiGenericCardTitle.text = it
            genericCardView.binding.quavitroConvuiGenericCardTitle.visibility = View.VISIBLE
        } ?: run { genericCardView.binding.quavitroConvuiGenericCardTitle.visibility = View.GONE }

        // Without a configured typeface the title keeps whatever typeface the view already has.
        typeface?.let { genericCardView.binding.quavitroConvuiGenericCardTitle.typeface = it }

        card.text?.let {
            genericCardView.binding.quavitroConvuiGenericCardContent.text = it
            genericCardView.binding.quavitroConvuiGenericCardContent.visibility = View.VISIBLE
        } ?: run { genericCardView.binding.quavitroConvuiGenericCardContent.visibility = View.GONE }

        typeface?.let { genericCardView.binding.quavitroConvuiGenericCardContent.typeface = it }

        // The divider sits between the image and the text block, so both must be present. An image
        // with only a title shows it; an image with no title or text hides it; no image hides it.
        genericCardView.binding.quavitroConvuiGenericCardImageDivider.visibility =
            if (card.image == null || (card.title == null && card.text == null)) View.GONE else View.VISIBLE

        // Image
        genericCardView.loadImage(card.image)

        // Actions
        genericCardView.loadActions(
            card,
            card.actions,
            conversationConfiguration?.typeface,
            computeCornerRadii(
                genericCardView.context,
                alignment = Alignment.LEFT,
                Position.ALONE,
                Position.ALONE,
                false
            )
        )
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)

        // This assumes the card's parent is a FrameLayout. Any alignment other than LEFT gives
        // END.
        val params = genericCardView.layoutParams as FrameLayout.LayoutParams
        params.gravity = if (alignment === SenderAlignment.LEFT) Gravity.START else Gravity.END
    }

    override fun applyBubbleStyle(previousMessage: Message?, currentMessage: Message, nextMessage: Message?) {
        // The message's side decides which corners the card view rounds; the third argument is
        // always null here.
        val alignment = if (currentMessage.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        genericCardView.applyAlignment(
            alignment,
            currentMessage.getVerticalPosition(previousMessage, nextMessage),
            null
        )
    }
}
