/*
 * Binds a message that carries a translation. It shows the source text and the translated text in
 * two text views, each prefixed with its upper-cased language code. It styles the content from the
 * shared ConversationConfiguration. It also wires the content layout to the shared click and
 * long-click listener classes, passing the integer codes those classes switch on. The base class's
 * bind runs first, and the alignment and bubble hooks are overridden here.
 */
package com.quavitro.conversation.ui.viewholders

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import com.bforbank.android.R
import com.quavitro.conversation.ui.models.ConversationConfiguration
import com.quavitro.conversation.ui.models.Message
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.SenderAlignment
import com.quavitro.conversation.ui.utils.Alignment
import com.quavitro.conversation.ui.utils.applyBubbleBackground

import java.util.Locale

internal class TranslatedMessageViewHolder(
    view: View,
    messageClickListener: MessageListeners,
    conversationConfiguration: ConversationConfiguration
) : MessageViewHolder(view, messageClickListener, conversationConfiguration) {
    private val messageTextView = view.findViewById<TextView>(R.id.quavitro_convui_message_text)
    private val translatedTextView = view.findViewById<TextView>(R.id.quavitro_convui_message_translated)
    private val contentLayout = view.findViewById<View>(R.id.quavitro_convui_message_content_layout)

    /**
     * The message kind must be MessageKind.Translated; the cast at the next line throws
     * ClassCastException for any other kind.
     */
    override fun bind(previousMessage: Message?, message: Message, nextMessage: Message?) {
        super.bind(previousMessage, message, nextMessage)
        val translation = (message.messageKind as MessageKind.Translated).translation
        // For example, a source code "fr" and text "Bonjour" give "FR - Bonjour". Upper-casing
        // uses the default locale, the same locale used for formatting.
        val originalMessage =
            String.format(
                Locale.getDefault(),
                "%s - %s",
                translation.sourceLanguage.code.uppercase(Locale.getDefault()),
                translation.originalText
            )
        messageTextView.text = originalMessage
        // One colour serves both the plain text and any links in it, so links do not take the
        // theme's link colour.
        val textColor = conversationConfiguration.textColorFor(message)
        messageTextView.setTextColor(textColor)
        messageTextView.setLinkTextColor(textColor)
        val translatedMessage =
            String.format(
                Locale.getDefault(),
                "%s - %s",
                translation.targetLanguage.code.uppercase(Locale.getDefault()),
                translation.translatedText
            )
        translatedTextView.text = translatedMessage
        // When a typeface is configured, the translated line gets its italic style. When none is
        // configured, both views keep the typeface from their layout.
        conversationConfiguration.typeface?.let {
            messageTextView.typeface = it
            translatedTextView.setTypeface(it, Typeface.ITALIC)
        }
        // Code 1 reaches the else branch of MessageViewHolderLongClickListener, which casts this
        // holder to TranslatedMessageViewHolder.
        contentLayout.setOnLongClickListener(
            MessageViewHolderLongClickListener(
                this,
                contentLayout,
                message,
                1
            )
        )
        // This goes through the secondary constructor: this holder becomes the owner,
        // contentLayout the extra and message the subject. Code 6 then calls onMessageClicked with
        // the content layout.
        contentLayout.setOnClickListener(
            ViewHolderClickListener(
                this,
                contentLayout,
                message,
                6
            )
        )
    }

    /**
     * The layout params must be LinearLayout.LayoutParams or the cast throws. LEFT maps to START,
     * and every other alignment maps to END.
     */
    override fun applyAlignment(alignment: SenderAlignment) {
        super.applyAlignment(alignment)
        val textViewLayoutParams = messageTextView.layoutParams as LinearLayout.LayoutParams
        if (alignment == SenderAlignment.LEFT) {
            textViewLayoutParams.gravity = Gravity.START
        } else {
            textViewLayoutParams.gravity = Gravity.END
        }
    }

    /**
     * Both views get the same colour and the same vertical position from the neighbouring
     * messages. The colour is passed in a different argument position for each view, and the final
     * flag is true for the text and false for the layout.
     */
    override fun applyBubbleStyle(
        previousMessage: Message?,
        message: Message,
        nextMessage: Message?
    ) {
        val messageViewBackgroundColor =
            conversationConfiguration.backgroundColorFor(
                itemView.context,
                message
            )
        val alignment = if (message.isLeftAlignment) Alignment.LEFT else Alignment.RIGHT
        messageTextView.applyBubbleBackground(
            messageViewBackgroundColor,
            null,
            alignment,
            message.getVerticalPosition(
                previousMessage,
                nextMessage
            ),
            null,
            true
        )
        contentLayout?.applyBubbleBackground(
            null,
            messageViewBackgroundColor,
            alignment,
            message.getVerticalPosition(
                previousMessage,
                nextMessage
            ),
            null,
            false
        )
    }

    companion object {
        /**
         * This constant is 0, while the listeners wired in bind are given the codes 1 and 6.
         */
        const val viewTypeId = 0
    }
}
