/*
 * A View compound validation for screenshot decisions, built from whatever allOf and anyOf rule
 * lists the caller supplies.
 */
package com.dynatrace.android.sessionreplay.tracking.validator.screenshot

import android.view.View
import com.dynatrace.android.sessionreplay.tracking.validator.CompoundValidation
import com.dynatrace.android.sessionreplay.tracking.validator.Validation

class ScreenshotValidator(
    allOf: List<Validation<View>>,
    anyOf: List<Validation<View>>
) : CompoundValidation<View>(allOf, anyOf)
