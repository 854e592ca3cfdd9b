/*
 * Serializes a hang-up event for one conversation channel as an empty element that carries the
 * channel as its type attribute.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class HungUpEventExtension(val channel: ConversationChannel) : EventExtension() {

    override fun getNamespace(): String {
        return "http://quavitro.com/protocol/events#hung_up"
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // The channel's name goes out lowercased. HungUpEventExtensionProvider maps the attribute
        // back with ConversationChannel.fromString.
        xml.optAttribute("type", channel.name.lowercase())
        xml.closeEmptyElement()

        return xml
    }
}
