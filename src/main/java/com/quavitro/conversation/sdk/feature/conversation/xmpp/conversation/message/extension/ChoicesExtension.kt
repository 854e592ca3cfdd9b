/*
 * Carries an ordered list of choice strings as a choices element with one choice child per entry.
 * ChoicesExtensionProvider rebuilds the same list from that form.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class ChoicesExtension(
    val choices: ArrayList<String>
) : ProtocolExtension {
    companion object {
        const val element = "choices"
        const val namespace = "http://quavitro.com/protocol/choices"
    }

    override fun getElementName(): String {
        return element
    }

    override fun getNamespace(): String {
        return namespace
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace).rightAngleBracket()

        // An empty list produces a choices element with no children, and duplicate strings are
        // written once per occurrence.
        for (choice in choices) {
            xml.openElement("choice")
            xml.text(choice)
            xml.closeElement("choice")
        }

        xml.closeElement(this)
        return xml
    }

}
