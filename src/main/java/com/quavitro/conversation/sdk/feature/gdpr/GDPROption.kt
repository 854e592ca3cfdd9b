package com.quavitro.conversation.sdk.feature.gdpr

import androidx.annotation.Keep

/**
 * Base class for GDPR options
 */
@Keep
sealed class GDPROption {

    /**
     * Disabled GDPR option
     */
    @Keep
    object Disabled : GDPROption()

    /**
     * Enabled GDPR option with a [GDPREnabledOption]
     */
    @Keep
    class Enabled(val option: GDPREnabledOption) : GDPROption()
}
