/*
 * Holds the node name read from one event element of a subscription.
 */
package com.quavitro.conversation.sdk.feature.conversation.xmpp.conversation.subscription

data class Event(val node: String) {
    companion object {}
}
