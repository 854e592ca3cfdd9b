/*
 * Renders one bottom sheet row: a cell built from the item's icon, title, subtitle and enabled
 * flag, then a divider unless the row sits at items' last index. A tap goes through a
 * BottomSheetRowClick, which reports the row index and then the item's event tag if it has one.
 */
package com.webank.androidapp.ui.screen.mainapp

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.analytics.core.model.event.EventTag
import com.webank.common_ui_compose.ui.bottomsheetcell.BottomSheetCell
import com.webank.common_ui_compose.ui.bottomsheetcell.BottomSheetItem
import com.webank.design_system.foundation.BFBTheme

internal class BottomSheetContentRow(
    val item: BottomSheetItem,
    val index: Int,
    val items: List<BottomSheetItem>,
    val onItemClick: (Int) -> Unit,
    val onEventTrack: (EventTag) -> Unit
) {

    @Composable
    operator fun invoke() {
        // onClick gets a BottomSheetRowClick that holds this row's index and item, so the shared
        // callbacks learn which row was tapped.
        BottomSheetCell(
            icon = item.icon,
            title = item.title,
            subtitle = item.subtitle,
            enabled = item.enabled,
            onClick = BottomSheetRowClick(onItemClick, index, item, onEventTrack),
        )
        // Divider between items, left out after the last one
        if (index != items.lastIndex) {
            Divider(
                modifier = Modifier
                    .height(BFBTheme.dimens.dividerThickness)
                    .fillMaxWidth()
                    .padding(horizontal = BFBTheme.dimens.dividerPadding),
                color = BFBTheme.colors.divider,
            )
        }
    }
}
