/*
 * Wraps a list of subscriptions as a result IQ and serializes it. It writes one subscription
 * element per entry, with nick and jid attributes, and inside it one empty event element per node,
 * in list order.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.subscription

import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.pubsub.PubSubElementType

internal class SubscriptionsResultIQ(val subscriptions: ArrayList<Subscription>) :
    IQ(PubSubElementType.SUBSCRIPTIONS.elementName, "urn:xmpp:mucsub:0") {

    init {
        type = IQ.Type.result
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // Ends the child element's start tag first, so the nested subscription elements are
        // written as its content rather than inside the tag.
        xml.rightAngleBracket()

        subscriptions.forEach { subscription ->
            // <subscription nick="" jid="">
            xml.halfOpenElement(PubSubElementType.SUBSCRIPTION.elementName)
            xml.attribute("nick", subscription.nick)
            xml.attribute("jid", subscription.roomJid)
            xml.rightAngleBracket()

            subscription.events.forEach { event ->
                // <event node="" />
                xml.halfOpenElement("event")
                xml.attribute("node", event.node)
                xml.closeEmptyElement()
            }

            // </subscription>
            xml.closeElement(PubSubElementType.SUBSCRIPTION.elementName)
        }

        return xml
    }

}
