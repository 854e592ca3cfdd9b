package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import androidx.annotation.Keep
import androidx.annotation.MainThread

/**
 * Public entry point for configuring the floating button. Keep stops code shrinking from removing
 * or renaming it.
 */
@Keep
interface DefaultFloatingButtonController {

    /**
     * Setup the default floating button
     * @param option The option to apply.
     */
    @Keep
    @MainThread
    fun setupDefaultFloatingButton(option: DefaultFloatingButtonOption)

}
