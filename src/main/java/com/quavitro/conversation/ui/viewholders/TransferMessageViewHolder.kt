/*
 * Binds a money-transfer message. It builds the sentence from a string resource with the sender's
 * name in bold italic, shows an italic reason only when one is present, and colours the logo
 * circle and the bubble stroke with the accent colour.
 */
package com.quavitro.conversation.ui.viewholders

import android.graphics.Typeface
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.Group
import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind

internal class TransferMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageClickListener, conversationConfiguration) {

    private val transferMessageText: TextView = view.findViewById(R.id.quavitro_convui_transfer_message)
    private val transferLogo: ImageView = view.findViewById(R.id.quavitro_convui_transfer_logo)
    private val contentLayout: View = view.findViewById(R.id.quavitro_convui_message_content_layout)
    private val reasonLayout: Group = view.findViewById(R.id.quavitro_convui_transfer_reason_layout)
    private val reasonContentView: TextView = view.findViewById(R.id.quavitro_convui_transfer_reason_content)

    override fun bind(previous: Message?, current: Message, next: Message?) {
        super.bind(previous, current, next)
        val messageKind = current.messageKind as MessageKind.Transfer
        val fullMessage = String.format(
            itemView.resources.getString(R.string.quavitro_transfer_message),
            messageKind.fromName
        )
        val spannableForImage = SpannableStringBuilder(fullMessage)
        // The span is placed at the first occurrence of fromName in the formatted sentence, so the
        // resource must put the name into the result. For example, a name of 6 characters found at
        // index 4 gets a span from 4 to 10.
        val builderStartIndex = fullMessage.indexOf(messageKind.fromName)
        spannableForImage.setSpan(
            StyleSpan(Typeface.BOLD_ITALIC),
            builderStartIndex,
            builderStartIndex + messageKind.fromName.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )
        transferMessageText.text = spannableForImage

        conversationConfiguration.typeface?.let { typeface ->
            transferMessageText.setTypeface(typeface)
            reasonContentView.setTypeface(typeface)
        }

        // A null or empty reason hides the whole reason group, and the visibility is set in both
        // branches so that a recycled holder never keeps an earlier state.
        if (messageKind.reason.isNullOrEmpty()) {
            reasonLayout.visibility = View.GONE
        } else {
            reasonLayout.visibility = View.VISIBLE
            val reasonFullMessage = String.format(
                itemView.resources.getString(R.string.quavitro_transfer_reason_message),
                messageKind.reason
            )
            val spannableForReason = SpannableStringBuilder(reasonFullMessage)
            // The same first-occurrence rule applies here: the reason text must appear in the
            // formatted reason string for the italic span to land on it.
            val reasonBuilderStartIndex = reasonFullMessage.indexOf(messageKind.reason)
            spannableForReason.setSpan(
                StyleSpan(Typeface.ITALIC),
                reasonBuilderStartIndex,
                reasonBuilderStartIndex + messageKind.reason.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            reasonContentView.text = spannableForReason
        }

        val accentColor = conversationConfiguration.accentColor
        // The logo must be a LayerDrawable whose layer with this id is a GradientDrawable; only
        // that circle is filled with the accent colour.
        val layerDrawable = transferLogo.drawable as LayerDrawable
        val circleShapeBackground = layerDrawable.findDrawableByLayerId(R.id.quavitro_convui_ic_transfer_message_background)
        (circleShapeBackground as GradientDrawable).setColor(accentColor)
        val contentBackground = contentLayout.background as GradientDrawable
        // The bubble keeps its own fill and gets an accent-coloured stroke whose width is the
        // common stroke dimension in pixels.
        contentBackground
            .setStroke(itemView.resources.getDimensionPixelSize(R.dimen.quavitro_convui_common_stroke_width), accentColor)
        // A disabled view does not respond to clicks.
        contentLayout.isEnabled = false
    }

    /**
     * The body is empty, so this holder applies no bubble background of its own. The transfer
     * bubble keeps the background from its layout and the stroke set in bind.
     */
    override fun applyBubbleStyle(previous: Message?, message: Message, next: Message?) {
    }
}
