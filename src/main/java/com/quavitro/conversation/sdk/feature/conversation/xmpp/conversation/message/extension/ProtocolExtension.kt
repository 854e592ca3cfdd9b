package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement

/**
 * A payload element of the quaviTro protocol carried by a message.
 */
interface ProtocolExtension : ExtensionElement
