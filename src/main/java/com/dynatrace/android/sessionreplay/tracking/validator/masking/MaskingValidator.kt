/*
 * Decides whether a View must be masked in the replay. A view is accepted when any one of three
 * checks holds: the client-configured rule group, the secured-input check, or the mask tag.
 */
package com.dynatrace.android.sessionreplay.tracking.validator.masking

import android.view.View
import com.dynatrace.android.sessionreplay.tracking.configuration.MaskingConfigurationProvider
import com.dynatrace.android.sessionreplay.tracking.validator.CompoundValidation
import com.dynatrace.android.sessionreplay.tracking.validator.masking.rules.MaskMaskedIdRule
import com.dynatrace.android.sessionreplay.tracking.validator.masking.rules.MaskMaskedViewRule
import com.dynatrace.android.sessionreplay.tracking.validator.masking.rules.MaskNotNonMaskedIdRule
import com.dynatrace.android.sessionreplay.tracking.validator.masking.rules.MaskTagRule
import com.dynatrace.android.sessionreplay.tracking.validator.masking.rules.SecuredViewValidator

class MaskingValidator(
    provider: MaskingConfigurationProvider,
    securedViewValidator: SecuredViewValidator
) : CompoundValidation<View>(
    anyOf = listOf(
        ClientMaskingValidator(
            listOf(
                MaskNotNonMaskedIdRule(provider)
            ), listOf(
                MaskMaskedViewRule(provider),
                MaskMaskedIdRule(provider)
            )
        ),
        securedViewValidator,
        MaskTagRule()
    )
)
