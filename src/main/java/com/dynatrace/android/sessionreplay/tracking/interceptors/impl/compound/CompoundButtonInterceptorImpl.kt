/*
 * Tracks checked-state changes of compound buttons for session replay by installing a wrapping
 * listener. intercept replaces the button's listener with an OnCheckedChangedListener that keeps
 * the original as a delegate. On each change, the listener marks work as pending on the Espresso
 * idling resource. It then either waits for the button's animated drawable to finish or posts a
 * task with a delay based on the button type. A CheckedChangeTask then calls notifyChecked, which
 * validates the button for masking and passes the view, the state and the validation result to
 * callback.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound

import android.view.View
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.ToggleButton
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.helpers.EspressoTrackingIdlingResource
import com.dynatrace.android.sessionreplay.tracking.validator.CompoundValidation
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator

internal class CompoundButtonInterceptorImpl(
    maskingValidator: MaskingValidator,
    private val callback: (View, Boolean, Boolean) -> Unit,
) : CompoundButtonInterceptor {
    private val validator: CompoundValidation<View> = maskingValidator

    companion object {}

    override fun intercept(compoundButton: CompoundButton, listener: CompoundButton.OnCheckedChangeListener?) {
        DTLogger.logTrack("interceptView: CompoundButton ${compoundButton.id}")
        compoundButton.setOnCheckedChangeListener(OnCheckedChangedListener(listener))
    }

    inner class OnCheckedChangedListener(private val delegate: CompoundButton.OnCheckedChangeListener?) :
        CompoundButton.OnCheckedChangeListener {

        fun notifyChecked(button: CompoundButton, checked: Boolean) {
            DTLogger.logTrack("CompoundButton ${button.id} ${if (checked) "checked" else "unchecked"}")
            val validate = validator.validate(button)
            callback(button, checked, validate)
        }

        /**
         * The delay depends on the type: a CheckBox reports 150 ms after the next animation frame,
         * a ToggleButton on the next frame, and any other button after 250 ms.
         */
        fun postNotify(button: CompoundButton, checked: Boolean) {
            when (button) {
                is CheckBox -> button.postOnAnimationDelayed(CheckedChangeTask(this, button, checked, 0), 150L)
                is ToggleButton -> button.postOnAnimation(CheckedChangeTask(this, button, checked, 1))
                else -> button.postOnAnimationDelayed(CheckedChangeTask(this, button, checked, 2), 250L)
            }
        }

        override fun onCheckedChanged(compoundButton: CompoundButton, checked: Boolean) {
            EspressoTrackingIdlingResource.increment()
            val drawable = getAnimatedDrawable(compoundButton, compoundButton)
            if (drawable != null) {
                // wait for the check animation to finish before reporting the new state
                val listener = AnimationEnd { postNotify(compoundButton, checked) }
                drawable.registerAnimationCallback(RegisterAnimatedDrawableListener(listener))
            } else {
                postNotify(compoundButton, checked)
            }
            // The original listener runs at once, so it sees the change before the tracked report,
            // which is posted for later on both paths.
            delegate?.onCheckedChanged(compoundButton, checked)
        }
    }
}
