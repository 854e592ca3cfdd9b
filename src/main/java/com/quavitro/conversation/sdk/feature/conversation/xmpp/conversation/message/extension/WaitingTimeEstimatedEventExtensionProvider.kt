/*
 * Parses a waiting-time estimated event: both attributes are mapped to enums first, while the
 * parser still sits on the start tag, and then the subtree is scanned for a body child.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.WaitingTimeEstimationType
import com.quavitro.conversation.ui.models.WaitingTimeReplyType
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParser.Event.START_ELEMENT

internal class WaitingTimeEstimatedEventExtensionProvider : ExtensionElementProvider<ExtensionElement>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): ExtensionElement {
        // The until attribute is required, since !! throws when it is absent; "first_reply" in any
        // case gives FIRST_REPLY, and every other value, including "reply", gives REPLY.
        val replyType =
            with(parser.getAttributeValue("until")!!) {
                when {
                    equals("FIRST_REPLY", true) ->
                        WaitingTimeReplyType.FIRST_REPLY
                    else -> WaitingTimeReplyType.REPLY
                }
            }

        // The estimation attribute is also required; "date" and "delay" match ignoring case, and
        // anything else, such as "not_determined", becomes NOT_DETERMINED.
        val estimationType =
            with(parser.getAttributeValue("estimation")!!) {
                when {
                    equals("DATE", true) ->
                        WaitingTimeEstimationType.DATE
                    equals("DELAY", true) ->
                        WaitingTimeEstimationType.DELAY
                    else -> WaitingTimeEstimationType.NOT_DETERMINED
                }
            }

        // Loops until the depth is back at initialDepth at the end tag; the last body child wins,
        // and without one the body stays "", so the parsed body is never null.
        var body = ""
        do {
            if (parser.next() == START_ELEMENT && parser.name == "body") {
                body = parser.nextText()
            }
        } while (parser.depth != initialDepth)
        return WaitingTimeEstimatedEventExtension(body, replyType, estimationType)
    }
}
