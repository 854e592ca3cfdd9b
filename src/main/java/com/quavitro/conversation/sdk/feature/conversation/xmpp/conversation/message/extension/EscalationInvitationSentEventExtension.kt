/*
 * Writes an escalation-invitation-sent event as a Smack packet extension, an element in its own
 * event namespace with the escalation type and an optional correlation id as attributes.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class EscalationInvitationSentEventExtension(val type: MessageAttachment.Escalation.EscalationType, val correlationId: String?) : EventExtension() {

    override fun getNamespace(): String {
        return "http://quavitro.com/protocol/events#escalation_invitation_sent"
    }

    override fun toXML(xmlEnvironment: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, xmlEnvironment)

        // The enum constant's name is lowercased, so a constant named ABC is written as
        // type="abc".
        xml.attribute("type", type.name.lowercase())
        // The attribute is left out when correlationId is null.
        xml.optAttribute("correlationId", correlationId)

        // The start tag is closed and then the element is closed right away, so it has no child
        // content.
        xml.rightAngleBracket()
        xml.closeElement(this)

        return xml
    }

}
