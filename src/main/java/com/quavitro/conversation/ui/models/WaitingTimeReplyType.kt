/*
 * Two waiting-time reply kinds; the empty companion allows extension functions on it.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
enum class WaitingTimeReplyType {
    FIRST_REPLY, REPLY;

    companion object {}
}
