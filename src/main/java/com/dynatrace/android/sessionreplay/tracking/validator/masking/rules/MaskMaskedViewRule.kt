/*
 * Matches a view that is an instance of any configured masked class, reading the provider's
 * configuration on each call.
 */
package com.dynatrace.android.sessionreplay.tracking.validator.masking.rules

import android.view.View
import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfigurationProvider
import com.dynatrace.android.sessionreplay.tracking.validator.Validation

internal class MaskMaskedViewRule(
    private val provider: MaskingConfigurationProvider
) : Validation<View> {

    override fun validate(subject: View): Boolean {
        // isInstance also matches subclasses, so listing TextView would mask EditText too. An
        // empty class list matches nothing.
        return provider.configuration.maskedViewClasses.any { maskedClass ->
            maskedClass.isInstance(subject)
        }
    }
}
