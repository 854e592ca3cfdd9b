/*
 * Supplies the masking configuration, fixed to the Safest singleton, so every instance returns the
 * same shared object.
 */
package com.dynatrace.android.sessionreplay.core.configuration.masking

import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfiguration
import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfigurationProvider

class MaskingConfigProvider : MaskingConfigurationProvider {
    override val configuration: MaskingConfiguration = MaskingLevelConfig.Safest
}
