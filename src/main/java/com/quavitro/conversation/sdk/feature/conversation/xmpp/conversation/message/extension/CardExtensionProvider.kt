/*
 * Builds a CardExtension from child elements that the embedded-extension parsing has already
 * collected. Title, text and style come from generic StandardExtensionElement children, while
 * image, video and actions arrive as their own typed extensions. Only the first match of each kind
 * is used.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.StandardExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class CardExtensionProvider : EmbeddedExtensionProvider<CardExtension>() {

    override fun createReturnExtension(
        currentElement: String?,
        currentNamespace: String?,
        attributeMap: MutableMap<String, String>?,
        content: MutableList<out ExtensionElement>?
    ): CardExtension {
        // find returns the first child named title and ignores any later duplicates; a null
        // content list leaves every lookup null.
        val title = content?.find {
            it is StandardExtensionElement && it.elementName == "title"
        } as? StandardExtensionElement
        val text = content?.find {
            it is StandardExtensionElement && it.elementName == "text"
        } as? StandardExtensionElement
        val style = content?.find {
            it is StandardExtensionElement && it.elementName == "style"
        } as? StandardExtensionElement
        val image = content?.filterIsInstance(CardImageExtension::class.java)?.firstOrNull()
        val video = content?.filterIsInstance(CardVideoExtension::class.java)?.firstOrNull()
        val actions = content?.filterIsInstance(ActionsExtension::class.java)?.firstOrNull()
        // Missing strings become empty strings here, so a card read from XML always has a non-null
        // title, text and style even though the constructor allows null.
        return CardExtension(
            title?.text ?: "",
            text?.text ?: "",
            style?.text ?: "",
            image,
            video,
            actions
        )
    }

}
