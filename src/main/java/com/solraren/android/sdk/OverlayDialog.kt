/*
 * Holds the views of an overlay added through a window manager and can hide its parts or remove it
 * later. Each lateinit view must be assigned before either method runs, or access throws.
 */
package com.solraren.android.sdk

import android.content.Context
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

internal class OverlayDialog(
    val context: Context,
    val windowManager: WindowManager,
) {

    lateinit var progressBar: ProgressBar
    lateinit var title: TextView
    lateinit var summary: TextView
    lateinit var icon: ImageView
    lateinit var primaryButton: Button
    lateinit var secondaryButton: Button
    lateinit var dialog: View

    fun hideContents() {
        title.hide()
        summary.hide()
        progressBar.hide()
        icon.hide()
        primaryButton.hide()
        secondaryButton.hide()
    }

    /**
     * The removal is posted to the dialog view after the delay. The task runs only after removal
     * and is skipped when it is null.
     */
    fun dismissAfter(delayMillis: Long, task: SafeCallbackLambda?) {
        dialog.postDelayed({
            windowManager.removeView(dialog)
            task?.invoke()
        }, delayMillis)
    }
}
