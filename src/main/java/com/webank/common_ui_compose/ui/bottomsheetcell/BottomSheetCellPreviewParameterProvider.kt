/*
 * Supplies two preview items that differ only in enabled, so the cell preview shows both its
 * normal and its dimmed state; both reuse one string for title and subtitle and the same icon.
 */
package com.webank.common_ui_compose.ui.bottomsheetcell

import androidx.compose.ui.tooling.preview.PreviewParameterProvider
import com.bforbank.android.R

internal class BottomSheetCellPreviewParameterProvider : PreviewParameterProvider<BottomSheetItem> {
    override val values: Sequence<BottomSheetItem> = sequenceOf(
        BottomSheetItem(
            title = R.string.common_confirm,
            subtitle = R.string.common_confirm,
            icon = R.drawable.ic_close_livret,
            enabled = true,
        ),
        BottomSheetItem(
            title = R.string.common_confirm,
            subtitle = R.string.common_confirm,
            icon = R.drawable.ic_close_livret,
            enabled = false,
        ),
    )
}
