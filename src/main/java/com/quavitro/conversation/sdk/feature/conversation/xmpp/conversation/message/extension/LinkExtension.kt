/*
 * Represents a shared link as a link element whose name and url children are written by toXML and
 * read back by LinkExtensionProvider.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class LinkExtension(
    val name: String?,
    val url: String?
) : ProtocolExtension {

    override fun getElementName(): String {
        return "link"
    }

    override fun getNamespace(): String {
        return "http://quavitro.com/protocol/link"
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // The start tag is closed first so the children nest inside it. Name is written before
        // url, though the provider reads them in any order.
        xml.rightAngleBracket()
        xml.openElement("name")
        xml.text(name)
        xml.closeElement("name")
        xml.openElement("url")
        xml.text(url)
        xml.closeElement("url")
        xml.closeElement(this)

        return xml
    }
}
