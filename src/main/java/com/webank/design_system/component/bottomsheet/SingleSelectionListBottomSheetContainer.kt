/*
 * Shows a titled bottom sheet with a single-selection scrollable list and optional content below
 * it, and keeps the selected index and item in remembered state. A search branch, drawn only when
 * isEnabled is true, narrows values through matchItem into visibleItems and moves the selected
 * index to match. Picking a row updates the local state first. It then reports the item's position
 * in the full values list to onSelectionChanged.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.bforbank.android.R
import com.webank.design_system.component.display.SimpleSingleSelectionScrollableList
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.foundation.BFBTheme

@Composable
fun SingleSelectionListBottomSheetContainer(
    title: String,
    values: List<String>,
    items: List<String> = emptyList(),
    initialIndex: Int = -1,
    content: (@Composable () -> Unit)? = null,
    onSelectionChanged: ((index: Int, item: String) -> Unit),
    onClose: () -> Unit,
) {
    val state = remember { mutableStateOf("") }
    val selectedIndexState = remember { mutableStateOf(initialIndex) }
    // getOrNull yields null for the default -1 or any out-of-range index, so the sheet opens with
    // nothing selected.
    val selectedItemState = remember { mutableStateOf<String?>(values.getOrNull(initialIndex)) }
    val visibleItems = remember { mutableStateOf<List<String>>(values) }
    val matchItem: ((query: String, item: String) -> Boolean)? = null
    // Reruns only when values or initialIndex change, because the constant "" key never changes.
    // Each run resets the selection to initialIndex, which discards whatever the user picked
    // before.
    LaunchedEffect(values, "", initialIndex) {
        // Rebuild the visible list and the selection whenever the source values change
        val query = state.value
        // With matchItem null, the whole values list is shown. Otherwise the current query is
        // applied again to the new values.
        visibleItems.value = if (matchItem != null) {
            values.filter { item -> matchItem(query, item) }
        } else {
            values
        }
        selectedIndexState.value = initialIndex
        selectedItemState.value = values.getOrNull(initialIndex)
    }
    val keyboardType = KeyboardType.Text
    val searchPlaceholder =
        stringResource(id = R.string.multi_selection_list_bottom_sheet_container_search_placeholder)
    val isEnabled = false
    TitleBottomSheetContainer(
        title = title,
        onDismiss = onClose
    ) {
        Column {
            if (isEnabled) {
                val onValueChange = { searchQuery: String ->
                    state.value = searchQuery
                    if (matchItem != null) {
                        val filteredItems = values.filter { item -> matchItem(searchQuery, item) }
                        visibleItems.value = filteredItems
                        val selectedItem = selectedItemState.value
                        if (selectedItem != null) {
                            // -1 when the selected item is filtered out
                            val index = filteredItems.indexOfFirst { item ->
                                item == selectedItem
                            }
                            // For example, with "B" selected in ["A","B","C"], a query leaving
                            // ["B","C"] moves the index to 0.
                            selectedIndexState.value = index
                        }
                    }
                }
                SearchBar(
                    textValue = state,
                    keyboardType = keyboardType,
                    modifier = Modifier.padding(top = BFBTheme.spacing.large),
                    placeholder = searchPlaceholder,
                    onValueChange = onValueChange
                )
            }
            // weight(1F) makes the list take the Column's remaining height, which keeps content
            // below it on screen.
            Box(modifier = Modifier.weight(1F)) {
                // The list reports positions in visibleItems, but the callback gets values.indexOf
                // of the item, a position in the unfiltered list. With duplicate strings this is
                // the first match.
                SimpleSingleSelectionScrollableList(
                    modifier = Modifier
                        .padding(top = BFBTheme.spacing.medium)
                        .background(
                            BFBTheme.colors.surface,
                            RoundedCornerShape(CornerSize(BFBTheme.radius.large))
                        ),
                    values = visibleItems.value,
                    selectedIndex = selectedIndexState.value,
                    selectedItems = items,
                    onSelectionChanged = { eventSelectedIndex, eventSelectedItem ->
                        selectedIndexState.value = eventSelectedIndex
                        selectedItemState.value = eventSelectedItem
                        onSelectionChanged.invoke(
                            values.indexOf(eventSelectedItem),
                            eventSelectedItem
                        )
                    }
                )
            }
            // Optional caller content is drawn after the list and inside the same sheet.
            content?.invoke()
        }
    }
}
