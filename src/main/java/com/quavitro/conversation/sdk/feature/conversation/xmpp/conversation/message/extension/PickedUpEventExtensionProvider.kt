/*
 * Turns a picked-up event element back into a PickedUpEventExtension, using only its type
 * attribute.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

class PickedUpEventExtensionProvider : ExtensionElementProvider<ExtensionElement>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        enclosingNamespace: XmlEnvironment
    ): ExtensionElement {
        // No child content is read. The raw attribute value, which is null when the attribute is
        // absent, goes straight to ConversationChannel.fromString, and that call decides the
        // channel.
        val type = parser.getAttributeValue("type")

        return PickedUpEventExtension(ConversationChannel.fromString(type))
    }
}
