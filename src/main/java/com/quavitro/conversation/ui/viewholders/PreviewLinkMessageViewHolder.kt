/*
 * Displays a chat message's text or markdown in a TextView and turns its https URLs, email
 * addresses and scheme URLs into clickable links. The first https URL also gets a link preview
 * view. `applyAlignment` pins both views to the sender's edge. `bind` fills the text, sizes it,
 * colours it and wires clicks and the preview. `applyBubbleStyle` gives the text bubble and the
 * preview bubble matching corner positions so they read as one stacked shape.
 */
package com.quavitro.conversation.ui.viewholders

import android.net.Uri
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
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
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.Position
import com.quavitro.conversation.ui.utils.applyCornerRadii
import com.quavitro.conversation.ui.utils.hasBlockSpans
import com.quavitro.conversation.ui.utils.setBubbleBackgroundWithDefault
import com.quavitro.conversation.ui.views.previewlink.PreviewLinkView

import io.noties.markwon.Markwon

/**
 * View holder for a text message whose first https link is displayed as a preview.
 */
internal class PreviewLinkMessageViewHolder(
    itemView: View,
    messageListeners: MessageListeners,
    conversationConfiguration: ConversationConfiguration,
    private val markwon: Markwon?
) : MessageViewHolder(itemView, messageListeners, conversationConfiguration) {

    /** Specifies if markdown is enabled */
    private val markdownEnabled = markwon != null

    /** TextView displaying the message content */
    val messageTextView: TextView =
        itemView.findViewById(R.id.quavitro_convui_message_text)

    /** Width of the message TextView as declared in the layout */
    private val defaultMessageTextWidth = messageTextView.layoutParams.width

    /** [PreviewLinkView] displaying the link preview */
    val previewLinkView: PreviewLinkView =
        itemView.findViewById(R.id.quavitro_convui_message_preview_link)

    /**
     * Both child views are cast to LinearLayout params, so the layout must place them inside a
     * LinearLayout. A LEFT sender gives START gravity and any other alignment gives END.
     */
    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)

        val gravity = if (alignment == SenderAlignment.LEFT) {
            Gravity.START
        } else {
            Gravity.END
        }

        (messageTextView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
        (previewLinkView.layoutParams as LinearLayout.LayoutParams).gravity = gravity
    }

    /**
     * The message kind must match the mode: markdown mode expects MarkdownText and plain mode
     * expects Text, and a mismatch fails the cast with a ClassCastException.
     */
    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)

        val messageContent = if (markdownEnabled) {
            (message.messageKind as MessageKind.MarkdownText).content
        } else {
            (message.messageKind as MessageKind.Text).content
        }

        // Find links in the message content
        val urls = messageContent.extractHttpsUrls()
        // Links are extracted from the raw content. All three lists feed `addLinks`, but only the
        // https list drives the preview.
        val emails = messageContent.extractEmailAddresses()
        val schemeBasedUrls = messageContent.extractSchemeUrls()

        // Apply text / markdown
        if (markdownEnabled) {
            // `markwon` is non-null here because `markdownEnabled` is derived from it.
            markwon?.setMarkdown(messageTextView, messageContent)
        } else {
            messageTextView.text = messageContent
        }

        // When the markdown contains block spans, give the TextView the full width,
        // otherwise restore the layout width
        if (markdownEnabled && messageTextView.hasBlockSpans()) {
            // View holders are reused, so the width is set on every bind. Without the else branch,
            // a previous block-span message would leave MATCH_PARENT on a later plain message.
            messageTextView.layoutParams = messageTextView.layoutParams.apply {
                width = ViewGroup.LayoutParams.MATCH_PARENT
            }
        } else {
            messageTextView.layoutParams = messageTextView.layoutParams.apply {
                width = defaultMessageTextWidth
            }
        }

        // Apply text color configured
        val textColor = conversationConfiguration.textColorFor(message)
        // The link colour equals the text colour, so links are not set apart by colour.
        messageTextView.setTextColor(textColor)
        messageTextView.setLinkTextColor(textColor)

        // Apply typeface if provided
        conversationConfiguration.typeface?.apply {
            messageTextView.typeface = this
        }

        // Returning true consumes the long press, so the click listener does not also fire.
        messageTextView.setOnLongClickListener {
            messageListeners.onMessageLongClicked(messageTextView, message)
            true
        }
        messageTextView.setOnClickListener {
            messageListeners.onMessageClicked(messageTextView, message)
        }

        // Each matched string is parsed into a Uri when tapped and reported with this message.
        messageTextView.addLinks(urls + emails + schemeBasedUrls) { url: String ->
            messageListeners.onMessageLinkClicked(
                message,
                Uri.parse(url)
            )
        }

        // If an https URL is found, display a "link preview" view for the first one
        if (urls.isNotEmpty()) {
            // Only the first https URL is previewed. With two https links, the second stays a
            // clickable link in the text only.
            val url = urls[0]

            // Apply loader color
            previewLinkView.setLoaderColor(conversationConfiguration.accentColor)

            // The listener captures the URL of the current bind, so a reused holder reports the
            // link of the message now shown.
            previewLinkView.setOnClickListener {
                messageListeners.onMessageLinkClicked(message, Uri.parse(url))
            }
            previewLinkView.loadPreview(
                url = url,
                storeId = null,
                conversationConfiguration = conversationConfiguration
            )

            previewLinkView.isVisible = true
        } else {
            // Hiding the preview here is required on reuse, or a preview from an earlier message
            // would remain visible.
            previewLinkView.isVisible = false
        }
    }

    override fun applyBubbleStyle(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        val backgroundColor =
            conversationConfiguration.backgroundColorFor(itemView.context, message)
        val strokeAndLineColor =
            conversationConfiguration.strokeColorFor(message)
        val verticalPosition = message.getVerticalPosition(previousMessage, nextMessage)
        // Any message that is not left-aligned is drawn with RIGHT corners.
        val alignment = when {
            message.isLeftAlignment -> Alignment.LEFT
            else -> Alignment.RIGHT
        }
        // The text and preview positions are chosen from the same ordinal. For example, ordinal 0
        // gives text START and preview END, ordinal 1 gives START and MIDDLE, ordinal 2 gives
        // MIDDLE for both, and ordinal 3 gives MIDDLE and END.
        val verticalPositionText =
            when (verticalPosition.ordinal) {
                0, 1 -> Position.START
                2, 3 -> Position.MIDDLE
                else -> throw NoWhenBranchMatchedException()
            }
        val verticalPositionPreview =
            when (verticalPosition.ordinal) {
                0, 3 -> Position.END
                1, 2 -> Position.MIDDLE
                else -> throw NoWhenBranchMatchedException()
            }
        messageTextView.setBubbleBackgroundWithDefault(
            backgroundColor = backgroundColor,
            strokeColor = strokeAndLineColor,
            alignment = alignment,
            verticalPosition = verticalPositionText
        )
        // The preview bubble has no fill, only a divider-coloured stroke. Its image gets corner
        // radii from the same alignment and position so it fits inside that outline.
        previewLinkView.run {
            binding.quavitroConvuiPreviewLink.setBubbleBackgroundWithDefault(
                backgroundColor = null,
                strokeColor = ContextCompat.getColor(context, R.color.quavitro_convui_dividerColor),
                alignment = alignment,
                verticalPosition = verticalPositionPreview
            )
            binding.quavitroConvuiPreviewLinkImage.applyCornerRadii(
                alignment,
                verticalPositionPreview,
                null,
                true
            )
        }
    }

    override fun applySearchHighlight(search: Highlight.Search) {
        // No keywords are available to highlight in the message text
        throw NullPointerException("keywords")
    }

    companion object {
        internal const val previewViewType = 0
    }
}
