/*
 * Turns the child extensions that Smack has already parsed into a FileSentEventExtension holding
 * only the first FileExtension found.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class FileSentEventExtensionProvider : EmbeddedExtensionProvider<FileSentEventExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: List<ExtensionElement>?
    ): FileSentEventExtension {
        return FileSentEventExtension(
            content?.filterIsInstance<FileExtension>()?.firstOrNull()
        )
    }
}
