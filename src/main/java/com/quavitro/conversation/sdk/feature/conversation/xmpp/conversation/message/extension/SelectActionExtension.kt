/*
 * Represents a select action carrying only a title and serializes it as an action element in the
 * select-action namespace with one escaped title child, so title "Yes" gives an action element
 * holding a title element with Yes.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Packet that contains the select action information
 */
internal class SelectActionExtension(
    val title: String
) : ActionExtension {

    companion object {
        const val ElementName = "action"
        const val Namespace = "http://quavitro.com/protocol/action#select"
    }

    override fun getElementName() = ElementName

    override fun getNamespace() = Namespace

    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        xml.rightAngleBracket()

        xml.openElement("title")
        xml.text(title)
        xml.closeElement("title")

        xml.closeElement(this)
        return xml
    }
}
