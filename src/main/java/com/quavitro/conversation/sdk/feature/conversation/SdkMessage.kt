package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import com.quavitro.conversation.ui.models.Sender
import java.util.Date
import java.util.UUID

/**
 * Abstract class representing a message in a conversation.
 *
 * @property messageId The unique identifier of the message.
 * @property sender The sender of the message.
 * @property sentDate The date the message was sent.
 * @property kind The type of the message
 * @property state The state of the message.
 * @property isHidden Indicates whether the message is hidden.
 */
abstract class SdkMessage(
    var messageId: String,
    var sender: Sender,
    var sentDate: Date,
    var kind: MessageKind,
    var state: MessageState,
    val isHidden: Boolean = false
) {

    /**
     * Represents a message sent through XMPP.
     */
    class Xmpp(
        messageId: String,
        sender: Sender,
        sentDate: Date,
        kind: MessageKind,
        state: MessageState,
        isHidden: Boolean
    ) : SdkMessage(messageId, sender, sentDate, kind, state, isHidden)

    /**
     * Represents a message received from the API.
     */
    class Api(id: String, sender: Sender, sentDate: Date, kind: MessageKind) :
        SdkMessage(id, sender, sentDate, kind, MessageState.RECEIVED)

    /**
     * Groups the messages sent by a visitor.
     */
    sealed class Visitor {

        /**
         * Represents a text message sent by a visitor.
         */
        class Text(content: String, state: MessageState) :
            SdkMessage(
                UUID.randomUUID().toString(),
                MessageSender.Visitor(),
                Date(),
                MessageKind.MarkdownText(content),
                state
            )

        /**
         * Represents an attachment message sent by a visitor.
         */
        class Attachment(
            messageId: String, sender: Sender, sentDate: Date, kind: MessageKind,
            state: MessageState, isHidden: Boolean
        ) :
            SdkMessage(messageId, sender, sentDate, kind, state, isHidden)

        /**
         * Represents an unsent attachment message sent by a visitor.
         *
         * @property data The byte array of the attachment data.
         */
        class UnsentAttachment(message: SdkMessage, val data: ByteArray) :
            SdkMessage(message.messageId, message.sender, message.sentDate, message.kind, message.state)
    }

    /**
     * Groups the messages sent by an operator.
     */
    sealed class Operator {
        /**
         * Represents an automatic message sent by an operator.
         */
        class Automatic(content: String) :
            SdkMessage(
                UUID.randomUUID().toString(),
                MessageSender.Operator(OPERATOR_SENDER_ID),
                Date(),
                MessageKind.MarkdownText(content),
                MessageState.RECEIVED
            )

        /**
         * Groups the GDPR-related messages sent by an operator.
         */
        sealed class GDPR {

            /**
             * Represents a GDPR question message sent by an operator.
             *
             * @property title The title of the GDPR question.
             * @property choices The available choices for the GDPR question.
             */
            class Question(val title: String, val choices: Array<String>) :
                SdkMessage(
                    UUID.randomUUID().toString(),
                    MessageSender.Operator(OPERATOR_SENDER_ID),
                    Date(),
                    MessageKind.QuickReply(title, choices, true),
                    state = MessageState.RECEIVED,
                )

            /**
             * Represents a GDPR consent OK message sent by an operator.
             */
            class ConsentOK(
                messageId: String, sender: Sender, sentDate: Date,
                kind: MessageKind, state: MessageState, isHidden: Boolean
            ) :
                SdkMessage(messageId, sender, sentDate, kind, state, isHidden)

            /**
             * Represents a GDPR consent KO message sent by an operator.
             */
            class ConsentKO(
                messageId: String, sender: Sender, sentDate: Date,
                kind: MessageKind, state: MessageState, isHidden: Boolean
            ) :
                SdkMessage(messageId, sender, sentDate, kind, state, isHidden)
        }

        /**
         * Groups the satisfaction-related messages sent by an operator.
         */
        sealed class Satisfaction {

            /**
             * Represents a satisfaction intro message sent by an operator.
             */
            class Intro(
                messageId: String, sender: Sender, sentDate: Date,
                kind: MessageKind, state: MessageState, isHidden: Boolean
            ) : SdkMessage(messageId, sender, sentDate, kind, state, isHidden)

            /**
             * Represents a satisfaction CSAT message sent by an operator.
             *
             * @property title The title of the CSAT question.
             * @property choices The choices for the CSAT questions
             */
            class CSAT(val title: String, val choices: Array<String>) :
                SdkMessage(
                    UUID.randomUUID().toString(),
                    MessageSender.Operator(OPERATOR_SENDER_ID),
                    Date(),
                    MessageKind.QuickReply(title, choices, clickable = true),
                    state = MessageState.RECEIVED
                )

            /**
             * Represents a satisfaction comment message sent by an operator.
             */
            class Comment(
                messageId: String,
                sender: Sender,
                sentDate: Date,
                kind: MessageKind,
                state: MessageState,
                isHidden: Boolean
            ) :
                SdkMessage(messageId, sender, sentDate, kind, state, isHidden)

            /**
             * Represents a satisfaction outro message sent by an operator.
             */
            class Outro(
                messageId: String, sender: Sender, sentDate: Date,
                kind: MessageKind, state: MessageState, isHidden: Boolean
            ) :
                SdkMessage(messageId, sender, sentDate, kind, state, isHidden)

            /**
             * Represents a Net Promoter Score (NPS) message sent by an operator.
             *
             * @property title The title of the NPS question.
             * @property choices The choices for the NPS question.
             */
            class NPS(val title: String, val choices: Array<String>) :
                SdkMessage(
                    UUID.randomUUID().toString(),
                    MessageSender.Operator(OPERATOR_SENDER_ID),
                    Date(),
                    MessageKind.QuickReply(title, choices, true),
                    state = MessageState.RECEIVED
                )
        }

        /**
         * Represents a typing indicator message sent by an operator.
         */
        class TypingIndicator : SdkMessage(
            UUID.randomUUID().toString(),
            MessageSender.Operator(OPERATOR_SENDER_ID),
            Date(),
            MessageKind.TypingIndicator(null, true),
            MessageState.RECEIVED,
            true
        )

        /**
         * Groups the messages related to the escalation process.
         */
        sealed class Escalation {

            /**
             * Represents an escalation invitation message sent by an operator.
             *
             * @property correlationId The correlation ID of the invitation.
             * @property title The title of the invitation.
             * @property choices The available choices for the invitation.
             */
            class InvitationEnabled(
                val correlationId: String,
                val title: String,
                val choices: Array<String>
            ) : SdkMessage(
                UUID.randomUUID().toString(),
                MessageSender.Operator(OPERATOR_SENDER_ID),
                Date(),
                MessageKind.QuickReply(title, choices, true),
                state = MessageState.RECEIVED
            )

            /**
             * Represents an escalation invitation disabled message sent by an operator.
             *
             * @property correlationId The correlation ID of the invitation.
             */
            class InvitationDisabled(val correlationId: String, text: String) : SdkMessage(
                UUID.randomUUID().toString(),
                MessageSender.Operator(OPERATOR_SENDER_ID),
                Date(),
                MessageKind.MarkdownText(text),
                state = MessageState.RECEIVED
            )

            /**
             * Represents an escalation invitation accepted message from the visitor.
             *
             * @property correlationId The correlation ID of the invitation.
             * @property text The text of the invitation.
             */
            class InvitationAccepted(val correlationId: String, text: String) : SdkMessage(
                UUID.randomUUID().toString(),
                MessageSender.Visitor(),
                Date(),
                MessageKind.MarkdownText(text),
                state = MessageState.RECEIVED
            )

            /**
             * Represents an escalation invitation ended message from the visitor.
             *
             * @property correlationId The correlation ID of the invitation.
             * @property text The text of the invitation.
             */
            class InvitationEnded(val correlationId: String, text: String) : SdkMessage(
                UUID.randomUUID().toString(),
                MessageSender.Visitor(),
                Date(),
                MessageKind.MarkdownText(text),
                state = MessageState.RECEIVED
            )
        }

        companion object {
            const val OPERATOR_SENDER_ID = "OPERATOR_SENDER_ID"
        }
    }
}
