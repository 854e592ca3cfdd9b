/*
 * Rebuilds a QuickRepliesExtension from children already parsed by the embedded-provider base
 * class: the first ChoicesExtension becomes choices and the text of the first message child
 * becomes the prompt.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class QuickRepliesExtensionProvider : EmbeddedExtensionProvider<QuickRepliesExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): QuickRepliesExtension {
        val choices = content?.filterIsInstance<ChoicesExtension>()?.firstOrNull()
        val messageExtension = content?.firstOrNull { it is StandardExtensionElement && it.elementName == "message" }
        // A null content list or a missing message child yields empty text rather than null, so an
        // empty quick-replies element gives text "" and no choices.
        val text = (messageExtension as? StandardExtensionElement)?.text.orEmpty()
        return QuickRepliesExtension(text, choices)
    }
}
