/*
 * Represents a conversation-closed event whose only data is the isSurveyDisabled attribute. The
 * element name is inherited from EventExtension, and the element never has children.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder

internal class ConversationClosedEventExtension(
    val surveyDisabled: Boolean
) : EventExtension() {

    companion object {
        const val namespace = "http://quavitro.com/protocol/events#conversation_closed"
    }

    override fun getNamespace(): String {
        return ConversationClosedEventExtension.namespace
    }

    override fun toXML(enclosingNamespace: XmlEnvironment?): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        // The Boolean is written as true or false, which the provider turns back into a Boolean.
        xml.attribute("isSurveyDisabled", surveyDisabled)
        xml.rightAngleBracket()
        xml.closeElement(this)
        return xml
    }
}
