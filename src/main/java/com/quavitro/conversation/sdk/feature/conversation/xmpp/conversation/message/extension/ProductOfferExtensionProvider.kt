/*
 * Rebuilds a ProductOfferExtension from the children already parsed inside a product-offer
 * element. Plain children are matched by element name, and the nested card image and actions are
 * matched by type.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class ProductOfferExtensionProvider : EmbeddedExtensionProvider<ProductOfferExtension>() {
    override fun createReturnExtension(
        currentElement: String,
        currentNamespace: String,
        attributeMap: Map<String, String?>,
        content: List<ExtensionElement>?
    ): ProductOfferExtension {

        // Each lookup takes the first matching child, so a repeated element keeps its first
        // occurrence. A null content list leaves every lookup null.
        val nameElement = content?.firstOrNull {
            it is StandardExtensionElement && it.elementName == "name"
        } as StandardExtensionElement?
        val priceElement = content?.firstOrNull {
            it is StandardExtensionElement && it.elementName == "price"
        } as StandardExtensionElement?
        val offerPriceElement = content?.firstOrNull {
            it is StandardExtensionElement && it.elementName == "offer-price"
        } as StandardExtensionElement?
        val availabilityElement = content?.firstOrNull {
            it is StandardExtensionElement && it.elementName == "availability"
        } as StandardExtensionElement?
        val descriptionElement = content?.firstOrNull {
            it is StandardExtensionElement && it.elementName == "description"
        } as StandardExtensionElement?
        val cardImageElement = content?.filterIsInstance<CardImageExtension>()?.firstOrNull()
        val actionsElement = content?.filterIsInstance<ActionsExtension>()?.firstOrNull()

        // Missing text children and a missing status become empty strings, not null. A parsed
        // offer written back with toXML therefore emits every text element and an availability
        // element with an empty status, and toMessageKind maps that empty status to UNAVAILABLE.
        return ProductOfferExtension(
            name = nameElement?.text ?: "",
            price = priceElement?.text ?: "",
            offerPrice = offerPriceElement?.text ?: "",
            availability = availabilityElement?.getAttributeValue("status") ?: "",
            description = descriptionElement?.text ?: "",
            cardImage = cardImageElement,
            actions = actionsElement
        )
    }
}
