/*
 * Wraps an optional ProductOfferExtension as an event element in its own namespace. The offer is
 * exposed as the embedded extension list and written as the only child.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

/**
 * Extension with an optional element containing a product offer.
 */
internal class ProductOfferSentEventExtension(val offer: ProductOfferExtension?) : EventExtension(), EmbeddedPacketExtension {

    override fun getExtensions(): List<ExtensionElement> {
        // Builds a new list on each call, with one entry when offer exists and none otherwise.
        return if (offer != null) mutableListOf<ExtensionElement>(offer) else ArrayList()
    }

    override fun getNamespace(): String {
        return NAMESPACE
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {

        val xml = XmlStringBuilder(this, enclosingNamespace)
        var nonEmpty = false

        offer?.let {
            xml.rightAngleBracket()
            xml.append(it)

            // Because closeElement returns the builder, nonEmpty becomes true whenever offer is
            // present. The self-closing form is written only for a null offer.
            val finalCheckIsNotEmpty = xml.closeElement(this)
            nonEmpty = finalCheckIsNotEmpty != null
        }

        if (!nonEmpty) {
            xml.closeEmptyElement()
        }

        return xml
    }

    companion object {
        private const val NAMESPACE = "http://quavitro.com/protocol/events#product_offer_sent"
    }
}
