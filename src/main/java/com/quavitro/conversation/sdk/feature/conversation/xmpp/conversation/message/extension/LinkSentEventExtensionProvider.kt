/*
 * Turns the child extensions that Smack has already parsed into a LinkSentEventExtension holding
 * only the first LinkExtension found.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class LinkSentEventExtensionProvider : EmbeddedExtensionProvider<LinkSentEventExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: List<ExtensionElement>?
    ): LinkSentEventExtension {
        return LinkSentEventExtension(
            link = content?.filterIsInstance<LinkExtension>()?.firstOrNull()
        )
    }
}
