/*
 * Watches RecyclerView adapters and calls the tracking handler with the RecyclerView after its
 * data changes and a later layout gives the view a nonzero size. interceptAdapter stores the
 * adapter-to-view pair in a cache and registers a data observer whose every callback runs one
 * reload handler. It also runs that handler at once if the adapter already has items. The handler
 * finds the view through the cache and adds a one-shot global layout listener that reports once
 * the view has a positive measured size.
 */
package com.dynatrace.android.internal.api.recyclerview.interceptor

import android.view.View
import android.view.ViewTreeObserver
import androidx.recyclerview.widget.RecyclerView
import com.dynatrace.android.logging.DTLogger
import com.dynatrace.android.sessionreplay.tracking.utils.InterceptionCache
import java.lang.ref.WeakReference

class RecyclerViewReloadInterceptor(
    private val trackingHandler: (view: View) -> Unit,
) {
    private val adapterCache = InterceptionCache<RecyclerView.Adapter<*>, RecyclerView>()

    internal fun interceptAdapter(
        recyclerView: RecyclerView,
        adapter: RecyclerView.Adapter<*>
    ) {
        // An adapter already in the cache returns here, so it gets one observer no matter how
        // often it is passed in.
        if (adapterCache.cache.containsKey(adapter)) return
        adapterCache.store(adapter, recyclerView)
        // The closure keeps the adapter only weakly, so once the adapter is collected a reload
        // call does nothing.
        val weakAdapatorRef = WeakReference(adapter)

        val reloadHandler: () -> Unit = {
            weakAdapatorRef.get()?.let { adapter ->
                adapterCache.lookup(adapter)?.let { view: View ->
                    view.viewTreeObserver.addOnGlobalLayoutListener(object :
                        ViewTreeObserver.OnGlobalLayoutListener {
                        override fun onGlobalLayout() {
                            // A layout pass that leaves either measured dimension at zero keeps
                            // the listener registered, so reporting waits for a later pass.
                            if (view.measuredWidth <= 0 || view.measuredHeight <= 0) {
                                return
                            }
                            // Removed before reporting, so each reload call reports at most once.
                            view.viewTreeObserver.removeOnGlobalLayoutListener(this)

                            if (view.width > 0 && view.height > 0) {
                                trackingHandler(view)
                            }
                        }
                    })
                }
            }
        }

        // The observer only reports later changes, so items that already exist are handled by the
        // check below.
        val dataSetObserver = RecyclerViewTableReloadDataSetObserver(reloadHandler)
        adapter.registerAdapterDataObserver(dataSetObserver)

        if (adapter.itemCount > 0) {
            DTLogger.logTrack(
                "RecyclerView track: more than 0"
            )
            reloadHandler()
        }
    }

    /**
     * Every change kind forwards to the same callback, whatever the positions or counts.
     */
    inner class RecyclerViewTableReloadDataSetObserver(
        private val reloadCallback: () -> Unit
    ) : RecyclerView.AdapterDataObserver() {

        override fun onChanged() {
            super.onChanged()
            reloadCallback()
        }

        override fun onItemRangeChanged(positionStart: Int, itemCount: Int) {
            super.onItemRangeChanged(positionStart, itemCount)
            reloadCallback()
        }

        override fun onItemRangeInserted(positionStart: Int, itemCount: Int) {
            super.onItemRangeInserted(positionStart, itemCount)
            reloadCallback()
        }

        override fun onItemRangeMoved(fromPosition: Int, toPosition: Int, itemCount: Int) {
            super.onItemRangeMoved(fromPosition, toPosition, itemCount)
            reloadCallback()
        }

        override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
            super.onItemRangeRemoved(positionStart, itemCount)
            reloadCallback()
        }
    }
}
