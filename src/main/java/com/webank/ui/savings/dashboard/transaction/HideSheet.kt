/*
 * Hides the sheet, then calls onDismiss; a cancelled hide skips the callback.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.compose.material3.SheetState

internal suspend fun hideSheet(
    sheetState: SheetState,
    onDismiss: () -> Unit,
) {
    sheetState.hide()
    onDismiss()
}
