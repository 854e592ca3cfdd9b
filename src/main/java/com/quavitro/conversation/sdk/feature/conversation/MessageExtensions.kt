/*
 * Turns a fetched page of visitor conversation messages into the SDK's message list and pagination
 * info. toPaginatedPastConversation first maps each edge to an SdkMessage.Api, using toAction and
 * toProductOffer for nested card and offer data, and picks one MessageKind per message from its
 * first usable attachment. It then edits that list in place. Video escalation entries are swapped
 * for local escalation messages, and every waiting-time system message except the first is
 * removed. getAttachments is a separate helper that reads attachments back out of a MessageKind.
 */
@file:JvmName("MessageExtensionsKt")

package com.quavitro.conversation.sdk.feature.conversation

import android.content.res.Resources
import com.bforbank.android.R
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.fragment.ConversationMessageAttachmentAction
import com.quavitro.conversation.sdk.fragment.ProductOfferAttachment
import com.quavitro.conversation.sdk.fragment.VisitorMessages
import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.WaitingTimeEstimationType
import com.quavitro.conversation.ui.models.WaitingTimeReplyType
import java.lang.ref.Reference
import java.util.UUID

/**
 * Link actions win over select actions when both are present. When neither is set the result is
 * null, and every caller here uses mapNotNull, so such actions are dropped.
 */
internal fun ConversationMessageAttachmentAction.toAction(): MessageAttachment.Action? =
    when {
        // The link action's url is converted with toString and passed along with its title. The
        // select action keeps only its title.
        conversationMessageAttachmentLinkAction != null -> conversationMessageAttachmentLinkAction.let {
            MessageAttachment.LinkAction(it.url.toString(), it.title)
        }
        conversationMessageAttachmentSelectAction != null -> conversationMessageAttachmentSelectAction.let {
            MessageAttachment.SelectAction(it.title)
        }
        else -> null
    }

/**
 * Unlike the card mappings below, a missing image gives a null CardImage here rather than one
 * built from empty strings. Any action that toAction cannot map is dropped from the array.
 */
internal fun ProductOfferAttachment.toProductOffer() = MessageAttachment.ProductOffer(
    this.image?.let { image ->
        MessageAttachment.CardImage(
            image.conversationMessageAttachmentImageLink.url,
            image.conversationMessageAttachmentImageLink.description
        )
    },
    this.title,
    this.priceText,
    this.offerPriceText,
    MessageAttachment.ProductOffer.Availability(
        if (this.isAvailable) {
            // isAvailable is a plain boolean, so only the two statuses AVAILABLE and UNAVAILABLE
            // can come out of this mapping.
            MessageAttachment.ProductOffer.AvailabilityStatus.AVAILABLE
        } else {
            MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE
        }
    ),
    this.optionalDescription,
    this.actions.mapNotNull { action ->
        action.conversationMessageAttachmentAction.toAction()
    }.toTypedArray()
)

/**
 * Works in four steps: map the edges, filter out empty text, rewrite escalations, then keep only
 * the first waiting-time notice. Steps two to four all work on the single mutable list
 * apiMessages, so list order at each step decides which entries count as first. Edges that are
 * null, or that carry neither a participant message nor a system message, are skipped. A null
 * edges list gives an empty conversation.
 */
internal fun VisitorMessages.toPaginatedPastConversation(): PaginatedPastConversation {
    val messages = this
    // Fetch API messages
    val apiMessages: MutableList<SdkMessage> = messages.edges?.filterNotNull()?.mapNotNull { edge ->
        edge.node.conversationMessage.participantConversationMessage?.let { participant ->
            SdkMessage.Api(
                participant.messageId,
                when (participant.author?.__typename) {
                    "Visitor" -> MessageSender.Visitor()
                    else -> MessageSender.Operator(UUID.randomUUID().toString())
                },
                participant.createdAt,
                participant.attachments.mapNotNull {
                    // Attachments are chosen by their __typename string, and unknown type names
                    // map to null and are dropped. A known type name whose matching fragment is
                    // null is also dropped, through the safe-call let.
                    when (it.__typename) {
                        "EscalationInvitationSentAttachment" -> it.participantConversationMessageAttachment.escalationInvitationSentAttachment?.let {
                            MessageAttachment.Escalation.Invitation(
                                MessageAttachment.Escalation.EscalationType.parse(it.type.rawValue),
                                it.correlationId.toString()
                            )
                        }
                        "EscalationAcceptedAttachment" -> it.participantConversationMessageAttachment.escalationAcceptedAttachment?.let {
                            MessageAttachment.Escalation.Accept(
                                MessageAttachment.Escalation.EscalationType.parse(it.type.rawValue),
                                it.correlationId.toString()
                            )
                        }
                        "EscalationEndedAttachment" -> it.participantConversationMessageAttachment.escalationEndedAttachment?.let {
                            MessageAttachment.Escalation.Ended(
                                MessageAttachment.Escalation.EscalationType.parse(it.type.rawValue),
                                it.correlationId.toString(),
                                it.reason.rawValue
                            )
                        }
                        "QuickReplyMenuAttachment" -> it.participantConversationMessageAttachment.quickReplyMenuAttachment?.let {
                            // The choices list is copied into an array. The QuickReply kind built
                            // later marks it with a true flag.
                            MessageAttachment.QuickReplyMenu(
                                it.message,
                                it.choices.toTypedArray()
                            )
                        }
                        "CardBundleAttachment" -> it.participantConversationMessageAttachment.cardBundleAttachment?.let {
                            // Each card falls back to an empty url and an empty description when
                            // its image link is missing. Card actions that toAction cannot map are
                            // left out.
                            MessageAttachment.CardBundle(
                                it.optionalTitle,
                                it.cards.map { card ->
                                    MessageAttachment.Card(
                                        MessageAttachment.CardImage(
                                            card.cardAttachment.image?.conversationMessageAttachmentImageLink?.url
                                                ?: "",
                                            card.cardAttachment.image?.conversationMessageAttachmentImageLink?.description
                                                ?: ""
                                        ),
                                        card.cardAttachment.optionalTitle,
                                        card.cardAttachment.optionalText,
                                        card.cardAttachment.actions.mapNotNull {
                                            it.conversationMessageAttachmentAction.toAction()
                                        }.toTypedArray()
                                    )
                                },
                                when (it.actionType.ordinal) {
                                    0 -> MessageAttachment.ActionType.LINK
                                    1 -> MessageAttachment.ActionType.SELECT
                                    else -> MessageAttachment.ActionType.LINK
                                }
                            )
                        }
                        "CardAttachment" -> it.participantConversationMessageAttachment.cardAttachment?.let {
                            // A single card uses the same empty-string image fallback and action
                            // filtering as the cards inside a bundle.
                            MessageAttachment.Card(
                                MessageAttachment.CardImage(
                                    it.image?.conversationMessageAttachmentImageLink?.url ?: "",
                                    it.image?.conversationMessageAttachmentImageLink?.description
                                        ?: ""
                                ),
                                it.optionalTitle,
                                it.optionalText,
                                it.actions.mapNotNull {
                                    it.conversationMessageAttachmentAction.toAction()
                                }.toTypedArray()
                            )
                        }
                        "OfferAttachment" -> it.participantConversationMessageAttachment.offerAttachment?.let {
                            // An offer becomes a Card with an empty image description and exactly
                            // one LinkAction built from its url. It does not become a
                            // MessageAttachment.Offer.
                            MessageAttachment.Card(
                                MessageAttachment.CardImage(it.imageUrl, ""),
                                it.title,
                                it.description,
                                arrayOf(MessageAttachment.LinkAction(it.url.toString()))
                            )
                        }
                        "ProductOfferAttachment" -> it.participantConversationMessageAttachment.productOfferAttachment?.let {
                            // Single product offers and the offers inside bundles both go through
                            // toProductOffer, so availability and action handling are the same for
                            // both.
                            it.toProductOffer()
                        }
                        "ProductOfferBundleAttachment" -> it.participantConversationMessageAttachment.productOfferBundleAttachment?.let { bundle ->
                            MessageAttachment.ProductOfferBundle(
                                bundle.productOffers.map { offer ->
                                    offer.productOfferAttachment.toProductOffer()
                                }
                            )
                        }
                        "ImageAttachment" -> it.participantConversationMessageAttachment.imageAttachment?.let {
                            MessageAttachment.Image(
                                it.fileName,
                                it.mimeType,
                                it.url.toString()
                            )
                        }
                        "FileAttachment" -> it.participantConversationMessageAttachment.fileAttachment?.let {
                            MessageAttachment.File(
                                it.fileName,
                                it.mimeType,
                                it.url.toString()
                            )
                        }
                        "LinkAttachment" -> it.participantConversationMessageAttachment.linkAttachment?.let {
                            MessageAttachment.Link(
                                it.title,
                                it.url.toString()
                            )
                        }
                        "ProductAttachment" -> it.participantConversationMessageAttachment.productAttachment?.let {
                            MessageAttachment.Product(
                                it.title,
                                it.productUrl.toString()
                            )
                        }
                        else -> null
                    }
                }.let { attachments ->
                    val kind = if (attachments.size >= 1) {
                        // Only the first attachment decides the message kind, and any later
                        // attachments are discarded because only kind reaches SdkMessage.Api.
                        // Escalation kinds carry a marker text for the rewrite step below:
                        // "accepted", "invitation", or for Ended the raw reason value.
                        when (val item = attachments.getOrNull(0)) {
                            is MessageAttachment.File -> {
                                // When a File reports isImage it is shown as an Image kind.
                                // Otherwise it stays a File kind.
                                if (item.isImage) {
                                    MessageKind.Image(item)
                                } else {
                                    MessageKind.File(item)
                                }
                            }
                            is MessageAttachment.Link -> {
                                MessageKind.LinkSent(item.name, item.url)
                            }
                            is MessageAttachment.QuickReplyMenu -> {
                                MessageKind.QuickReply(item.message, item.choices, true)
                            }
                            is MessageAttachment.Escalation.Accept -> {
                                // The literal "accepted" is matched in lowercase during the
                                // escalation rewrite step.
                                MessageKind.VideoEscalation(item.correlationId, "accepted", false)
                            }
                            is MessageAttachment.Escalation.Ended -> {
                                // The raw reason value is stored as the text. During the rewrite
                                // only a value that lowercases to "declined" maps to an ended
                                // message, and any other reason gives null, which removes the
                                // message.
                                MessageKind.VideoEscalation(item.correlationId, item.reason, false)
                            }
                            is MessageAttachment.Escalation.Invitation -> {
                                MessageKind.VideoEscalation(item.correlationId, "invitation", false)
                            }
                            is MessageAttachment.Image -> {
                                MessageKind.Image(item)
                            }
                            is MessageAttachment.CardBundle -> {
                                MessageKind.CardBundle(
                                    item.title,
                                    item.cards.map {
                                        MessageKind.Card(
                                            it.image,
                                            it.title,
                                            it.text,
                                            it.actions
                                        )
                                    },
                                    item.actionType
                                )
                            }
                            is MessageAttachment.Card -> {
                                MessageKind.Card(item.image, item.title, item.text, item.actions)
                            }
                            is MessageAttachment.ProductOfferBundle -> {
                                MessageKind.ProductOfferBundle(
                                    item.productOffers.map { offer ->
                                        MessageKind.ProductOffer(
                                            offer.image,
                                            offer.name,
                                            offer.price,
                                            offer.offerPrice,
                                            offer.availability,
                                            offer.description,
                                            offer.actions
                                        )
                                    }
                                )
                            }
                            is MessageAttachment.ProductOffer -> {
                                MessageKind.ProductOffer(
                                    item.image,
                                    item.name,
                                    item.price,
                                    item.offerPrice,
                                    item.availability,
                                    item.description,
                                    item.actions
                                )
                            }
                            is MessageAttachment.Offer -> {
                                // Description and url are joined with a spaced line break so that
                                // they render as two lines of markdown text.
                                MessageKind.MarkdownText(item.description + " \n " + item.url)
                            }
                            is MessageAttachment.Product -> {
                                MessageKind.MarkdownText(item.title + " \n " + item.productUrl)
                            }
                            else -> {
                                // An attachment type with no dedicated kind here, such as
                                // QuickReply-unrelated WaitingTime types, falls back to the
                                // participant's plain text. A null text becomes an empty string.
                                MessageKind.MarkdownText(participant.text ?: "")
                            }
                        }
                    } else {
                        // A message with no usable attachments shows its text. If the text is also
                        // null it becomes MarkdownText(""), and the filter below removes it.
                        MessageKind.MarkdownText(participant.text ?: "")
                    }

                    kind
                }
            )
        } ?: edge.node.conversationMessage.systemMessage?.let { system ->
            SdkMessage.Api(
                system.systemMessageId.toString(),
                MessageSender.System(),
                system.createdAt,
                system.attachments.mapNotNull { attachment ->
                    when (attachment.__typename) {
                        "WaitingTimeEstimatedSystemAttachment" -> attachment.systemConversationMessageAttachment.waitingTimeEstimatedSystemAttachment?.let {
                            // "FIRST_REPLY" is matched ignoring case. Every other until value,
                            // including unexpected ones, is treated as REPLY.
                            MessageAttachment.WaitingTimeEstimated(
                                it.message,
                                if (it.until.rawValue.equals("FIRST_REPLY", ignoreCase = true)) {
                                    WaitingTimeReplyType.FIRST_REPLY
                                } else {
                                    WaitingTimeReplyType.REPLY
                                },
                                when {
                                    // Estimation values other than DELAY or DATE, matched ignoring
                                    // case, become NOT_DETERMINED.
                                    it.estimation.rawValue.equals("DELAY", ignoreCase = true) -> {
                                        WaitingTimeEstimationType.DELAY
                                    }
                                    it.estimation.rawValue.equals("DATE", ignoreCase = true) -> {
                                        WaitingTimeEstimationType.DATE
                                    }
                                    else -> {
                                        WaitingTimeEstimationType.NOT_DETERMINED
                                    }
                                }
                            )
                        }
                        "WaitingTimeExceededSystemAttachment" -> attachment.systemConversationMessageAttachment.waitingTimeExceededSystemAttachment?.let {
                            // An exceeded notice has no estimation field of its own. It is given
                            // the EXCEEDED estimation type when its kind is built below.
                            MessageAttachment.WaitingTimeExceeded(
                                it.message,
                                if (it.until.rawValue.equals("FIRST_REPLY", ignoreCase = true)) {
                                    WaitingTimeReplyType.FIRST_REPLY
                                } else {
                                    WaitingTimeReplyType.REPLY
                                }
                            )
                        }
                        else -> null
                    }
                }.getOrNull(0).let {
                    // Only the first system attachment is used. If it is missing or unrecognised,
                    // the return@let null after this block exits the whole system let, so the edge
                    // yields null and mapNotNull drops the system message.
                    when (it) {
                        is MessageAttachment.WaitingTimeEstimated -> {
                            MessageKind.WaitingTime(
                                it.content,
                                it.replyType,
                                it.estimationType
                            )
                        }
                        is MessageAttachment.WaitingTimeExceeded -> {
                            MessageKind.WaitingTime(
                                it.content,
                                it.replyType,
                                WaitingTimeEstimationType.EXCEEDED
                            )
                        }
                        else -> null
                    }
                } ?: return@let null
            )
        }
    }?.filter {
        // Drops markdown messages whose content is empty, for example a participant message with
        // no usable attachments and null text. Messages of every other kind are always kept.
        if (it.kind is MessageKind.MarkdownText) {
            (it.kind as MessageKind.MarkdownText).content.isNotEmpty()
        } else {
            true
        }
    }?.toMutableList() ?: mutableListOf()

    // Map all escalation messages
    apiMessages
        .mapNotNull { if (it.kind is MessageKind.VideoEscalation) it else null }
        .forEachIndexed { index, message ->
            val kind = message.kind as MessageKind.VideoEscalation
            // The id is captured before the local replacement is built, because the replacement
            // takes over this id together with the sender and sent date.
            val messageId = message.messageId
            // The index counts only escalation messages, not all messages. Only the first
            // escalation entry, and only when it is an invitation, becomes an enabled invitation.
            // Every later invitation becomes disabled, even if no enabled invitation came before
            // it.
            val mappedMessage = when {
                index == 0 && (kind.text.lowercase() == "invitation") -> LocalMessageProvider.createInvitationEnabled(
                    kind.correlationId
                )
                // Later invitations are shown as disabled
                kind.text.lowercase() == "invitation" -> {
                    // A disabled invitation is built here from the shared resources instead of
                    // through a factory call. Without resources it cannot get its title string.
                    LocalMessageProvider.logForObject(Logger.Level.VERBOSE, "createEscalationInvitationDisabled", null)
                    // The resources come from a java.lang.ref.Reference, so get returns null when
                    // the reference is unset or has been cleared.
                    val resourcesReference: Reference<Resources>? = LocalMessageProvider.resourcesReference
                    val resources = resourcesReference?.get()
                    if (resources != null) {
                        SdkMessage.Operator.Escalation.InvitationDisabled(
                            kind.correlationId,
                            resources.getString(R.string.quavitro_video_escalation_invitation_title)
                        )
                    } else {
                        // With no resources the result is null, so the invitation is removed from
                        // the list below and not replaced.
                        LocalMessageProvider.logForObject(Logger.Level.WARNING, "Resources are not initialized", null)
                        null
                    }
                }
                // Accepted escalations and declined endings are compared after lowercasing, so the
                // marker text is matched without regard to case.
                kind.text.lowercase() == "accepted" -> LocalMessageProvider.createInvitationAccepted(
                    kind.correlationId
                )
                // Only the "declined" reason produces an ended message. Any other text falls to
                // the null branch, and that message is removed.
                kind.text.lowercase() == "declined" -> LocalMessageProvider.createInvitationEnded(
                    kind.correlationId
                )
                else -> null
            }

            // The position is recorded before removal so that the replacement goes back into the
            // same slot. Removing shifts later items left, and adding at the same index shifts
            // them back, which keeps the chronological order.
            val indexToModify = apiMessages.indexOf(message)
            apiMessages.remove(message)

            // When mappedMessage is null the original entry stays removed, so unmappable
            // escalations disappear from the conversation.
            mappedMessage?.let {
                // The local message is given the API message's id, sender and sent date, so it
                // sorts and de-duplicates like the server message it replaces.
                it.messageId = messageId
                it.sender = message.sender
                it.sentDate = message.sentDate
                apiMessages.add(indexToModify, it)
            }
        }

    // Filter waiting time system messages
    val systemMessages = apiMessages.toMutableList().filter { it.kind is MessageKind.WaitingTime }
    // Keeps the first waiting-time message in list order and marks every later one for deletion.
    // With three waiting-time notices at positions 2, 5 and 9, the ones at positions 5 and 9 are
    // removed.
    val systemMessagesToDelete = systemMessages.mapIndexedNotNull { index, kind ->
        if (index > 0) {
            kind
        } else {
            null
        }
    }
    // removeAll matches by equality, so any other message equal to a marked entry would also be
    // removed.
    apiMessages.removeAll(systemMessagesToDelete)

    // Paginated result
    return PaginatedPastConversation(
        conversations = apiMessages,
        paginationInfo = messages.pageInfo.let { PaginationInfo(it.endCursor.orEmpty(), it.hasNextPage) }
    )
}

/**
 * Only Image and File kinds expose an attachment, each as a single-item list. Every other kind
 * returns an empty list.
 */
internal fun MessageKind.getAttachments(): List<MessageAttachment> = when (this) {
    is MessageKind.Image -> listOf(this.image)
    is MessageKind.File -> listOf(this.file)
    else -> emptyList()
}
