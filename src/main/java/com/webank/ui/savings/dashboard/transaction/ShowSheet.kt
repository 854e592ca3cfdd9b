/*
 * Suspends until the given sheet finishes showing; cancellation throws instead.
 */
package com.webank.ui.savings.dashboard.transaction

import androidx.compose.material3.SheetState

internal suspend fun showSheet(sheetState: SheetState) {
    sheetState.show()
}
