/*
 * Rebuilds a HungUpEventExtension from the type attribute of the incoming element, passing the raw
 * string to ConversationChannel.fromString.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class HungUpEventExtensionProvider : ExtensionElementProvider<HungUpEventExtension>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): HungUpEventExtension {
        // Only the attribute is read. What a missing or unknown value maps to is decided inside
        // fromString.
        val channel: ConversationChannel = ConversationChannel.fromString(parser.getAttributeValue("type"))

        return HungUpEventExtension(channel = channel)
    }
}
