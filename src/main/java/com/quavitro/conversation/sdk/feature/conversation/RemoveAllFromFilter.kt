/*
 * Predicate that is true only when a message's sender is exactly a ProactiveBot, with subclasses
 * excluded.
 */
package com.quavitro.conversation.sdk.feature.conversation

internal class RemoveAllFromFilter : (SdkMessage) -> Boolean {

    val messageClass = MessageSender.ProactiveBot::class.java

    override fun invoke(item: SdkMessage): Boolean =
        (item.sender::class.java) == messageClass
}
