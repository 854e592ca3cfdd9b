/*
 * Holds the archiver and archive id of an archived marker and writes them as a self-closing
 * element with no children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.ExtensionElement
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class ArchivedExtension(val archiver: String, val archiveId: String) : ExtensionElement {

    override fun getElementName(): String = "archived"
    override fun getNamespace(): String = "urn:xmpp:mam:tmp"

    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        // The archive id goes to the id attribute and the archiver to by, which is the reverse of
        // the constructor order.
        xml.optAttribute("id", archiveId)
        xml.optAttribute("by", archiver)
        xml.closeEmptyElement()

        return xml
    }

}
