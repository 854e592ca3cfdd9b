/*
 * Holds an offer's image, name, description and url strings and renders them as an offer element
 * in its own namespace, with one text child per field in a fixed order. OfferExtensionProvider
 * reads the same child names back into an instance.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

class OfferExtension(
    val image: String,
    val name: String,
    val description: String,
    val url: String
) : ProtocolExtension {

    companion object {

        /**
         * Namespace for XMPP message Offer.
         */
        const val NAMESPACE = "http://quavitro.com/protocol/offer"

        /**
         * Rendered element name for message offer.
         */
        const val ELEMENT = "offer"
    }

    override fun getNamespace(): String {
        return NAMESPACE
    }

    override fun getElementName(): String {
        return ELEMENT
    }

    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        // Closes the start tag so children can follow. Every field is written even when empty; an
        // empty description, for example, yields <description></description>.
        xml.rightAngleBracket()

        xml.openElement("image")
        xml.text(image)
        xml.closeElement("image")

        xml.openElement("name")
        xml.text(name)
        xml.closeElement("name")

        xml.openElement("description")
        xml.text(description)
        xml.closeElement("description")

        xml.openElement("url")
        xml.text(url)
        xml.closeElement("url")

        xml.closeElement(this)
        return xml
    }
}
