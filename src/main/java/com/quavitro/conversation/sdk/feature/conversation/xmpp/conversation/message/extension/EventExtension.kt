package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement

/**
 * An `<event/>` element; each subclass gives the namespace of its event.
 */
abstract class EventExtension : ExtensionElement {

    override fun getElementName(): String = "event"
}
