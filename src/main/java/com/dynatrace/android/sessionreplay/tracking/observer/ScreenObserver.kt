package com.dynatrace.android.sessionreplay.tracking.observer

import android.graphics.Bitmap
import com.dynatrace.android.sessionreplay.tracking.model.FragmentMetadata
import com.dynatrace.android.sessionreplay.tracking.model.KeyboardMetadata
import com.dynatrace.android.sessionreplay.tracking.model.ResolutionMetadata
import com.dynatrace.android.sessionreplay.tracking.model.ViewMetadata
import java.util.Date

/**
 * Observer for screen elements changes
 */
interface ScreenObserver {

    /**
     * Triggered when a resolution change happens in the current [Activity]
     * This observer can be triggered by rotations
     */
    fun onResolutionChange(
        date: Date,
        view: ViewMetadata,
        isMasked: Boolean,
        resolution: ResolutionMetadata,
        screenshot: Bitmap?
    )

    /**
     * Triggered when a screen change happens in the current [Activity]
     * This observer can be triggered by navigations between [Activity]s
     */
    fun onScreenChange(date: Date, view: ViewMetadata, isMasked: Boolean, screenshot: Bitmap?)

    /**
     * Triggered when a fragment change happens in the current [Activity]
     */
    fun onFragmentChange(
        date: Date,
        view: ViewMetadata,
        isMasked: Boolean,
        fragment: FragmentMetadata,
        screenshot: Bitmap?
    )

    /**
     * Triggered when the keyboard is opened or closed in the current [Activity]
     */
    fun onKeyboardChange(
        date: Date, view: ViewMetadata, isMasked: Boolean, keyboard: KeyboardMetadata, screenshot: Bitmap?
    )

}
