/*
 * Single entry point that is called to react to a crash.
 */
package com.dynatrace.android.sessionreplay.core.manager

internal interface CrashHandler {
    fun handleCrash()
}
