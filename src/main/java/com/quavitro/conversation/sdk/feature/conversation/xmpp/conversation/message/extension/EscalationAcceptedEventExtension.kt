/*
 * Serializes an accepted escalation as an empty XMPP extension element in its own namespace, with
 * the escalation type and an optional correlation id as attributes.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class EscalationAcceptedEventExtension(
    val type: MessageAttachment.Escalation.EscalationType,
    val correlationId: String?
) : EventExtension() {

    companion object {
        const val namespace = "http://quavitro.com/protocol/events#escalation_accepted"
    }

    override fun getNamespace(): String {
        return EscalationAcceptedEventExtension.namespace
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        // The enum name is lowercased, so a constant named FOO is written as type="foo".
        xml.attribute("type", type.name.lowercase())
        // Omitted when correlationId is null.
        xml.optAttribute("correlationId", correlationId)
        // The element has no children, so it is closed right after its attributes.
        xml.rightAngleBracket()
        xml.closeElement(this)
        return xml
    }
}
