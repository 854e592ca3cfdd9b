/*
 * Kinds of grade in SatisfactionPayload; @Keep preserves constant names, which Gson serializes.
 */
package com.quavitro.conversation.sdk.feature.satisfaction

import androidx.annotation.Keep

@Keep
enum class SatisfactionGrade {
    @Keep
    CSAT,

    @Keep
    NPS,

    @Keep
    COMMENT
}
