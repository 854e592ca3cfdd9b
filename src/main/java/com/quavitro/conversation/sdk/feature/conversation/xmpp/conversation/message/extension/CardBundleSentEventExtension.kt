/*
 * Models a card-bundle event with a title, a list of cards and an action type, exposing the cards
 * as embedded extensions. Serialization maps the action type to a URI attribute, then writes the
 * title element followed by each card's own XML.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class CardBundleSentEventExtension(val title: String,
                                            val cards: List<CardExtension>,
                                            val actionType: MessageAttachment.ActionType)
    : EventExtension(), EmbeddedPacketExtension {

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#card_bundle_sent"

    override fun getExtensions(): List<ExtensionElement> = cards

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        // This when covers both ActionType values, mapping each to the URI that the provider
        // matches when parsing.
        val actionTypeUri = when(actionType) {
            MessageAttachment.ActionType.SELECT -> "http://quavitro.com/protocol/action#select"
            MessageAttachment.ActionType.LINK -> "http://quavitro.com/protocol/action#link"
        }

        xml.attribute("actionType", actionTypeUri)
        xml.rightAngleBracket()

        xml.openElement("title")
        xml.text(title)
        xml.closeElement("title")

        for (card in cards) {
            xml.append(card)
        }

        xml.closeElement(this)

        return xml
    }

}
