/*
 * Turns a parsed quick-replies-sent event back into QuickRepliesSentEventExtension by taking the
 * first QuickRepliesExtension among the children already parsed.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class QuickRepliesSentEventExtensionProvider :
    EmbeddedExtensionProvider<QuickRepliesSentEventExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): QuickRepliesSentEventExtension {
        // Null content or no matching child gives a null quickReplies, which is serialized as an
        // empty element.
        val quickReplies = content?.filterIsInstance<QuickRepliesExtension>()?.firstOrNull()
        return QuickRepliesSentEventExtension(quickReplies)
    }
}
