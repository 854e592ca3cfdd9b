/*
 * Binds a chat message that holds a horizontally paged bundle of cards or product offers, with an
 * optional title shown above the pages. bind picks a pager adapter by message kind, pads the pager
 * so the pages sit on the sender's side, and styles the title text. applyAlignment rewires the
 * constraints of the sender name, message state and title to the left or right edge.
 * applyBubbleStyle gives the title a bubble only when hasCardBundleTitle is true, and the cards
 * then shift their bubble position so the title and cards read as one stacked group.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.FrameLayout

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.viewpager.widget.ViewPager

import com.bforbank.android.R
import com.quavitro.conversation.ui.adapters.GenericCardBundleMessageAdapter
import com.quavitro.conversation.ui.adapters.ProductOfferBundleMessageAdapter
import com.quavitro.conversation.ui.extensions.dimenResToPixelSize
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.setBubbleBackgroundWithDefault

/**
 * cardWidthOffset is a pixel width from which the card width dimension is subtracted; the
 * remainder is shared out as pager padding. The views below are looked up once, when the holder is
 * built, and reused on every rebind.
 */
internal class BundleMessageViewHolder(
    view: View,
    private val cardWidthOffset: Int,
    messageClickListener: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageClickListener, conversationConfiguration) {
    private val titleView = view.findViewById<AppCompatTextView>(R.id.quavitro_convui_bundle_title)
    private val viewPager = view.findViewById<ViewPager>(R.id.quavitro_convui_bundle_view_pager)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        val messageKind = message.messageKind
        val bubbleAlignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        // A titled card bundle puts its title at the top of the bubble group, so the pages never
        // take START or ALONE. ALONE and END become END, and START and MIDDLE become MIDDLE. For
        // example, a lone message gives pages drawn as the END of a title-plus-cards group.
        // Without a title, the raw vertical position is used.
        val bubblePosition = if (hasCardBundleTitle(message)) {
            when (message.getVerticalPosition(previousMessage, nextMessage)) {
                Position.ALONE, Position.END -> Position.END
                Position.START, Position.MIDDLE -> Position.MIDDLE
            }
        } else {
            message.getVerticalPosition(previousMessage, nextMessage)
        }


        // configure style
        val cardWidth = viewPager.context.resources.getDimensionPixelSize(R.dimen.quavitro_convui_message_card_width)
        val avatarSize = viewPager.context.resources.getDimensionPixelSize(R.dimen.quavitro_convui_message_avatar_size)
        val avatarMargin = viewPager.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
        // For left-aligned messages the pager starts past the avatar column plus one more large
        // margin. With an avatar of 40px and a large margin of 16px, avatarOffset is 56 and the
        // left padding is 72.
        val avatarOffset = avatarSize + avatarMargin
        val leftRightOffset = viewPager.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large) + avatarOffset
        var left = leftRightOffset
        if (!message.isLeftAlignment) {
            // Right-aligned messages push the card toward the right edge. With cardWidthOffset
            // 400, card width 280 and a large margin of 16, the left padding is 400 - 280 - 16 =
            // 104.
            left = (cardWidthOffset - cardWidth) - viewPager.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_large)
        }
        var leftRightPadding = left
        // Left-aligned messages get whatever is left of cardWidthOffset after the card, the left
        // padding and a medium margin on the right. With the numbers above and a medium margin of
        // 8, that is 400 - 280 - 72 - 8 = 40. Right-aligned messages get only the medium margin.
        val right = if (message.isLeftAlignment) {
            (cardWidthOffset - cardWidth) - leftRightPadding - viewPager.context.resources
                .getDimensionPixelSize(R.dimen.quavitro_common_margin_medium)
        } else {
            viewPager.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_medium)
        }
        var rightLeftPadding = right
        var topBottomPadding = 0
        // Padding is recomputed on every bind because a recycled holder may switch between left-
        // and right-aligned messages.
        viewPager.setPadding(
            /* left = */ leftRightPadding,
            /* top = */ topBottomPadding,
            /* right = */ rightLeftPadding,
            /* bottom = */ topBottomPadding
        )

        // set adapter
        if (messageKind is MessageKind.CardBundle) {
            // A new adapter is built on every bind. It carries the adjusted bubble position so
            // each page draws as part of the title's bubble group.
            viewPager.adapter = GenericCardBundleMessageAdapter(
                message = message,
                cards = messageKind.cards,
                messageListeners = messageListeners,
                bubbleAlignment = bubbleAlignment,
                bubblePosition = bubblePosition,
                conversationConfiguration = conversationConfiguration
            )
        } else if (messageKind is MessageKind.ProductOfferBundle) {
            viewPager.adapter = ProductOfferBundleMessageAdapter(
                message = message,
                productOffers = messageKind.productOffers,
                messageListeners = messageListeners,
                bubbleAlignment = bubbleAlignment,
                bubblePosition = bubblePosition,
                conversationConfiguration = conversationConfiguration
            )
        }
        // keep every page of the bundle in memory
        val desiredLimit = viewPager.adapter?.count ?: 0
        // The limit equals the page count, or 0 when no adapter is set. ViewPager treats any value
        // below 1 as 1.
        viewPager.offscreenPageLimit = desiredLimit

        // Only card bundles carry a title, so a product offer bundle always sets null here.
        val title: String? = if (messageKind is MessageKind.CardBundle) messageKind.title else null
        // A null title clears the view's text.
        titleView.text = title
        titleView.apply {
            setTextColor(conversationConfiguration.textColorFor(message))
            // The typeface is set only when the configuration has one; otherwise the view keeps
            // whatever typeface it already had.
            conversationConfiguration.typeface?.let { typeface = it }
        }
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        // Cloning the current layout keeps every constraint not touched below. Each of the three
        // views gets the same two steps. First the constraint on the side it should leave is
        // cleared, so a recycled holder does not stay pinned on both sides. Then it is connected:
        // when left-aligned, its LEFT goes to the barrier's RIGHT with no margin; when
        // right-aligned, its RIGHT goes to the content layout's RIGHT with a large margin.
        val constraintSet = ConstraintSet()
        constraintSet.clone(messageLayout)
        val leftAlignment = alignment == SenderAlignment.LEFT
        constraintSet.clear(
            R.id.quavitro_convui_sender_name,
            if (leftAlignment) ConstraintSet.RIGHT else ConstraintSet.LEFT
        )
        constraintSet.connect(
            R.id.quavitro_convui_sender_name,
            if (leftAlignment) ConstraintSet.LEFT else ConstraintSet.RIGHT,
            if (leftAlignment) R.id.quavitro_convui_barrier_start_left_aligned else R.id.quavitro_convui_message_content_layout,
            ConstraintSet.RIGHT,
            if (leftAlignment) 0 else R.dimen.quavitro_common_margin_large.dimenResToPixelSize(itemView.context)
        )
        constraintSet.clear(
            R.id.quavitro_convui_message_state,
            if (leftAlignment) ConstraintSet.RIGHT else ConstraintSet.LEFT
        )
        constraintSet.connect(
            R.id.quavitro_convui_message_state,
            if (leftAlignment) ConstraintSet.LEFT else ConstraintSet.RIGHT,
            if (leftAlignment) R.id.quavitro_convui_barrier_start_left_aligned else R.id.quavitro_convui_message_content_layout,
            ConstraintSet.RIGHT,
            if (leftAlignment) 0 else R.dimen.quavitro_common_margin_large.dimenResToPixelSize(itemView.context)
        )
        constraintSet.clear(
            R.id.quavitro_convui_bundle_title,
            if (leftAlignment) ConstraintSet.RIGHT else ConstraintSet.LEFT
        )
        constraintSet.connect(
            R.id.quavitro_convui_bundle_title,
            if (leftAlignment) ConstraintSet.LEFT else ConstraintSet.RIGHT,
            if (leftAlignment) R.id.quavitro_convui_barrier_start_left_aligned else R.id.quavitro_convui_message_content_layout,
            ConstraintSet.RIGHT,
            if (leftAlignment) 0 else R.dimen.quavitro_common_margin_large.dimenResToPixelSize(itemView.context)
        )
        // The content layout is pinned to both parent edges here. The horizontal bias set below, 0
        // or 1, then pushes it fully left or fully right.
        constraintSet.connect(
            R.id.quavitro_convui_message_content_layout,
            ConstraintSet.LEFT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.LEFT,
            0
        )
        constraintSet.connect(
            R.id.quavitro_convui_message_content_layout,
            ConstraintSet.RIGHT,
            ConstraintSet.PARENT_ID,
            ConstraintSet.RIGHT,
            0
        )
        constraintSet.setHorizontalBias(R.id.quavitro_convui_message_content_layout, if (leftAlignment) 0.0f else 1.0f)
        // The cast needs the pager's parent to be a FrameLayout; any other layout params type
        // throws ClassCastException.
        constraintSet.applyTo(messageLayout)
        (viewPager.layoutParams as FrameLayout.LayoutParams).gravity = if (leftAlignment) Gravity.START else Gravity.END
    }

    override fun applyBubbleStyle(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        // A titled bundle draws the title as a bubble, using the same colours and alignment as
        // other message bubbles.
        if (hasCardBundleTitle(message)) {
            val bubbleBackgroundColor = conversationConfiguration.backgroundColorFor(itemView.context, message)
            val bubbleStrokeColor = conversationConfiguration.strokeColorFor(message)
            val bubbleAlignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
            // The title takes the top of the group, the opposite of the mapping bind gives the
            // pages. ALONE and START become START, and END and MIDDLE become MIDDLE. So a lone
            // message pairs a START title with END pages.
            val bubblePosition = if (hasCardBundleTitle(message)) {
                when (message.getVerticalPosition(previousMessage, nextMessage)) {
                    Position.ALONE, Position.START -> Position.START
                    Position.END, Position.MIDDLE -> Position.MIDDLE
                }
            } else {
                message.getVerticalPosition(previousMessage, nextMessage)
            }
            titleView.setBubbleBackgroundWithDefault(
                backgroundColor = bubbleBackgroundColor,
                strokeColor = bubbleStrokeColor,
                alignment = bubbleAlignment,
                verticalPosition = bubblePosition
            )
        } else {
            // Without a title the bubble background is removed. The title's width is set to 0,
            // which in ConstraintSet means MATCH_CONSTRAINT, so its width then follows its
            // horizontal constraints.
            titleView.background = null
            val constraintSet = ConstraintSet()
            constraintSet.clone(messageLayout)
            constraintSet.getConstraint(R.id.quavitro_convui_bundle_title).layout.mWidth = 0
            constraintSet.constrainWidth(R.id.quavitro_convui_bundle_title, 0)
            constraintSet.applyTo(messageLayout)
        }
    }

    companion object {

        /**
         * Card bundle with a not empty/blank title view or not.
         * @param message current check message.
         * @return True if it containing a title.
         */
        fun hasCardBundleTitle(message: Message): Boolean {
            // Returns false for any kind other than a card bundle, and for a null, empty or
            // whitespace-only title. bind and applyBubbleStyle both call it, which keeps the title
            // and page bubble positions consistent.
            var hasTitle = false
            if (message.messageKind is MessageKind.CardBundle) {
                val title = message.messageKind.title
                hasTitle = title != null && title.isNotBlank()
            }
            return hasTitle
        }
    }
}
