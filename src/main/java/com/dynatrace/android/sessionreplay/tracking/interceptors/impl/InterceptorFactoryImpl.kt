/*
 * Builds view interceptors on first request, caches most of them in private fields, and turns the
 * callbacks they raise into tracker and observer calls. Each interceptor's lambda asks
 * trackerFactory for its tracker only when it fires, so a missing tracker makes that event a
 * no-op. Most handlers wrap the view in UIView, build view metadata, optionally take a screenshot,
 * and pass the result of the tracker's masking check to its observer. The edit-text handlers share
 * one input session stored on the input tracker: start sets the session id and start time,
 * keystrokes need them, and end reports and then clears them.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.view.View
import android.view.ViewGroup
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.extensions.toViewMetadata
import com.dynatrace.android.sessionreplay.tracking.interceptors.FragmentInterceptor
import com.dynatrace.android.sessionreplay.tracking.interceptors.InterceptorFactory
import com.dynatrace.android.sessionreplay.tracking.interceptors.WebLoadInterceptor
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound.CompoundButtonInterceptor
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.compound.CompoundButtonInterceptorImpl
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.fragments.FragmentInterceptorImpl
import com.dynatrace.android.sessionreplay.tracking.interceptors.impl.webview.WebViewInterceptor
import com.dynatrace.android.sessionreplay.tracking.model.CompoundButtonMetadata
import com.dynatrace.android.sessionreplay.tracking.model.FragmentMetadata
import com.dynatrace.android.sessionreplay.tracking.model.InputEndMetadata
import com.dynatrace.android.sessionreplay.tracking.model.InputStartMetadata
import com.dynatrace.android.sessionreplay.tracking.model.KeystrokeMetadata
import com.dynatrace.android.sessionreplay.tracking.model.UIView
import com.dynatrace.android.sessionreplay.tracking.model.WebViewMetadata
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactory
import com.dynatrace.android.sessionreplay.tracking.trackers.TrackerFactoryImpl
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator
import com.dynatrace.android.sessionreplay.tracking.validator.masking.rules.SecuredViewValidator
import java.util.Date
import java.util.UUID

/**
 * The two validators are passed straight into the edit-text and compound-button interceptors,
 * while trackers are always looked up later through trackerFactory.
 */
internal class InterceptorFactoryImpl(
    trackerFactoryImpl: TrackerFactoryImpl,
    private val maskingValidator: MaskingValidator,
    private val securedViewValidator: SecuredViewValidator,
) : InterceptorFactory {

    /**
     * The view-group interceptor is given this factory itself rather than a tracker, and the
     * fragment handler below reuses the same cached instance.
     */
    override fun getViewGroupInterceptor(): ViewGroupInterceptor =
        viewGroupInterceptor ?: ViewGroupInterceptor(this).also {
            viewGroupInterceptor = it
        }

    /**
     * Each cached field stays null until its getter first runs, and every later call returns that
     * same instance.
     */
    private var viewGroupInterceptor: ViewGroupInterceptor? = null

    override fun getListViewScrollInterceptor(): ListViewScrollInterceptor =
        listViewScrollInterceptor ?: ListViewScrollInterceptor { view, x, y ->
            trackerFactory.getScrollTracker()
                ?.trackScroll(UIView(view), x, y)
        }.also { listViewScrollInterceptor = it }

    private var listViewScrollInterceptor: ListViewScrollInterceptor? = null

    /**
     * Unlike the other getters, this one builds a new keyboard interceptor on every call and keeps
     * nothing.
     */
    override fun getKeyboardInterceptor() = KeyboardInterceptorImpl(trackerFactory)

    override fun getViewScrollInterceptor(): ViewScrollInterceptor =
        viewScrollInterceptor ?: ViewScrollInterceptor { v, x, y ->
            trackerFactory.getScrollTracker()?.trackScroll(UIView(v), x, y)
        }.also { viewScrollInterceptor = it }

    private var viewScrollInterceptor: ViewScrollInterceptor? = null

    override fun getEditTextInterceptor(): EditTextInterceptor =
        editTextInterceptor ?: EditTextInterceptor(maskingValidator, securedViewValidator, { view, field, name, value, maskAll, maskPartially ->
            trackerFactory.getInputTracker()?.let { tracker ->
                val uiView = UIView(view)
                // With no observer the handler returns before any state is written, so no session
                // id is set and the later end and keystroke events for this input report nothing.
                val observer = tracker.observerHolder.observer ?: return@let
                tracker.maskAll = maskAll
                tracker.maskPartially = maskPartially
                val trackedView = uiView.view ?: return@let
                val metadata = trackedView.toViewMetadata()
                val date = Date()
                // A random id ties this start event to the keystroke and end events that follow it
                // on the same tracker.
                val inputId = UUID.randomUUID().toString()
                val startMetadata = InputStartMetadata(inputId, name, field, value)
                observer.onInputStart(date, metadata, tracker.maskingValidator.validate(trackedView), startMetadata)
                // The session is stored only after onInputStart, so a start that was skipped
                // leaves inputId null.
                tracker.inputId = inputId
                tracker.inputStartDate = date
            }
        }, { view, field, name, value ->
            trackerFactory.getInputTracker()?.let { tracker ->
                val uiView = UIView(view)
                val observer = tracker.observerHolder.observer
                val inputId = tracker.inputId
                val inputStartDate = tracker.inputStartDate
                // End is reported only when a start was recorded, but the session is cleared below
                // even when it is not.
                if (observer != null && inputId != null && inputStartDate != null) {
                    val maskedValue = tracker.maskInput(value)
                    // A screenshot is taken only when neither masking flag from the last start is
                    // set, so any masking suppresses the bitmap.
                    val bitmap = if (!tracker.maskPartially && !tracker.maskAll) tracker.screenshotHandler.takeScreenshot(uiView) else null
                    val metadata = uiView.view?.toViewMetadata()
                    if (metadata != null) {
                        val date = Date()
                        // Duration is end time minus start time in milliseconds. For example, a
                        // start at 1000 and an end at 3500 give 2500.
                        val endMetadata = InputEndMetadata(inputId, name, field, date.time - inputStartDate.time, maskedValue)
                        observer.onInputEnd(date, metadata, tracker.maskingValidator.validate(uiView.view!!), endMetadata, bitmap)
                    }
                }
                // the input session ends here, whether or not it was reported
                tracker.inputId = null
                tracker.inputStartDate = null
            }
        }, { view, keystroke ->
            trackerFactory.getInputTracker()?.let { tracker ->
                val uiView = UIView(view)
                val observer = tracker.observerHolder.observer
                // Keystrokes are dropped entirely while maskAll is set or no session is open.
                // maskPartially only removes the screenshot on the next lines.
                if (observer != null && !tracker.maskAll && tracker.inputId != null) {
                    val maskedKeystroke = tracker.maskInput(keystroke)
                    val bitmap = if (!tracker.maskPartially) tracker.screenshotHandler.takeScreenshot(uiView) else null
                    // The id is read again into a local so a non-null value is captured for
                    // KeystrokeMetadata.
                    val inputId = tracker.inputId
                    if (inputId != null) {
                        val metadata = uiView.view?.toViewMetadata()
                        if (metadata != null) {
                            val date = Date()
                            observer.onKeystroke(date, metadata, tracker.maskingValidator.validate(uiView.view!!), KeystrokeMetadata(inputId, maskedKeystroke), bitmap)
                        }
                    }
                }
            }
        }).also {
            editTextInterceptor = it
        }

    private var editTextInterceptor: EditTextInterceptor? = null

    /**
     * The constructor's TrackerFactoryImpl is kept behind the TrackerFactory interface. It is read
     * only inside the lambdas, so it is initialised before any of them can run.
     */
    val trackerFactory: TrackerFactory = trackerFactoryImpl

    fun getCompoundButtonInterceptor(): CompoundButtonInterceptor =
        compoundButtonInterceptor ?: CompoundButtonInterceptorImpl(maskingValidator) { view, isChecked, _ ->
            trackerFactory.getCompoundButtonTracker()?.let { tracker ->
                val uiView = UIView(view)
                val observer = tracker.observer ?: return@let
                val trackedView = uiView.view ?: return@let
                val metadata = trackedView.toViewMetadata()
                val masked = tracker.maskingValidator.validate(trackedView)
                // A masked button sends no bitmap and, below, no on/off state. A masked checked
                // switch is reported as UNDEFINED with a null bitmap, while an unmasked one is
                // reported as ON with a screenshot.
                val bitmap = if (masked) null else tracker.screenshotHandler.takeScreenshot(uiView)
                DTLogger.logTrack("trackCompoundButtonStateChanged with value: $isChecked and the view is: ${if (masked) "masked" else "not masked"}")
                val action = if (masked) {
                    CompoundButtonMetadata.Action.UNDEFINED
                } else {
                    when (isChecked) {
                        true -> CompoundButtonMetadata.Action.ON
                        false -> CompoundButtonMetadata.Action.OFF
                    }
                }
                val compoundButtonMetadata = CompoundButtonMetadata(action)
                // The masking check runs a second time here instead of reusing masked, so the flag
                // sent depends on validate giving the same answer twice.
                observer.onCompoundButtonChange(Date(), metadata, tracker.maskingValidator.validate(trackedView), compoundButtonMetadata, bitmap)
            }
        }.also { compoundButtonInterceptor = it }

    private var compoundButtonInterceptor: CompoundButtonInterceptor? = null

    fun getFragmentInterceptor(): FragmentInterceptor<View> =
        fragmentInterceptor ?: FragmentInterceptorImpl { view, name ->
            if (view is ViewGroup) getViewGroupInterceptor().intercept(view as ViewGroup)
            trackerFactory.getFragmentTracker()?.let { tracker ->
                val uiView = UIView(view)
                val observer = tracker.observer ?: return@let
                val trackedView = uiView.view ?: return@let
                val metadata = trackedView.toViewMetadata()
                // Unlike the compound-button path, the screenshot is taken whatever the masking
                // result; the result is only passed along to the observer.
                val bitmap = tracker.screenshotHandler.takeScreenshot(uiView)
                observer.onFragmentChange(Date(), metadata, tracker.maskingValidator.validate(trackedView), FragmentMetadata(name), bitmap)
            }
        }.also { fragmentInterceptor = it }

    private var fragmentInterceptor: FragmentInterceptor<View>? = null

    /**
     * Reload events go straight to the table reload tracker with no observer, metadata or
     * screenshot handling in this class.
     */
    fun getTableReloadInterceptor(): ListViewReloadInterceptor =
        listViewReloadInterceptor ?: ListViewReloadInterceptor { view ->
            trackerFactory.getTableReloadTracker()?.trackTableReload(UIView(view))
        }.also { listViewReloadInterceptor = it }

    private var listViewReloadInterceptor: ListViewReloadInterceptor? = null

    fun getWebLoadInterceptor(): WebLoadInterceptor =
        webLoadInterceptor ?: WebViewInterceptor { view, url ->
            trackerFactory.getWebviewTracker()?.let { tracker ->
                val uiView = UIView(view)
                val observer = tracker.observerHolder.observer ?: return@let
                val trackedView = uiView.view ?: return@let
                val metadata = trackedView.toViewMetadata()
                // As with fragments, the screenshot is not gated on masking, and the loaded URL is
                // passed unchanged in WebViewMetadata.
                val bitmap = tracker.screenshotHandler.takeScreenshot(uiView)
                observer.onWebViewEvent(Date(), metadata, tracker.maskingValidator.validate(trackedView), WebViewMetadata(url), bitmap)
            }
        }.also { webLoadInterceptor = it }

    private var webLoadInterceptor: WebLoadInterceptor? = null
}
