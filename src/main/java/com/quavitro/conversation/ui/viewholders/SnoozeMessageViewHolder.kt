/*
 * Renders a snooze notice row in a conversation list. bind first runs the base binding, then
 * builds a localized sentence around the sender's name and sets it in bold italic, with the
 * configured typeface if one is given. It then tints the logo's background layer and the content
 * outline with the configured accent color. applyBubbleStyle is overridden to do nothing.
 */
package com.quavitro.conversation.ui.viewholders

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spanned
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind

internal class SnoozeMessageViewHolder(view: View,
                                  messageClickListener: MessageListeners,
                                  conversationConfiguration: ConversationConfiguration) : MessageViewHolder(view, messageClickListener, conversationConfiguration) {

    private val snoozeText: TextView = view.findViewById(R.id.quavitro_convui_snooze_message)
    private val snoozeLogo: ImageView = view.findViewById(R.id.quavitro_convui_snooze_logo)
    private val contentLayout: View = view.findViewById(R.id.quavitro_convui_message_content_layout)

    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        // The cast throws ClassCastException for any other message kind, so only Snooze messages
        // may be bound to this holder.
        val kind = message.messageKind as MessageKind.Snooze
        val author = kind.fromName

        val template = itemView.resources.getString(R.string.quavitro_snooze_message, author)
        val text = template

        val spannableStringBuilder = SpannableStringBuilder(text)
        // indexOf takes the first occurrence of the name. For example, with the text "Ana is away"
        // and the author "Ana", start is 0 and end is 3. An absent name gives -1, which makes
        // setSpan throw.
        val start = (spannableStringBuilder).indexOf(author)
        val end = start + author.length
        spannableStringBuilder.setSpan(StyleSpan(Typeface.BOLD_ITALIC), start, end, Spanned.SPAN_INCLUSIVE_INCLUSIVE)

        snoozeText.run {
            this.text = spannableStringBuilder
            conversationConfiguration.typeface?.let {
                this.typeface = it
            }
        }

        val conversationColor = conversationConfiguration.accentColor
        val snoozeDrawable = snoozeLogo.drawable as LayerDrawable
        // The logo must be a layer drawable with a GradientDrawable layer under this id, and only
        // that layer is recolored.
        val snoozeLayerDrawable = snoozeDrawable.findDrawableByLayerId(R.id.quavitro_convui_ic_snooze_message_background) as GradientDrawable
        snoozeLayerDrawable.setColor(conversationColor)

        // The content background must be a GradientDrawable. Its outline takes the shared stroke
        // width and the accent color.
        val snoozeBackground = contentLayout.background as GradientDrawable
        snoozeBackground.setStroke(itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_common_stroke_width), conversationColor)
        contentLayout.isEnabled = false
    }

    /**
     * The empty body means none of the base class's bubble styling is applied to this row.
     */
    override fun applyBubbleStyle(previousMessage: Message?, message: Message, nextMessage: Message?) {
    }

}
