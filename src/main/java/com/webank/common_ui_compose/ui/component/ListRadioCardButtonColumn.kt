/*
 * Shows a scrolling column of selectable card rows, one per label, with dividers between rows and
 * a cap on how many may be selected. The caller's mutable list is the shared record of selected
 * labels: each row's toggle adds or removes its label there before the callback is told. One flag,
 * passed to every row as its enabled state, turns false once the cap is reached. A preview wires
 * this to a snapshot state list capped at two.
 */
package com.webank.common_ui_compose.ui.component

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp

import com.webank.common_ui_compose.theme.paletteColor11
import com.webank.common_ui_compose.theme.paletteColor13
import com.webank.design_system.foundation.BFBTheme

@ExperimentalMaterialApi
@Composable
fun ListRadioCardButtonColumn(
    modifier: Modifier = Modifier,
    onSelectionChanged: (Int, String, Boolean) -> (Unit),
    labels: List<String>,
    maxSelectionCount: Int = Int.MAX_VALUE,
    selectedItemsList: MutableList<String>
) {
    // Reassigned on every recomposition, so edits the caller makes to the list are reflected; with
    // a cap of 2, a list of size 2 gives false.
    val isMaxSelectedCountNotReached = remember { mutableStateOf(true) }
    isMaxSelectedCountNotReached.value = selectedItemsList.size < maxSelectionCount

    LazyColumn(
        modifier = modifier
            .padding(vertical = BFBTheme.spacing.listVerticalPadding)
            .background(
                color = paletteColor13,
                shape = RectangleShape
            )
    ) {
        itemsIndexed(labels) { index, label ->
                val isItemSelected = remember {
                    // Read only when the row is first composed, so later outside edits to the list
                    // do not reset this row's flag.
                    mutableStateOf(selectedItemsList.contains(label))
                }
            RadioCardButtonColumn(
                label = label,
                isSelected = isItemSelected,
                isEnabled = isMaxSelectedCountNotReached,
                onSelectionChanged = { selected ->
                    if (selected) {
                        // A selection beyond the limit is ignored and not reported
                        if(selectedItemsList.size < maxSelectionCount) {
                            // Appends at the end, so the list keeps selection order.
                            selectedItemsList.add(selectedItemsList.size, label)
                            onSelectionChanged(index, label, selected)
                        }
                    } else {
                        // Deselection is reported even if the label was not in the list.
                        selectedItemsList.remove(label)
                        onSelectionChanged(index, label, selected)
                    }

                    isMaxSelectedCountNotReached.value =
                        selectedItemsList.size < maxSelectionCount

                }
            )

            // For four labels this draws three dividers, none after the last row.
            if (index != labels.lastIndex) {
                Divider(
                    modifier = Modifier.fillMaxWidth(1f),
                    color = paletteColor11
                )
            }
        }
    }

}

@Composable
fun SamplePreviewList() {
    val selectedItemsList = remember { mutableStateListOf<String>() }
    Box(modifier = Modifier.padding(16.dp)) {
        ListRadioCardButtonColumn(
            onSelectionChanged = { _, label, selected ->
                if (selected) {
                    // The component has already appended the label to this same list before
                    // calling back, so this check keeps it from being added twice.
                    if (!selectedItemsList.contains(label)) selectedItemsList.add(label)
                } else {
                    selectedItemsList.remove(label)
                }
            },
            labels = listOf("Algerien", "Polonais", "francais", "somalien"),
            selectedItemsList = selectedItemsList,
            maxSelectionCount = 2
        )
    }
}
