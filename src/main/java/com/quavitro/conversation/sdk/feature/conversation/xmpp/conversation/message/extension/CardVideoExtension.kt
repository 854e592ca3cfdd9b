/*
 * Serializes a card video as a video element with url and description children, and writes both
 * even when they are empty. The layout is the same as CardImageExtension's; only the element name
 * and namespace differ.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class CardVideoExtension(
    val url: String,
    val description: String
) : ProtocolExtension {
    companion object {
        const val element = "video"
        const val namespace = "http://quavitro.com/protocol/card_video"
    }


    override fun getElementName(): String {
        return element
    }

    override fun getNamespace(): String {
        return namespace
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace).rightAngleBracket()

        // The url element is written first, and CardVideoExtensionProvider reads the two children
        // in either order.
        xml.openElement("url")
        xml.text(url)
        xml.closeElement("url")

        xml.openElement("description")
        xml.text(description)
        xml.closeElement("description")
        xml.closeElement(this)
        return xml
    }

}
