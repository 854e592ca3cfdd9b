/*
 * Calls BottomSheet again with the captured type and callbacks when Compose restarts its group.
 * The stored changed flags get their lowest bit set and pass through updateChangedFlags first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import com.webank.analytics.core.model.event.EventTag
import kotlin.jvm.internal.Lambda

internal class MainAppScreenKtBottomSheet3(
    val type: BottomSheetType,
    val onEventTrack: (EventTag) -> Unit,
    val onItemClick: (Int) -> Unit,
    val changed: Int
) : Lambda<Unit>(2), Function2<Composer, Int, Unit> {

    override fun invoke(p1: Composer, p2: Int) {
        BottomSheet(type, onEventTrack, onItemClick, p1, updateChangedFlags(changed or 1))
    }
}
