package com.quavitro.conversation.sdk.feature.defaultfloatingbutton

import androidx.annotation.Keep

/**
 * Parameters to configure the default floating button.
 */
@Keep
sealed class DefaultFloatingButtonOption(
    val configuration: DefaultFloatingButtonConfiguration = DefaultFloatingButtonConfiguration()
) {

    /**
     * Configure the SDK to show the default floating button.
     *
     * @param configuration the configuration to apply to the default floating button.
     */
    @Keep
    class Enabled @JvmOverloads constructor(
        configuration: DefaultFloatingButtonConfiguration = DefaultFloatingButtonConfiguration()
    ) : DefaultFloatingButtonOption(configuration)

    /**
     * Configure the SDK to hide the default floating button.
     */
    @Keep
    object Disabled : DefaultFloatingButtonOption()
}
