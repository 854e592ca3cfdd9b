/*
 * Merges the input, lifecycle, gesture, screen and navigation callbacks into one observer type. It
 * adds callbacks for view changes and updates, web view events, scrolls and compound buttons. Each
 * callback takes the event date; the view callbacks also take the view's metadata and an optional
 * screenshot.
 */
package com.dynatrace.android.sessionreplay.tracking.observer

import android.graphics.Bitmap
import com.dynatrace.android.sessionreplay.tracking.model.CompoundButtonMetadata
import com.dynatrace.android.sessionreplay.tracking.model.ScrollMetadata
import com.dynatrace.android.sessionreplay.tracking.model.ViewMetadata
import com.dynatrace.android.sessionreplay.tracking.model.WebViewMetadata
import java.util.Date

/**
 * Observer to get calls from tracking system
 */
interface TrackingObserver : InputObserver, LifecycleObserver, GestureObserver, ScreenObserver, NavigationObserver {

    /**
     * Observer triggered when a view changes or new views are added to activities
     */
    fun onViewChange(date: Date, view: ViewMetadata, isMasked: Boolean, screenshot: Bitmap?)

    /**
     * Unlike the other view callbacks here, this one takes no masking flag.
     */
    fun onViewUpdate(date: Date, view: ViewMetadata, screenshot: Bitmap?)

    fun onWebViewEvent(date: Date, view: ViewMetadata, isMasked: Boolean, webView: WebViewMetadata, screenshot: Bitmap?)

    /**
     * ScrollTracker calls this with the current date, the new scroll offsets and the masking
     * validator's result for the view.
     */
    fun onScroll(date: Date, view: ViewMetadata, isMasked: Boolean, scroll: ScrollMetadata, screenshot: Bitmap?)

    fun onCompoundButtonChange(date: Date, view: ViewMetadata, isMasked: Boolean, compoundButton: CompoundButtonMetadata, screenshot: Bitmap?)
}
