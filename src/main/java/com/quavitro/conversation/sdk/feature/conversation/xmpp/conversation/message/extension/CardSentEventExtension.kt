/*
 * Wraps an optional card in an event element under the card_sent namespace, with the element name
 * inherited from EventExtension. getExtensions and toXML agree: both expose the card as the single
 * child when it is present and expose nothing otherwise.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class CardSentEventExtension(
    val card : CardExtension?
) : EventExtension(),EmbeddedPacketExtension {

    companion object {
        const val namespace = "http://quavitro.com/protocol/events#card_sent"
    }

    /**
     * Returns a new list on each call, holding zero or one entry.
     */
    override fun getExtensions(): MutableList<ExtensionElement> {
        return card?.let { mutableListOf(it) } ?: mutableListOf()
    }

    override fun getNamespace() : String {
        return CardSentEventExtension.namespace
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        // Without a card the event is written as an empty element
        card?.let {
            xml.rightAngleBracket()
            xml.append(it)
            xml.closeElement(this)
        } ?: xml.closeEmptyElement()

        return xml
    }
}
