package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.DividerKt
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.webank.analytics.core.model.event.EventTag
import com.webank.common_ui_compose.ui.bottomsheetcell.BottomSheetCell
import com.webank.common_ui_compose.ui.bottomsheetcell.BottomSheetItem
import com.webank.design_system.foundation.BFBTheme
import kotlin.jvm.internal.Lambda

internal class MainAppScreenKtBottomSheetContent1111(
    val item: BottomSheetItem,
    val index: Int,
    val items: List<BottomSheetItem>,
    val onItemClick: (Int) -> Unit,
    val onEventTrack: (EventTag) -> Unit
) : Lambda<Unit>(3), Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * Draws one sheet row. index must be the row's position in items, since both the click report
     * and the divider check rely on it.
     */
    override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
        // Skips only when bit 0x10 is set and bits 0x01 and 0x40 are clear.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // A new click handler holding this row's index and item is built on every pass.
            BottomSheetCell(
                item.icon,
                item.title,
                null,
                null,
                item.subtitle,
                item.enabled,
                MainAppScreenKtBottomSheetContent11111(onItemClick, index, item, onEventTrack),
                p2,
                0,
                12
            )
            // Divider between items, left out after the last one
            if (index != items.lastIndex) {
                // Thickness, padding and colour come from the current BFBTheme. A single-item list
                // (index 0 equals lastIndex 0) draws no divider.
                val modifier = PaddingKt.h(
                    SizeKt.e(SizeKt.f(Modifier, BFBTheme.dimensions(p2).dividerThickness), 1.0f),
                    BFBTheme.dimensions(p2).dividerPadding,
                    0.0f,
                    2
                )
                DividerKt.a(0.0f, 0.0f, 0, 12, BFBTheme.colors(p2).divider, p2, modifier)
            }
        }
    }
}
