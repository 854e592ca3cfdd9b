/*
 * Logs radio group selection changes, delaying each entry until the selected button's animation
 * ends or a short delay passes. onCheckedChanged increments the Espresso idling counter and
 * logCheckedState decrements it, so the two must stay paired for tests to go idle.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound

import android.widget.RadioButton
import android.widget.RadioGroup
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.helpers.EspressoTrackingIdlingResource

internal class RadioGroupInterceptorImpl : RadioGroupInterceptor {
    companion object {
        @JvmField
        val initialState = 0
    }

    inner class OnCheckedChangedListener : RadioGroup.OnCheckedChangeListener {

        fun logCheckedState(group: RadioGroup, checkedId: Int) {
            // A checkedId of -1 means the group's selection was cleared.
            val logMsg = if (checkedId == -1) " has state reset" else " has a RadioButton with id: $checkedId selected"
            DTLogger.logTrack("RadioGroup with id: ${group.id}$logMsg")
            @Suppress("UNUSED_VARIABLE")
            val state = initialState
            EspressoTrackingIdlingResource.decrement()
        }

        override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
            EspressoTrackingIdlingResource.increment()
            // No lookup is done for -1, so a cleared group always takes the delayed branch.
            val button: RadioButton? = if (checkedId == -1) null else group.findViewById(checkedId)
            val drawable = button?.let { getAnimatedDrawable(it, it) }
            if (button != null && drawable != null) {
                // wait for the selection animation to finish before reporting the new state
                val listener = AnimationEnd { button.post(RadioChangeTask(this, group, checkedId, 1)) }
                // The callback unregisters itself after the first end, so a change is reported
                // once.
                drawable.registerAnimationCallback(RegisterAnimatedDrawableListener(listener))
            } else {
                (button ?: group).postOnAnimationDelayed(RadioChangeTask(this, group, checkedId, 0), 150L)
            }
        }
    }
}
