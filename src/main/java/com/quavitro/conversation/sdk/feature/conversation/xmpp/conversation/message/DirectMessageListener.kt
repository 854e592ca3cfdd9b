/*
 * Turns one exact message body into an onRoutingOperatorNotFound callback on the supplied
 * listener. Every other stanza passes through with no effect.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message

import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.Stanza

internal class DirectMessageListener(private val listener: DirectMessageReceivedListener): StanzaListener {

    override fun processStanza(stanza: Stanza) {
        // Assumes only Message stanzas are delivered here; any other stanza type makes this cast
        // throw.
        val message = stanza as Message
        if (message.body == "!routing_operator_not_found") {
            listener.onRoutingOperatorNotFound()
        }
    }

    interface DirectMessageReceivedListener {
        fun onRoutingOperatorNotFound()
    }
}
