/*
 * Walks a view hierarchy depth first and hands each view to the matching interceptor from the
 * factory. EditText goes to the edit-text interceptor, ScrollView and HorizontalScrollView to the
 * view scroll interceptor, and AbsListView to the list scroll interceptor. Null children are
 * skipped.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.view.View
import android.view.ViewGroup
import android.widget.AbsListView
import android.widget.EditText
import android.widget.HorizontalScrollView
import android.widget.ScrollView
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.interceptors.InterceptorFactory
import com.dynatrace.android.sessionreplay.tracking.interceptors.ViewInterceptor

/**
 * Interceptor for [ViewGroup] instances.
 * @param interceptorFactory The interceptor factory to use for creating new interceptors.
 */
class ViewGroupInterceptor(
    private val interceptorFactory: InterceptorFactory,
) : ViewInterceptor<ViewGroup> {

    override fun intercept(view: ViewGroup) {
        interceptRecursively(view)
    }

    private fun interceptRecursively(view: View?) {
        if (view == null) return
        if (view is EditText) {
            DTLogger.logTrack("Intercepting Edit text: $view")
            interceptorFactory.getEditTextInterceptor().intercept(view)
            // An EditText gets only edit-text interception; the scroll checks and child traversal
            // below are skipped.
            return
        }

        if (view is HorizontalScrollView || view is ScrollView) {
            DTLogger.logTrack("Intercepting scrolling view: $view")
            interceptorFactory.getViewScrollInterceptor().intercept(view)
        } else if (view is AbsListView) {
            DTLogger.logTrack("Intercepting list view: $view")
            // Passing no listener with force false means a list that is already intercepted keeps
            // its current delegate.
            interceptorFactory.getListViewScrollInterceptor().interceptScroll(view, null, false)
        }

        // Scroll containers and lists are ViewGroups too, so their children are traversed after
        // the container is intercepted.
        if (view is ViewGroup) {
            for (i in 0 until view.childCount) {
                interceptRecursively(view.getChildAt(i))
            }
        }
    }
}
