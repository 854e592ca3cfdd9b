package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement

/**
 * An `<action/>` element of an actions list.
 */
interface ActionExtension : ExtensionElement
