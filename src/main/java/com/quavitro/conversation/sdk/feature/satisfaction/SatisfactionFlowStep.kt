/*
 * Satisfaction flow steps in declaration order, from UNDEFINED and INTRO through OUTRO.
 */
package com.quavitro.conversation.sdk.feature.satisfaction

enum class SatisfactionFlowStep {
    UNDEFINED,
    INTRO,
    CSAT,
    NPS,
    COMMENT,
    OUTRO
}
