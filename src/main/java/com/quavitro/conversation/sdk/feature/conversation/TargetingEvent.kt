package com.quavitro.conversation.sdk.feature.conversation

/**
 * Events of the targeting feature read by the conversation controller.
 */
internal enum class TargetingEvent {
    ReconnectToXmpp
}
