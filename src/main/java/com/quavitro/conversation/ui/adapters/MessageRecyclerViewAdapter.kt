/*
 * Drives a RecyclerView conversation list by turning each Message in the shared `messages` list
 * into a view type, inflating a matching layout and holder, and binding the message into it. A
 * view type is the ordinal of a MessageItemType picked from the message's kind. Text and markdown
 * messages that contain an https URL get the preview-link variants. Four kinds are bound directly
 * here: typing indicator, system, load-past-conversation and waiting time. Every other kind goes
 * to `MessageViewHolder.bind` with its neighbours, then the current highlight is applied.
 * `setMessages` replaces the list in place and dispatches a DiffUtil result, and `onViewRecycled`
 * stops the typing indicator's running work.
 */
package com.quavitro.conversation.ui.adapters

import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import androidx.core.graphics.ColorUtils
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.AdapterListUpdateCallback
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.bforbank.android.R
import com.quavitro.conversation.ui.extensions.extractHttpsUrls
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Highlight
import com.quavitro.conversation.ui.models.LoadPastConversationMessage
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.WaitingTimeEstimationType
import com.quavitro.conversation.ui.utils.buildTimestampText
import com.quavitro.conversation.ui.utils.createMarkwon
import com.quavitro.conversation.ui.viewholders.ApplePayPaymentMessageViewHolder
import com.quavitro.conversation.ui.viewholders.BundleMessageViewHolder
import com.quavitro.conversation.ui.viewholders.FileMessageViewHolder
import com.quavitro.conversation.ui.viewholders.GenericCardMessageViewHolder
import com.quavitro.conversation.ui.viewholders.ImageMessageViewHolder
import com.quavitro.conversation.ui.viewholders.LinkSentMessageViewHolder
import com.quavitro.conversation.ui.viewholders.LoadPastConversationMessageViewHolder
import com.quavitro.conversation.ui.viewholders.MessageListeners
import com.quavitro.conversation.ui.viewholders.MessageViewHolder
import com.quavitro.conversation.ui.viewholders.PreviewLinkMessageViewHolder
import com.quavitro.conversation.ui.viewholders.ProductOfferMessageViewHolder
import com.quavitro.conversation.ui.viewholders.QuickReplyMessageViewHolder
import com.quavitro.conversation.ui.viewholders.SnoozeMessageViewHolder
import com.quavitro.conversation.ui.viewholders.SystemMessageViewHolder
import com.quavitro.conversation.ui.viewholders.TextMessageViewHolder
import com.quavitro.conversation.ui.viewholders.TransferMessageViewHolder
import com.quavitro.conversation.ui.viewholders.TranslatedMessageViewHolder
import com.quavitro.conversation.ui.viewholders.TypingIndicatorMessageViewHolder
import com.quavitro.conversation.ui.viewholders.VideoEscalationMessageViewHolder
import com.quavitro.conversation.ui.viewholders.WaitingTimeMessageViewHolder

/**
 * The adapter keeps the list reference it is given and mutates it in place in `setMessages`, so
 * the caller's list and this adapter's contents stay the same object. `parentWidth` is passed only
 * to bundle holders, while `listener` and `conversationConfiguration` go to almost every holder
 * created in `onCreateViewHolder`.
 */
@Keep
open class MessageRecyclerViewAdapter(
    var messages: MutableList<Message>,
    private val parentWidth: Int,
    private val listener: MessageListeners,
    private val conversationConfiguration: ConversationConfiguration
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Read only in the fallback branch of `onBindViewHolder`, after `bind`. The property has no
     * custom setter, so assigning it changes only items bound afterwards, unless the caller also
     * notifies the adapter.
     */
    var highlight: Highlight? = null

    /**
     * Bounds-checked lookup that returns null instead of throwing. This is what lets the binder
     * ask for `position - 1` and `position + 1`: at position 0 the previous message is null, and
     * at the last index the next one is null.
     */
    open fun getItem(position: Int): Message? =
        if (messages.size > position && position >= 0) {
            messages[position]
        } else null

    override fun getItemCount(): Int = messages.size

    /**
     * Indexes `messages` directly without a bounds check, so it relies on RecyclerView passing
     * only positions below `getItemCount`.
     */
    override fun getItemViewType(position: Int): Int {
        val messageKind = messages[position].messageKind
        // The `when` is used as an expression with no else branch, so it must cover every
        // MessageKind subtype. Adding a kind will not compile until it is mapped here. The chosen
        // constant's ordinal becomes the view type that `onCreateViewHolder` turns back into an
        // enum.
        return when (messageKind) {
            is MessageKind.LinkSent -> MessageItemType.LINK_SENT
            is MessageKind.Image -> MessageItemType.IMAGE
            is MessageKind.File -> MessageItemType.FILE
            is MessageKind.QuickReply -> MessageItemType.QUICK_REPLY
            is MessageKind.Translated -> MessageItemType.TRANSLATED
            is MessageKind.Card -> MessageItemType.GENERIC_CARD
            is MessageKind.CardBundle -> MessageItemType.GENERIC_CARD_BUNDLE
            is MessageKind.ProductOffer -> MessageItemType.PRODUCT_OFFER
            is MessageKind.ProductOfferBundle -> MessageItemType.PRODUCT_OFFER_BUNDLE
            is MessageKind.Snooze -> MessageItemType.SNOOZE
            is MessageKind.Transfer -> MessageItemType.TRANSFER
            is MessageKind.TypingIndicator -> MessageItemType.TYPING_INDICATOR
            is MessageKind.System -> MessageItemType.SYSTEM
            is MessageKind.LoadPastConversation -> MessageItemType.LOAD_PAST_CONVERSATION
            is MessageKind.VideoEscalation -> MessageItemType.VIDEO_ESCALATION
            is MessageKind.ApplePayPayment -> MessageItemType.APPLE_PAY_PAYMENT
            is MessageKind.WaitingTime -> MessageItemType.WAITING_TIME
            is MessageKind.MarkdownText ->
                if (messageKind.content.extractHttpsUrls().isNotEmpty()) {
                    MessageItemType.PREVIEW_LINK_MARKDOWN_TEXT
                } else {
                    MessageItemType.MARKDOWN_TEXT
                }
            is MessageKind.Text ->
                if (messageKind.content.extractHttpsUrls().isNotEmpty()) {
                    MessageItemType.PREVIEW_LINK_TEXT
                } else {
                    MessageItemType.TEXT
                }
        }.ordinal
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // A position outside the list leaves the holder exactly as it was last bound.
        val item = getItem(position) ?: return
        val messageKind = item.messageKind
        when (messageKind) {
            is MessageKind.TypingIndicator -> {
                // The cast depends on `onCreateViewHolder` having built this holder for the same
                // kind. If the mapping in `getItemViewType` and the holder construction ever
                // disagree, it throws ClassCastException.
                holder as TypingIndicatorMessageViewHolder

                // Handle theme properties
                val conversationConfiguration = holder.conversationConfiguration
                val accentColor = conversationConfiguration.accentColor
                val waitingDotsView = holder.waitingDotsView
                // The dots container uses a translucent variant of the accent color
                val containerColor = ColorUtils.setAlphaComponent(accentColor, 25)
                val binding = waitingDotsView.binding
                DrawableCompat.setTint(binding.quavitroConvuiWaitingDotsContainer.background, containerColor)
                DrawableCompat.setTint(binding.quavitroConvuiWaitingDot1.background, accentColor)
                DrawableCompat.setTint(binding.quavitroConvuiWaitingDot2.background, accentColor)
                DrawableCompat.setTint(binding.quavitroConvuiWaitingDot3.background, accentColor)

                // This branch updates the text so that new characters can be appended instead of
                // the whole string being reset. Worked through: if the view shows "Hel" and the
                // content is "Hello", diffIndex becomes 3, and since 3 is not greater than 3 only
                // "lo" is added. If the view shows "Help", diffIndex is still 3 but the length is
                // 4, so the full text is set again.
                val messageTypingIndicator = messageKind
                val content = messageTypingIndicator.content
                val typewriterView = holder.typewriterView
                if (content != null) {
                    val currentText = typewriterView.text.toString()
                    // Length of the common prefix, or -1 when both texts are identical
                    var diffIndex: Int
                    // If either side is empty, there is no common prefix. An empty view with
                    // non-empty content then appends the whole content, unless the holder is
                    // flagged `initialized`. Non-empty text with empty content falls into the full
                    // reset because its length is greater than 0.
                    if (currentText.isEmpty() || content.isEmpty()) {
                        diffIndex = 0
                    } else if (currentText != content) {
                        diffIndex = 0
                        while (diffIndex < currentText.length &&
                            diffIndex < content.length &&
                            currentText[diffIndex] == content[diffIndex]
                        ) {
                            diffIndex++
                        }
                        if (diffIndex >= content.length && diffIndex >= currentText.length) {
                            diffIndex = -1
                        }
                    } else {
                        diffIndex = -1
                    }

                    // A full `setText` happens when the holder is flagged `initialized`, when the
                    // text is unchanged, or when the old text goes past the shared prefix and so
                    // cannot be extended. The flag is then cleared, so later binds on this holder
                    // may append.
                    if (holder.initialized || diffIndex == -1 || currentText.length > diffIndex) {
                        typewriterView.cancelTyping()
                        typewriterView.setText(content)
                        holder.initialized = false
                    } else {
                        // Any typing already in progress is cancelled before the suffix is added,
                        // so two appends never run together on the same view.
                        typewriterView.cancelTyping()
                        typewriterView.addText(content.substring(diffIndex))
                    }
                } else {
                    // Null content clears the view and resets the flag, so the next non-null
                    // content starts again from an empty text.
                    typewriterView.cancelTyping()
                    typewriterView.setText("")
                    holder.initialized = false
                }

                conversationConfiguration.typeface?.let(typewriterView::setTypeface)

                // The dots animate only while the message says someone is composing. Otherwise
                // they are stopped, which also matters for a holder that is reused while still
                // animating.
                if (messageTypingIndicator.isComposing) {
                    waitingDotsView.startDotsAnimation()
                } else {
                    waitingDotsView.stopAnimations()
                }
            }
            is MessageKind.System -> {
                holder as SystemMessageViewHolder

                // The date header is hidden when this item falls on the same day as the one before
                // it, so each day's group shows one date. The previous item is null at position 0.
                val previousMessage = getItem(position - 1)
                holder.dateText?.apply {
                    visibility =
                        if (item.isSameDays(previousMessage)) {
                            View.GONE
                        } else {
                            View.VISIBLE
                        }
                    text = buildTimestampText(holder.itemView.context, item.sentDate)
                }

                val localizedText = (item.messageKind as MessageKind.System).content
                holder.contentText.apply {
                    text = localizedText
                    // Returning true consumes the long press, so the click listener below does not
                    // fire as well at the end of the same gesture.
                    setOnLongClickListener {
                        holder.messageClickListener.onMessageLongClicked(it, item)
                        true
                    }
                    setOnClickListener {
                        holder.messageClickListener.onMessageClicked(it, item)
                    }
                }
                holder.conversationConfiguration.typeface?.let {
                    holder.contentText.setTypeface(it)
                }
            }
            is MessageKind.LoadPastConversation -> {
                holder as LoadPastConversationMessageViewHolder
                // Styling comes from the holder's own configuration rather than the adapter's,
                // though both are the same object handed over in `onCreateViewHolder`.
                val holderConfiguration = holder.conversationConfiguration
                holder.loadButton.apply {
                    visibility = View.VISIBLE
                    holderConfiguration.typeface?.let {
                        setTypeface(it)
                    }
                    backgroundTintList = ColorStateList.valueOf(holderConfiguration.accentColor)
                }
                holder.loadButton.setOnClickListener {
                    // The item passed here is normally the synthetic LoadPastConversationMessage
                    // that `setMessages` puts at index 0.
                    holder.messageClickListener.onLoadPastConversationClicked(item)
                }
            }
            is MessageKind.WaitingTime -> {
                holder as WaitingTimeMessageViewHolder
                val message = item.messageKind as MessageKind.WaitingTime
                holder.conversationConfiguration.typeface?.let {
                    holder.contentTextView.setTypeface(it)
                }
                // Markdown rendering is skipped completely when the holder's `markwon` is null.
                // This holder is always created with `createMarkwon` in `onCreateViewHolder`.
                holder.markwon?.setMarkdown(holder.contentTextView, message.content)
                holder.tooltipImageView.apply {
                    // The tooltip icon is shown only for the DELAY estimation type. A tap on it is
                    // forwarded to `performLongClick`, so tapping runs the same handling as a long
                    // press.
                    isVisible = message.estimationType == WaitingTimeEstimationType.DELAY
                    setOnClickListener {
                        performLongClick()
                    }
                }
            }
            else -> {
                // Covers every kind not handled above, so each of their holders must extend
                // MessageViewHolder. The neighbours come from `getItem` and may be null at the
                // ends of the list. The highlight is applied after `bind`, so it is drawn over
                // whatever `bind` just set.
                holder as MessageViewHolder
                holder.bind(getItem(position - 1), item, getItem(position + 1))
                highlight?.let {
                    when (it) {
                        is Highlight.Search -> holder.applySearchHighlight(it)
                        is Highlight.Actions -> holder.applyActionsHighlight(item, it)
                    }
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // This reverses the ordinal returned by `getItemViewType`. A view type that is not a valid
        // ordinal throws an out-of-bounds exception here.
        return when (MessageItemType.values()[viewType]) {
            MessageItemType.TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_text, parent, false)
                TextMessageViewHolder(view, listener, conversationConfiguration, null)
            }
            // The plain and markdown text types share one layout and holder class and differ only
            // in the fourth argument. Null is passed for plain text and a new markdown renderer
            // for markdown, and the same pattern is used for the two preview-link types.
            MessageItemType.MARKDOWN_TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_text, parent, false)
                TextMessageViewHolder(view, listener, conversationConfiguration, createMarkwon(parent.context))
            }
            MessageItemType.PREVIEW_LINK_TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_preview_link, parent, false)
                PreviewLinkMessageViewHolder(view, listener, conversationConfiguration, null)
            }
            MessageItemType.PREVIEW_LINK_MARKDOWN_TEXT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_preview_link, parent, false)
                PreviewLinkMessageViewHolder(view, listener, conversationConfiguration, createMarkwon(parent.context))
            }
            MessageItemType.LINK_SENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_link_sent, parent, false)
                LinkSentMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.IMAGE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_image, parent, false)
                ImageMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.FILE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_file, parent, false)
                FileMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.QUICK_REPLY -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_quick_reply, parent, false)
                QuickReplyMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.TRANSLATED -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_translated, parent, false)
                TranslatedMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.GENERIC_CARD -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_card, parent, false)
                GenericCardMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.PRODUCT_OFFER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_product_offer, parent, false)
                ProductOfferMessageViewHolder(view, listener, conversationConfiguration)
            }
            // Both bundle kinds share one layout and holder. This is the only holder that receives
            // `parentWidth`.
            MessageItemType.GENERIC_CARD_BUNDLE, MessageItemType.PRODUCT_OFFER_BUNDLE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_bundle, parent, false)
                BundleMessageViewHolder(view, parentWidth, listener, conversationConfiguration)
            }
            MessageItemType.SNOOZE -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_snooze, parent, false)
                SnoozeMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.TRANSFER -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_transfer, parent, false)
                TransferMessageViewHolder(view, listener, conversationConfiguration)
            }
            // Typing-indicator and waiting-time holders take no listener, and their clicks are not
            // forwarded to MessageListeners anywhere in this adapter.
            MessageItemType.TYPING_INDICATOR -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_typing_indicator, parent, false)
                TypingIndicatorMessageViewHolder(view, conversationConfiguration)
            }
            MessageItemType.SYSTEM -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_system, parent, false)
                SystemMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.LOAD_PAST_CONVERSATION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_load_past_conversation_view, parent, false)
                LoadPastConversationMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.VIDEO_ESCALATION -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_video_escalation, parent, false)
                VideoEscalationMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.APPLE_PAY_PAYMENT -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_apple_pay_payment_request, parent, false)
                ApplePayPaymentMessageViewHolder(view, listener, conversationConfiguration)
            }
            MessageItemType.WAITING_TIME -> {
                val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.quavitro_convui_message_waiting_time, parent, false)
                WaitingTimeMessageViewHolder(view, conversationConfiguration, createMarkwon(parent.context))
            }
        }
    }

    /**
     * When a typing-indicator holder scrolls away, its pending typing and dot animation are
     * stopped so a reused holder does not keep running old work. Other holder types get no cleanup
     * here.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        if (holder is TypingIndicatorMessageViewHolder) {
            holder.typewriterView.cancelTyping()
            holder.waitingDotsView.stopAnimations()
        }
    }

    /**
     * Copies the incoming list before changing it, so the caller's `newMessages` is never
     * modified. With the flag set, the load-past-conversation entry becomes index 0: three
     * messages in produce four items, and the real messages are shifted by one position.
     */
    @Keep
    fun setMessages(newMessages: List<Message>, displayLoadPastConversationView: Boolean = false) {
        val messagesToDisplay = newMessages.toMutableList()
        if (displayLoadPastConversationView) {
            messagesToDisplay.add(0, LoadPastConversationMessage())
        }
        // The diff must be computed while `this.messages` still holds the old items, and
        // dispatched only after the list has been refilled. That way RecyclerView's insert, remove
        // and move callbacks match what `getItemCount` and `getItem` now report.
        val diff = DiffUtil.calculateDiff(MessageDiffCallback(this.messages, messagesToDisplay))
        this.messages.clear()
        this.messages.addAll(messagesToDisplay)
        diff.dispatchUpdatesTo(AdapterListUpdateCallback(this))
    }

    /**
     * Each constant's ordinal is used as the RecyclerView view type in both directions. The order
     * of constants is therefore only an internal mapping, and every constant needs a branch in
     * `onCreateViewHolder`, which is an exhaustive `when` expression.
     */
    @Keep
    enum class MessageItemType {
        TEXT,
        MARKDOWN_TEXT,
        PREVIEW_LINK_TEXT,
        PREVIEW_LINK_MARKDOWN_TEXT,
        LINK_SENT,
        IMAGE,
        FILE,
        QUICK_REPLY,
        TRANSLATED,
        GENERIC_CARD,
        GENERIC_CARD_BUNDLE,
        PRODUCT_OFFER,
        PRODUCT_OFFER_BUNDLE,
        SNOOZE,
        TRANSFER,
        TYPING_INDICATOR,
        SYSTEM,
        LOAD_PAST_CONVERSATION,
        VIDEO_ESCALATION,
        APPLE_PAY_PAYMENT,
        WAITING_TIME
    }
}
