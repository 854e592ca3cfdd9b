/*
 * Rebuilds an ActionsExtension from the child elements Smack parsed inside an actions element.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.provider.EmbeddedExtensionProvider

internal class ActionsExtensionProvider : EmbeddedExtensionProvider<ActionsExtension>() {

    override fun createReturnExtension(currentElement: String?,
                                       currentNamespace: String?,
                                       attributeMap: MutableMap<String, String>?,
                                       content: MutableList<out ExtensionElement>?): ActionsExtension {

        val actionList = arrayListOf<ActionExtension>()
        // Only children that are ActionExtension instances are kept and all others are discarded;
        // a null list yields an empty ActionsExtension.
        content?.forEach {
            if (it is ActionExtension) actionList.add(it)
        }

        return ActionsExtension(actionList)
    }
}
