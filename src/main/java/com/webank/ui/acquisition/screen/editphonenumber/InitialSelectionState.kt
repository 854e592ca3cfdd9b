/*
 * Resets the search list: empty query, every item shown again, and the item at the initial index
 * preselected when that index lies inside the list.
 */
package com.webank.ui.acquisition.screen.editphonenumber

internal class InitialSelectionState(
    private val searchText: androidx.compose.runtime.MutableState<String>,
    private val filteredItems: androidx.compose.runtime.MutableState<List<Any>>,
    private val items: List<Any>,
    private val initialIndex: Int,
    private val selectedIndex: androidx.compose.runtime.MutableState<Int>,
    private val selectedItem: androidx.compose.runtime.MutableState<Any?>,
) {
    operator fun invoke() {
        searchText.value = ""
        filteredItems.value = items
        // For an index of -1 or one past the end, the earlier selection state is left as it was.
        if (initialIndex >= 0 && items.size > initialIndex) {
            selectedIndex.value = initialIndex
            selectedItem.value = items[initialIndex]
        }
    }
}
