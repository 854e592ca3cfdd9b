/*
 * Describes a link action as an action element with title and url children, written by toXML and
 * read back by LinkActionExtensionProvider.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class LinkActionExtension(val title: String?, val url: String?) : ActionExtension {

    override fun getElementName(): String {
        return "action"
    }

    override fun getNamespace(): String {
        return "http://quavitro.com/protocol/action#link"
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // The start tag is closed so both children nest inside it, title before url. The provider
        // accepts them in either order.
        xml.rightAngleBracket()
        xml.openElement("title")
        xml.text(title)
        xml.closeElement("title")
        xml.openElement("url")
        xml.text(url)
        xml.closeElement("url")
        xml.closeElement(this)

        return xml
    }
}
