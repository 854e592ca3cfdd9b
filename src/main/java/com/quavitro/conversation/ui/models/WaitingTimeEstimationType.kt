/*
 * Enumerates four waiting-time estimate kinds; the empty companion allows extension functions.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
enum class WaitingTimeEstimationType {
    DATE, DELAY, EXCEEDED, NOT_DETERMINED;

    companion object {}
}
