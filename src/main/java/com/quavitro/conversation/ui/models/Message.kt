/*
 * Models a chat message and decides how consecutive bubbles group on screen. A message joins its
 * neighbour's group only when both share an alignment and a calendar day, neither is forced alone,
 * and they are at most five minutes apart. getVerticalPosition combines the first and last checks
 * into one of four positions for the bubble.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep
import com.quavitro.conversation.ui.utils.Position
import java.util.Calendar
import java.util.Date

@Keep
open class Message (
    open val id: String,
    val sender: Sender,
    val sentDate: Date,
    val messageKind: MessageKind,
    open val messageState: MessageState,
    var forceAloneInGroup: Boolean = false,
    val messageSideActions: List<MessageSideAction> = emptyList()
) {

    companion object {
        /**
         * This is 300 000 ms. A gap of exactly five minutes still groups, because both checks use
         * strictly greater than.
         */
        private const val GROUPING_DELAY = 5 * 60 * 1000
    }

    /**
     * Equality ignores the sender name, the date and the side actions. The avatar check matches
     * when both sides are null. hashCode uses only id, which equal messages always share.
     */
    override fun equals(other: Any?) = other is Message &&
            id == other.id &&
            messageState == other.messageState &&
            sender.avatar?.isPresent == other.sender.avatar?.isPresent &&
            messageKind == other.messageKind

    override fun hashCode() = id.hashCode()

    private fun equalsAlignment(otherMessageSender: Sender?) =
            otherMessageSender != null && sender.alignment == otherMessageSender.alignment

    /**
     * ALONE is tested first, because a message that is both first and last must not be reported as
     * START.
     */
    fun getVerticalPosition(previousMessage: Message?, nextMessage: Message?) = when {
        isAloneOnGroup(previousMessage, nextMessage) -> Position.ALONE
        isFirstMessageOfGroup(previousMessage) -> Position.START
        isLastMessageOfGroup(nextMessage) -> Position.END
        else -> Position.MIDDLE
    }

    fun isAloneOnGroup(previousMessage: Message?, nextMessage: Message?): Boolean =
            forceAloneInGroup || isFirstMessageOfGroup(previousMessage) && isLastMessageOfGroup(nextMessage)

    fun isFirstMessageOfGroup(previousMessage: Message?) =
            previousMessage == null ||
                    !equalsAlignment(previousMessage.sender) ||
                    previousMessage.forceAloneInGroup ||
                    !isSameDays(previousMessage) ||
                    sentDate.time - previousMessage.sentDate.time > GROUPING_DELAY

    fun isLastMessageOfGroup(nextMessage: Message?) =
            nextMessage == null ||
                    !equalsAlignment(nextMessage.sender) ||
                    nextMessage.forceAloneInGroup ||
                    !isSameDays(nextMessage) ||
                    nextMessage.sentDate.time - sentDate.time > GROUPING_DELAY

    val isLeftAlignment get() = sender.alignment == SenderAlignment.LEFT

    fun isRightAlignment() = sender.alignment == SenderAlignment.RIGHT

    /**
     * Truncates both dates to midnight in the default time zone and compares the results. A null
     * argument counts as a different day.
     */
    fun isSameDays(previousMessage: Message?): Boolean {
        if (previousMessage != null) {
            val messageDate = sentDate
            val messageDateBegin = Calendar.getInstance().also { cal ->
                cal.time = previousMessage.sentDate
                cal[Calendar.HOUR_OF_DAY] = 0
                cal[Calendar.MINUTE] = 0
                cal[Calendar.SECOND] = 0
                cal[Calendar.MILLISECOND] = 0
            }.time.time

            val previousDateBegin = Calendar.getInstance().also {
                it.time = messageDate
                it[Calendar.HOUR_OF_DAY] = 0
                it[Calendar.MINUTE] = 0
                it[Calendar.SECOND] = 0
                it[Calendar.MILLISECOND] = 0
            }.time.time

            return messageDateBegin == previousDateBegin
        }
        return false
    }
}
