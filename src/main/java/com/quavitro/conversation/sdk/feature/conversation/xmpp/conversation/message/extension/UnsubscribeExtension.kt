/*
 * Mirrors the subscribe element for unsubscribe requests: nick and jid are written as attributes
 * of a self-closing element in the urn:xmpp:mucsub:0 namespace, named after Smack's pubsub
 * unsubscribe element type.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.PubSubElementType

/**
 * Packet that contains the unsubscribe information
 */
internal class UnsubscribeExtension(
    val nick: String,
    val jid: String
) : ExtensionElement {

    companion object {
        val ElementName: String = PubSubElementType.UNSUBSCRIBE.elementName
    }

    override fun getElementName() = ElementName

    override fun getNamespace() = "urn:xmpp:mucsub:0"

    /**
     * Produces no children, so its provider rebuilds it from the two attributes alone.
     */
    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        xml.attribute("jid", jid)
        xml.attribute("nick", nick)
        xml.closeEmptyElement()
        return xml
    }
}
