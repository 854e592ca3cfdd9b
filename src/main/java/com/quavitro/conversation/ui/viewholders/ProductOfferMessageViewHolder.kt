/*
 * Renders a product offer message inside a ProductOfferView. bind reads the ProductOffer kind from
 * the message and fills the view's image, name, price, availability, description and action
 * buttons, using the configured typeface where one is set. Action clicks go to the shared message
 * listeners together with the bound message. Alignment is handled in two places: applyAlignment
 * moves the whole offer view to the start or end of its frame, and applyBubbleStyle passes the
 * left or right side and the message's vertical position to the offer view.
 */
package com.quavitro.conversation.ui.viewholders

import android.graphics.Typeface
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
import com.quavitro.conversation.ui.views.ProductOfferView

internal class ProductOfferMessageViewHolder(
    view: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageListeners, conversationConfiguration) {

    private val productOfferView = view.findViewById<ProductOfferView>(R.id.quavitro_convui_product_offer)

    /**
     * The message must carry a MessageKind.ProductOffer; any other kind makes the cast throw
     * ClassCastException.
     */
    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        val productOffer = message.messageKind as MessageKind.ProductOffer

        // A new listener is created on each bind so that it captures the message now bound, which
        // matters once the holder is recycled for a different row.
        val clickListener: ProductOfferView.ProductOfferClickListener = object : ProductOfferView.ProductOfferClickListener {
            override fun onActionClicked(view: TextView, productOffer: MessageKind.ProductOffer, action: MessageAttachment.Action) {
                messageListeners.onProductOfferActionClicked(view, message, productOffer, action)
            }

        }

        productOfferView.run {
            this.listener = clickListener
            loadImage(productOffer.image)

            val nameTypeface = conversationConfiguration?.typeface
            binding.productOfferName.run {
                text = productOffer.name
                nameTypeface?.let { setTypeface(it, Typeface.BOLD) }
            }

            loadPrice(productOffer.price, productOffer.offerPrice, conversationConfiguration?.typeface)
            loadAvailability(productOffer.availability, conversationConfiguration?.typeface)

            val descriptionTypeface = conversationConfiguration?.typeface
            binding.productOfferDescription.run {
                // A null description hides the view with GONE, which frees its space and keeps
                // text from a previously bound message from staying visible.
                productOffer.description?.let { description ->
                    text = description
                    descriptionTypeface?.let { typeface = it }
                    visibility = View.VISIBLE
                } ?: run {
                    visibility = View.GONE
                }
            }

            loadActions(
                    offer = productOffer,
                    actions = productOffer.actions,
                    typeface = conversationConfiguration?.typeface,
                    radius = computeCornerRadii(context, Alignment.LEFT, Position.ALONE, Position.ALONE, false)
            )
        }
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)
        (productOfferView.layoutParams as FrameLayout.LayoutParams).gravity = if (alignment === SenderAlignment.LEFT)
            Gravity.START
        else
            Gravity.END
    }

    /**
     * Does not call super; the offer view gets the side and vertical position directly, with null
     * as its third argument.
     */
    override fun applyBubbleStyle(previousMessage: Message?, message: Message, nextMessage: Message?) {

        val alignment: Alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        val verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        productOfferView.applyAlignment(alignment, verticalPosition, null)
    }

}
