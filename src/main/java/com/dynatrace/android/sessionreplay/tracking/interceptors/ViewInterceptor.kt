package com.dynatrace.android.sessionreplay.tracking.interceptors

import android.view.View

/**
 * Marker interface; T bounds a View type but no member uses it.
 */
interface ViewInterceptor<T : View>
