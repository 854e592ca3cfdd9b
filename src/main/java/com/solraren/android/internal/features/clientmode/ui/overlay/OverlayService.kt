/*
 * Puts a draggable floating button and a full-screen status dialog on screen as application
 * overlay windows, and fills that dialog with the outcome of screenshot uploads. onCreate takes
 * the shared view model and layout manager from ClientModeModule, registers a CaptureStateListener
 * on the view model's result consumer, adds both views through the window manager and stores them
 * on the layout manager. When the consumer notifies, the listener reads the current upload result
 * and rewrites the dialog for a failed or queued upload. removeOverlay, reached from onDestroy and
 * onTaskRemoved, detaches both windows and unregisters the listener.
 */
package com.solraren.android.internal.features.clientmode.ui.overlay

import android.animation.ValueAnimator
import android.app.Service
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.os.IBinder
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.view.animation.AccelerateInterpolator
import android.widget.ImageView
import android.widget.ProgressBar

import androidx.core.content.ContextCompat

import com.bforbank.android.R
import com.solraren.android.common.features.logging.Logger
import com.solraren.android.common.features.preferences.PreferencesKey
import com.solraren.android.sdk.ClientModeModule
import com.solraren.android.sdk.Disposable
import com.solraren.android.sdk.FlushAndCallbackLambda
import com.solraren.android.sdk.OverlayDialogState
import com.solraren.android.sdk.OverlayDialogViews
import com.solraren.android.sdk.OverlayLayoutManager
import com.solraren.android.sdk.SafeCallbackLambda
import com.solraren.android.sdk.ScreenshotProcessor.UploadResult
import com.solraren.android.sdk.ScreenshotProcessor.UploadResult.FailureReason
import com.solraren.android.sdk.ScreenshotViewModel
import com.solraren.android.sdk.SdkRegistry
import com.solraren.android.sdk.SnapshotProgressPresenter
import com.solraren.android.sdk.VoidCallback
import com.solraren.android.sdk.WindowSizeListener
import com.solraren.android.sdk.hide

class OverlayService : Service() {

    val logger = Logger("OverlayService")

    /**
     * Assigned in onCreate from the module's overlayViewModel; its resultConsumer is the source
     * the listener reads from.
     */
    lateinit var viewModel: ScreenshotViewModel

    /**
     * Assigned only at the very end of onCreate, after both overlay views have been added and
     * stored on it.
     */
    lateinit var overlayLayoutManager: OverlayLayoutManager
    /**
     * Stays null when the system service cannot be cast to WindowManager, in which case the
     * service stops itself.
     */
    var windowManager: WindowManager? = null
    /**
     * Kept so removeOverlay can take the same instance off the result consumer and then clear it,
     * which makes a second removal skip this step.
     */
    var listener: CaptureStateListener? = null

    override fun onCreate() {
        super.onCreate()

        // The safe cast yields null instead of throwing a ClassCastException.
        windowManager = application.getSystemService(Context.WINDOW_SERVICE) as? WindowManager

        val clientModeModule = ClientModeModule.getInstance(application)
        clientModeModule.overlayViewModel.also { viewModel = it }

        if (windowManager == null) {
            stopSelf()
            return
        }

        // The listener is registered and remembered in the field in one step, so every
        // registration has a matching reference for removal.
        CaptureStateListener().run {
            viewModel.resultConsumer.addListener(this)
            listener = this
        }

        ClientModeModule.getInstance(application).overlayLayoutManager.run {
            // Gives the layout manager an animator with a 250 ms accelerating curve.
            animator = ValueAnimator().apply {
                interpolator = AccelerateInterpolator()
                duration = 250L
            }

            val manager = this@run.windowManager

            LayoutInflater.from(context).inflate(R.layout.solraren_floating_widget_layout, null, false).apply {
                // WRAP_CONTENT keeps the window only as large as the button; NOT_FOCUSABLE leaves
                // key input with the app below, NOT_TOUCH_MODAL lets touches outside this window
                // pass through, and WATCH_OUTSIDE_TOUCH still reports them as outside events.
                val lps = WindowManager.LayoutParams(
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.WRAP_CONTENT,
                    WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE or WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL or WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH,
                    PixelFormat.TRANSLUCENT,
                ).apply {
                    windowAnimations = android.R.style.Animation_Translucent
                    // Pins the button to the right edge, centred vertically.
                    gravity = Gravity.CENTER_VERTICAL or Gravity.END
                }

                // The layout manager keeps the same params object that is passed to addView.
                this@run.layoutParams = lps
                manager.addView(this, lps)

                // A single DragListener instance backs the touch, click and long-click handlers,
                // so all three share its state.
                val listener = DragListener()
                val button: ImageView = findViewById(
                    R.id.client_mode_icon_id,
                )
                button.setOnTouchListener(listener)
                button.setOnClickListener(ClickListener(listener))
                button.setOnLongClickListener(LongClickListener(listener))
                // WindowSizeListener receives the layout manager and is triggered on every global
                // layout pass of the floating view.
                viewTreeObserver.addOnGlobalLayoutListener(WindowSizeListener(this@run))

                // Stored after addView, so removeOverlay can use its window token to tell whether
                // it is still attached.
                floatingView = this
            }
            // Bundles the dialog views with the preferences store; the failure branch below reads
            // the static snapshot flag from it.
            dialogState = OverlayDialogState(
                views = OverlayDialogViews(context, manager),
                preferences = SdkRegistry.getInstance(context).preferencesStore,
                context = context,
            )

            // The dialog is inflated, its child views are looked up, and it is added as a second,
            // full-screen window; without NOT_FOCUSABLE it takes focus and, being MATCH_PARENT,
            // covers the whole screen.
            with(dialogState.views) {
                // dialog UI
                dialog = LayoutInflater.from(context)
                    .inflate(R.layout.solraren_dialog, null, false)

                // set up dialog views
                title = dialog.findViewById(R.id.title)
                // SRC_IN keeps the spinner's shape and alpha but replaces its colour with the
                // accent colour.
                progressBar = dialog.findViewById<ProgressBar>(R.id.progress_bar).apply {
                    indeterminateDrawable.setColorFilter(
                        ContextCompat.getColor(context, R.color.solraren_accent),
                        PorterDuff.Mode.SRC_IN,
                    )
                }
                icon = dialog.findViewById(R.id.icon)
                summary = dialog.findViewById(R.id.summary)
                primaryButton = dialog.findViewById(R.id.primary_button)
                secondaryButton = dialog.findViewById(R.id.secondary_button)

                // add to layout
                windowManager.addView(
                    dialog,
                    WindowManager.LayoutParams(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY,
                        WindowManager.LayoutParams.FLAG_FULLSCREEN,
                        PixelFormat.TRANSLUCENT,
                    ),
                )
            }

            // Created with the service as its context and cleared again in removeOverlay.
            presenter = SnapshotProgressPresenter(this@OverlayService)
            overlayLayoutManager = this@run
        }
    }

    /**
     * Returning null means clients cannot bind; the service only runs as a started service.
     */
    override fun onBind(intent: Intent): IBinder? {
        return null
    }

    override fun onDestroy() {
        logger.warn("OnDestroy : ClientModeService is being destroyed ")
        removeOverlay()
        super.onDestroy()
    }

    /**
     * When the task is swiped away, the overlay is removed and the service stopped; onDestroy then
     * calls removeOverlay again, which the token checks and the listener null check make harmless.
     */
    override fun onTaskRemoved(rootIntent: Intent) {
        removeOverlay()
        stopSelf()
        super.onTaskRemoved(rootIntent)
    }

    fun removeOverlay() {
        with(overlayLayoutManager) {
            // windowToken is non-null only while the view is attached, so removeView is never
            // called on a detached view, which would throw.
            if (floatingView.windowToken != null) {
                windowManager.removeView(floatingView)
            }
            with(dialogState.views) {
                dialog.hide()
                if (dialog.windowToken != null) {
                    windowManager.removeView(dialog)
                }
            }
            presenter = null

            listener?.let {
                viewModel.resultConsumer.removeListener(it)
                listener = null
            }
        }
    }

    /**
     * The consumer calls notifyListeners without a value; the listener pulls the latest result
     * itself through get().
     */
    inner class CaptureStateListener : Disposable {
        override fun notifyListeners() {
            val result = viewModel.resultConsumer.get()
            val isFailed = result is UploadResult.Failed
            val isQueued = result is UploadResult.Queued
            // Only Failed and Queued results change the dialog; any other result leaves the
            // overlay as it is.
            if (isFailed || isQueued) {
                // One cleanup callback per notification, shared by the cancel action and the timed
                // dismissal.
                val cleanupCallback = VoidCallback(overlayLayoutManager)
                when {
                    result is UploadResult.Failed -> {
                        overlayLayoutManager.dialogState.run {
                            views.run {
                                hideContents()
                                title.setText(
                                    if (result.failureReason is FailureReason.Timeout) {
                                        R.string.solraren_snapshot_status_failed_no_screenview
                                    } else {
                                        if (preferences.getBoolean(PreferencesKey.CLIENT_MODE_STATIC_SNAPSHOT_MODE, false)) {
                                            R.string.solraren_static_snapshot_status_failed
                                        } else {
                                            R.string.solraren_snapshot_status_failed
                                        }
                                    },
                                )
                                title.visibility = View.VISIBLE
                                progressBar.hide()
                                icon.visibility = View.VISIBLE
                                icon.setImageResource(R.drawable.solraren_img_snapshot_failure)

                                // The failed dialog stays up until the user taps the primary
                                // button, which runs FlushAndCallbackLambda with the dialog state
                                // and the cleanup callback.
                                FlushAndCallbackLambda(overlayLayoutManager.dialogState, cleanupCallback).let { onCancel ->
                                    primaryButton.setText(R.string.solraren_snapshot_status_cancel)
                                    primaryButton.setOnClickListener { onCancel.invoke() }
                                    primaryButton.visibility = View.VISIBLE
                                }
                            }
                        }
                    }

                    result is UploadResult.Queued -> {
                        overlayLayoutManager.dialogState.run {
                            views.run {
                                hideContents()
                                title.setText(R.string.solraren_snapshot_status_saved)
                                title.visibility = View.VISIBLE
                                summary.text = SpannableStringBuilder(
                                    String.format(context.getString(R.string.solraren_snapshot_screenname_prefix), result.screenName),
                                ).apply {
                                    val style = StyleSpan(Typeface.BOLD)
                                    // The bold span covers the last screenName.length characters,
                                    // so the format string must end with the name; for "Screen:
                                    // Home" (12 chars) and "Home" (4), prefixLength is 8 and the
                                    // span runs from 8 to 12.
                                    val prefixLength = length - result.screenName.length
                                    setSpan(style, prefixLength, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                                }
                                summary.visibility = View.VISIBLE
                                progressBar.hide()
                                icon.visibility = View.VISIBLE
                                icon.setImageResource(R.drawable.solraren_img_snapshot_success)

                                // Unlike the failure case, no button is shown: the dialog closes
                                // itself after 1500 ms and runs the cleanup through
                                // SafeCallbackLambda.
                                dismissAfter(1500L, SafeCallbackLambda(cleanupCallback))
                            }
                        }
                    }

                    else -> {
                        overlayLayoutManager.dialogState.run {
                            views.dismissAfter(0L, null)
                            overlayLayoutManager.floatingView.visibility = View.VISIBLE
                        }
                    }
                }
            }
        }
    }
}
