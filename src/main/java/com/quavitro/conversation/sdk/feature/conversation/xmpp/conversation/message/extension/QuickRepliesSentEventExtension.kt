/*
 * Wraps an optional QuickRepliesExtension as an event element whose element name is inherited from
 * EventExtension; the sent quick replies are nested inside it, and the paired provider reads them
 * back as the first QuickRepliesExtension child.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * Packet that contains the quick replies sent event information
 */
internal class QuickRepliesSentEventExtension(
    val quickReplies: QuickRepliesExtension?
) : EventExtension(), EmbeddedPacketExtension {

    companion object {
        const val Namespace = "http://quavitro.com/protocol/events#quick_replies_sent"
    }

    override fun getNamespace() = Namespace

    /**
     * When quickReplies is set, the return inside let leaves the method after nesting them between
     * the open and close tags; only a null quickReplies reaches the self-closing empty element
     * below.
     */
    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        quickReplies?.let {
            xml.rightAngleBracket()
            xml.append(quickReplies)

            xml.closeElement(this)
            return xml
        }

        xml.closeEmptyElement()
        return xml
    }

    /**
     * Builds a new list per call, with one entry for the nested quick replies or none when they
     * are null.
     */
    override fun getExtensions(): MutableList<ExtensionElement> =
        quickReplies?.let { mutableListOf<ExtensionElement>().apply { add(quickReplies) } }
            ?: mutableListOf()
}
