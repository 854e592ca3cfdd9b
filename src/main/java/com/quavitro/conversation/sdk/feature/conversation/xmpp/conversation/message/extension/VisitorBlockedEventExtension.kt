package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

internal class VisitorBlockedEventExtension : EventExtension() {

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#visitor_blocked"
}
