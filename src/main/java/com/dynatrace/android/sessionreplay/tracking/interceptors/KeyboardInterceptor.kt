/*
 * Declares one hook that takes a window's decor view and a view for keyboard input interception.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors

import android.view.View
import android.view.ViewGroup

interface KeyboardInterceptor {
    fun interceptKeyboardInput(
        windowDecorView: ViewGroup,
        topActivity: View,
    )
}
