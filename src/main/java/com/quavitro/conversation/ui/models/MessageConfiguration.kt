/*
 * Colour settings for a message bubble: background and stroke may be null, but text colour is
 * required.
 */
package com.quavitro.conversation.ui.models

import androidx.annotation.ColorInt
import androidx.annotation.Keep

@Keep
class MessageConfiguration(
    @ColorInt val backgroundColor: Int? = null,
    @ColorInt val textColor: Int,
    @ColorInt val strokeColor: Int? = null
)
