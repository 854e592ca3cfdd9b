package com.dynatrace.android.internal.api.recyclerview.callback

import com.dynatrace.android.internal.api.recyclerview.interceptor.RecyclerViewReloadInterceptor
import com.dynatrace.android.internal.api.recyclerview.interceptor.RecyclerViewScrollInterceptor
import com.dynatrace.android.sessionreplay.tracking.TrackingManager
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.utils.Debouncer
import java.util.WeakHashMap

/**
 * Handles RecyclerViews tracking using RecyclerViewInterceptors for scrolls and data
 * changes. This class is responsible for calling the table reload and scroll related tracking
 * handlers from TrackingManager.
 */
internal object RecyclerViewCallback {

    /**
     * One debouncer for each RecyclerView whose reloads pass through tableReloadInterceptor.
     */
    private val debouncers = WeakHashMap<Any, Debouncer>()
    val scrollInterceptor = RecyclerViewScrollInterceptor {
        view, dx, dy -> TrackingManager.trackScroll(view, dx, dy)
    }
    val tableReloadInterceptor = RecyclerViewReloadInterceptor { view ->
        // we need to debounce each data set change
        synchronized(debouncers) { debouncers.getOrPut(view) { Debouncer() } }.debounce {
            // Enabled is read when the debounced block runs, not when the change arrives; a null
            // tableReloadTracker skips the report.
            if (TrackingManager.enabled.get()) {
                TrackingManager.trackerFactory.getTableReloadTracker()?.trackTableReload(UIView(view))
            }
        }
    }
}
