/*
 * Runnable posted by the RadioGroup listener to report a selection later; kind 1 comes from the
 * after-animation path and 0 from the delayed path, and both call logCheckedState.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound

import android.widget.RadioGroup

internal class RadioChangeTask(
    private val listener: RadioGroupInterceptorImpl.OnCheckedChangedListener,
    private val group: RadioGroup,
    private val checkedId: Int,
    private val kind: Int,
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> listener.logCheckedState(group, checkedId)
            else -> listener.logCheckedState(group, checkedId)
        }
    }
}
