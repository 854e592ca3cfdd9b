/*
 * Calls reloadHandler for an AbsListView whenever its adapter's data changes, once the view has
 * been laid out with a positive size. registerReloadObserver wraps a reload action in a data-set
 * observer on the adapter. It also runs that action at once when the adapter already holds items.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.view.View
import android.view.ViewTreeObserver
import android.widget.AbsListView
import android.widget.Adapter
import com.dynatrace.android.sessionreplay.tracking.interceptors.ReloadInterceptor
import java.lang.ref.WeakReference

internal class ListViewReloadInterceptor(private val reloadHandler: (View) -> Unit) : ReloadInterceptor<View> {

    override fun registerReloadObserver(view: AbsListView, adapter: Adapter) {
        val adapterRef = WeakReference(adapter)
        val viewRef = WeakReference(view)
        // Each run adds a one-shot global layout listener, so the handler waits for a layout with
        // positive measured size. If the adapter or view has been collected, the run does nothing.
        val reloadAction: () -> Unit = {
            adapterRef.get()?.let {
                viewRef.get()?.let { view ->
                    view.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // Check valid state of the view before reloading
                            if (view.measuredWidth > 0 && view.measuredHeight > 0) {
                                // The listener removes itself before calling the handler, so each
                                // reload action triggers the handler at most once.
                                view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                                // Ensure width and height are still positive after removing layout listener
                                if (view.width > 0 && view.height > 0) {
                                    reloadHandler(view)
                                }
                            }
                        }
                    })
                }
            }
        }

        adapter.registerDataSetObserver(DynatraceTableReloadDataSetObserver(reloadAction))
        // An empty adapter at registration gives no initial reload; the first data change triggers
        // one.
        if (adapter.count > 0) {
            reloadAction()
        }
    }
}
