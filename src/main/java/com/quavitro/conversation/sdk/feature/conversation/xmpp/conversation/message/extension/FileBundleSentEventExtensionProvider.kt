/*
 * Builds a FileBundleSentEventExtension from child extensions that the embedded provider has
 * already parsed. Element name, namespace and attributes are ignored.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class FileBundleSentEventExtensionProvider : EmbeddedExtensionProvider<FileBundleSentEventExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: List<ExtensionElement>?
    ): FileBundleSentEventExtension {
        return FileBundleSentEventExtension(
            content?.filterIsInstance<FileExtension>()?.toMutableList() ?: arrayListOf()
        )
    }
}
