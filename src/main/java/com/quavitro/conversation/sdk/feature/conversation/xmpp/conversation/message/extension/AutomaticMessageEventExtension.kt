/*
 * Models an automatic-message event that carries the participant it was sent as and its body text,
 * and serializes both as child elements of the event element.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class AutomaticMessageEventExtension(private val participantJid: String,
                                              val body: String)
    : EventExtension() {

    override fun getNamespace(): String = "http://quavitro.com/protocol/events#automatic_message_sent"

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)

        // The output is a sent-as element wrapping a self-closing participant element, which has
        // its own namespace and a jid attribute, followed by a body element holding the escaped
        // text.
        xml.rightAngleBracket()
        xml.openElement("sent-as")
        xml.halfOpenElement("participant")
        xml.xmlnsAttribute("http://quavitro.com/protocol/participant")
        xml.optAttribute("jid", participantJid)
        xml.closeEmptyElement()
        xml.closeElement("sent-as")

        xml.openElement("body")
        xml.text(body)
        xml.closeElement("body")

        xml.closeElement(this)

        return xml
    }

}
