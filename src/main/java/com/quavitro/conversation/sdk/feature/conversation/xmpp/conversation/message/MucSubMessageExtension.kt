/*
 * Represents an embedded jabber:client message element as a Smack extension, built from parsed
 * attributes and child extensions. It exposes id, to, from, type and the sender's resource, and
 * writes itself back as XML with those attributes and children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.Message
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension
import org.jxmpp.jid.impl.JidCreate

internal class MucSubMessageExtension(attributes: Map<String, String>?,
                                      private val extensions: List<ExtensionElement>)
        : ExtensionElement, EmbeddedPacketExtension {

    override fun getExtensions(): List<ExtensionElement> = extensions

    override fun getElementName(): String = "message"
    override fun getNamespace(): String = "jabber:client"

    /**
     * A null map or absent attribute gives an empty string rather than null.
     */
    val id: String = attributes?.get("id") ?: ""
    val to: String = attributes?.get("to") ?: ""
    val from: String = attributes?.get("from") ?: ""
    /**
     * An absent type falls back to normal; "groupchat", for example, maps through fromString to
     * groupchat.
     */
    val type: Message.Type = attributes?.get("type")?.let { Message.Type.fromString(it) } ?: Message.Type.normal
    /**
     * Parses from as a JID only when it is non-empty: "room@host/nick" yields "nick", and a bare
     * JID yields an empty resource.
     */
    val resource: String = if (from.isEmpty()) "" else JidCreate.from(from).resourceOrEmpty.toString()

    override fun toString(): String {
        val result = extensions.joinToString { ee ->
            ee.elementName
        }
        return "message extensions: $result"
    }

    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        xml.optAttribute("id", id)
        xml.optAttribute("to", to)
        xml.optAttribute("from", from)
        xml.optAttribute("type", type.name)

        // With no children the element self-closes; otherwise the children go between the open and
        // close tags.
        if (extensions.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            xml.rightAngleBracket()
            xml.append(extensions)
            xml.closeElement(this)
        }

        return xml
    }
}
