package com.solraren.android.sdk

import android.animation.ValueAnimator
import android.content.Context
import android.view.View
import android.view.WindowManager

/**
 * Lays out the client mode's floating button over the app's windows, with the size of the window
 * it moves in.
 */
internal class OverlayLayoutManager(val context: Context, val windowManager: WindowManager) {
    lateinit var animator: ValueAnimator
    lateinit var layoutParams: WindowManager.LayoutParams
    lateinit var floatingView: View
    lateinit var dialogState: OverlayDialogState
    var presenter: Callback? = null
    var windowHeight = 0
    var windowWidth = 0

    interface Callback {
        fun showSnapshotProgress()
    }
}
