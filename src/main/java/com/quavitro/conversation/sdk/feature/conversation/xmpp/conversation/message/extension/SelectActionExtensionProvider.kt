/*
 * Parses a select action element back into SelectActionExtension by scanning its subtree for a
 * title child.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParser.Event.START_ELEMENT

internal class SelectActionExtensionProvider : ExtensionElementProvider<ExtensionElement>() {

    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): ExtensionElement {
        var title = ""
        // Advances until the parser returns to the action element's own depth at its end tag; if
        // several title children appear the last one wins, and with none the title stays "".
        do {
            if (parser.next() == START_ELEMENT && parser.name == "title") {
                title = parser.nextText()
            }
        } while (parser.depth != initialDepth)
        return SelectActionExtension(title)
    }
}
