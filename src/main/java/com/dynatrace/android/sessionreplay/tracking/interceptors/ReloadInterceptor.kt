package com.dynatrace.android.sessionreplay.tracking.interceptors

import android.view.View
import android.widget.AbsListView
import android.widget.Adapter

/**
 * Registers an observer of the adapter of a list view.
 */
interface ReloadInterceptor<T : View> {
    fun registerReloadObserver(view: AbsListView, adapter: Adapter)
}
