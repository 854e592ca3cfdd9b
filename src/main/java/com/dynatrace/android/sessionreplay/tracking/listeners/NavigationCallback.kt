/*
 * Receives home and recents presses from the broadcast receiver in NavigationWatcher.
 */
package com.dynatrace.android.sessionreplay.tracking.listeners

interface NavigationCallback {
    fun onHomePressed()
    fun onRecentsPressed()
}
