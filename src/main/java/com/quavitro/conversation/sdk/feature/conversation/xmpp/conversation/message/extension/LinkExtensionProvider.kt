/*
 * Parses a link element into a LinkExtension by collecting the text of its name and url children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class LinkExtensionProvider : ExtensionElementProvider<LinkExtension>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): LinkExtension {
        var linkName = ""
        var linkUrl = ""

        // The loop stops when the depth returns to initialDepth at the link element's end tag. A
        // missing name or url stays an empty string, and unknown children are skipped. For
        // example, name "Docs" and url "y" give a LinkExtension with those two values.
        while (true) {
            val eventType = parser.next()

            when (eventType) {
                XmlPullParser.Event.START_ELEMENT -> {
                    when (parser.name) {
                        "name" -> linkName = parser.nextText()
                        "url" -> linkUrl = parser.nextText()
                    }
                }
                else -> {}
            }

            if (parser.depth == initialDepth) {
                break
            }
        }

        return LinkExtension(
            name = linkName,
            url = linkUrl
        )
    }
}
