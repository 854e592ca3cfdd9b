/*
 * Turns a parsed card_sent event back into a CardSentEventExtension by taking the first
 * CardExtension among the children that the embedded provider has already parsed.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class CardSentEventExtensionProvider : EmbeddedExtensionProvider<CardSentEventExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): CardSentEventExtension {
        // When there is no card child or content is null, the event is still built and holds a
        // null card.
        val cardExtension = content?.filterIsInstance(CardExtension::class.java)?.firstOrNull()
        return CardSentEventExtension(cardExtension)
    }

}
