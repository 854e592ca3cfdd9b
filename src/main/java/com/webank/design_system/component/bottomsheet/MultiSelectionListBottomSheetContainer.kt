/*
 * Shows a titled bottom sheet with a bordered, scrollable list of selection cards in which the
 * user can pick several of the given strings, up to a cap. Selection is kept twice: as positions
 * in the displayed list and as labels. Both are updated together on every accepted click. Both are
 * reset to initialIndices when the sheet first appears, when values or initialIndices change, and
 * on dismissal. Labels found in preselectedItems are drawn as disabled cards that cannot be
 * toggled. Each accepted click is reported through onSelectionChanged, and the optional content is
 * drawn below the list.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.CornerSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import com.bforbank.android.R
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.input.SearchBar
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionType
import com.webank.design_system.foundation.BFBTheme

/**
 * Every entry in initialIndices must be a valid index into values, because it is used directly
 * with values[it] here, in the effect and in the close handler; an out-of-range index throws.
 * maxSelectionCount defaults to the number of values, so by default there is no cap.
 */
@Composable
fun MultiSelectionListBottomSheetContainer(
    title: String,
    values: List<String>,
    preselectedItems: List<String> = emptyList(),
    initialIndices: List<Int> = emptyList(),
    maxSelectionCount: Int = values.size,
    content: (@Composable () -> Unit)? = null,
    onSelectionChanged: (Int, String, List<String>) -> Unit,
    onClose: () -> Unit
) {
    // --- Search setup ---
    val hasSearch = false
    // These search settings are only read when hasSearch is true.
    val searchBarKeyboardType = KeyboardType.Text
    val searchBarPlaceholder = stringResource(R.string.multi_selection_list_bottom_sheet_container_search_placeholder)

    val searchText = remember { mutableStateOf("") }
    // remember computes these only on first composition; later changes to values or initialIndices
    // reach the state through the LaunchedEffect below.
    val selectedItems = remember { mutableStateOf<List<String>>(initialIndices.map { values[it] }) }
    val selectedIndices = remember { mutableStateOf<List<Int>>(initialIndices) }
    // Holds the full values list, or the search-filtered subset when a query is entered;
    // selectedIndices always refer to positions in this list.
    val displayedItems = remember { mutableStateOf<List<String>>(values) }

    // Compute remaining selections allowed
    val remainingSelectionCount = maxSelectionCount - selectedItems.value.size

    // Initialize on appearance or when inputs change
    LaunchedEffect(values, initialIndices, "") {
        // The constant "" key adds nothing, so the effect reruns only when values or
        // initialIndices change.
        selectedIndices.value = initialIndices
        selectedItems.value = initialIndices.map { values[it] }
        searchText.value = ""
        displayedItems.value = values
    }

    // Close callback with reset
    val handleCloseClick = {
        selectedIndices.value = initialIndices
        selectedItems.value = initialIndices.map { values[it] }
        searchText.value = ""
        displayedItems.value = values
        onClose()
    }

    // Dismissing discards local changes by restoring the initial selection before calling onClose,
    // but any clicks already reported through onSelectionChanged remain with the caller.
    TitleBottomSheetContainer(
        title = title,
        onDismiss = handleCloseClick,
        content = {
            Column(
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Optional search bar
                if (hasSearch) {
                    // On each query the list is filtered case-insensitively and selected labels
                    // are mapped to their new positions via indexOf. Labels hidden by the filter
                    // get -1 and are dropped from selectedIndices, though they stay in
                    // selectedItems.
                    SearchBar(
                        textValue = searchText,
                        keyboardType = searchBarKeyboardType,
                        modifier = Modifier.padding(top = BFBTheme.spacing.section),
                        placeholder = searchBarPlaceholder,
                        onValueChange = { query ->
                            searchText.value = query
                            displayedItems.value = values.filter { it.contains(query, ignoreCase = true) }
                            selectedIndices.value = selectedItems.value
                                .map { displayedItems.value.indexOf(it) }
                                .filter { it >= 0 }
                        }
                    )
                }

                Box(
                    modifier = Modifier.weight(1f)
                ) {
                    // Precompute viewDatas for preselected and displayed
                    val displayedViewDatas = remember(displayedItems.value) {
                        // Rebuilt only when the displayed list changes, so the view data at each
                        // index matches the row at that index.
                        displayedItems.value.map { SelectionCardViewData(label = it) }
                    }
                    val preselectedViewDatas = remember(preselectedItems) {
                        // Used only to decide which rows are disabled, by comparing view data
                        // built from the same label.
                        preselectedItems.map { SelectionCardViewData(label = it) }
                    }

                    // Filtered selected viewDatas based on indices
                    val filteredSelectedViewDatas = remember(selectedIndices.value) {
                        // Indices outside the displayed range are skipped, so a stale index after
                        // filtering cannot throw here.
                        mutableStateListOf(
                            *selectedIndices.value.filter { it < displayedViewDatas.size && it >= 0 }
                                .map { index -> displayedViewDatas[index] }
                                .toTypedArray()
                        )
                    }

                    LazyColumn(
                        modifier = Modifier
                            .padding(top = BFBTheme.spacing.section)
                            .background(
                                BFBTheme.colors.background,
                                RoundedCornerShape(CornerSize(BFBTheme.radius.container))
                            )
                            .border(
                                BFBTheme.borders.width,
                                BFBTheme.colors.border,
                                RoundedCornerShape(CornerSize(BFBTheme.radius.list))
                            )
                            .background(
                                BFBTheme.colors.background,
                                RoundedCornerShape(CornerSize(BFBTheme.radius.list))
                            )
                    ) {
                        // Rows are keyed by position, so index is the same position stored in
                        // selectedIndices.
                        items(displayedItems.value.size) { index ->
                            val item = displayedItems.value[index]
                            val itemViewData = displayedViewDatas[index]
                            // Selection is detected by comparing view data rather than by index.
                            val isSelected = filteredSelectedViewDatas.contains(itemViewData)
                            val isDisabled = preselectedViewDatas.contains(itemViewData)

                            // Treat an item as locked if it's preselected and no room remains
                            val lockedPreselected = isDisabled && remainingSelectionCount == 0

                            // Only the clicked row's index and label change on a click.
                            SelectionCard(
                                data = itemViewData,
                                selected = isSelected,
                                enabled = !isDisabled,
                                selectionType = SelectionType.MULTIPLE,
                                onSelectionChanged = {
                                    // Do not toggle if it's disabled or locked by reaching max
                                    if (isDisabled || lockedPreselected) return@SelectionCard

                                    val wasSelected = selectedIndices.value.contains(index)
                                    val newIndices: List<Int>
                                    val newSelectedItems: List<String>

                                    if (wasSelected) {
                                        // Deselect
                                        newIndices = selectedIndices.value.filter { it != index }
                                        // Removes every entry equal to the clicked label, so
                                        // duplicate labels would all be deselected at once.
                                        newSelectedItems = selectedItems.value.filter { it != item }
                                    } else {
                                        // Select if within limit
                                        if (remainingSelectionCount == 0) {
                                            // Already at max selections; ignore this click
                                            return@SelectionCard
                                        }
                                        // Appends in click order. Example: with a cap of 3 and two
                                        // items selected, remainingSelectionCount is 1, so a third
                                        // selection is accepted. After recomposition the count is
                                        // 0 and further clicks on unselected rows are ignored,
                                        // while deselecting still works. The first argument
                                        // reported below is the earliest remaining index:
                                        // deselecting index 2 from [2, 0] reports 0, and an empty
                                        // result reports -1.
                                        newIndices = selectedIndices.value + index
                                        newSelectedItems = selectedItems.value + item
                                    }

                                    selectedIndices.value = newIndices
                                    selectedItems.value = newSelectedItems

                                    onSelectionChanged(
                                        newIndices.firstOrNull() ?: -1,
                                        item,
                                        newSelectedItems
                                    )
                                }
                            )
                        }
                    }
                }
                // Drawn after the list, inside the same column.
                content?.invoke()
            }
        }
    )
}
