/*
 * Shows one RadioCardButtonColumn labelled "Non" in its unselected, enabled state, centred in a
 * Box padded by 16 dp on each side.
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
fun SamplePreviewUnselected() {
    // Apart from the label, starting this holder at false is the only difference from
    // SamplePreviewSelected; remember keeps it across recompositions.
    val isSelectedState = remember { mutableStateOf(false) }
    val isEnabledState = remember { mutableStateOf(true) }


    Box(
        modifier = Modifier
            .padding(16.dp),
        contentAlignment = Alignment.Center
    ) {

        // Both callbacks are empty or null, so nothing in this function responds when the card is
        // tapped.
        RadioCardButtonColumn(
            label = "Non",
            onSelectionChanged = {},
            isSelected = isSelectedState,
            isEnabled = isEnabledState,
            leadingIcon = null,
            onClick = null
        )
    }
}
