/*
 * Wraps at most one LinkExtension as a link-sent event. It exposes the link as an embedded
 * extension and nests the link's XML inside this element when a link is present.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class LinkSentEventExtension(val link: LinkExtension?) : EventExtension(), EmbeddedPacketExtension {

    override fun getNamespace(): String {
        return "http://quavitro.com/protocol/events#link_sent"
    }

    override fun getExtensions(): List<ExtensionElement> {
        // Returns a one-item list holding the link, or an empty list when link is null.
        return link?.let { arrayListOf(it) } ?: arrayListOf()
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // With a link, the element gets a body holding the link's XML. Without one, it is written
        // as a self-closing element.
        if (link != null) {
            xml.rightAngleBracket()
            xml.append(link)

            if (xml.closeElement(this) == null) {
                xml.closeEmptyElement()
            }
        } else {
            xml.closeEmptyElement()
        }

        return xml
    }
}
