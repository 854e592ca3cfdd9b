/*
 * Models a quick-replies payload, a prompt text plus an optional choices element, and serializes
 * it as a quick-replies element holding a message child followed by the choices XML; the paired
 * provider parses that shape back into the same two fields.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * Packet that contains the quick replies information
 */
internal class QuickRepliesExtension(
    val text: String,
    val choices: ChoicesExtension?
) : ProtocolExtension, EmbeddedPacketExtension {

    companion object {
        private const val ElementName = "quick-replies"
        const val Namespace = "http://quavitro.com/protocol/quick_replies"
    }

    override fun getElementName() = ElementName

    override fun getNamespace() = Namespace

    /**
     * Builds the open tag, then a message child with the escaped text, then the choices XML if
     * present, then the closing tag; a null choices is left out entirely rather than written as an
     * empty element.
     */
    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        xml.rightAngleBracket()

        xml.openElement("message")
        xml.text(text)
        xml.closeElement("message")

        choices?.let {
            xml.append(choices)
        }

        xml.closeElement(this)
        return xml
    }

    /**
     * Returns a new list on each call, holding choices when it is set and empty otherwise.
     */
    override fun getExtensions(): MutableList<ExtensionElement> =
        choices?.let { mutableListOf<ExtensionElement>().apply { add(choices) } }
            ?: mutableListOf()
}
