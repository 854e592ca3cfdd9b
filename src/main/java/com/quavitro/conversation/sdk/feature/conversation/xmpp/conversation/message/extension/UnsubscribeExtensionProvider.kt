/*
 * Rebuilds UnsubscribeExtension from the nick and jid attributes of the current start tag and
 * reads nothing beyond them.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class UnsubscribeExtensionProvider : ExtensionElementProvider<ExtensionElement>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): ExtensionElement {
        // Each attribute is looked up by name, so attribute order is irrelevant.
        val nick = parser.getAttributeValue("nick")
        val jid = parser.getAttributeValue("jid")
        return UnsubscribeExtension(nick, jid)
    }
}
