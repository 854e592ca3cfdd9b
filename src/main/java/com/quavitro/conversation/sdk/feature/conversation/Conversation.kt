/*
 * Holds the conversation's messages in a list kept ascending by sentDate. Adding or removing never
 * edits the current list in place; each change builds a sorted copy and swaps the reference, so a
 * list read earlier is not changed by these methods.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject

internal class Conversation {

    // List must be ascending ordered (message[0] = older, message[last] = newer)
    var messages: MutableList<SdkMessage> = ArrayList()

    /**
     * Linear scan that returns the first message with a matching id, or null when none matches.
     */
    fun findMessage(id: String): SdkMessage? {
        messages.forEach {
            if (it.messageId == id) {
                return it
            }
        }
        return null
    }

    fun addMessage(message: SdkMessage) {
        logForObject(this, Logger.Level.VERBOSE, "add", null)
        val updatedMessages = ArrayList(messages).apply {
            add(message)

            if (size > 1) {
                sortBy { it.sentDate }
            }
        }
        messages = updatedMessages
    }

    fun hasMessagesOfType(c: Class<*>): Boolean = messages.any { c.isInstance(it) }

    /**
     * Skips automatic operator messages and typing indicators, and returns the newest remaining
     * message or null.
     */
    fun getLastMessage(): SdkMessage? {
        return messages
            .filter { it !is SdkMessage.Operator.Automatic }
            .filter { it !is SdkMessage.Operator.TypingIndicator }
            .lastOrNull()
    }

    fun removeTypingIndicators() {
        logForObject(this, Logger.Level.VERBOSE, "removeAll", null)
        val updatedMessages = ArrayList(messages).apply {
            // Matches the exact runtime class only, so any subclass of TypingIndicator would be
            // kept.
            removeAll {
                it::class.java == SdkMessage.Operator.TypingIndicator::class.java
            }

            if (size > 1) {
                sortBy { it.sentDate }
            }
        }
        messages = updatedMessages
    }
}
