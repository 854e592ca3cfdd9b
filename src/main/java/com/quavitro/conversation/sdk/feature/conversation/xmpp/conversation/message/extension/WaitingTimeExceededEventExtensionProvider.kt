/*
 * Parses a waiting-time exceeded event by reading the until attribute while the parser is on the
 * start tag, then walking the subtree for a body child.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.WaitingTimeReplyType
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParser.Event.START_ELEMENT

internal class WaitingTimeExceededEventExtensionProvider :
    ExtensionElementProvider<ExtensionElement>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): ExtensionElement {
        // A missing until attribute throws through !!; "first_reply" in any case yields
        // FIRST_REPLY, and all other values yield REPLY.
        val replyType =
            with(parser.getAttributeValue("until")!!) {
                when {
                    equals("FIRST_REPLY", true) ->
                        WaitingTimeReplyType.FIRST_REPLY
                    else -> WaitingTimeReplyType.REPLY
                }
            }

        var body = ""
        // Stops once the depth is back at initialDepth at the closing tag; without a body child,
        // body stays "" instead of null, and the last body child wins if several appear.
        do {
            if (parser.next() == START_ELEMENT && parser.name == "body") {
                body = parser.nextText()
            }
        } while (parser.depth != initialDepth)
        return WaitingTimeExceededEventExtension(body, replyType)
    }
}
