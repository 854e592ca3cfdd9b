/*
 * Serves as both Smack filter and listener. accept passes only SubscriptionsResultIQ stanzas, and
 * processStanza hands them to the wrapped callback.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.subscription

import org.jivesoftware.smack.StanzaListener
import org.jivesoftware.smack.filter.StanzaFilter
import org.jivesoftware.smack.packet.Stanza

internal class SubscriptionsResultIQListener(val listener: SubscriptionsReceivedListener) :
    StanzaFilter, StanzaListener {
    override fun accept(stanza: Stanza): Boolean {
        return stanza is SubscriptionsResultIQ
    }

    override fun processStanza(stanza: Stanza) {
        // The cast relies on this same object being used as the filter.
        listener.onSubscriptionsReceived(stanza as SubscriptionsResultIQ)
    }

    interface SubscriptionsReceivedListener {
        fun onSubscriptionsReceived(result: SubscriptionsResultIQ)
    }

}
