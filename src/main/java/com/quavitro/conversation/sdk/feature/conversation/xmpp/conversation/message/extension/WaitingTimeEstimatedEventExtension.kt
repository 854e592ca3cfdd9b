/*
 * Carries a waiting-time estimate event, an optional body plus the reply the wait refers to and
 * how the estimate is expressed, serialized as an event element with until and estimation
 * attributes and a body child.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.message.extension

import com.quavitro.conversation.ui.models.WaitingTimeEstimationType
import com.quavitro.conversation.ui.models.WaitingTimeReplyType
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.util.XmlStringBuilder
import java.util.Locale

/**
 * Packet that contains the waiting time estimated event information
 */
internal class WaitingTimeEstimatedEventExtension(
    val body: String?,
    val replyType: WaitingTimeReplyType,
    val estimationType: WaitingTimeEstimationType
) : EventExtension() {

    companion object {
        const val Namespace = "http://quavitro.com/protocol/events#waiting_time_estimated"
    }

    override fun getNamespace() = Namespace

    override fun toXML(enclosingNamespace: XmlEnvironment): CharSequence {
        val xml = XmlStringBuilder(this, enclosingNamespace)
        // Enum names are lowercased, so FIRST_REPLY is written as "first_reply" and DELAY as
        // "delay"; the provider compares them ignoring case, so both values read back unchanged.
        xml.attribute("until", replyType.name.lowercase(Locale.ROOT))
        xml.attribute("estimation", estimationType.name.lowercase(Locale.ROOT))
        xml.rightAngleBracket()
        xml.element("body", body)
        xml.closeElement(this)
        return xml
    }
}
