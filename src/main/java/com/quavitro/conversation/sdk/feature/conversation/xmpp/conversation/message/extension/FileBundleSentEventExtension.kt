/*
 * Carries a list of FileExtension elements as one file-bundle event. Smack sees them as embedded
 * extensions, and serialization nests each file's XML inside this element.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import org.jivesoftware.smackx.pubsub.EmbeddedPacketExtension

internal class FileBundleSentEventExtension(val files: MutableList<FileExtension>) : EventExtension(), EmbeddedPacketExtension {

    override fun getNamespace(): String {
        return "http://quavitro.com/protocol/events#file_bundle_sent"
    }

    override fun getExtensions(): List<ExtensionElement> {
        // Returns the same mutable list as files rather than a copy, so changes to files show up
        // here.
        return files
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // An empty list gives a self-closing element. Otherwise each file's XML is placed between
        // the start and end tags, in list order.
        if (files.isEmpty()) {
            xml.closeEmptyElement()
        } else {
            xml.rightAngleBracket()

            for (file in files) {
                xml.append(file)
            }

            xml.closeElement(this)
        }
        return xml
    }
}
