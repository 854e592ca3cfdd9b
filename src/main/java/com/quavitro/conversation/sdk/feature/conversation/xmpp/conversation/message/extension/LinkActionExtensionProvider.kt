/*
 * Parses an action element by scanning its children for title and url text and building a
 * LinkActionExtension from them.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class LinkActionExtensionProvider : ExtensionElementProvider<LinkActionExtension>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): LinkActionExtension {
        var title = ""
        var url = ""

        // The loop stops when the depth returns to initialDepth at the action element's end tag. A
        // missing child leaves its value empty, and other children are ignored. For example, title
        // "Help" and url "x" give a LinkActionExtension with those two values.
        while (true) {
            val eventType = parser.next()

            when (eventType) {
                XmlPullParser.Event.START_ELEMENT -> {
                    when (parser.name) {
                        "title" -> title = parser.nextText()
                        "url" -> url = parser.nextText()
                    }
                }
                else -> {}
            }

            if (parser.depth == initialDepth) {
                break
            }
        }

        return LinkActionExtension(
            title = title,
            url = url
        )
    }
}
