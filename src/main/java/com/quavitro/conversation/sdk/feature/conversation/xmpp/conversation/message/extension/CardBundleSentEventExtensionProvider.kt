/*
 * Rebuilds a CardBundleSentEventExtension from a card-bundle element's attributes and children. It
 * decodes the actionType URI, takes the first title child's text, and keeps the cards whose
 * actions agree with that type.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class CardBundleSentEventExtensionProvider: EmbeddedExtensionProvider<CardBundleSentEventExtension>() {

    override fun createReturnExtension(currentElement: String?,
                                       currentNamespace: String?,
                                       attributeMap: MutableMap<String, String>?,
                                       content: MutableList<out ExtensionElement>?): CardBundleSentEventExtension {
        // A missing attribute and an unknown URI both become LINK. However, actionTypeUri keeps
        // the unknown string, and the card filter below compares actions against that string.
        val actionTypeUri = attributeMap?.get("actionType") ?: "http://quavitro.com/protocol/action#link"
        val actionType = when(actionTypeUri) {
            "http://quavitro.com/protocol/action#select" -> MessageAttachment.ActionType.SELECT
            "http://quavitro.com/protocol/action#link" -> MessageAttachment.ActionType.LINK
            else -> MessageAttachment.ActionType.LINK
        }

        // The title arrives as a generic StandardExtensionElement; if none is found, the bundle's
        // title is empty.
        val titleElement = content?.firstOrNull { ee ->
            ee is StandardExtensionElement && ee.elementName == "title"
        } as? StandardExtensionElement
        // Keep only the cards whose actions all match the bundle's action type
        val cards = arrayListOf<CardExtension>()
            .apply {
                // Non-card children such as the title are skipped. In the filter, a card with no
                // actions passes, while in a select bundle a card holding any link action is
                // dropped.
                content?.forEach {
                    if (it is CardExtension) add(it)
                }
            }
            .filter { card ->
                card.actions
                    ?.actions
                    ?.none { action -> action.namespace != actionTypeUri }
                    ?: true
            }

        return CardBundleSentEventExtension(titleElement?.text ?: "", cards, actionType)
    }
}
