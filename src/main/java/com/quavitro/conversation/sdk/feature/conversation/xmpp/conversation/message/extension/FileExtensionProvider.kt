/*
 * Reads a file element by walking its children with the pull parser and collecting the text of
 * filename, mime-type and url into a FileExtension.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class FileExtensionProvider : ExtensionElementProvider<FileExtension>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): FileExtension {
        var filename = ""
        var mimeType = ""
        var url = ""

        // The loop ends once the depth is back at initialDepth, which happens at the file
        // element's own end tag. nextText stops on each child's end tag, one level deeper, so
        // reading a child never ends the loop.
        while (true) {
            val eventType = parser.next()

            when (eventType) {
                XmlPullParser.Event.START_ELEMENT -> {
                    // Unknown child names are skipped, and a child that never appears leaves its
                    // value as an empty string.
                    when (parser.name) {
                        "filename" -> filename = parser.nextText()
                        "mime-type" -> mimeType = parser.nextText()
                        "url" -> url = parser.nextText()
                    }
                }
                else -> {}
            }

            if (parser.depth == initialDepth) {
                break
            }
        }

        return FileExtension(
            filename = filename,
            mimeType = mimeType,
            url = url
        )
    }
}
