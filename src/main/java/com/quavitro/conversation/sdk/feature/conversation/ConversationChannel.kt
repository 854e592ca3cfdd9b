/*
 * Public enum of conversation channels, kept through code shrinking by @Keep. It maps onto the API
 * Channel type and has a lenient parser for text.
 */
package com.quavitro.conversation.sdk.feature.conversation

import androidx.annotation.Keep
import com.quavitro.conversation.sdk.feature.logger.Logger
import com.quavitro.conversation.sdk.feature.logger.logForObject
import com.quavitro.conversation.sdk.type.Channel
import java.util.Locale

/**
 * The channels for conversation.
 */
@Keep
public enum class ConversationChannel {

    @Keep
    CHAT,

    @Keep
    VIDEO;

    internal fun toApiChannel(): Channel {
        return when (this) {
            CHAT -> Channel.CHAT
            VIDEO -> Channel.VIDEO
        }
    }

    public companion object {

        /**
         * Upper-cases the text with the root locale before matching, so "chat" gives CHAT; an
         * unknown name is logged as a warning and falls back to VIDEO.
         */
        fun fromString(string: String): ConversationChannel {
            return try {
                valueOf(string.uppercase(Locale.ROOT))
            } catch (e: IllegalArgumentException) {
                logForObject(
                    this@Companion,
                    Logger.Level.WARNING,
                    "Can't get channel from string $string",
                    e
                )
                VIDEO
            }
        }
    }
}
