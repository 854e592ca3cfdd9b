/*
 * Builds a ProductOfferSentEventExtension from the children already parsed inside the event
 * element.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class ProductOfferSentEventExtensionProvider : EmbeddedExtensionProvider<ProductOfferSentEventExtension>() {
    override fun createReturnExtension(
        currentElement: String,
        currentNamespace: String,
        attributeMap: Map<String, String?>,
        content: List<ExtensionElement>?
    ): ProductOfferSentEventExtension {
        // Collects children that were parsed as ProductOfferExtension. Only the first is kept and
        // the others are ignored; null content or no such child produces a null offer.
        val productInfo = ArrayList<ProductOfferExtension>()

        if (content != null) {
            for (currentItem: Any? in content) {
                if (currentItem is ProductOfferExtension) {
                    productInfo.add(currentItem)
                }
            }
        }

        val productOffer: ProductOfferExtension? = productInfo.firstOrNull()
        return ProductOfferSentEventExtension(productOffer)
    }
}
