/*
 * Offers three masking choices as subclasses of a sealed class, each holding a private matching
 * masking level; Custom creates a fresh level instance.
 */
package com.dynatrace.android.api.privacy

import com.dynatrace.android.sessionreplay.core.configuration.masking.MaskingLevelConfig

sealed class MaskingConfiguration {

    class Safe  : MaskingConfiguration() {
        private val level = MaskingLevelConfig.Safe
    }

    class Safest  : MaskingConfiguration() {
        private val level = MaskingLevelConfig.Safest

    }

    class Custom  : MaskingConfiguration() {
        private val level = MaskingLevelConfig.Custom()
    }
}
