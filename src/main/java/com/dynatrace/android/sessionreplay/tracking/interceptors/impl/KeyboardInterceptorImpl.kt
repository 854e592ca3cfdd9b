/*
 * Detects the on-screen keyboard opening and closing by watching the global layouts of an edit
 * field's view tree. It reports each change, with view metadata, masking status and a screenshot,
 * to the keyboard tracker's observer. interceptKeyboardInput builds a KeyboardLayoutListener only
 * when the factory supplies a tracker, and registers it on the edit field's ViewTreeObserver. The
 * listener holds both views weakly and compares IME visibility on each layout with the value it
 * remembered, so only transitions produce events. Visibility detection uses WindowInsets and works
 * only on API 30 and above.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowInsets
import com.dynatrace.android.sessionreplay.tracking.extensions.toViewMetadata
import com.dynatrace.android.sessionreplay.tracking.interceptors.KeyboardInterceptor
import com.dynatrace.android.sessionreplay.tracking.model.KeyboardMetadata
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.trackers.KeyboardTracker
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactory
import java.lang.ref.WeakReference
import java.util.Date

class KeyboardInterceptorImpl(
    val trackerFactory: TrackerFactory,
) : KeyboardInterceptor {

    /**
     * Holds the most recently created listener; each interceptKeyboardInput call that gets a
     * tracker replaces it.
     */
    var layoutListener: KeyboardLayoutListener? = null

    override fun interceptKeyboardInput(editField: ViewGroup, view: View) {
        trackerFactory.getKeyboardTracker()?.let {
            // Weak references keep the listener from holding the views alive; once either is
            // collected, onGlobalLayout returns early.
            layoutListener = KeyboardLayoutListener(it, WeakReference(editField), WeakReference(view))
            editField.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        }
    }

    inner class KeyboardLayoutListener(
        val tracker: KeyboardTracker,
        val groupRef: WeakReference<View>,
        val viewRef: WeakReference<View>
    ) : ViewTreeObserver.OnGlobalLayoutListener {

        /**
         * Set at construction, so a keyboard that is already open when the listener is attached
         * does not produce an open event on the first layout.
         */
        var keyboardVisible = isKeyboardVisible()

        /**
         * Below API 30 this is always false, because WindowInsets.isVisible and Type.ime exist
         * only from API 30.
         */
        private fun isKeyboardVisible(): Boolean =
            Build.VERSION.SDK_INT >= 30 && groupRef.get()?.rootWindowInsets?.isVisible(WindowInsets.Type.ime()) == true

        override fun onGlobalLayout() {
            val view = viewRef.get() ?: return
            val editField = groupRef.get() ?: return

            if (Build.VERSION.SDK_INT >= 30) {
                val isKeyboardVisible = isKeyboardVisible()
                // Layouts with unchanged visibility are ignored; only a flip from the remembered
                // state emits an event.
                if (isKeyboardVisible != keyboardVisible) {
                    keyboardVisible = isKeyboardVisible
                    tracker.apply {
                        if (isKeyboardVisible) {
                            // If these insets are null, the remembered state has already flipped,
                            // so this opening is never reported.
                            val insets = editField.rootWindowInsets?.getInsets(WindowInsets.Type.ime())

                            if(insets != null) {
                                val uiView = UIView(view)
                                val x = 0
                                // The keyboard rectangle sits at the bottom of the tracked view.
                                // For example, a view 2000 px high with an IME bottom inset of 800
                                // gives y = 1200 and height = 800, spanning the view's full width
                                // from x = 0.
                                val y = view.height - insets.bottom
                                val width = view.width
                                val height = insets.bottom

                                // When no observer is set, no screenshot is taken and no metadata
                                // is built.
                                if (observer != null) {
                                    val trackedView = uiView.view
                                    if (trackedView != null) {
                                        val viewMetadata = trackedView.toViewMetadata()
                                        val screenshot = screenshotHandler.takeScreenshot(uiView)
                                        observer?.onKeyboardChange(
                                            date = Date(),
                                            view = viewMetadata,
                                            isMasked = maskingValidator.validate(trackedView),
                                            keyboard = KeyboardMetadata(
                                                isOpen = true,
                                                x = x,
                                                y = y,
                                                width = width,
                                                height = height,
                                            ),
                                            screenshot = screenshot
                                        )
                                    }
                                }
                            }
                        } else {
                            // A close is reported with isOpen false and an all-zero rectangle.
                            val uiView = UIView(view)
                            if (observer != null) {
                                val viewMetadata = uiView.view?.toViewMetadata()
                                if (viewMetadata != null) {
                                    val screenshot = screenshotHandler.takeScreenshot(uiView)
                                    observer?.onKeyboardChange(
                                        date = Date(),
                                        view = viewMetadata,
                                        isMasked = maskingValidator.validate(uiView.view!!),
                                        keyboard = KeyboardMetadata(
                                            isOpen = false,
                                            x = 0,
                                            y = 0,
                                            width = 0,
                                            height = 0
                                        ),
                                        screenshot = screenshot
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }
    }
}
