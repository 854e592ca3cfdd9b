package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

/**
 * An `<event/>` element; each subclass gives the namespace of its event.
 */
abstract class EventExtension : ExtensionElement {

    override fun getElementName(): String = "event"

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence =
        XmlStringBuilder(this, xmlEnvironment).closeEmptyElement()
}
