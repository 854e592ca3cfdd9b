/*
 * Parses an escalation-invitation event from its type and correlationId attributes into an
 * EscalationInvitationSentEventExtension, the counterpart of that class's toXML.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class EscalationInvitationSentEventExtensionProvider : ExtensionElementProvider<EscalationInvitationSentEventExtension>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): EscalationInvitationSentEventExtension {
        val type = MessageAttachment.Escalation.EscalationType.parse(parser.getAttributeValue("type"))
        // An absent correlationId becomes an empty string here, although the constructor would
        // also accept null.
        val correlationId = parser.getAttributeValue("correlationId") ?: ""

        return EscalationInvitationSentEventExtension(
            type = type,
            correlationId = correlationId
        )
    }
}
