package com.dynatrace.android.internal.api.nestedscrollview.callback

import com.dynatrace.android.internal.api.nestedscrollview.interceptor.NestedScrollInterceptor
import com.dynatrace.android.sessionreplay.tracking.TrackingManager

/**
 * Handles nested scroll tracking using NestedScrollInterceptor. This class is
 * responsible for calling the scroll tracking handlers from TrackingManager.
 */
object NestedScrollViewCallback {
    /**
     * Shared interceptor whose batched scroll deltas are reported to TrackingManager.trackScroll.
     */
    val scrollInterceptor = NestedScrollInterceptor {
        view, dx, dy -> TrackingManager.trackScroll(view, dx, dy)
    }
}
