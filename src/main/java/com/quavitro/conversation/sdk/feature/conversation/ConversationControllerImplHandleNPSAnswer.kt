/*
 * Submits a numeric NPS answer, then advances the satisfaction flow to the comment step.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionGrade

internal suspend fun ConversationControllerImpl.handleNPSAnswer(answer: String) {
    // A non-numeric answer throws NumberFormatException here, so nothing is submitted.
    val nps = answer.toInt()

    val exception = satisfactionApi.submitGrade(conversationJid, SatisfactionGrade.NPS, nps)

    exception?.let { notifyFragment { it.onRestApiError(exception) } }
        ?: setSatisfactionFlowStep(SatisfactionFlowStep.COMMENT)
}
