/*
 * Handles query edits: stores the new text and, when a match predicate is given, refilters the
 * full list and remaps the selected index into the filtered result.
 */
package com.webank.ui.acquisition.screen.editphonenumber

private class SearchQueryChangeHandler(
    private val queryState: androidx.compose.runtime.MutableState<String>,
    private val matchesQuery: ((String, Any) -> Boolean)?,
    private val allItems: List<Any>,
    private val filteredState: androidx.compose.runtime.MutableState<List<Any>>,
    private val selectedItemState: androidx.compose.runtime.MutableState<Any?>,
    private val selectedIndexState: androidx.compose.runtime.MutableState<Int>,
) : (String) -> Unit {
    override fun invoke(newValue: String) {
        queryState.value = newValue
        matchesQuery?.let { predicate ->
            val filtered = allItems.filter { predicate(newValue, it) }
            filteredState.value = filtered
            // A selected item that no longer matches gives indexOf -1, so the selected index
            // becomes -1.
            selectedItemState.value?.let { selectedIndexState.value = filtered.indexOf(it).toInt() }
        }
    }
}
