/*
 * Lists the two sides, left or right, a sender can take.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.Keep

@Keep
enum class SenderAlignment {
    @Keep
    LEFT,

    @Keep
    RIGHT
}
