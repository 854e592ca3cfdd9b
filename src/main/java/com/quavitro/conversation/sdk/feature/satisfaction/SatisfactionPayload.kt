package com.quavitro.conversation.sdk.feature.satisfaction

import androidx.annotation.Keep

/**
 * SatisfactionPayload to send.
 */
@Keep
data class SatisfactionPayload(
    @Keep val id: String,@Keep val conversationId: String,
    @Keep val vuid: String,
    @Keep val grade: com.quavitro.conversation.sdk.feature.satisfaction.SatisfactionGrade,
    @Keep val value: Any)
