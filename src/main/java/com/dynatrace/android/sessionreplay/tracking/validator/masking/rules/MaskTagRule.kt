/*
 * Matches a view whose tag equals the fixed mask string. The comparison uses equals, so a null tag
 * or a non-String tag never matches.
 */
package com.dynatrace.android.sessionreplay.tracking.validator.masking.rules

import android.view.View
import com.dynatrace.android.sessionreplay.tracking.validator.Validation

internal class MaskTagRule : Validation<View> {

    override fun validate(subject: View): Boolean {
        return MASK_TAG == subject.tag
    }

    companion object {
        private const val MASK_TAG = "data-dtrum-mask"
    }
}
