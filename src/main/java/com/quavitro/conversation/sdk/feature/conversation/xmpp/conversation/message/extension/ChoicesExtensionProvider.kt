/*
 * Reads a choices element into a ChoicesExtension, keeping the text of every choice child in
 * document order, duplicates included.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class ChoicesExtensionProvider : ExtensionElementProvider<ChoicesExtension>() {
    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): ChoicesExtension {
        val choices = arrayListOf<String>()

        // Collect every choice until the parser is back at the extension's own depth
        while (true) {
            // For choice children a and b the list becomes [a, b]; an element with no choice
            // children yields an empty list.
            val eventType = parser.next()
            if (eventType == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "choice" -> {
                        val choice = parser.nextText()
                        choices.add(choice)
                    }
                }
            }
            // The loop stops on the choices end tag, where depth returns to initialDepth; other
            // child elements are read past and ignored.
            if (parser.depth == initialDepth) break
        }

        return ChoicesExtension(choices)
    }


}
