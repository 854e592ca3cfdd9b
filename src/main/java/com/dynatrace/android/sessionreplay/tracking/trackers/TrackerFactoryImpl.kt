/*
 * Builds trackers by choosing between two inner factories on every call. One returns null for
 * everything, and the other creates real trackers wired to the observer holder, UI state,
 * screenshot handler and masking validator. The choice depends on whether the shared
 * ObserverHolder holds an observer at the moment of the call. As a result, the same factory can
 * return null before an observer is registered and real trackers afterwards. Most trackers are
 * created fresh on each call. The input tracker and lifecycle tracker are kept and reused by the
 * inner factory.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

import com.dynatrace.android.sessionreplay.tracking.helpers.ScreenshotHandler
import com.dynatrace.android.sessionreplay.tracking.listeners.UIState
import com.dynatrace.android.sessionreplay.tracking.observer.ObserverHolder
import com.dynatrace.android.sessionreplay.tracking.validator.masking.MaskingValidator

internal class TrackerFactoryImpl(
    val observerHolder: ObserverHolder,
    uiState: UIState,
    screenshotHandler: ScreenshotHandler,
    maskingValidator: MaskingValidator
) : TrackerFactory {
    /**
     * Both inner factories are created once and kept for the whole lifetime of this object; only
     * the choice between them changes.
     */
    private val emptyTrackerFactory: TrackerFactory = EmptyTrackerFactory()
    private val implTrackerFactory: TrackerFactory =
        ImplTrackerFactory(observerHolder, uiState, screenshotHandler, maskingValidator)

    override fun getResolutionTracker(): ResolutionTracker? = selectFactory().getResolutionTracker()
    override fun getInputTracker(): InputTracker? = selectFactory().getInputTracker()
    override fun getCompoundButtonTracker(): CompoundButtonTracker? =
        selectFactory().getCompoundButtonTracker()
    override fun getFragmentTracker(): FragmentTracker? = selectFactory().getFragmentTracker()
    override fun getScrollTracker(): ScrollTracker? = selectFactory().getScrollTracker()
    override fun getNavigationTracker(): NavigationTracker? = selectFactory().getNavigationTracker()
    override fun getLifecycleTracker(): LifecycleTracker? = selectFactory().getLifecycleTracker()
    override fun getWebviewTracker(): WebviewTracker? = selectFactory().getWebviewTracker()
    override fun getTableReloadTracker(): TableReloadTracker? =
        selectFactory().getTableReloadTracker()
    override fun getKeyboardTracker(): KeyboardTracker? = selectFactory().getKeyboardTracker()

    override fun getDisplayViewTracker(): DisplayViewTracker? =
        selectFactory().getDisplayViewTracker()
    override fun getTouchTracker(): TouchTracker? = selectFactory().getTouchTracker()
    override fun getRequestTracker(): RequestTracker? = selectFactory().getRequestTracker()
    override fun getGestureTracker(): GestureTracker? = selectFactory().getGestureTracker()
    /**
     * Checked again on every getter call, not cached. For example, getScrollTracker() returns null
     * while observerHolder.observer is null, and returns a new ScrollTracker once an observer has
     * been set.
     */
    private fun selectFactory(): TrackerFactory =
        if (observerHolder.observer == null) {
            emptyTrackerFactory
        } else {
            implTrackerFactory
        }

    /**
     * Used while no observer is registered, so callers get null instead of a tracker.
     */
    private class EmptyTrackerFactory : TrackerFactory {
        override fun getResolutionTracker(): ResolutionTracker? = null
        override fun getInputTracker(): InputTracker? = null
        override fun getCompoundButtonTracker(): CompoundButtonTracker? = null
        override fun getFragmentTracker(): FragmentTracker? = null
        override fun getScrollTracker(): ScrollTracker? = null
        override fun getNavigationTracker(): NavigationTracker? = null
        override fun getLifecycleTracker(): LifecycleTracker? = null
        override fun getWebviewTracker(): WebviewTracker? = null
        override fun getTableReloadTracker(): TableReloadTracker? = null
        override fun getKeyboardTracker(): KeyboardTracker? = null
        override fun getDisplayViewTracker(): DisplayViewTracker? = null
        override fun getTouchTracker(): TouchTracker? = null
        override fun getRequestTracker(): RequestTracker? = null
        override fun getGestureTracker(): GestureTracker? = null
    }

    /**
     * Only reached when the holder had an observer at selection time. Some trackers receive the
     * holder itself, and others receive the observer value read from the holder at creation.
     */
    private class ImplTrackerFactory(
        val observerHolder: ObserverHolder,
        private val uiState: UIState,
        private val screenshotHandler: ScreenshotHandler,
        private val maskingValidator: MaskingValidator
    ) : TrackerFactory {
        /**
         * These two fields cache the only trackers that are reused. They live in the inner
         * factory, so they survive periods with no observer and are returned again once an
         * observer is set.
         */
        private var inputTracker: InputTracker? = null
        private var lifecycleTracker: LifecycleTracker? = null

        /**
         * Gets the observer value as it is right now. A tracker made from it keeps that value even
         * if the holder later switches to a different observer.
         */
        override fun getResolutionTracker(): ResolutionTracker =
            ResolutionTracker(observerHolder.observer, screenshotHandler, maskingValidator)
        override fun getInputTracker(): InputTracker {
            // Created on the first call and then returned on every later call. The tracker gets
            // the holder, so it does not keep a fixed copy of the observer.
            return inputTracker ?: InputTracker(
                observerHolder,
                screenshotHandler,
                maskingValidator
            ).also {
                inputTracker = it
            }
        }
        override fun getCompoundButtonTracker(): CompoundButtonTracker =
            CompoundButtonTracker(
                observerHolder.observer,
                screenshotHandler,
                maskingValidator
            )
        override fun getFragmentTracker(): FragmentTracker =
            FragmentTracker(
                observerHolder.observer,
                screenshotHandler,
                maskingValidator
            )
        override fun getScrollTracker(): ScrollTracker =
            ScrollTracker(
                observerHolder.observer,
                screenshotHandler,
                maskingValidator
            )
        override fun getNavigationTracker(): NavigationTracker =
            NavigationTracker(observerHolder.observer, uiState)
        override fun getLifecycleTracker(): LifecycleTracker {
            // Cached the same way as the input tracker, so all callers share one LifecycleTracker.
            return lifecycleTracker ?: LifecycleTracker(observerHolder, uiState).also {
                lifecycleTracker = it
            }
        }
        /**
         * Gets the holder rather than an observer value, and a new instance is made on every call.
         */
        override fun getWebviewTracker(): WebviewTracker =
            WebviewTracker(
                observerHolder,
                screenshotHandler,
                maskingValidator
            )
        /**
         * A new instance is made per call. It reads the observer from the holder each time it
         * tracks a reload.
         */
        override fun getTableReloadTracker(): TableReloadTracker =
            TableReloadTracker(
                observerHolder,
                screenshotHandler,
                maskingValidator
            )
        override fun getKeyboardTracker(): KeyboardTracker =
            KeyboardTracker(
                observerHolder.observer,
                screenshotHandler,
                maskingValidator
            )
        override fun getDisplayViewTracker(): DisplayViewTracker =
            DisplayViewTracker(
                observerHolder.observer,
                screenshotHandler,
                maskingValidator
            )
        /**
         * Gets the current observer value, which the tracker exposes as its gesture observer.
         */
        override fun getTouchTracker(): TouchTracker = TouchTracker(observerHolder.observer)
        override fun getRequestTracker(): RequestTracker = RequestTracker(uiState, screenshotHandler)
        override fun getGestureTracker(): GestureTracker = GestureTracker(observerHolder.observer)
    }
}
