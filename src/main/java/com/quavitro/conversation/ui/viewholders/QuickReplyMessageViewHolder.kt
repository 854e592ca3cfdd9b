/*
 * Renders a quick-reply message: the question text sits in a bubble, and one chip per choice is
 * inflated below it. bind fills the text, then rebuilds the choice row from scratch. It colours
 * each chip with the accent colour and wires its click to the listeners only when the kind is
 * clickable. applyAlignment pushes the text and the chip row to the sender's side.
 * applyBubbleStyle draws the bubble behind the text only, so the chips keep their own outlined
 * background.
 */
package com.quavitro.conversation.ui.viewholders

import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import android.graphics.drawable.GradientDrawable
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.blendColor
import com.quavitro.conversation.ui.utils.setBubbleBackgroundWithDefault

internal class QuickReplyMessageViewHolder(
        view: View,
        messageListeners: MessageListeners,
        conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageListeners, conversationConfiguration) {

    val messageText = view.findViewById<TextView>(R.id.quavitro_convui_message_text)
    private val choicesParent = view.findViewById<LinearLayout>(R.id.quavitro_convui_message_quick_reply_choices_parent)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        val kind = message.messageKind as MessageKind.QuickReply

        messageText.run {
            text = kind.message
            val textColor = conversationConfiguration.textColorFor(message)
            setTextColor(textColor)
            setLinkTextColor(textColor)

            conversationConfiguration.typeface?.let { typeface = it }

            // Returning true consumes the long press, so the plain click listener below does not
            // also fire for the same gesture.
            setOnLongClickListener {
                messageListeners.onMessageLongClicked(it, message)
                true
            }
            setOnClickListener { messageListeners.onMessageClicked(it, message) }
        }

        val alignment = message.sender.alignment
        // Clears the chips from the previous bind; without this, a recycled holder would show the
        // old message's choices followed by the new ones.
        choicesParent.removeAllViews()
        kind.choices.forEach { choice ->
            val textView = View.inflate(itemView.context, R.layout.quavitro_convui_message_quick_reply_text_view, null) as TextView
            textView.run {
                val layoutParams = LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT
                )
                this.layoutParams = layoutParams.apply {
                    this.bottomMargin = itemView.context.resources.getDimensionPixelSize(R.dimen.quavitro_common_margin_small)
                    this.gravity = if (alignment === SenderAlignment.LEFT) Gravity.START else Gravity.END
                }

                text = choice
                val mainColor = conversationConfiguration.accentColor
                setTextColor(mainColor)
                setLinkTextColor(mainColor)
                // The chip layout's background must be a GradientDrawable for this cast; its
                // stroke and fill are then set in place.
                val background = background as GradientDrawable
                background.setStroke(itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_common_stroke_width), mainColor)
                // The fill is the accent colour at alpha 25 of 255, about ten percent, blended
                // with the window background; for example, accent 0xFF2196F3 becomes 0x192196F3
                // before blending.
                background.setColor(blendColor(ContextCompat.getColor(itemView.context, R.color.quavitro_convui_windowBackgroundPrimary), ColorUtils.setAlphaComponent(mainColor, 25)))

                conversationConfiguration.typeface?.let { typeface = it }

                // Choices of a non-clickable quick reply are still shown, but disabled and with no
                // click listener, so tapping them sends nothing.
                if (kind.clickable) {
                    isClickable = true
                    isEnabled = true
                    setOnClickListener { messageListeners.onMessageQuickReplyChoiceClicked(message, choice) }
                } else {
                    isClickable = false
                    isEnabled = false
                }
            }

            choicesParent.addView(textView)
        }
    }

    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)
        val gravity = if (alignment === SenderAlignment.LEFT) Gravity.START else Gravity.END
        (messageText.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        (choicesParent.layoutParams as LinearLayout.LayoutParams).gravity = gravity

    }

    /**
     * Background and stroke colours are looked up for this particular message from the
     * configuration and shaped by its side and its vertical position among neighbouring messages.
     */
    override fun applyBubbleStyle(previousMessage: Message?, message: Message, nextMessage: Message?) {
        val backgroundColor = conversationConfiguration.backgroundColorFor(itemView.context, message)
        val strokeColor = conversationConfiguration.strokeColorFor(message)
        val alignment: Alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT

        val verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)

        messageText.setBubbleBackgroundWithDefault(backgroundColor, strokeColor, alignment, verticalPosition)
    }

    companion object {
        const val defaultFlag = 0
    }

}
