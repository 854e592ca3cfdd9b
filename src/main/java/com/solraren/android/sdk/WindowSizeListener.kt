/*
 * Measures the window once, on the first global layout pass after registration, and stores its
 * height and width on the host. It reads the root view's visible display frame and falls back to
 * the default display's metrics when either side is zero. The listener then unregisters itself, so
 * later layout changes are not reported.
 */
package com.solraren.android.sdk

import android.graphics.Rect
import android.util.DisplayMetrics
import android.util.Pair
import android.view.ViewTreeObserver

internal class WindowSizeListener(private val host: OverlayLayoutManager) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        val windowSize = extractWindowHeightAndWidth()
        host.windowHeight = windowSize.first
        host.windowWidth = windowSize.second

        val observer: ViewTreeObserver = host.floatingView.viewTreeObserver
        observer.removeOnGlobalLayoutListener(this)
    }

    private fun extractWindowHeightAndWidth(): Pair<Int, Int> {
        var windowHeight = 0
        var windowWidth = 0

        val rootView = host.floatingView.rootView
        if (rootView != null) {
            val r = Rect()
            rootView.getWindowVisibleDisplayFrame(r)
            windowHeight = r.height()
            windowWidth = r.width()
        }
        // safety check
        if (windowHeight == 0 || windowWidth == 0) {
            val displayMetrics = DisplayMetrics()
            host.windowManager.defaultDisplay.getMetrics(displayMetrics)
            windowHeight = displayMetrics.heightPixels
            windowWidth = displayMetrics.widthPixels
        }
        // Height comes first and width second, the order onGlobalLayout reads them in.
        return Pair(windowHeight, windowWidth)
    }
}
