/*
 * Rebuilds a ProductOfferBundleSentEventExtension from the event element's already-parsed
 * children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class ProductOfferBundleSentEventExtensionProvider : EmbeddedExtensionProvider<ProductOfferBundleSentEventExtension>() {
    public override fun createReturnExtension(
        currentElement: String,
        currentNamespace: String,
        attributeMap: Map<String, String?>,
        content: List<ExtensionElement>?
    ): ProductOfferBundleSentEventExtension {
        // Children that are not ProductOfferExtension are dropped, and null content yields an
        // empty list. The result is copied into a new ArrayList because the extension's
        // constructor takes that type.
        val productOffers = content?.filterIsInstance<ProductOfferExtension>()
        return ProductOfferBundleSentEventExtension(
            ArrayList(productOffers ?: ArrayList())
        )
    }
}
