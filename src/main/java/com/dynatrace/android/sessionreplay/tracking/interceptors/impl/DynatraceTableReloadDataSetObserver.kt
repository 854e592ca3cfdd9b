/*
 * Adapts a plain callback to DataSetObserver, running reloadAction each time the observed adapter
 * reports a change.
 */
package com.dynatrace.android.sessionreplay.tracking.interceptors.impl

import android.database.DataSetObserver

class DynatraceTableReloadDataSetObserver(
    val reloadAction: () -> Unit,
) : DataSetObserver() {
    override fun onChanged() {
        super.onChanged()
        reloadAction()
    }
}
