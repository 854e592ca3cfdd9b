package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import androidx.annotation.Keep

/**
 * Define margins of the default floating button.
 *
 * @param start start margin of the button.
 * @param top top margin of the button.
 * @param end end margin of the button.
 * @param bottom bottom margin of the button.
 * @see DefaultFloatingButtonControllerImpl.setupDefaultFloatingButton
 */
@Keep
data class DefaultFloatingButtonMargins(
    val start: Int = 12,
    val top: Int = 12,
    val end: Int = 12,
    val bottom: Int = 12
)
