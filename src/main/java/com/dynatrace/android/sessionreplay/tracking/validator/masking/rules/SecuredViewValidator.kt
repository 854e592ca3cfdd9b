/*
 * Treats a view as secured if it is a TextView whose input type has one of the listed variations.
 * A TextInputLayout also counts if its first child is a FrameLayout that directly holds such a
 * TextView. MaskingValidator uses this check to mask these fields regardless of the configured
 * ids.
 */
package com.dynatrace.android.sessionreplay.tracking.validator.masking.rules

import android.text.InputType
import android.view.View
import android.widget.TextView
import com.dynatrace.android.sessionreplay.tracking.validator.Validation
import com.google.android.material.textfield.TextInputLayout
import android.widget.FrameLayout

class SecuredViewValidator : Validation<View> {

    companion object {
        private fun isSecuredView(view: View): Boolean {
            return when (view) {
                is TextView -> {
                    // input type variations treated as password fields
                    when ((view.inputType and InputType.TYPE_MASK_VARIATION) shr 4) {
                        8, 9, 1, 14 -> true
                        else -> false
                    }
                }
                else -> {
                    false
                }
            }
        }
    }

    override fun validate(subject: View): Boolean {

        if (isSecuredView(subject)) {
            return true
        }

        try {
            if (subject is TextInputLayout && subject.childCount != 0) {

                // Only the direct children of the first child are searched, and only when that
                // child is a FrameLayout. In any other case the layout counts as not secured.
                val layout = subject.getChildAt(0) as? FrameLayout ?: return false

                for (i in 0 until layout.childCount) {
                    val view = layout.getChildAt(i)
                    if (isSecuredView(view)) {
                        return true
                    }
                }
            }
        } catch (e: Throwable) {
            // inspection of the layout failed, treat it as not secured
        }
        return false
    }
}
