package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.graphics.Point
import android.view.View
import android.view.ViewTreeObserver
import com.dynatrace.android.sessionreplay.tracking.interceptors.ViewInterceptor
import com.dynatrace.android.sessionreplay.tracking.utils.Debouncer
import java.util.WeakHashMap

/**
 * Interceptor for [View] scroll events.
 *
 * @param scrollHandler The handler for scroll events.
 */
class ViewScrollInterceptor(private val scrollHandler: (View, Int, Int) -> Unit) :
    ViewInterceptor<View> {

    /**
     * Weak keys let collected views drop out. One shared listener serves every tracked view.
     */
    val scrollStates = WeakHashMap<View, ScrollState>()
    val scrollListener = ScrollChangeListener()

    /**
     * Track scroll events for the given [View] and notifies the [scrollHandler] accordingly.
     * @param view The [View] to track.
     */
    override fun intercept(view: View) {
        if (!scrollStates.containsKey(view)) {
            // Removing first means this tree observer has at most one registration of the shared
            // listener.
            view.viewTreeObserver.removeOnScrollChangedListener(scrollListener)
            view.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        }
        // Intercepting again resets the baseline to the current position and discards any pending
        // deltas.
        scrollStates[view] = ScrollState(Point(view.scrollX, view.scrollY), scrollHandler)
    }

    /**
     * Listener for scroll changes.
     */
    inner class ScrollChangeListener : ViewTreeObserver.OnScrollChangedListener {

        /**
         * A scroll in any registered tree checks every tracked view against its last known
         * position.
         */
        override fun onScrollChanged() {
            for (entry in scrollStates) {
                val view = entry.key
                val scrollX = view.scrollX
                val scrollY = view.scrollY
                val scrollState = entry.value
                scrollState?.let { state ->
                    val lastPosition = state.lastPosition
                    if (scrollX != lastPosition.x || scrollY != lastPosition.y) {
                        // Deltas add up until the debounced block runs. For example, moving from y
                        // 100 to 160 and then to 200 gives accumulatedY = 100.
                        state.accumulatedX += scrollX - lastPosition.x
                        state.accumulatedY += scrollY - lastPosition.y
                        lastPosition.x = scrollX
                        lastPosition.y = scrollY

                        // Each view has its own debouncer. The block reports the sums and then
                        // clears them.
                        state.debouncer.debounce {
                            state.listener(view, state.accumulatedX, state.accumulatedY)
                            state.accumulatedX = 0
                            state.accumulatedY = 0
                        }
                    }
                }
            }
        }
    }

    data class ScrollState(
        val lastPosition: Point,
        val listener: (View, Int, Int) -> Unit,
    ) {
        var accumulatedX = 0
        var accumulatedY = 0
        val debouncer = Debouncer()
    }

    companion object
}
