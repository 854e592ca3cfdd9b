/*
 * Resets multi-selection state: the selection comes from initialIndexes, the search text is
 * emptied, and the full unfiltered item list is restored.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.MutableState

private fun <T> initMultiSelection(
    selectedIndexes: MutableState<List<Int>>,
    initialIndexes: List<Int>,
    selectedItems: MutableState<List<T>>,
    searchText: MutableState<String>,
    itemsState: MutableState<List<T>>,
    items: List<T>
) {
    selectedIndexes.value = initialIndexes
    // Each index is looked up in items, so [0, 2] yields items[0] and items[2]; an index outside
    // items throws IndexOutOfBoundsException.
    selectedItems.value = initialIndexes.map { items[it] }
    searchText.value = ""
    itemsState.value = items
}
