package com.dynatrace.android.sessionreplay.tracking.interceptors

import android.widget.AbsListView

/**
 * Intercepts the scroll listener of an AbsListView.
 */
interface AbsListViewScrollInterceptor {
    fun interceptScroll(view: AbsListView, listener: AbsListView.OnScrollListener?, force: Boolean)
}
