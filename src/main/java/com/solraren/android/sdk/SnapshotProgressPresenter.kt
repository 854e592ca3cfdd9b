/*
 * Switches the overlay into a snapshot-in-progress dialog and then starts a screen capture of the
 * current glass pane. The dialog is made visible with its contents hidden, then shows a title
 * chosen by the static snapshot preference, a summary and a progress bar, while the floating view
 * is hidden. The capture step first publishes InProgress to the processor's consumer. Every path
 * that cannot hand off to the screen capture then publishes exactly one Failed state carrying the
 * screen view id.
 */
package com.solraren.android.sdk

import android.view.View
import com.bforbank.android.R
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.internal.features.clientmode.ui.overlay.OverlayService
import com.solraren.android.sdk.ScreenshotProcessor.CaptureState

internal class SnapshotProgressPresenter(
    private val overlayService: OverlayService
) : OverlayLayoutManager.Callback {

    override fun showSnapshotProgress() {
        val overlayLayoutManager = overlayService.overlayLayoutManager
        overlayLayoutManager.dialogState.views.dialog.visibility = View.VISIBLE
        val snapshotStatus = overlayLayoutManager.dialogState
        val statusView = snapshotStatus.views
        statusView.hideContents()
        // Static snapshot mode gets its own title; if the preference is missing, the regular title
        // is used.
        val titleRes = if (snapshotStatus.preferences.getBoolean(PreferencesKey.CLIENT_MODE_STATIC_SNAPSHOT_MODE, false)) {
            R.string.solraren_static_snapshot_status_in_progress
        } else {
            R.string.solraren_snapshot_status_in_progress
        }
        statusView.title.setText(titleRes)
        statusView.title.visibility = View.VISIBLE
        statusView.summary.setText(R.string.solraren_snapshot_status_in_progress_summary)
        statusView.summary.visibility = View.VISIBLE
        statusView.icon.hide()
        statusView.progressBar.visibility = View.VISIBLE
        overlayLayoutManager.floatingView.hide()

        // Capture the current screen, failures are reported through the processor's consumer
        val viewModel = overlayService.viewModel
        val glassPane = viewModel.glassPane
        val decorView = glassPane.decorView.get()
        val screenViewName = glassPane.screenName
        var screenViewId = glassPane.screenViewId
        val processor = viewModel.processor
        processor.replayCaptureSettings.accept(CaptureState.InProgress)
        // A missing id becomes an empty string, so every Failed state built below carries a
        // non-null id.
        if (screenViewId == null) {
            screenViewId = ""
        }
        val resultConsumer = processor.replayCaptureSettings
        val logger = processor.logger
        val failure: CaptureState.Failed
        if (screenViewName == null) {
            logger.warnFormatted("Failed to capture screen, no screenview")
            failure = CaptureState.Failed(CaptureState.FailureReason.NoScreenView, screenViewId)
        } else {
            if (decorView != null) {
                try {
                    // The method returns here without publishing a result of its own; the
                    // processor itself is passed to the capture call.
                    processor.screenCapture.capture(decorView, screenViewName, screenViewId, processor)
                    return
                } catch (e: IllegalArgumentException) {
                    logger.error("Failed to capture screen.", emptyArray<Any>(), e)
                    val message = e.message
                    // An IllegalArgumentException whose message mentions hardware bitmap maps to
                    // HardwareBitmap; any other message, or no message, maps to CaptureError.
                    val reason = if (message != null && message.contains("hardware bitmap")) {
                        CaptureState.FailureReason.HardwareBitmap
                    } else {
                        CaptureState.FailureReason.CaptureError
                    }
                    resultConsumer.accept(CaptureState.Failed(reason, screenViewId))
                    return
                }
            }
            // This line is reached only when a screen name exists but the decor view is null.
            logger.warnFormatted("Failed to capture screen, decorView is null")
            failure = CaptureState.Failed(CaptureState.FailureReason.CaptureError, screenViewId)
        }
        resultConsumer.accept(failure)
    }
}
