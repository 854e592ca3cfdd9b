/*
 * Represents an escalation-ended event as an element with no children, carrying type,
 * correlationId and reason attributes. The element name is inherited from EventExtension, and the
 * constructor requires all three values to be non-null.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class EscalationEndedEventExtension(
    val type: MessageAttachment.Escalation.EscalationType,
    val correlationId: String,
    val reason: String
) : EventExtension() {

    companion object {
        const val namespace = "http://quavitro.com/protocol/events#escalation_ended"
    }

    override fun getNamespace(): String {
        return EscalationEndedEventExtension.namespace
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        // The type is written as its enum name in lowercase, the same way
        // EscalationAcceptedEventExtension writes this attribute.
        xml.attribute("type", type.name.lowercase())
        xml.attribute("correlationId", correlationId)
        xml.attribute("reason", reason)
        // The element is opened and then closed at once, so it carries no children and no text.
        xml.rightAngleBracket()
        xml.closeElement(this)
        return xml
    }
}
