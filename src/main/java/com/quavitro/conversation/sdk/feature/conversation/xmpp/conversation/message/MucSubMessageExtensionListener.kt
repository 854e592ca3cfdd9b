/*
 * Unpacks pubsub event stanzas and routes each payload item to the MessageReceivedListener. Nested
 * messages go to onMessage, and subscribe and unsubscribe payloads go to their own callbacks along
 * with the stanza's sender. Items of other kinds, and events other than items, are dropped.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message

import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.SubscribeExtension
import com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension.UnsubscribeExtension
import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.packet.Stanza
import org.jivesoftware.smackx.pubsub.EventElement
import org.jivesoftware.smackx.pubsub.EventElementType
import org.jivesoftware.smackx.pubsub.ItemsExtension
import org.jivesoftware.smackx.pubsub.PayloadItem

internal class MucSubMessageExtensionListener(private val messageListener: MessageReceivedListener) : StanzaListener {

    interface MessageReceivedListener {
        fun onSubscribe(subscribe: SubscribeExtension, from: String)
        fun onMessage(message: MucSubMessageExtension)
        fun onUnsubscribe(unsubscribe: UnsubscribeExtension, from: String)
    }

    override fun processStanza(packet: Stanza) {
        // The cast assumes every stanza delivered here carries a pubsub event element; a stanza
        // without one makes the cast fail.
        val ee = packet.getExtensionElement("event", EventElement.NAMESPACE) as EventElement

        if (ee.eventType == EventElementType.items) {
            val items = ee.event as ItemsExtension
            for (item in items.items) {

                if (item is PayloadItem<*>) {
                    // Unmatched payload types fall through with no callback. The from passed on is
                    // the outer stanza's sender, not the nested message's.
                    when (val extension = item.payload) {
                        is MucSubMessageExtension -> messageListener.onMessage(extension)
                        is SubscribeExtension -> messageListener.onSubscribe(extension, packet.from.toString())
                        is UnsubscribeExtension -> messageListener.onUnsubscribe(extension, packet.from.toString())
                    }
                }

            }
        }
    }
}
