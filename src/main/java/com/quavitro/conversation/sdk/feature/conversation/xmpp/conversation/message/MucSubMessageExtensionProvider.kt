/*
 * Builds a MucSubMessageExtension from the attributes and already parsed child elements that
 * Smack's embedded-extension parsing supplies for each matched element.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class MucSubMessageExtensionProvider : EmbeddedExtensionProvider<ExtensionElement>() {

    override fun createReturnExtension(currentElement: String?,
                                       currentNamespace: String?,
                                       attributeMap: MutableMap<String, String>?,
                                       content: MutableList<out ExtensionElement>?): ExtensionElement {

        // A null child list becomes an empty list, so the extension then serializes as a
        // self-closing element.
        return MucSubMessageExtension(attributeMap, content as MutableList<ExtensionElement>? ?: mutableListOf())
    }
}
