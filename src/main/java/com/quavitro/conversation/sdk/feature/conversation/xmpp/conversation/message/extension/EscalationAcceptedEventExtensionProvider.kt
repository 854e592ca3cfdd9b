/*
 * Reads the type and correlationId attributes of an escalation-accepted element into an
 * EscalationAcceptedEventExtension.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.MessageAttachment
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class EscalationAcceptedEventExtensionProvider :
    ExtensionElementProvider<EscalationAcceptedEventExtension>() {
    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): EscalationAcceptedEventExtension {
        // The raw attribute, which may be null, is passed to EscalationType.parse, and that method
        // decides the resulting type.
        val escalationType =
            MessageAttachment.Escalation.EscalationType.parse(parser.getAttributeValue("type"))
        // A missing correlationId becomes an empty string, so a parsed event never holds null
        // there even though the constructor allows it.
        val correlationId = parser.getAttributeValue("correlationId") ?: ""
        return EscalationAcceptedEventExtension(escalationType, correlationId)
    }
}
