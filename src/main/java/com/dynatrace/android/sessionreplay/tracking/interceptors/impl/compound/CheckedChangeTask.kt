/*
 * Runnable that a CompoundButton listener posts to the view, so a checked-state change is reported
 * only after a delay or an animation, and one pending count on the Espresso idling resource is
 * then released.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound

import android.widget.CompoundButton
import com.dynatrace.android.sessionreplay.tracking.helpers.EspressoTrackingIdlingResource

internal class CheckedChangeTask(
    private val listener: CompoundButtonInterceptorImpl.OnCheckedChangedListener,
    private val button: CompoundButton,
    private val checked: Boolean,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            // The decrement pairs with the increment in onCheckedChanged and runs only after
            // notifyChecked returns.
            0 -> listener.notifyChecked(button, checked).also { EspressoTrackingIdlingResource.decrement() }
            1 -> listener.notifyChecked(button, checked).also { EspressoTrackingIdlingResource.decrement() }
            else -> listener.notifyChecked(button, checked).also { EspressoTrackingIdlingResource.decrement() }
        }
    }
}
