package com.dynatrace.android.sessionreplay.tracking.interceptors

import android.view.View

/**
 * Intercepts a view of type T to track it.
 */
interface ViewInterceptor<T : View> {
    fun intercept(view: T)
}
