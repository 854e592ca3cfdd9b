/*
 * Holds a controller and a message list until the suspending run() hands the list to the
 * controller's proactive scenario.
 */
package com.quavitro.conversation.sdk.feature.conversation

internal class ConversationScenarioRunner(
    private val controller: ConversationControllerImpl,
    private val messages: List<SdkMessage>,
) {
    suspend fun run() {
        controller.runProactiveScenario(messages)
    }
}
