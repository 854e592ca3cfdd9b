/*
 * Parses an offer element into an OfferExtension by reading pull-parser events until the parser is
 * back at the element's starting depth, collecting the text of the known children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import java.io.IOException
import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException

class OfferExtensionProvider : ExtensionElementProvider<ExtensionElement>() {

    @Throws(XmlPullParserException::class, IOException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, enclosingNamespace: XmlEnvironment): ExtensionElement {
        // Fields missing from the XML stay empty strings, never null.
        var image = ""
        var name = ""
        var description = ""
        var url = ""

        do {
            // Each pass advances before it checks depth, so the loop ends on the offer's own end
            // tag. nextText consumes a child through its end tag, other element names are ignored,
            // and a repeated child overwrites the earlier value.
            if (parser.next() == XmlPullParser.Event.START_ELEMENT) {
                when (parser.name) {
                    "image" -> image = parser.nextText()
                    "name" -> name = parser.nextText()
                    "description" -> description = parser.nextText()
                    "url" -> url = parser.nextText()
                }
            }
        } while (parser.depth != initialDepth)

        return OfferExtension(
            image, name, description, url
        )
    }
}
