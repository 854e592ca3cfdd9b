/*
 * Passes a view unless its id is in the configured unmasked-id set. MaskingValidator uses it as
 * the required condition that lets an id opt out of class-based or id-based masking.
 */
package com.dynatrace.android.sessionreplay.tracking.validator.masking.rules

import android.view.View
import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfigurationProvider
import com.dynatrace.android.sessionreplay.tracking.validator.Validation

internal class MaskNotNonMaskedIdRule(
    private val provider: MaskingConfigurationProvider
) : Validation<View> {

    override fun validate(subject: View): Boolean {
        return provider.configuration.unmaskedViewIds.contains(subject.id).not()
    }
}
