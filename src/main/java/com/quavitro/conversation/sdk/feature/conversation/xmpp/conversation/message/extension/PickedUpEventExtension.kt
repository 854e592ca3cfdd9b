/*
 * Marks a picked-up event by writing an empty element in its own namespace that carries the
 * channel as a type attribute.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * Define in which channel did the conversation start.
 */
class PickedUpEventExtension(val channel: ConversationChannel) : EventExtension() {

    companion object {
        private const val NAMESPACE = "http://quavitro.com/protocol/events#picked_up"
    }

    override fun getNamespace(): String {
        return NAMESPACE
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {

        val xml = XmlStringBuilder(this, enclosingNamespace)

        // The value is the enum constant's name in lowercase, and PickedUpEventExtensionProvider
        // passes it back to ConversationChannel.fromString.
        xml.optAttribute("type", channel.name.lowercase())

        xml.closeEmptyElement()

        return xml
    }
}
