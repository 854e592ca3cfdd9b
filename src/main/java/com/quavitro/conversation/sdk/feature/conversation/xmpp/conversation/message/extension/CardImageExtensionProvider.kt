/*
 * Parses an image element back into a CardImageExtension by reading the text of its url and
 * description children, each defaulting to an empty string when absent.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class CardImageExtensionProvider : ExtensionElementProvider<CardImageExtension>() {
    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): CardImageExtension {
        var url = ""
        var description = ""

        // Read child elements until the parser is back at the extension's own depth
        while (true) {
            // nextText leaves the parser on that child's end tag, one level deeper than
            // initialDepth, so the loop continues past it.
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "url" -> url = parser.nextText()
                    "description" -> description = parser.nextText()
                }
            }
            // The loop ends on the image end tag, where depth returns to initialDepth; children
            // other than url and description are read past without effect.
            if (parser.depth == initialDepth) break
        }

        return CardImageExtension(url, description)
    }


}
