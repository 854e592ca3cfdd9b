/*
 * Supplies a ViewPager with one page per product offer of a bundle message. instantiateItem builds
 * a ProductOfferView for the offer at the page's position, fills it, adds it to the container and
 * returns the view itself as the page's key. isViewFromObject matches pages by that identity, and
 * destroyItem removes the same view. Click listeners capture the enclosing message, so every
 * offer's action arrives with the bundle it came from.
 */
package com.quavitro.conversation.ui.adapters

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.viewpager.widget.PagerAdapter
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.computeCornerRadii
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.views.ProductOfferView

/**
 * The pages of a product offer bundle: one offer each, its actions reported against the bundle's
 * message.
 */
internal class ProductOfferBundleMessageAdapter(
    private val message: Message,
    private val productOffers: List<MessageKind.ProductOffer>,
    private val messageListeners: MessageListeners,
    private val bubbleAlignment: Alignment,
    private val bubblePosition: Position,
    private val conversationConfiguration: ConversationConfiguration?
) : PagerAdapter() {

    override fun getCount() = productOffers.size

    /**
     * The key returned by instantiateItem is the page view itself, so an identity check is enough
     * to pair a view with its page.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val offer = productOffers[position]
        // Null when no configuration is given; each text then keeps its default typeface.
        val typeface = conversationConfiguration?.typeface
        val view = ProductOfferView(container.context)
        view.listener = object : ProductOfferView.ProductOfferClickListener {
            override fun onActionClicked(view: TextView, offer: MessageKind.ProductOffer, action: MessageAttachment.Action) {
                messageListeners.onProductOfferActionClicked(view, message, offer, action)
            }
        }
        view.loadImage(offer.image)
        view.binding.productOfferName.apply {
            text = offer.name
            // Applied only when a typeface is configured; otherwise the name keeps the view's own
            // style.
            typeface?.let { setTypeface(it, Typeface.BOLD) }
        }
        view.loadPrice(offer.price, offer.offerPrice, typeface)
        view.loadAvailability(offer.availability, typeface)
        view.binding.productOfferDescription.apply {
            text = offer.description
            // GONE rather than INVISIBLE, so an offer without a description takes no space on its
            // page.
            visibility = if (offer.description == null) View.GONE else View.VISIBLE
        }
        // The action buttons' corners are computed as for a left-aligned bubble standing alone,
        // whatever bubbleAlignment and bubblePosition are.
        view.loadActions(
            offer, offer.actions, typeface,
            computeCornerRadii(container.context, Alignment.LEFT, Position.ALONE, Position.ALONE, false)
        )
        // The page itself follows the bundle bubble's alignment and position.
        view.applyAlignment(bubbleAlignment, bubblePosition, null)
        // A PagerAdapter must add the page to the container itself before returning its key.
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // The item is the view returned by instantiateItem, so the cast holds.
        container.removeView(item as View)
    }
}
