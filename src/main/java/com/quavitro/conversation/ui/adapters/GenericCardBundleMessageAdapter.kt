/*
 * Pages a card bundle in a ViewPager: each page is a new GenericCardView filled from one card, and
 * its action clicks are reported through MessageListeners with the bundle's message. The page view
 * itself serves as the page's key.
 */
package com.quavitro.conversation.ui.adapters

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
import com.quavitro.conversation.ui.views.GenericCardView

/**
 * The pages of a card bundle: one card each, its actions reported against the bundle's message.
 */
internal class GenericCardBundleMessageAdapter(
    private val message: Message,
    private val cards: List<MessageKind.Card>,
    private val messageListeners: MessageListeners,
    private val bubbleAlignment: Alignment,
    private val bubblePosition: Position,
    private val conversationConfiguration: ConversationConfiguration?
) : PagerAdapter() {

    override fun getCount() = cards.size

    /**
     * instantiateItem returns the view it adds, so an identity check matches a page to its key.
     */
    override fun isViewFromObject(view: View, item: Any) = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val card = cards[position]
        val view = GenericCardView(container.context)
        // The card comes from the click and the message from this adapter, so every page reports
        // against the same message.
        view.listener = object : GenericCardView.GenericCardClickListener {
            override fun onActionClicked(view: TextView, card: MessageKind.Card, action: MessageAttachment.Action) {
                messageListeners.onCardActionClicked(view, message, card, action)
            }
        }
        view.binding.quavitroConvuiGenericCardTitle.apply {
            text = card.title
            // A null title hides its TextView so it takes no space; a configured typeface, when
            // present, replaces the default.
            visibility = if (card.title == null) View.GONE else View.VISIBLE
            conversationConfiguration?.typeface?.let { typeface = it }
        }
        view.binding.quavitroConvuiGenericCardContent.apply {
            text = card.text
            visibility = if (card.text == null) View.GONE else View.VISIBLE
            conversationConfiguration?.typeface?.let { typeface = it }
        }
        view.loadImage(card.image)
        // Action corners are computed for a left-aligned lone bubble whatever the bundle's
        // alignment, so every card's actions share one shape.
        view.loadActions(
            card, card.actions, conversationConfiguration?.typeface,
            computeCornerRadii(container.context, Alignment.LEFT, Position.ALONE, Position.ALONE, false)
        )
        view.applyAlignment(bubbleAlignment, bubblePosition, null)
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        // Removes the page view added in instantiateItem; it is not reused.
        container.removeView(item as View)
    }
}
