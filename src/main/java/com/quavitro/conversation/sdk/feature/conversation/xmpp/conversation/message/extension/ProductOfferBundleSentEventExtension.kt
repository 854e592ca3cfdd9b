/*
 * Carries a list of ProductOfferExtension items as one event element. Each item is written as a
 * child in list order, and the same list is exposed as the embedded extensions.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class ProductOfferBundleSentEventExtension(val products: ArrayList<ProductOfferExtension>) : EventExtension(),
    EmbeddedPacketExtension {

    override fun getNamespace(): String {
        return NAMESPACE
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        // An empty list renders as a self-closing element with no children.
        if (products.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            xml.rightAngleBracket()
            products.forEach { xml.append(it) }
            xml.closeElement(this)
        }

        return xml
    }

    override fun getExtensions(): MutableList<ExtensionElement> {
        // The cast hands out the products list itself, not a copy, so changes made through the
        // result also change products.
        return products as MutableList<ExtensionElement>
    }

    companion object {
        private const val NAMESPACE = "http://quavitro.com/protocol/events#product_offer_bundle_sent"
    }
}
