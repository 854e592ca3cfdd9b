/*
 * Submits free-text feedback as the COMMENT grade, then ends the satisfaction flow at OUTRO.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionGrade

internal suspend fun ConversationControllerImpl.handleComment(comment: String) {
    val exception = satisfactionApi.submitGrade(conversationJid, SatisfactionGrade.COMMENT, comment)

    // A failed submission leaves the flow at the comment step.
    exception?.let { notifyFragment { it.onRestApiError(exception) } }
        ?: setSatisfactionFlowStep(SatisfactionFlowStep.OUTRO)
}
