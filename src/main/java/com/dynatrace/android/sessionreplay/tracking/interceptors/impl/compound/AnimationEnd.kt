/*
 * Callback run when a drawable's animation ends; interceptors build it as a lambda, and
 * RegisterAnimatedDrawableListener invokes it.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound

internal fun interface AnimationEnd {

    fun onEnd()
}
