/*
 * Walks the children of an automatic-message event element with a pull parser, picking out the
 * participant's jid and the body text, and returns them as an AutomaticMessageEventExtension.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class AutomaticMessageEventExtensionProvider
    : ExtensionElementProvider<AutomaticMessageEventExtension>() {

    override fun parse(parser: XmlPullParser,
                       initialDepth: Int,
                       xmlEnvironment: XmlEnvironment?): AutomaticMessageEventExtension {

        // Both values default to empty, so an event that lacks a participant or a body still
        // parses.
        var participantJid = ""
        var body = ""

        var elementName: String
        // The loop stops once the parser is back at the starting depth, which is the event
        // element's end tag. nextText consumes the body's end tag itself.
        do {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    elementName = parser.name
                    when (elementName) {
                        "participant" -> participantJid = parser.getAttributeValue("jid")
                        "body" -> body = parser.nextText()
                    }
                }
                else -> {}
            }
        } while (parser.depth != initialDepth)

        return AutomaticMessageEventExtension(participantJid, body)
    }
}
