/*
 * Fills the sheet's ColumnScope with BottomSheetContent for bottomSheetItems, forwarding
 * onItemClick and onEventTrack unchanged.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import com.webank.analytics.core.model.event.EventTag
import kotlin.jvm.internal.Lambda

internal class MainAppScreenKtBottomSheet2(
    val onItemClick: (Int) -> Unit,
    val onEventTrack: (EventTag) -> Unit,
    val changed: Int
) : Lambda<Unit>(3), Function3<ColumnScope, Composer, Int, Unit> {

    /**
     * Worked mapping for the last argument: changed = 0x10 gives 0x88 and changed = 0x100 gives
     * 0x28, so bits 4-6 move up to 7-9, bits 7-9 move down to 4-6, and bit 3 is always set.
     */
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // Skips only when bit 4 is set and bits 0 and 6 are clear; p3 = 16 can skip, while p3 = 17
        // or 80 always draws.
        if ((p3 and 0x51) == 16 && p2.skipping) {
            p2.skipToGroupEnd()
        } else {
            // Moves the outer call's change flags to BottomSheetContent's parameter slots
            BottomSheetContent(
                bottomSheetItems,
                onItemClick,
                onEventTrack,
                p2,
                ((changed shl 3) and 0x380) or (((changed shr 3) and 0x70) or 8)
            )
        }
    }
}
