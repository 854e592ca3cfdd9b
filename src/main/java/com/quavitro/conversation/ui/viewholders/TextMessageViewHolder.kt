/*
 * Binds a chat message as plain or markdown text and styles it according to
 * ConversationConfiguration. bind renders the content, sets colours and typeface, wires the click,
 * long-click and link callbacks, and fills the bottom action row and feedback view for
 * left-aligned messages. applyBubbleStyle paints the bubble and both intent badges from the same
 * background colour. applyAlignment rewires the layout's constraints so the bubble sits on the
 * start or end side. The holder is reused, so each of these methods resets what an earlier message
 * may have changed.
 */
package com.quavitro.conversation.ui.viewholders

import android.content.res.ColorStateList
import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.LEFT
import androidx.constraintlayout.widget.ConstraintSet.RIGHT
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import com.bforbank.android.R
import com.quavitro.conversation.ui.extensions.addLinks
import com.quavitro.conversation.ui.extensions.extractEmailAddresses
import com.quavitro.conversation.ui.extensions.extractHttpsUrls
import com.quavitro.conversation.ui.extensions.extractSchemeUrls
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Highlight
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageSideAction
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.hasBlockSpans
import com.quavitro.conversation.ui.utils.setBubbleBackgroundWithDefault
import com.quavitro.conversation.ui.utils.withPressedColor
import com.quavitro.conversation.ui.views.FeedbackLoopView
import io.noties.markwon.Markwon

internal class TextMessageViewHolder(
    private val rootView: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration,
    private val markwon: Markwon?
) : MessageViewHolder(rootView, messageListeners, conversationConfiguration) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    /**
     * Whether markwon is present decides how bind casts messageKind. With a Markwon every message
     * must be MarkdownText, and without one it must be Text, or the cast throws
     * ClassCastException.
     */
    private val markdownEnabled = markwon != null
    val messageTextView: TextView = rootView.findViewById(R.id.quavitro_convui_message_text)
    private val intentBadgeLeft: ImageView = rootView.findViewById(R.id.quavitro_convui_intent_badge_left)
    private val intentBadgeRight: ImageView = rootView.findViewById(R.id.quavitro_convui_intent_badge_right)
    private val messageBottomActionsLayout: LinearLayout = rootView.findViewById(R.id.quavitro_convui_message_bottom_actions)
    private val feedbackLoopView: FeedbackLoopView = rootView.findViewById(R.id.quavitro_convui_feedback)
    /**
     * The width set in the layout, captured once so that bind can restore it after a markdown
     * message widened the view.
     */
    private val defaultTextWidth = messageTextView.layoutParams.width


    override fun bind(previous: Message?, current: Message, next: Message?) {
        super.bind(previous, current, next)

        val messageContent = if (markdownEnabled) {
            (current.messageKind as MessageKind.MarkdownText).content
        } else {
            (current.messageKind as MessageKind.Text).content
        }

        if (markdownEnabled) {
            markwon?.setMarkdown(messageTextView, messageContent)
        } else {
            messageTextView.text = messageContent
        }

        // The width is reset on every bind because the holder is recycled. Without the reset, a
        // message with no block spans would keep MATCH_PARENT from an earlier message.
        if (markdownEnabled) {
            // Text with block spans is widened to the full parent width. Other text keeps the
            // layout's original width.
            messageTextView.layoutParams = messageTextView.layoutParams.apply { width = defaultTextWidth }
            messageTextView.takeIf { it.hasBlockSpans() }
                ?.apply {
                    val lp = this.layoutParams
                    lp.width = ViewGroup.LayoutParams.MATCH_PARENT
                    this.layoutParams = lp
                }
        }

        // Links use the same colour as the text, so they are told apart only by any styling that
        // addLinks applies.
        val color = conversationConfiguration.textColorFor(current)
        messageTextView.setTextColor(color)
        messageTextView.setLinkTextColor(color)

        conversationConfiguration.typeface?.let { messageTextView.setTypeface(it) }

        // Returning true marks the long press as consumed, so the click listener set below does
        // not also fire for the same gesture.
        messageTextView.setOnLongClickListener {
            messageListeners.onMessageLongClicked(it, current)
            true
        }
        messageTextView.setOnClickListener { messageListeners.onMessageClicked(it, current) }

        // Links come from the raw content, which for markdown is the source text rather than the
        // rendered text. The three lists are joined in order (https URLs, emails, scheme URLs),
        // and this code does not remove duplicates.
        val listContentLinks = messageContent.extractHttpsUrls()
            .plus(messageContent.extractEmailAddresses())
            .plus(messageContent.extractSchemeUrls())

        messageTextView.addLinks(listContentLinks) {
            // Each tapped link string is parsed into a Uri and passed on together with the message
            // it belongs to.
            messageListeners.onMessageLinkClicked(current, Uri.parse(it))
        }

        // Only left-aligned messages show bottom actions and feedback. The else branch hides and
        // empties both so that a recycled holder shows nothing from the earlier message.
        if (current.isLeftAlignment) {
            val actions =
                current
                    .messageSideActions
                    .filterIsInstance(MessageSideAction.BottomAction::class.java)
            messageBottomActionsLayout.isVisible = actions.isNotEmpty()
            // The old items are removed before new ones are inflated. Otherwise the buttons from
            // every earlier bind would pile up in the reused layout.
            messageBottomActionsLayout.removeAllViews()

            conversationConfiguration.accentColor.let { accentColor ->
                actions.forEach { action ->
                    val item = LayoutInflater.from(rootView.context)
                        .inflate(R.layout.quavitro_convui_message_action_item, messageBottomActionsLayout, false)

                    val container = item.findViewById<FrameLayout>(R.id.quavitro_convui_action_item_container)
                    // Both colours are the accent colour with a fixed alpha out of 255: 25 for the
                    // base fill and 50 for the colour given to withPressedColor. For example, an
                    // opaque accent 0xFF3366CC becomes 0x193366CC and 0x323366CC.
                    val transparentStrokeColor = ColorUtils.setAlphaComponent(accentColor, 25)
                    val transparentColor = ColorUtils.setAlphaComponent(accentColor, 50)
                    // This assumes the container background in the item layout is a
                    // GradientDrawable; any other drawable type makes the cast throw.
                    val backgroundDrawable = container.background as GradientDrawable
                    backgroundDrawable.setColor(transparentStrokeColor.withPressedColor(transparentColor))

                    val textView = item.findViewById<TextView>(R.id.quavitro_convui_action_item_text_view)
                    textView.setTextColor(accentColor)
                    textView.text = action.label
                    conversationConfiguration.typeface?.let { typeface -> textView.setTypeface(typeface, Typeface.BOLD) }
                    action.icon?.let { icon ->
                        val drawable = icon.mutate()
                        DrawableCompat.setTint(drawable, accentColor)
                        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null)
                    }

                    container.setOnClickListener { messageListeners.onMessageSideActionClicked(current, action) }

                    messageBottomActionsLayout.addView(item)
                }
            }

            val feedbackLoop = current
                .messageSideActions
                .filterIsInstance<MessageSideAction.FeedbackLoop>()

            // Only the first FeedbackLoop action is used; any later ones are ignored.
            val feedbackLoopAction = feedbackLoop.firstOrNull()
            feedbackLoopView.isVisible = feedbackLoopAction != null
            feedbackLoopAction?.let { action ->
                feedbackLoopView.feedback = action.feedback
                feedbackLoopView.thumbUpView.setImageResource(feedbackLoopView.feedback.thumbUpRes)
                feedbackLoopView.thumbDownView.setImageResource(feedbackLoopView.feedback.thumbDownRes)
                feedbackLoopView.thumbUpView.setOnClickListener {
                    FeedbackLoopView.onThumbUpClick(feedbackLoopView, current, messageListeners)
                }
                feedbackLoopView.thumbDownView.setOnClickListener {
                    FeedbackLoopView.onThumbDownClick(feedbackLoopView, current, messageListeners)
                }
            }
        } else {
            messageBottomActionsLayout.isVisible = false
            messageBottomActionsLayout.removeAllViews()
            feedbackLoopView.isVisible = false
        }
    }

    /**
     * The bubble shape depends on its neighbours: getVerticalPosition uses previous and next to
     * place the message within a run. The colours come from the configuration for this message.
     */
    override fun applyBubbleStyle(previous: Message?, message: Message, next: Message?) {
        val backgroundColor = conversationConfiguration.backgroundColorFor(itemView.context, message)

        val strokeColor = conversationConfiguration.strokeColorFor(message)

        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        messageTextView.setBubbleBackgroundWithDefault(
            backgroundColor = backgroundColor,
            strokeColor = strokeColor,
            alignment = alignment,
            verticalPosition = message.getVerticalPosition(previous, next)
        )

        // Both badges take the bubble's background colour, whichever side they are on, so each one
        // matches the bubble it sits next to.
        intentBadgeLeft.backgroundTintList = ColorStateList.valueOf(backgroundColor)
        intentBadgeRight.backgroundTintList = ColorStateList.valueOf(backgroundColor)
    }

    /**
     * Copies the current constraints of messageLayout, rewires the sender name, state, text, badge
     * and feedback views for the given side, then applies the result. Each constraint is cleared
     * before it is connected, so anchors left over from the opposite alignment on a recycled view
     * do not remain.
     */
    override fun applyAlignment(alignment: SenderAlignment) {
        val cs = ConstraintSet()
        cs.clone(messageLayout)

        if (alignment == SenderAlignment.LEFT) {
            // A bias of 0 pushes the content to the start; the right-aligned branch uses 1 to push
            // it to the end.
            cs.setHorizontalBias(R.id.quavitro_convui_message_content_layout, 0f)
            cs.clear(R.id.quavitro_convui_sender_name, RIGHT)
            cs.connect(R.id.quavitro_convui_sender_name, LEFT, R.id.quavitro_convui_barrier_start_left_aligned, RIGHT, 0)

            cs.clear(R.id.quavitro_convui_message_state, RIGHT)
            cs.connect(R.id.quavitro_convui_message_state, LEFT, R.id.quavitro_convui_barrier_start_left_aligned, RIGHT, 0)

            cs.clear(R.id.quavitro_convui_message_text, LEFT)
            cs.clear(R.id.quavitro_convui_message_text, RIGHT)
            cs.connect(R.id.quavitro_convui_message_text, LEFT, R.id.quavitro_convui_barrier_start_left_aligned, RIGHT, 0)
            // The text runs from the start barrier to the right badge, and the badge is then
            // chained back to the text's right edge, so the badge follows the bubble. With bias 0
            // on both, they pack toward the start.
            cs.connect(R.id.quavitro_convui_message_text, RIGHT, R.id.quavitro_convui_intent_badge_right, LEFT, 0)
            cs.setHorizontalBias(R.id.quavitro_convui_message_text, 0f)

            cs.clear(R.id.quavitro_convui_intent_badge_right, LEFT)
            cs.clear(R.id.quavitro_convui_intent_badge_right, RIGHT)
            cs.connect(R.id.quavitro_convui_intent_badge_right, LEFT, R.id.quavitro_convui_message_text, RIGHT, 0)
            cs.connect(R.id.quavitro_convui_intent_badge_right, RIGHT, R.id.quavitro_convui_barrier_end_left_aligned, RIGHT, 0)
            cs.setHorizontalBias(R.id.quavitro_convui_intent_badge_right, 0f)

            cs.clear(R.id.quavitro_convui_feedback, LEFT)
            cs.clear(R.id.quavitro_convui_feedback, RIGHT)
            cs.connect(R.id.quavitro_convui_feedback, LEFT, R.id.quavitro_convui_barrier_end_left_aligned, RIGHT, 0)
        } else {
            cs.setHorizontalBias(R.id.quavitro_convui_message_content_layout, 1f)

            cs.clear(R.id.quavitro_convui_sender_name, LEFT)
            cs.connect(R.id.quavitro_convui_sender_name, RIGHT, R.id.quavitro_convui_barrier_end_right_aligned, LEFT, 0)

            cs.clear(R.id.quavitro_convui_message_state, LEFT)
            cs.connect(R.id.quavitro_convui_message_state, RIGHT, R.id.quavitro_convui_barrier_end_right_aligned, LEFT, 0)

            cs.clear(R.id.quavitro_convui_message_text, LEFT)
            cs.clear(R.id.quavitro_convui_message_text, RIGHT)
            cs.connect(R.id.quavitro_convui_message_text, RIGHT, R.id.quavitro_convui_barrier_end_right_aligned, LEFT, 0)
            // This mirrors the left case: the text is anchored to the end barrier, and the left
            // badge is chained to its left edge with bias 1.
            cs.connect(R.id.quavitro_convui_message_text, LEFT, R.id.quavitro_convui_intent_badge_left, RIGHT, 0)

            cs.setHorizontalBias(R.id.quavitro_convui_message_text, 1f)

            cs.clear(R.id.quavitro_convui_intent_badge_left, LEFT)
            cs.clear(R.id.quavitro_convui_intent_badge_left, RIGHT)
            cs.connect(R.id.quavitro_convui_intent_badge_left, RIGHT, R.id.quavitro_convui_message_text, LEFT, 0)
            cs.connect(R.id.quavitro_convui_intent_badge_left, LEFT, R.id.quavitro_convui_barrier_start_right_aligned, RIGHT, 0)
            cs.setHorizontalBias(R.id.quavitro_convui_intent_badge_left, 1f)
        }

        cs.applyTo(messageLayout)
    }

    override fun applySearchHighlight(search: Highlight.Search) {
        TODO("Not yet implemented")
    }

    override fun applyActionsHighlight(previousMessage: Message?, actions: Highlight.Actions) {
        TODO("Not yet implemented")
    }
}
