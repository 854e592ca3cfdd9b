/*
 * Records a CSAT answer. The emoji that leads the answer selects a CSATChoice, whose score is
 * submitted as the conversation's CSAT grade. If the submission succeeds, the satisfaction flow
 * moves on to NPS.
 */
package com.quavitro.conversation.sdk.feature.conversation

import com.quavitro.conversation.sdk.QuaviTroSDK
import com.quavitro.conversation.sdk.feature.satisfaction.CSATChoice
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionFlowStep
import com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionGrade

internal suspend fun ConversationControllerImpl.handleCSATAnswer(answer: String) {
    // Only the part before the first space identifies the choice.
    val emoji = answer.substringBefore(' ')
    // An unknown emoji throws SatisfactionException before anything is submitted.
    val csatChoice = CSATChoice.values().find { it.emoji == emoji } ?: throw QuaviTroSDK.SatisfactionException()

    val exception = satisfactionApi.submitGrade(conversationJid, SatisfactionGrade.CSAT, csatChoice.score)

    // submitGrade returns an error instead of throwing. On failure the callbacks are told and the
    // flow step stays where it is.
    exception?.let { notifyFragment { it.onRestApiError(exception) } }
        ?: setSatisfactionFlowStep(SatisfactionFlowStep.NPS)
}
