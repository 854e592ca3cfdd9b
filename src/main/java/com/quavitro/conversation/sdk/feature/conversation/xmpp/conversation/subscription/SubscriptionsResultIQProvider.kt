/*
 * Turns a subscriptions result IQ into a SubscriptionsResultIQ by reading parser events until the
 * depth falls back to initialDepth. Nick, jid and a list of event nodes carry over between
 * iterations, and each closing subscription element packs them into one Subscription and resets
 * them, so events read before a subscription closes belong to it.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.subscription

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smack.packet.XmlEnvironment
import org.jivesoftware.smack.provider.IQProvider
import org.jivesoftware.smack.xml.XmlPullParser
import org.jivesoftware.smack.xml.XmlPullParserException
import org.jivesoftware.smackx.pubsub.PubSubElementType
import java.io.IOException

internal class SubscriptionsResultIQProvider : IQProvider<IQ>() {

    companion object {

    }

    @Throws(IOException::class, XmlPullParserException::class)
    override fun parse(parser: XmlPullParser, initialDepth: Int, environment: XmlEnvironment): IQ {
        val subscriptions: ArrayList<Subscription> = ArrayList()
        var events: ArrayList<Event> = ArrayList()
        var nick = ""
        var roomJid = ""

        // The do-while reads at least one event before it tests the depth, so the loop ends just
        // after the end tag that brings the parser back to initialDepth.
        do {
            when (parser.next()) {
                XmlPullParser.Event.START_ELEMENT -> {
                    val tagName = parser.name
                    // New element
                    if (tagName == PubSubElementType.SUBSCRIPTION.elementName) {
                        // A missing attribute is stored as an empty string rather than null.
                        nick = parser.getAttributeValue("nick") ?: ""
                        roomJid = parser.getAttributeValue("jid") ?: ""
                    } else if (tagName == "event") {
                        val node: String = parser.getAttributeValue("node")
                        events.add(Event(node))
                    }
                }
                XmlPullParser.Event.END_ELEMENT -> {
                    // Close current element
                    if (parser.name == PubSubElementType.SUBSCRIPTION.elementName) {
                        subscriptions.add(Subscription(nick, roomJid, events))
                        nick = ""
                        roomJid = ""
                        // A new list is needed rather than clear(), because the finished
                        // Subscription still holds the old one.
                        events = ArrayList()
                    }
                }
                else -> {
                }
            }
        } while (parser.depth != initialDepth)

        return SubscriptionsResultIQ(subscriptions)
    }
}
