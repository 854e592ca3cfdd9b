/*
 * Accepts a view only when every ancestor that is a View passes isViewRecordable. It walks up the
 * parent chain until it reaches a parent that is not a View, or null.
 */
package com.dynatrace.android.sessionreplay.tracking.validator.screenshot.rules

import android.view.View
import android.view.ViewParent
import com.dynatrace.android.sessionreplay.tracking.helpers.OcclusionHandler
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator

internal class ScreenshotParentViewRule(
    maskingValidator: MaskingValidator,
    occlusionHandler: OcclusionHandler
) : ScreenshotViewRule(maskingValidator, occlusionHandler) {

    final override fun validate(subject: View): Boolean {

        fun validateParent(parent: ViewParent?): Boolean {
            if (parent is View) {
                // The subject itself is not checked here. Because the recordable check includes
                // masking, a masked or hidden ancestor rejects all of its descendants.
                if (!isViewRecordable(parent)) {
                    return false
                }
                return validateParent(parent.parent)
            }
            return true
        }
        return validateParent(subject.parent)
    }
}
