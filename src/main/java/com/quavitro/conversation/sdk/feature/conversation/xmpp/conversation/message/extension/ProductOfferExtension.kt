/*
 * Models a product offer with optional text fields, an availability status, a card image and
 * actions. It renders them as a product-offer element and converts them into the UI's
 * MessageKind.ProductOffer. toXML writes only the non-null fields, in a fixed order, and appends
 * the card image and actions as their own elements; getExtensions exposes those two nested
 * extensions. toMessageKind replaces nulls and blanks with UI defaults.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import com.quavitro.conversation.ui.models.MessageKind
import java.util.Locale
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class ProductOfferExtension(
    val name: String?,
    val price: String?,
    val offerPrice: String?,
    val availability: String?,
    val description: String?,
    val cardImage: CardImageExtension?,
    val actions: ActionsExtension?
) : ProtocolExtension, EmbeddedPacketExtension {

    override fun getElementName(): String {
        return ELEMENT
    }

    override fun getNamespace(): String {
        return NAMESPACE
    }

    /**
     * Lists the card image, then the actions, leaving out whichever is null, so the result has
     * zero to two entries.
     */
    override fun getExtensions(): List<ExtensionElement> {
        return mutableListOf<ExtensionElement>().apply {
            cardImage?.let { add(it) }
            actions?.let { add(it) }
        }
    }

    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        xml.rightAngleBracket()

        name?.let {
            xml.openElement("name")
            xml.text(it)
            xml.closeElement("name")
        }

        price?.let {
            xml.openElement("price")
            xml.text(it)
            xml.closeElement("price")
        }

        offerPrice?.let {
            xml.openElement("offer-price")
            xml.text(it)
            xml.closeElement("offer-price")
        }

        // Availability is the only field written as an attribute: an empty availability element
        // whose status attribute holds the value, instead of a text child.
        availability?.let {
            xml.halfOpenElement("availability")
            xml.attribute("status", it)
            xml.closeEmptyElement()
        }

        description?.let {
            xml.openElement("description")
            xml.text(it)
            xml.closeElement("description")
        }

        cardImage?.let { xml.append(it) }

        actions?.let { xml.append(it) }

        xml.closeElement(this)
        return xml
    }

    /**
     * Builds the UI model. The card image is kept only when its url is not blank. Link and select
     * actions are mapped and any other action type is dropped. Missing text fields become empty
     * strings, except description, which stays nullable.
     */
    fun toMessageKind(): MessageKind.ProductOffer {
        val cardImage = MessageAttachment.CardImage(
            url = cardImage?.url ?: "",
            description = cardImage?.description ?: ""
        ).takeIf { !it.url.isBlank() }
        val actions = arrayListOf<MessageAttachment.Action>()
            .apply {
                this@ProductOfferExtension.actions?.actions?.forEach {
                    if (it is LinkActionExtension) {
                        add(MessageAttachment.LinkAction(it.url.orEmpty(), it.title))
                    } else if (it is SelectActionExtension) {
                        add(MessageAttachment.SelectAction(it.title))
                    }
                }
            }
        // A null or blank status falls back to UNAVAILABLE. Otherwise it is uppercased with the
        // root locale and matched by valueOf, so "unavailable" becomes UNAVAILABLE; valueOf throws
        // IllegalArgumentException for a value that names no constant.
        val status = availability?.takeIf { !it.isBlank() }?.uppercase(Locale.ROOT)
            ?.let { MessageAttachment.ProductOffer.AvailabilityStatus.valueOf(it) }
            ?: MessageAttachment.ProductOffer.AvailabilityStatus.UNAVAILABLE
        return MessageKind.ProductOffer(
            image = cardImage,
            name = name ?: "",
            price = price ?: "",
            offerPrice = offerPrice ?: "",
            availability = MessageAttachment.ProductOffer.Availability(status),
            description = description,
            actions = actions.toTypedArray()
        )
    }

    companion object {
        /**
         * Namespace for XMPP message product offer.
         */
        const val NAMESPACE = "http://quavitro.com/protocol/product_offer"

        /**
         * Rendered element name for message product offer.
         */
        const val ELEMENT = "product-offer"
    }
}
