/*
 * Previews the single-selection bottom sheet container with a titled list of four country names,
 * inset from the top by the theme's medium spacing, and with selection and close callbacks that do
 * nothing.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.webank.design_system.foundation.BFBTheme

@Composable
fun SimpleSingleSelectionListBottomSheetContainerPreview() {
    Box(
        modifier = Modifier.padding(
            top = BFBTheme.spacing.medium
        )
    ) {
        SingleSelectionListBottomSheetContainer(
            title = "Group D",
            values = listOf("France", "Tunisia", "Denmark", "Australia"),
            onSelectionChanged = { _, _ -> },
            onClose = {}
        )
    }
}
