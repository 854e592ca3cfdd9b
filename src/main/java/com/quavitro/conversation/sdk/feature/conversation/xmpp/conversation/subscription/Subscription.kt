/*
 * Pairs a nick and room JID with the event nodes listed under that subscription.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.subscription

data class Subscription(
    val nick: String,
    val roomJid: String,
    val events: ArrayList<Event>
) {
    companion object {}
}
