/*
 * Shows MultiSelectionListBottomSheetContainer in the Compose preview with four sample values,
 * offset by the theme's top spacing. It passes the do-nothing callback objects, so selecting or
 * closing in the preview has no effect.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import com.webank.design_system.foundation.BFBTheme

@Preview
@Composable
fun SimpleMultiSelectionListBottomSheetContainerPreview() {
    // 预览多选列表容器，使用无操作的回调避免交互副作用
    Box(modifier = Modifier.padding(top = BFBTheme.spacing.topPadding)) {
        // Any container parameters not passed here take their default values.
        MultiSelectionListBottomSheetContainer(
            title = "Group D",
            values = listOf("France", "Tunisia", "Danemark", "Australia"),
            onSelectionChanged = PreviewOnSelectionChanged,
            onClose = PreviewOnDismiss,
        )
    }
}
