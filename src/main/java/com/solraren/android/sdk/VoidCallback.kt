package com.solraren.android.sdk

import android.view.View

/**
 * Runs after the snapshot dialog has closed: the floating client-mode button shows again.
 */
internal class VoidCallback(private val overlayLayoutManager: OverlayLayoutManager) : () -> Unit {
    override fun invoke() {
        overlayLayoutManager.floatingView.visibility = View.VISIBLE
    }
}
