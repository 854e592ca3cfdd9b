/*
 * Replaces an AbsListView's scroll listener with a delegate that calls scrollHandler with zero
 * offsets whenever scrolling comes to rest. The delegate forwards every callback to the listener
 * it replaced. interceptScroll records the wrapped listener per view in an InterceptionCache and
 * uses it to decide whether a repeat call installs a new delegate.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.view.View
import android.widget.AbsListView
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.interceptors.AbsListViewScrollInterceptor
import com.dynatrace.android.sessionreplay.tracking.utils.InterceptionCache

/**
 * Interceptor for [AbsListView] scroll events.
 *
 * @param scrollHandler The handler for scroll events. Passes the view, x and y values.
 */
class ListViewScrollInterceptor(
    private val scrollHandler: (View, Int, Int) -> Unit,
) : AbsListViewScrollInterceptor {

    private val listenerCache =
        InterceptionCache<AbsListView, AbsListView.OnScrollListener?>()

    override fun interceptScroll(
        view: AbsListView,
        listener: AbsListView.OnScrollListener?,
        force: Boolean,
    ) {
        DTLogger.logTrack("Intercepting list view: $view with original listener: $listener")
        // A delegate is installed when a real listener is given, when forced, or when the view is
        // not yet cached. A repeat call with a null listener and force false keeps the existing
        // delegate, so a traversal call does not drop the app listener it wraps.
        if (listener != null || force || view !in listenerCache.cache) {
            view.setOnScrollListener(AbsListViewScrollListenerDelegate(listener))
            listenerCache.store(view, listener)
        }
    }

    inner class AbsListViewScrollListenerDelegate(
        private val originalListener: AbsListView.OnScrollListener?,
    ) : AbsListView.OnScrollListener {

        /**
         * Starts at 0, which equals SCROLL_STATE_IDLE, so an initial idle notification is not
         * reported.
         */
        private var lastScrollState: Int = 0

        override fun onScroll(
            view: AbsListView,
            firstVisibleItem: Int,
            visibleItemCount: Int,
            totalItemCount: Int,
        ) {
            // Scroll positions are only forwarded here; reporting happens on state changes.
            originalListener?.onScroll(view, firstVisibleItem, visibleItemCount, totalItemCount)
        }

        override fun onScrollStateChanged(view: AbsListView, scrollState: Int) {
            // Only capture on new scroll.
            if (lastScrollState != scrollState) {
                lastScrollState = scrollState
                if (scrollState == AbsListView.OnScrollListener.SCROLL_STATE_IDLE) {
                    scrollHandler(view, 0, 0)
                }
            }
            originalListener?.onScrollStateChanged(view, scrollState)
        }
    }
}
