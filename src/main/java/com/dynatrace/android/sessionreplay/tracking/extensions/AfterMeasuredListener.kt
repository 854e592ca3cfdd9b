/*
 * Global-layout listener whose onGlobalLayout throws a NullPointerException each time the view
 * tree calls it.
 */
package com.dynatrace.android.sessionreplay.tracking.extensions

import android.view.ViewTreeObserver

internal class AfterMeasuredListener  : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        throw NullPointerException()
    }

}
