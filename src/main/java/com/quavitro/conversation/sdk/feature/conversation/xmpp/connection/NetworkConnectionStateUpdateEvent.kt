package com.quavitro.conversation.sdk.feature.conversation.xmpp.connection

/**
 * Sent when the device's connectivity changes; carries no data.
 */
internal class NetworkConnectionStateUpdateEvent
