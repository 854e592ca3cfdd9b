/*
 * Wraps a NestedScrollView scroll listener so that scroll deltas are summed and passed to a
 * tracking handler through a debouncer, while the wrapped listener, if any, still receives every
 * event unchanged. Passing an existing wrapper to wrapScrollListener returns it as it is, so
 * wrappers do not stack. Each wrapper keeps its own debouncer and running totals.
 */
package com.dynatrace.android.internal.api.nestedscrollview.interceptor

import android.view.View
import androidx.core.widget.NestedScrollView
import androidx.core.widget.NestedScrollView.OnScrollChangeListener
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.utils.Debouncer

/**
 * Provides intercept logic for NestedScrollView's OnScrollChangeListeners.
 * Deduplicates each scrolling event and accumulates them in a batch.
 */
class NestedScrollInterceptor internal constructor(
    private val trackingHandler: (View, Int, Int) -> Unit
) {

    fun wrapScrollListener(listener: OnScrollChangeListener?) : OnScrollChangeListener {
        return if (listener is NestedScrollViewScrollListener) listener
        else {
            DTLogger.logTrack("Intercepting NestedScrollView scroll with listener: $listener")
            NestedScrollViewScrollListener(listener)
        }
    }

    companion object {}

    inner class NestedScrollViewScrollListener(private val delegate: OnScrollChangeListener?):
        OnScrollChangeListener {

        private val debouncer = Debouncer()

        private var accumulatedDx: Int = 0
        private var accumulatedDy: Int = 0

        override fun onScrollChange(
            v: NestedScrollView, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int
        ) {
            // Each delta is the new position minus the old one, so scrolling back gives negative
            // values that cancel earlier moves in the totals.
            val totalDx = scrollX - oldScrollX
            accumulatedDx += totalDx
            val totalDy = scrollY - oldScrollY
            accumulatedDy += totalDy

            // Totals keep growing until the debounced action runs; after moves of dy 10 and then
            // 15, it reports 25 and resets both totals to zero.
            debouncer.debounce {
                trackingHandler.invoke(v, accumulatedDx, accumulatedDy)
                accumulatedDx = 0
                accumulatedDy = 0
            }

            delegate?.onScrollChange(v, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }
}
