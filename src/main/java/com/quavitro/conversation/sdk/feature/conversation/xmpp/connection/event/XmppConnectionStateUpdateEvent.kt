package com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.event

/**
 * XmppConnectionStateUpdateEvent
 *
 * @param connected is true when xmpp is connected
 * @param fromManualAction is true when xmpp connection/disconnection request come from manual action
 */
internal data class XmppConnectionStateUpdateEvent(val connected: Boolean,
                                                   val fromManualAction: Boolean)
