/*
 * Connects one visitor's XMPP session to the conversation layer: it registers stanza listeners and
 * process-wide Smack parsers, turns incoming room messages into SDK messages or conversation
 * events for an XmppListener, and sends groupchat stanzas to the room the visitor is subscribed
 * to. Incoming data goes from the connection to the three listener objects, which call back into
 * this controller, which then calls the XmppListener. The room address is the shared state:
 * subscribe pushes and subscription results set it, an unsubscribe push clears it, and sending
 * needs it to be set. Listeners and parsers are added in the constructor and are removed again by
 * unregister.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.authentication.JWT
import com.quavitro.conversation.sdk.feature.conversation.LocalMessageProvider
import com.quavitro.conversation.sdk.feature.conversation.MessageSender
import com.quavitro.conversation.sdk.feature.conversation.SdkMessage
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.DirectMessageListener
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.MucSubMessageExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.MucSubMessageExtensionListener
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.MucSubMessageExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ActionsExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ArchivedExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.AutomaticMessageEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.AutomaticMessageEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.CardBundleSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.CardBundleSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.CardExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.CardImageExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.CardSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.CardSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.CardVideoExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ChoicesExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ConversationClosedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ConversationClosedEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationAcceptedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationAcceptedEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationEndedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationEndedEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationInvitationSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.EscalationInvitationSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileBundleSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileBundleSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.FileSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.HungUpEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.LinkActionExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.LinkExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.LinkSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.LinkSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.OfferExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.OfferSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.OfferSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.PickedUpEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ProductOfferBundleSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ProductOfferBundleSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ProductOfferExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ProductOfferSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.ProductOfferSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.QuickRepliesExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.QuickRepliesSentEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.QuickRepliesSentEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.SelectActionExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.SubscribeExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.SubscribeExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.UnsubscribeExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.UnsubscribeExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.VisitorBlockedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.VisitorBlockedEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.WaitingTimeEstimatedEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.WaitingTimeEstimatedEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.WaitingTimeExceededEventExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.WaitingTimeExceededEventExtensionProvider
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.subscription.SubscriptionsResultIQ
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.subscription.SubscriptionsResultIQListener
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.subscription.SubscriptionsResultIQProvider
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.feature.preference.PreferencesAccessor
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.WaitingTimeEstimationType
import org.jivesoftware.smack.XMPPConnection
import org.jivesoftware.smack.filter.MessageTypeFilter
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.StanzaBuilder
import org.jivesoftware.smack.provider.ProviderManager
import org.jivesoftware.smackx.chatstates.ChatState
import org.jivesoftware.smackx.chatstates.packet.ChatStateExtension
import org.jivesoftware.smackx.pubsub.PubSubElementType
import org.jivesoftware.smackx.pubsub.filter.EventItemsExtensionFilter
import org.jxmpp.jid.Jid
import org.jxmpp.jid.impl.JidCreate
import java.util.Date
import java.util.UUID

/**
 * Implements the three callback interfaces so that each listener object created below can hand
 * parsed stanzas back here. Building an instance starts receiving stanzas at once, because init
 * registers the listeners on the connection before the constructor returns. The jwt supplies the
 * visitor's jid, which is compared against subscribe and unsubscribe notices, and the resource
 * that tells the visitor's own messages apart from others.
 */
internal class XmppConversationController(
    val connection: XMPPConnection,
    private val jwt: JWT,
    val xmppListener: XmppListener
) : MucSubMessageExtensionListener.MessageReceivedListener,
    SubscriptionsResultIQListener.SubscriptionsReceivedListener, DirectMessageListener.DirectMessageReceivedListener {

    // Data
    val visitorJid: Jid = JidCreate.from(jwt.payload.jid)
    /**
     * Address of the room the visitor is subscribed to, or null when none is known. onSubscribe
     * and onSubscriptionsReceived set it, onUnsubscribe clears it, and
     * sendEmptyMessageWithExtensions reads it and refuses to send while it is null.
     */
    var roomJid: String? = null

    // Listeners
    private val mucSubMessageListener = MucSubMessageExtensionListener(this)
    /**
     * This object is also passed as its own stanza filter in init, so it decides which incoming
     * stanzas it is given.
     */
    private val subscriptionsListener = SubscriptionsResultIQListener(this)
    /**
     * Given only chat-type messages, per the filter registered in init.
     */
    private val directMessageListener = DirectMessageListener(this)

    /**
     * Listeners are registered first and parsers second. Smack's ProviderManager is static, so
     * every parser added below applies to all connections in the process. Parsers are keyed by
     * element name plus namespace, and registering the same pair again replaces the earlier
     * parser.
     */
    init {
        // Only stanzas that carry a pubsub event with items reach this listener, which is the form
        // in which it expects room traffic and subscribe or unsubscribe notices.
        connection.addAsyncStanzaListener(mucSubMessageListener, EventItemsExtensionFilter.INSTANCE)
        connection.addAsyncStanzaListener(subscriptionsListener, subscriptionsListener)
        // This type filter keeps chat-type messages apart from groupchat room traffic.
        connection.addAsyncStanzaListener(
            directMessageListener,
            MessageTypeFilter.CHAT
        )

        // Subscription providers
        ProviderManager.addIQProvider(
            PubSubElementType.SUBSCRIPTIONS.elementName,
            "urn:xmpp:mucsub:0",
            SubscriptionsResultIQProvider()
        )
        // Subscribe and unsubscribe share the mucsub namespace and differ only by element name, so
        // both parsers can be registered side by side.
        ProviderManager.addExtensionProvider(
            SubscribeExtension.ElementName,
            "urn:xmpp:mucsub:0",
            SubscribeExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            UnsubscribeExtension.ElementName,
            "urn:xmpp:mucsub:0",
            UnsubscribeExtensionProvider()
        )

        // Message providers
        ProviderManager.addExtensionProvider(
            "message",
            "jabber:client",
            MucSubMessageExtensionProvider()
        )
        // From here on the element name alone is often not unique: "action" is registered twice
        // and "event" many times. The fragment after # in the namespace picks the parser, so an
        // event element ending in #file_sent goes to FileSentEventExtensionProvider, while the
        // same element ending in #card_sent goes to CardSentEventExtensionProvider.
        ProviderManager.addExtensionProvider(
            "actions", "http://quavitro.com/protocol/actions", ActionsExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "archived",
            "urn:xmpp:mam:tmp",
            ArchivedExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "card", "http://quavitro.com/protocol/card", CardExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "image", "http://quavitro.com/protocol/card_image", CardImageExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "video", "http://quavitro.com/protocol/card_video", CardVideoExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "choices", "http://quavitro.com/protocol/choices", ChoicesExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "file", "http://quavitro.com/protocol/file", FileExtensionProvider()
        )
        // Shares the element name action with the select-action entry below, and only the #link
        // versus #select namespace keeps the two apart. A change to either namespace must be
        // repeated in unregister.
        ProviderManager.addExtensionProvider(
            "action", "http://quavitro.com/protocol/action#link", LinkActionExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "link", "http://quavitro.com/protocol/link", LinkExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "offer", "http://quavitro.com/protocol/offer", OfferExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "product-offer",
            "http://quavitro.com/protocol/product_offer",
            ProductOfferExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "quick-replies",
            "http://quavitro.com/protocol/quick_replies",
            QuickRepliesExtensionProvider()
        )
        // Without its distinct namespace this registration would replace the link-action parser
        // above.
        ProviderManager.addExtensionProvider(
            "action", "http://quavitro.com/protocol/action#select", SelectActionExtensionProvider()
        )
        // onMessage recognizes an event only by finding an instance of its typed extension in the
        // parsed list. An event whose parser is not registered produces no such instance and is
        // handled as if it were absent.
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#automatic_message_sent",
            AutomaticMessageEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#card_bundle_sent",
            CardBundleSentEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#card_sent",
            CardSentEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#conversation_closed",
            ConversationClosedEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#escalation_accepted",
            EscalationAcceptedEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#escalation_ended",
            EscalationEndedEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#escalation_invitation_sent",
            EscalationInvitationSentEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#file_bundle_sent",
            FileBundleSentEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#file_sent",
            FileSentEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#hung_up",
            HungUpEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#link_sent",
            LinkSentEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#offer_sent",
            OfferSentEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#picked_up",
            PickedUpEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#product_offer_bundle_sent",
            ProductOfferBundleSentEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#product_offer_sent",
            ProductOfferSentEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#quick_replies_sent",
            QuickRepliesSentEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#visitor_blocked",
            VisitorBlockedEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#waiting_time_estimated",
            WaitingTimeEstimatedEventExtensionProvider()
        )
        ProviderManager.addExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#waiting_time_exceeded",
            WaitingTimeExceededEventExtensionProvider()
        )
    }

    /**
     * Builds a groupchat stanza but does not send it. A null id is replaced by a fresh random
     * UUID, so each call without an id gets its own stanza id. Extensions are added in list order.
     * For example, sendEmptyMessageWithExtensions passes neither id nor body, so it gets a
     * body-less stanza that carries only its extensions.
     */
    fun buildGroupchatMessage(
        id: String? = null,
        from: Jid,
        to: String,
        body: String? = null,
        extensions: List<ExtensionElement> = emptyList()
    ): Message {
        val builder = StanzaBuilder.buildMessage(id ?: UUID.randomUUID().toString())
            .to(to)
            .from(from)
            .ofType(Message.Type.groupchat)
        extensions.forEach {
            builder.addExtension(it)
        }
        // setBody is skipped for a null body, so no body element is added in that case.
        body?.also {
            builder.setBody(it)
        }
        return builder.build()
    }

    /* Listeners */

    override fun onSubscribe(extension: SubscribeExtension, roomJid: String) {
        // The pushed jid is compared with the jid value from the token, so only notices about this
        // visitor change state and notices about other members are ignored without a log.
        val visitorJid = jwt.payload.jid
        if (extension.jid == visitorJid) {
            logForObject(Logger.Level.VERBOSE, "Visitor was subscribed to $roomJid", null)
            // The room is stored before the listener is told, so the listener can send straight
            // away from onSubscribed.
            this.roomJid = roomJid
            xmppListener.onSubscribed()
        }
    }

    /**
     * Sorts one parsed room message by testing its extension list in a fixed order and stopping at
     * the first match: conversation closed, then a chat state not from the visitor, then the
     * escalation and blocking events, then the content kinds that become an SdkMessage. Each test
     * uses filterIsInstance and takes only the first element of a type, so the order of the tests,
     * not the order of the elements, decides the outcome.
     */
    override fun onMessage(extension: MucSubMessageExtension) {
        // When the token has no resource the fallback is the empty string, so an extension then
        // counts as the visitor's only if its resource is exactly empty.
        val visitorResource = jwt.payload.resource ?: ""
        val isVisitorMessage = extension.resource == visitorResource
        val messageExtensionElements = extension.extensions
        // This text feeds only the log lines below; the text delivered to the listener is read
        // again in the body branch.
        val message = messageExtensionElements.filterIsInstance<Message.Body>()
            .firstOrNull()?.message ?: ""
        if (isVisitorMessage) {
            logForObject(Logger.Level.VERBOSE, "Visitor sent [$message] ($extension)", null)
        } else {
            logForObject(Logger.Level.VERBOSE, "Visitor received [$message] ($extension)", null)
        }

        // Conversation closed
        if (messageExtensionElements.filterIsInstance<ConversationClosedEventExtension>()
                .isNotEmpty()
        ) {
            // This test runs before all others, so a closed event ends the conversation even when
            // the same message also carries a body, a chat state or another event, and none of
            // those are delivered.
            val conversationClosedEvent =
                messageExtensionElements.filterIsInstance<ConversationClosedEventExtension>().first()
            xmppListener.onConversationEnded(conversationClosedEvent.surveyDisabled)
        } else {
            // A chat state on the visitor's own echoed message is not reported; that message goes
            // on through the tests below.
            if (!isVisitorMessage
                && messageExtensionElements.filterIsInstance<ChatStateExtension>().isNotEmpty()
            ) {
                val chatState =
                    messageExtensionElements.filterIsInstance<ChatStateExtension>().first()
                        .chatState
                xmppListener.onChatState(chatState)
                // Returning here drops any body or event that came with the chat state, so an
                // operator message carrying both a composing state and text produces only
                // onChatState.
                return
            }

            // Escalation invitation sent
            if (messageExtensionElements.filterIsInstance<EscalationInvitationSentEventExtension>()
                    .isNotEmpty()
            ) {
                val escalationInvitationSentEvent =
                    messageExtensionElements.filterIsInstance<EscalationInvitationSentEventExtension>()
                        .first()

                // The value comes from LocalMessageProvider, not from this controller. A null
                // result is taken to mean the provider is not initialized and is thrown from
                // within this listener callback. A missing correlation id is passed as an empty
                // string.
                val messageKind = LocalMessageProvider
                    .createInvitationEnabled(escalationInvitationSentEvent.correlationId.orEmpty())
                    ?: throw IllegalStateException("LocalMessageProvider is not initialized")
                xmppListener.onMessage(messageKind)
            } else if (messageExtensionElements.filterIsInstance<EscalationAcceptedEventExtension>()
                    .isNotEmpty()
            ) {
                // Escalation accepted
                val escalationAcceptedEvent =
                    messageExtensionElements.filterIsInstance<EscalationAcceptedEventExtension>()
                        .first()
                // Unlike the ended event, an accepted event is forwarded whether or not it came
                // from the visitor's resource; a missing correlation id becomes an empty string.
                xmppListener.onEscalationAccepted(escalationAcceptedEvent.correlationId.orEmpty())
            } else if (!isVisitorMessage
                && messageExtensionElements.filterIsInstance<EscalationEndedEventExtension>()
                    .isNotEmpty()
            ) {
                // Escalation ended
                val escalationEndedEvent =
                    messageExtensionElements.filterIsInstance<EscalationEndedEventExtension>()
                        .first()
                // Only messages not from the visitor reach this branch. An ended event echoed from
                // the visitor's resource matches none of these event branches and goes on to the
                // content tests.
                xmppListener.onEscalationEnded(escalationEndedEvent.correlationId)
            } else if (messageExtensionElements.filterIsInstance<VisitorBlockedEventExtension>()
                    .isNotEmpty()
            ) {
                // Visitor blocked
                xmppListener.onVisitorBlocked()
            } else {
                // Handle messages only
                // Visitor messages keep the visitor resource, other messages get a random sender uid
                val senderUid = if (isVisitorMessage) {
                    visitorResource
                } else {
                    // Each operator message gets a new UUID, so two operator messages never share
                    // a sender id here, and such an id will not in practice equal the stored
                    // visitor id checked below.
                    UUID.randomUUID().toString()
                }
                // The first true condition wins and its value is final. A branch that yields null
                // does not fall through to later branches, so a card-sent event without a card is
                // logged as unhandled even if a body came with it.
                val messageKind: MessageKind? = when {
                    messageExtensionElements.filterIsInstance<AutomaticMessageEventExtension>()
                        .isNotEmpty() -> MessageKind.System(
                        messageExtensionElements.filterIsInstance<AutomaticMessageEventExtension>()
                            .first().body
                    )
                    messageExtensionElements.filterIsInstance<CardSentEventExtension>()
                        .isNotEmpty() -> messageExtensionElements.filterIsInstance<CardSentEventExtension>()
                        .first().card?.toCard()
                    messageExtensionElements.filterIsInstance<CardBundleSentEventExtension>()
                        .isNotEmpty() -> {
                        messageExtensionElements.filterIsInstance<CardBundleSentEventExtension>()
                            .first().let {
                                when {
                                    // A bundle with no cards yields null rather than an empty
                                    // bundle.
                                    it.cards.isNotEmpty() -> MessageKind.CardBundle(
                                        it.title,
                                        it.cards.map { card -> card.toCard() },
                                        it.actionType
                                    )
                                    else -> null
                                }
                            }
                    }
                    messageExtensionElements.filterIsInstance<FileSentEventExtension>()
                        .isNotEmpty() -> messageExtensionElements.filterIsInstance<FileSentEventExtension>()
                        .first().file?.toMessageKind()
                    messageExtensionElements.filterIsInstance<FileBundleSentEventExtension>()
                        .isNotEmpty() -> {
                        messageExtensionElements.filterIsInstance<FileBundleSentEventExtension>()
                            .first().let {
                                when {
                                    // Every file is converted but only the first result is kept,
                                    // so a bundle of three files is delivered as one message for
                                    // the first file.
                                    it.files.isNotEmpty() -> it.files.map { file -> file.toMessageKind() }
                                        .first()
                                    else -> null
                                }
                            }
                    }
                    messageExtensionElements.filterIsInstance<LinkSentEventExtension>()
                        .isNotEmpty() -> {
                        // A null name or url becomes an empty string, so any link event that holds
                        // a link element yields a LinkSent.
                        messageExtensionElements.filterIsInstance<LinkSentEventExtension>()
                            .first().link?.let { link ->
                                MessageKind.LinkSent(link.name.orEmpty(), link.url.orEmpty())
                            }
                    }
                    messageExtensionElements.filterIsInstance<OfferSentEventExtension>()
                        .isNotEmpty() -> {
                        val offerExtension =
                            messageExtensionElements.filterIsInstance<OfferSentEventExtension>()
                                .first().offer

                        // An offer is shown as a card: its name is passed to the image and is also
                        // the title, its description becomes the text, and its url becomes the
                        // only link action.
                        offerExtension?.let { offer ->
                            MessageKind.Card(
                                image = MessageAttachment.CardImage(
                                    offer.image,
                                    offer.name
                                ),
                                title = offer.name,
                                text = offer.description,
                                actions = arrayOf(MessageAttachment.LinkAction(offer.url))
                            )
                        }
                    }
                    messageExtensionElements.filterIsInstance<ProductOfferSentEventExtension>()
                        .isNotEmpty() -> messageExtensionElements.filterIsInstance<ProductOfferSentEventExtension>()
                        .first().offer?.toMessageKind()
                    messageExtensionElements.filterIsInstance<ProductOfferBundleSentEventExtension>()
                        .isNotEmpty() -> {
                        messageExtensionElements.filterIsInstance<ProductOfferBundleSentEventExtension>()
                            .first().let {
                                when {
                                    // Every product is kept in the bundle; an empty product list
                                    // yields null.
                                    it.products.isNotEmpty() -> MessageKind.ProductOfferBundle(
                                        it.products.map { product -> product.toMessageKind() }
                                    )
                                    else -> null
                                }
                            }
                    }
                    messageExtensionElements.filterIsInstance<QuickRepliesSentEventExtension>()
                        .isNotEmpty() -> {
                        messageExtensionElements.filterIsInstance<QuickRepliesSentEventExtension>()
                            .first().let {
                                // Null choices become an empty array, so quick replies without
                                // choices still give a QuickReply with no options.
                                it.quickReplies?.let { quickReplies ->
                                    MessageKind.QuickReply(
                                        quickReplies.text,
                                        quickReplies.choices?.choices?.toTypedArray() ?: emptyArray(),
                                        true
                                    )
                                }
                            }
                    }
                    messageExtensionElements.filterIsInstance<WaitingTimeEstimatedEventExtension>()
                        .isNotEmpty() -> {
                        // Estimated and exceeded events both map to WaitingTime. The exceeded
                        // branch below fixes the estimation type to EXCEEDED instead of reading it
                        // from the event, and a null body becomes an empty string in both.
                        messageExtensionElements.filterIsInstance<WaitingTimeEstimatedEventExtension>()
                            .first().let { event ->
                                MessageKind.WaitingTime(
                                    event.body.orEmpty(),
                                    event.replyType,
                                    event.estimationType
                                )
                            }
                    }
                    messageExtensionElements.filterIsInstance<WaitingTimeExceededEventExtension>()
                        .isNotEmpty() -> {
                        messageExtensionElements.filterIsInstance<WaitingTimeExceededEventExtension>()
                            .first().let { event ->
                                MessageKind.WaitingTime(
                                    event.body.orEmpty(),
                                    event.replyType,
                                    WaitingTimeEstimationType.EXCEEDED
                                )
                            }
                    }
                    // Plain text is the last choice, reached only when no event test above
                    // matched; a body whose message is null gives an empty MarkdownText.
                    messageExtensionElements.filterIsInstance<Message.Body>()
                        .isNotEmpty() -> MessageKind.MarkdownText(
                        messageExtensionElements.filterIsInstance<Message.Body>()
                            .first().message ?: ""
                    )
                    else -> null
                }
                // Every delivered message is marked RECEIVED and stamped with the local time it is
                // handled, not a time from the stanza. The sender is Visitor only when senderUid
                // equals the stored visitor id preference. Because operator messages carry a
                // random UUID, a message becomes a Visitor message only when it came from the
                // visitor's resource and that resource equals the stored id. Any other
                // visitor-resource message goes out as an Operator that carries the resource.
                val messageToSend: SdkMessage.Xmpp? = messageKind?.let {
                    SdkMessage.Xmpp(
                        messageId = extension.id,
                        sender = if (senderUid == PreferencesAccessor.readPreference(
                                "com.quavitro.conversation.sdk.visitor.vuid",
                                "",
                                false
                            )
                        ) MessageSender.Visitor() else MessageSender.Operator(senderUid),
                        sentDate = Date(),
                        kind = messageKind,
                        state = MessageState.RECEIVED,
                        isHidden = false
                    )
                }

                // also returns the message itself, so the run block runs only when no SdkMessage
                // was built.
                messageToSend?.also {
                    xmppListener.onMessage(it)
                } ?: run {
                    logForObject(Logger.Level.VERBOSE, "Can't handle message", null)
                }
            }
        }
    }

    /**
     * Logs and forwards the failure without touching roomJid or any other state.
     */
    override fun onRoutingOperatorNotFound() {
        logForObject(Logger.Level.VERBOSE, "No routing operator found", null)
        xmppListener.onRoutingFailed()
    }

    override fun onSubscriptionsReceived(iq: SubscriptionsResultIQ) {
        logForObject(
            Logger.Level.VERBOSE,
            "Visitor has ${iq.subscriptions.size} MUC subscriptions",
            null
        )
        // Takes the first subscription whose events include the messages node. roomJid is
        // overwritten even when none matches and is then null; for example, subscriptions A with
        // other nodes only and B with the messages node give roomJid B.
        roomJid = iq.subscriptions.firstOrNull { subscription ->
            subscription.events.any { eventElement ->
                eventElement.node == "urn:xmpp:mucsub:nodes:messages"
            }
        }?.roomJid
        // Fires for any non-empty list, even one where no subscription had the messages node, so
        // sends can still report an invalid subscription afterwards; an empty list sets roomJid to
        // null and notifies nothing.
        if (iq.subscriptions.isNotEmpty()) {
            xmppListener.onSubscribed()
        }
    }

    override fun onUnsubscribe(extension: UnsubscribeExtension, roomJid: String) {
        val visitorJid = jwt.payload.jid
        // Works like onSubscribe: a notice about another member's jid is ignored. Clearing roomJid
        // makes later sends report an invalid subscription until a new subscribe notice or
        // subscriptions result sets it again.
        if (extension.jid == visitorJid) {
            logForObject(Logger.Level.VERBOSE, "Visitor was unsubscribed from $roomJid", null)
            this.roomJid = null
            xmppListener.onUnsubscribed()
        }
    }

    /**
     * Sends a body-less groupchat stanza with the given extensions to the current room. With no
     * room known it logs an error and reports InvalidVisitorSubscription to the listener. With a
     * room but an unauthenticated connection it logs a warning and drops the message without
     * telling the listener. The room address is read once at the start, so the target does not
     * change partway through the call.
     */
    fun sendEmptyMessageWithExtensions(extensions: List<ExtensionElement>) {
        roomJid?.also {
            logForObject(Logger.Level.VERBOSE, "Sending empty message with extensions to $it", null)

            if (connection.isAuthenticated) {
                val message =
                    buildGroupchatMessage(
                        from = visitorJid,
                        to = it,
                        extensions = extensions
                    )
                // Smack's sendStanza can throw, for example when the connection is gone; nothing
                // here catches that, so the exception reaches the caller.
                connection.sendStanza(message)
            } else {
                logForObject(
                    Logger.Level.WARNING,
                    "sendEmptyMessageWithExtensions: XMPP connection is not authenticated.",
                    null
                )
            }
        } ?: run {
            logForObject(
                Logger.Level.ERROR,
                "Can't send empty message with extensions, visitor has no MUC subscriptions",
                null
            )
            xmppListener.onInvalidSubscription(QuaviTroSDK.InvalidVisitorSubscription())
        }
    }

    /**
     * Undoes init: removes the three stanza listeners and each parser registration, using the same
     * element name and namespace pairs. The parsers live in the static ProviderManager, so
     * removing them affects every connection in the process. A parser added to init needs a
     * matching removal here.
     */
    fun unregister() {
        connection.removeAsyncStanzaListener(mucSubMessageListener)
        connection.removeAsyncStanzaListener(subscriptionsListener)
        connection.removeAsyncStanzaListener(directMessageListener)

        // Subscription providers
        ProviderManager.removeIQProvider(
            PubSubElementType.SUBSCRIPTIONS.elementName,
            "urn:xmpp:mucsub:0"
        )
        ProviderManager.removeExtensionProvider(
            SubscribeExtension.ElementName,
            "urn:xmpp:mucsub:0"
        )
        ProviderManager.removeExtensionProvider(
            UnsubscribeExtension.ElementName,
            "urn:xmpp:mucsub:0"
        )

        // Message providers
        ProviderManager.removeExtensionProvider(
            "message",
            "jabber:client"
        )
        // These removals run in a different order from the registrations, which is harmless
        // because each pair is removed on its own.
        ProviderManager.removeExtensionProvider(
            "actions",
            "http://quavitro.com/protocol/actions"
        )
        ProviderManager.removeExtensionProvider(
            "archived",
            "urn:xmpp:mam:tmp"
        )
        ProviderManager.removeExtensionProvider(
            "card", "http://quavitro.com/protocol/card"
        )
        ProviderManager.removeExtensionProvider(
            "image", "http://quavitro.com/protocol/card_image"
        )
        ProviderManager.removeExtensionProvider(
            "video", "http://quavitro.com/protocol/card_video"
        )
        ProviderManager.removeExtensionProvider(
            "choices", "http://quavitro.com/protocol/choices"
        )
        ProviderManager.removeExtensionProvider(
            "file", "http://quavitro.com/protocol/file"
        )
        ProviderManager.removeExtensionProvider(
            "action", "http://quavitro.com/protocol/action#link"
        )
        ProviderManager.removeExtensionProvider(
            "link", "http://quavitro.com/protocol/link"
        )
        ProviderManager.removeExtensionProvider(
            "offer", "http://quavitro.com/protocol/offer"
        )
        ProviderManager.removeExtensionProvider(
            "product-offer", "http://quavitro.com/protocol/product_offer"
        )
        ProviderManager.removeExtensionProvider(
            "quick-replies", "http://quavitro.com/protocol/quick_replies"
        )
        ProviderManager.removeExtensionProvider(
            "action", "http://quavitro.com/protocol/action#select"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#automatic_message_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#card_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#card_bundle_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#conversation_closed"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#escalation_accepted"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#escalation_ended"
        )
        ProviderManager.removeExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#escalation_invitation_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#file_bundle_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#file_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#hung_up"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#link_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#offer_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#picked_up"
        )
        ProviderManager.removeExtensionProvider(
            "event",
            "http://quavitro.com/protocol/events#product_offer_bundle_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#product_offer_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#quick_replies_sent"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#visitor_blocked"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#waiting_time_estimated"
        )
        ProviderManager.removeExtensionProvider(
            "event", "http://quavitro.com/protocol/events#waiting_time_exceeded"
        )
    }

    // Listener notified of conversation events
    interface XmppListener {
        /**
         * Receives only chat states from messages not sent by the visitor.
         */
        fun onChatState(chatState: ChatState)
        /**
         * Called by sendEmptyMessageWithExtensions when no room address is known.
         */
        fun onInvalidSubscription(exception: QuaviTroSDK.InvalidVisitorSubscription)
        fun onRoutingFailed()
        fun onVisitorBlocked()
        /**
         * Receives both the invitation value built by LocalMessageProvider and each
         * SdkMessage.Xmpp built from message content.
         */
        fun onMessage(message: SdkMessage)
        /**
         * Fired by a matching subscribe notice or by any non-empty subscriptions result.
         */
        fun onSubscribed()
        fun onUnsubscribed()
        /**
         * surveyDisabled is passed through unchanged from the closed event.
         */
        fun onConversationEnded(surveyDisabled: Boolean)
        /**
         * Receives an empty string when the event has no correlation id.
         */
        fun onEscalationAccepted(correlationId: String)
        /**
         * Reached only for ended events that did not come from the visitor's resource.
         */
        fun onEscalationEnded(correlationId: String)
    }
}
