package com.quavitro.conversation.sdk.feature.visitor

import androidx.annotation.Keep
import com.apollographql.apollo3.api.Optional
import com.quavitro.conversation.sdk.type.VisitorConversationCustomDataInput

/**
 * Visitor custom data to be sent to quaviTro
 */
@Keep
class CustomData private constructor(
    internal val key: String,
    internal val value: Any
) {
    /**
     * The constructor is private, so these factories are the only way to build an instance. As a
     * result, value is always a String, Int, Boolean or Double, and toInput's null branch is never
     * reached by instances built here. toInput maps a Double to floatValue. Each instance fills
     * exactly one typed field, so only one Optional is present.
     */
    companion object {
        /**
         * Create custom data for a String
         * @return CustomData
         */
        @Keep
        fun fromString(key: String, value: String) = CustomData(key, value)

        /**
         * Create custom data for an Integer
         * @return CustomData
         */
        @Keep
        fun fromInt(key: String, value: Int) = CustomData(key, value)

        /**
         * Create custom data for a Boolean
         * @return CustomData
         */
        @Keep
        fun fromBoolean(key: String, value: Boolean) = CustomData(key, value)

        /**
         * Create custom data for a Double
         * @return CustomData
         */
        @Keep
        fun fromDouble(key: String, value: Double) = CustomData(key, value)
    }

    /**
     * Returns an input object associated to CustomData
     * @return input data translated to GraphQL API, or null for an unsupported value type
     */
    internal fun toInput() = when (value) {
        is String -> VisitorConversationCustomDataInput(
            key = key,
            stringValue = Optional.presentIfNotNull(value)
        )
        is Boolean -> VisitorConversationCustomDataInput(
            key = key,
            booleanValue = Optional.presentIfNotNull(value)
        )
        is Int -> VisitorConversationCustomDataInput(
            key = key,
            intValue = Optional.presentIfNotNull(value)
        )
        is Double -> VisitorConversationCustomDataInput(
            key = key,
            floatValue = Optional.presentIfNotNull(value)
        )
        else -> null
    }
}
