/*
 * Reads the by and id attributes of an archived element into an ArchivedExtension; the element's
 * content, if any, is not inspected.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class ArchivedExtensionProvider: ExtensionElementProvider<ArchivedExtension>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): ArchivedExtension {
        val archiver = parser.getAttributeValue("by")
        val archiveId = parser.getAttributeValue("id")

        return ArchivedExtension(archiver, archiveId)
    }

}
