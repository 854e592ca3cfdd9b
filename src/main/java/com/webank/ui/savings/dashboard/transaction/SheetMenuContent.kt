/*
 * Renders the saving menu as bottom-sheet content: a full-width column padded from the sheet top
 * and clear of the navigation bar holds one bordered, rounded lazy list. That list has one row per
 * entry in menu.menuItems. Each row is drawn by SheetContentItem, which gets the navigation and
 * dismiss callbacks passed through unchanged.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.design_system.foundation.BFBTheme
import com.webank.ui.savings.dashboard.transaction.menu.SavingMenu

/**
 * As a ColumnScope extension, it can only be called inside a Column scope, such as a sheet's
 * content slot.
 */
@Composable
fun ColumnScope.SheetMenuContent(
    menu: SavingMenu,
    onNavigate: (NavigationCommand) -> Unit,
    dismissBottomSheet: () -> Unit,
){
    Column(
        Modifier
            .fillMaxWidth()
            .padding(top = BFBTheme.spacing.sheetTop)
            .navigationBarsPadding()) {
        // The border and rounded shape wrap the whole list rather than each row.
        LazyColumn(
            modifier = Modifier.border(
                BFBTheme.borders.width,
                BFBTheme.colors.border,
                RoundedCornerShape(BFBTheme.radius.radius)
            ),
            content = {
            itemsIndexed(menu.menuItems) { index, _ ->
                SheetContentItem(index, menu.menuItems, menu, onNavigate, dismissBottomSheet)
            }
        })
    }
}
