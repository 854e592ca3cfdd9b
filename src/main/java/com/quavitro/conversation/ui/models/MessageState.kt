/*
 * Delivery state of a message. It also takes part in Message equality.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
enum class MessageState {
    @Keep SENDING,
    @Keep RECEIVED,
    @Keep FAILURE
}
