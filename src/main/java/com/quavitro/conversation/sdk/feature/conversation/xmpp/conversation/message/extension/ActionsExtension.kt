/*
 * Models an actions container that holds ActionExtension children, exposes them as embedded
 * extensions, and writes them back as XML in list order.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class ActionsExtension(val actions: List<ActionExtension>)
        : ProtocolExtension, EmbeddedPacketExtension {

    override fun getNamespace(): String = "http://quavitro.com/protocol/actions"
    override fun getElementName(): String = "actions"
    override fun getExtensions(): List<ExtensionElement> = actions

    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        // With no actions the output is a self-closing actions element; otherwise each action's
        // own XML is appended between the opening and closing tags.
        if (actions.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            xml.rightAngleBracket()
            for (action: ActionExtension in actions) {
                xml.append(action)
            }
            xml.closeElement(this)
        }

        return xml
    }
}
