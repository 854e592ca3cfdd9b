/*
 * Carries a single ConnectionStatusObserver.Status value as an immutable event payload.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.event

import com.quavitro.conversation.sdk.feature.conversation.xmpp.connection.ConnectionStatusObserver

internal data class ConnectionStatusUpdateEvent(val status: ConnectionStatusObserver.Status)
