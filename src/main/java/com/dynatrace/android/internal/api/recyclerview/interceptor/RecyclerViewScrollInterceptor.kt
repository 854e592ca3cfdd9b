/*
 * Attaches a scroll listener to a RecyclerView that adds up the scroll deltas of one scroll and
 * passes the view and the totals to the tracking handler when scrolling comes to rest. A cache
 * keeps the current listener for each view, so a repeated attach replaces it instead of adding a
 * second.
 */
package com.dynatrace.android.internal.api.recyclerview.interceptor

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.dynatrace.android.sessionreplay.tracking.utils.InterceptionCache

class RecyclerViewScrollInterceptor(
    private val trackingHandler: (View, Int, Int) -> Unit
) {
    private val listenerCache =
        InterceptionCache<RecyclerView, RecyclerView.OnScrollListener>()

    /**
     * Each instance keeps its own totals, starting at zero, for one view.
     */
    inner class RecyclerViewScrollListener : RecyclerView.OnScrollListener() {
        private var scrollState: Int = 0
        private var accumulatedDx: Int = 0
        private var accumulatedDy: Int = 0

        override fun onScrollStateChanged(view: RecyclerView, newState: Int) {
            // Reports only on a change into idle. For example, dragging, then settling, then idle
            // reports once with the summed deltas. Because scrollState starts at zero, an idle
            // event before any other state reports nothing.
            if (scrollState != newState && newState == RecyclerView.SCROLL_STATE_IDLE) {
                val track = view

                trackingHandler(
                    track,
                    accumulatedDx,
                    accumulatedDy
                )

                // If our scroll state has changed and it's SCROLL_STATE_IDLE,
                // we know that we end a scroll event, so let's
                // reset the accumulatedDx and accumulatedDy values.
                accumulatedDx = 0
                accumulatedDy = 0
            }

            scrollState = newState
        }

        // For example, deltas of 5, 7 and -2 on y sum to 10 by the time idle is reached.
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            accumulatedDx += dx
            accumulatedDy += dy
        }
    }

    internal fun attachScrollListener(view: RecyclerView) {
        // Removing the earlier listener drops whatever totals it had not yet reported.
        listenerCache.lookup(view)?.let { listener: RecyclerView.OnScrollListener ->
            view.removeOnScrollListener(listener)
        }

        val scrollListener = RecyclerViewScrollListener()
        view.addOnScrollListener(scrollListener)
        listenerCache.store(view, scrollListener)
    }
}
