/*
 * Maps a visitor-blocked event element to a new VisitorBlockedEventExtension without reading any
 * of its content.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class VisitorBlockedEventExtensionProvider : ExtensionElementProvider<ExtensionElement>() {

    /**
     * Ignores the parser, depth and environment entirely; every call returns a fresh instance.
     */
    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ) = VisitorBlockedEventExtension()
}
