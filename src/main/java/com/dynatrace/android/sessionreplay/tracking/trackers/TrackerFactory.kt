/*
 * Lists one getter for each kind of tracker. Every getter returns a nullable tracker, so callers
 * must handle null; TrackerFactoryImpl returns null whenever no observer is registered.
 */
package com.dynatrace.android.sessionreplay.tracking.trackers

interface TrackerFactory {
    fun getResolutionTracker(): ResolutionTracker?
    fun getInputTracker(): InputTracker?
    fun getCompoundButtonTracker(): CompoundButtonTracker?
    fun getFragmentTracker(): FragmentTracker?
    fun getScrollTracker(): ScrollTracker?
    fun getNavigationTracker(): NavigationTracker?
    fun getLifecycleTracker(): LifecycleTracker?
    fun getWebviewTracker(): WebviewTracker?
    fun getTableReloadTracker(): TableReloadTracker?
    fun getKeyboardTracker(): KeyboardTracker?
    fun getDisplayViewTracker(): DisplayViewTracker?
    fun getTouchTracker(): TouchTracker?
    fun getRequestTracker(): RequestTracker?
    fun getGestureTracker(): GestureTracker?
}
