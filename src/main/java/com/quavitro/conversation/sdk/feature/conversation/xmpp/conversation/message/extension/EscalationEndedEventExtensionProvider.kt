/*
 * Builds an EscalationEndedEventExtension from the attributes of the incoming element. The type
 * goes through EscalationType.parse, while correlationId and reason are copied as strings. Child
 * elements and text inside the element are never read.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class EscalationEndedEventExtensionProvider : ExtensionElementProvider<EscalationEndedEventExtension>() {

    override fun parse(parser: XmlPullParser, initialDepth: Int, xmlEnvironment: XmlEnvironment?): EscalationEndedEventExtension {
        val type = MessageAttachment.Escalation.EscalationType.parse(parser.getAttributeValue("type"))
        // A missing correlationId or reason becomes an empty string, so neither field is null
        // after parsing.
        val correlationId = parser.getAttributeValue("correlationId") ?: ""
        val reason = parser.getAttributeValue("reason") ?: ""

        return EscalationEndedEventExtension(
            type = type,
            correlationId = correlationId,
            reason = reason
        )
    }
}
