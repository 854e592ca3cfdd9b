/*
 * Draws one row of a lazy bottom-sheet list. The entry at index in items becomes a BottomSheetCell
 * whose click navigates with that entry's command and then dismisses the sheet. The row is
 * followed by a divider unless it is the last entry. Row data comes from items, but the divider
 * check uses the size of menu.menuItems.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.common_ui_compose.ui.bottomsheetcell.BottomSheetCell
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenuItem

@Composable
internal fun LazyItemScope.SheetContentItem(
    index: Int,
    items: List<SavingMenuItem>,
    menu: SavingMenu,
    onNavigate: (NavigationCommand) -> Unit,
    onDismiss: () -> Unit,
) {
    // An index outside items throws IndexOutOfBoundsException.
    val item = items[index]
    BottomSheetCell(
        icon = item.iconRes,
        title = item.titleRes,
        subtitle = item.subtitleRes,
        enabled = item.isEnabled,
        onClick = {
            onNavigate(item.navigationCommand)
            onDismiss()
        },
    )
    // Example: with 3 menu entries, indices 0 and 1 get a divider and index 2 does not; with an
    // empty menu the bound is -1, so no divider is drawn.
    if (index < menu.menuItems.size - 1) {
        // The theme thickness sets the height, and the theme padding insets the divider on both
        // sides.
        Divider(
            modifier =
                Modifier
                    .height(BFBTheme.dimens.dividerThickness)
                    .fillMaxWidth()
                    .padding(horizontal = BFBTheme.dimens.horizontalPadding),
            color = BFBTheme.colors.dividerColor,
        )
    }
}
