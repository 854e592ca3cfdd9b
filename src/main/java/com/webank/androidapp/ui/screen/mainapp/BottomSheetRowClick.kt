/*
 * Zero-argument click handler for one bottom sheet row that reports the row index, then any event
 * tag.
 */
package com.webank.androidapp.ui.screen.mainapp

import com.webank.analytics.core.model.event.EventTag
import com.webank.common_ui_compose.ui.bottomsheetcell.BottomSheetItem
import kotlin.jvm.internal.Lambda

internal class BottomSheetRowClick(
    val onItemClick: (Int) -> Unit,
    val index: Int,
    val item: BottomSheetItem,
    val onEventTrack: (EventTag) -> Unit
) : Lambda<Unit>(0), Function0<Unit> {

    override fun invoke() {
        onItemClick(index)
        // A null trackEventTag skips tracking, but the index callback has already run.
        item.trackEventTag?.let { tag ->
            onEventTrack(tag)
        }
    }
}
