/*
 * Carries a waiting-time exceeded event with an optional body and the reply type the wait applied
 * to, serialized as an event element with an until attribute and a body child.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.WaitingTimeReplyType
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import java.util.Locale

/**
 * Packet that contains the waiting time exceeded event information
 */
internal class WaitingTimeExceededEventExtension(
    val body: String?,
    val replyType: WaitingTimeReplyType
) : EventExtension() {

    companion object {
        const val Namespace = "http://quavitro.com/protocol/events#waiting_time_exceeded"
    }

    override fun getNamespace() = Namespace

    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        // FIRST_REPLY is written as "first_reply" and REPLY as "reply"; the provider reads either
        // one back ignoring case.
        xml.attribute("until", replyType.name.lowercase(Locale.ROOT))
        xml.rightAngleBracket()
        xml.element("body", body)
        xml.closeElement(this)
        return xml
    }
}
