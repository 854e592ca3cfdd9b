/*
 * Reads the isSurveyDisabled attribute of a conversation-closed element into a
 * ConversationClosedEventExtension.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.ExtensionElementProvider
import org.jivesoftware.smack.xml.XmlPullParser

internal class ConversationClosedEventExtensionProvider :
    ExtensionElementProvider<ConversationClosedEventExtension>() {
    override fun parse(
        parser: XmlPullParser,
        initialDepth: Int,
        xmlEnvironment: XmlEnvironment?
    ): ConversationClosedEventExtension {
        // toBoolean on a nullable string gives true only for "true" in any letter case, so a
        // missing attribute or any other value means false.
        val surveyDisabled =
            parser.getAttributeValue("isSurveyDisabled").toBoolean()

        return ConversationClosedEventExtension(surveyDisabled)
    }
}
