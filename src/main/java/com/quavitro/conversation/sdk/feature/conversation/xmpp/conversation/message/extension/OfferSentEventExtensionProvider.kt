/*
 * Builds an OfferSentEventExtension from the children already parsed inside the event element.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

class OfferSentEventExtensionProvider : EmbeddedExtensionProvider<OfferSentEventExtension>() {
    override fun createReturnExtension(
        currentElement: String,
        currentNamespace: String,
        attributeMap: Map<String, String?>,
        content: List<ExtensionElement>?
    ): OfferSentEventExtension {
        // Keeps only children that were parsed as OfferExtension. The first one becomes the offer,
        // so extra offers are dropped, and null or offer-free content gives a null offer.
        val offerInfo = ArrayList<OfferExtension>()

        if (content != null) {
            for (currentItem: Any? in content) {
                if (currentItem is OfferExtension) {
                    offerInfo.add(currentItem)
                }
            }
        }

        val offer: OfferExtension? = offerInfo.firstOrNull()
        return OfferSentEventExtension(offer)
    }
}
