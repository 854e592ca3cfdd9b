/*
 * Contract for wrapping a CompoundButton's checked-change listener, so state changes are tracked
 * while the given listener is kept.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound

import android.widget.CompoundButton

internal fun interface CompoundButtonInterceptor {
    fun intercept(compoundButton: CompoundButton, listener: CompoundButton.OnCheckedChangeListener?)
}
