/*
 * Clears the query, stores the items, and preselects the entry at initialIndex when that index
 * lies within the list.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

private suspend fun CoroutineScope.SingleSelectionListBottomSheetContainerInit(
    query: MutableState<String>,
    itemsState: MutableState<List<Any>>,
    items: List<Any>,
    initialIndex: Int,
    selectedIndexState: MutableState<Int>,
    selectedItemState: MutableState<Any?>
) {
    query.value = ""
    itemsState.value = items
    // With four items, initialIndex 2 selects index 2 and its item, while -1 or 4 leave both
    // selection states untouched.
    initialIndex.let { selectedIndex ->
        if (selectedIndex >= 0 && items.size > selectedIndex) {
            selectedIndexState.value = selectedIndex
            selectedItemState.value = items[selectedIndex]
        }
    }
}
