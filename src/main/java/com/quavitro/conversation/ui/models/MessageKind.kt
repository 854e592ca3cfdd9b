/*
 * Defines the closed set of message variants a conversation screen can show, each as a subclass of
 * one sealed Parcelable root. Because the root is sealed, a `when` over MessageKind can be
 * exhaustive without an else branch. Parcelize generates the parcel code from each variant's
 * primary-constructor properties, and @Keep on each concrete variant keeps it from being removed
 * or renamed by shrinking.
 */
package com.quavitro.conversation.ui.models

import android.os.Parcelable
import androidx.annotation.Keep
import kotlinx.parcelize.Parcelize

@Keep
sealed class MessageKind : Parcelable {
    @Keep
    @Parcelize
    class Transfer(val fromName: String, val reason: String? = null) : MessageKind()

    @Keep
    @Parcelize
    class Text(val content: String) : MessageKind()

    @Keep
    @Parcelize
    class MarkdownText(val content: String) : MessageKind()

    @Keep
    @Parcelize
    class System(val content: String) : MessageKind()

    @Keep
    @Parcelize
    class Translated(val translation: Translation) : MessageKind()

    @Keep
    @Parcelize
    class Image(val image: MessageAttachment.Image) : MessageKind() {
        /**
         * Secondary constructor that converts the file through toImage; only the resulting image
         * property is stored and parcelled.
         */
        constructor(file: MessageAttachment.File) : this(file.toImage())
    }

    @Keep
    @Parcelize
    class File(val file: MessageAttachment.File) : MessageKind()

    @Keep
    @Parcelize
    class QuickReply(val message: String, val choices: Array<String>, val clickable: Boolean) :
        MessageKind()

    @Keep
    @Parcelize
    class TypingIndicator(val content: String?, val isComposing: Boolean) : MessageKind()

    @Keep
    @Parcelize
    class LinkSent(val text: String, val link: String) : MessageKind()

    @Keep
    @Parcelize
    class VideoEscalation(val correlationId: String, val text: String, val withOptions: Boolean) :
        MessageKind()

    @Keep
    @Parcelize
    class Card(
        val image: MessageAttachment.CardImage?,
        val title: String?,
        val text: String?,
        val actions: Array<MessageAttachment.Action>
    ) : MessageKind()

    @Keep
    @Parcelize
    class CardBundle(
        val title: String? = null, val cards: List<Card>,
        val actionType: MessageAttachment.ActionType = MessageAttachment.ActionType.LINK
    ) : MessageKind()

    @Keep
    @Parcelize
    class ProductOffer(
        val image: MessageAttachment.CardImage?,
        val name: String,
        val price: String,
        val offerPrice: String?,
        val availability: MessageAttachment.ProductOffer.Availability?,
        val description: String?,
        val actions: Array<MessageAttachment.Action>
    ) : MessageKind()

    @Keep
    @Parcelize
    class ProductOfferBundle(val productOffers: List<ProductOffer>) : MessageKind()

    @Keep
    @Parcelize
    class WaitingTime(
        val content: String,
        val replyType: WaitingTimeReplyType,
        val estimationType: WaitingTimeEstimationType
    ) : MessageKind()

    @Keep
    @Parcelize
    class Snooze(val fromName: String) : MessageKind()

    /**
     * Second sealed layer, so a `when` can match all three payment cases in one branch or handle
     * each one separately.
     */
    sealed class ApplePayPayment : MessageKind() {
        @Keep
        @Parcelize
        class Request internal constructor(
            val title: String,
            val items: List<Pair<String, String>>
        ) : ApplePayPayment()

        @Keep
        @Parcelize
        class Succeeded internal constructor(val text: String) : ApplePayPayment()

        @Keep
        @Parcelize
        class Failed internal constructor(val text: String) : ApplePayPayment()
    }

    /**
     * Carries no data, so the type itself is the whole message.
     */
    @Keep
    @Parcelize
    class LoadPastConversation : MessageKind()
}
