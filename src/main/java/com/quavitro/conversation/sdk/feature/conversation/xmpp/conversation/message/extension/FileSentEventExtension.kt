/*
 * Wraps at most one FileExtension as a single-file event. It exposes the file as an embedded
 * extension and nests the file's XML inside this element when a file is present.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class FileSentEventExtension(val file: FileExtension?) : EventExtension(), EmbeddedPacketExtension {

    override fun getNamespace(): String {
        return "http://quavitro.com/protocol/events#file_sent"
    }

    override fun getExtensions(): List<ExtensionElement> {
        // Returns a one-item list when a file is set and an empty list when file is null.
        return file?.let { arrayListOf(it) } ?: arrayListOf()
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // With a file, the element gets a body holding that file's XML. Without one, it is written
        // as a self-closing element.
        if (file != null) {
            xml.rightAngleBracket()
            xml.append(file)

            if (xml.closeElement(this) == null) {
                xml.closeEmptyElement()
            }
        } else {
            xml.closeEmptyElement()
        }

        return xml
    }
}
