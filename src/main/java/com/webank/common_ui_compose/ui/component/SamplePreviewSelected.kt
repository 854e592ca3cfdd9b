/*
 * Shows one RadioCardButtonColumn labelled "Oui" in its selected, enabled state, centred in a Box
 * padded by 16 dp on each side.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SamplePreviewSelected() {
    // remember keeps these holders across recompositions, and the holders themselves, not their
    // values, are handed to the column.
    val isSelectedState = remember { mutableStateOf(true) }
    val isEnabledState = remember { mutableStateOf(true) }

    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {
        // With an empty onSelectionChanged and a null onClick, no code in this function reacts
        // when the card is tapped.
        RadioCardButtonColumn(
            label = "Oui",
            onSelectionChanged = {},
            isSelected = isSelectedState,
            isEnabled = isEnabledState,
            leadingIcon = null,
            onClick = null
        )
    }
}
