/*
 * Routes a click on a card or offer action to the listener of the view that owns it, passing along
 * the tapped link view, the message and the action.
 */
package com.quavitro.conversation.ui.views

import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind

class ActionClickListener(
    private val container: FrameLayout,
    private val linkView: TextView,
    private val messageKind: MessageKind,
    private val action: MessageAttachment.Action,
    private val viewType: Int,
) : View.OnClickListener {
    override fun onClick(view: View?) {
        // 0 is a generic card, any other value a product offer
        when (viewType) {
            0 -> {
                // The casts assume container and messageKind match viewType; a mismatched pair
                // throws ClassCastException when the click arrives.
                val cardView = container as GenericCardView
                val card = messageKind as MessageKind.Card
                // With no listener set, the click is ignored.
                cardView.listener?.onActionClicked(linkView, card, action)
            }
            else -> {
                val offerView = container as ProductOfferView
                val productOffer = messageKind as MessageKind.ProductOffer
                offerView.listener?.onActionClicked(linkView, productOffer, action)
            }
        }

    }
}
