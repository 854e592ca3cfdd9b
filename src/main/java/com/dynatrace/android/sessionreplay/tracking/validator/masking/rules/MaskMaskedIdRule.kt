/*
 * Matches a view whose numeric id is in the configured masked-id set. The provider's configuration
 * is read on each call rather than being kept by the rule.
 */
package com.dynatrace.android.sessionreplay.tracking.validator.masking.rules

import android.view.View
import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfigurationProvider
import com.dynatrace.android.sessionreplay.tracking.validator.Validation

internal class MaskMaskedIdRule(
    private val provider: MaskingConfigurationProvider
) : Validation<View> {

    override fun validate(subject: View): Boolean {
        return provider.configuration.maskedViewIds.contains(subject.id)
    }
}
