/*
 * Builds a get query for subscriptions in the urn:xmpp:mucsub:0 namespace, addressed to the
 * conference domain set in the SDK environment.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.subscription

import com.quavitro.conversation.sdk.QuaviTroSDK
import org.jivesoftware.smack.packet.IQ
import org.jivesoftware.smackx.pubsub.PubSubElementType
import org.jxmpp.jid.impl.JidCreate

internal class SubscriptionsRequestIQ : IQ(
    PubSubElementType.SUBSCRIPTIONS.elementName,
    "urn:xmpp:mucsub:0"
) {

    init {
        to = JidCreate.domainBareFrom(QuaviTroSDK.environment.conferenceDomain)
        type = IQ.Type.get
    }

    override fun getIQChildElementBuilder(xml: IQChildElementXmlStringBuilder): IQChildElementXmlStringBuilder {
        // Closes the start tag and adds no children, so the query element is empty.
        xml.rightAngleBracket()
        return xml
    }

}
