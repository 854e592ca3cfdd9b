/*
 * A View compound validation whose two rule lists come from the caller, which lets
 * MaskingValidator nest one rule group as a single anyOf entry.
 */
package com.dynatrace.android.sessionreplay.tracking.validator.masking

import android.view.View
import com.dynatrace.android.sessionreplay.tracking.validator.CompoundValidation
import com.dynatrace.android.sessionreplay.tracking.validator.Validation

internal class ClientMaskingValidator(
    allOf: List<Validation<View>>,
    anyOf: List<Validation<View>>
) : CompoundValidation<View>(allOf, anyOf)
