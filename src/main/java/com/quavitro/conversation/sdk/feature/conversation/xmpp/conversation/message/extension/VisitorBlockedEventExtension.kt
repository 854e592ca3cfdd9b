/*
 * Marks a visitor-blocked event: an event element with its own namespace and no content, which
 * toXML writes as one self-closing tag.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class VisitorBlockedEventExtension : EventExtension() {

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#visitor_blocked"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence =
        XmlStringBuilder(this, xmlEnvironment).closeEmptyElement()
}
