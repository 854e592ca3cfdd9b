package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.video.VideoEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Handles the lobby's request to start the video conversation, in the scope it is launched in.
 */
internal class ConversationStartHandler(
    private val controller: ConversationControllerImpl,
    private val event: VideoEvent.StartConversation,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = handleStartConversation(controller, event, scope)
}
