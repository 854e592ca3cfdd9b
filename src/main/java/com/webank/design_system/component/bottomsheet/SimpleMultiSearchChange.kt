package com.webank.design_system.component.bottomsheet

import androidx.compose.runtime.MutableState

/**
 * A lambda wrapper to update search query and filtered items based on a predicate.
 * It updates the UI-reactive states for search results and selected items.
 *
 * @param queryState The mutable state containing the current query string.
 * @param filterPredicate A predicate to determine if an item should be included in results.
 * @param items The complete list of items to filter.
 * @param filteredIndicesState The mutable state holding the indices of selected items in the filtered list.
 * @param filteredItemsState The mutable state holding the filtered list of items.
 * @param selectedIndicesState The mutable state holding the original selected items.
 */
private class SimpleMultiSearchChange(
    private val queryState: MutableState<String>,
    private val filterPredicate: ((String, CountriesBottom) -> Boolean)?,
    private val items: List<CountriesBottom>,
    private val filteredIndicesState: MutableState<List<Int>>,
    private val filteredItemsState: MutableState<List<CountriesBottom>>,
    private val selectedIndicesState: MutableState<List<CountriesBottom>>
) : (String) -> Unit {

    /**
     * Called on search query change.
     * Applies filtering, updates filtered list, and computes the positions of the selected items in it.
     *
     * @param query The new search query string.
     */
    override fun invoke(query: String) {
        // The query is stored first because the predicate below reads queryState rather than the
        // argument.
        queryState.value = query

        // With no predicate only the query changes; the filtered list and indices keep their old
        // values.
        if (filterPredicate != null) {
            val filtered = items.filter { filterPredicate.invoke(queryState.value, it) }
            // Selection is matched by equality, and indices are recomputed because positions
            // shift. A selected item that is third in items but the only match becomes index 0.
            filteredIndicesState.value = filtered.mapIndexedNotNull { i, item ->
                if (selectedIndicesState.value.contains(item)) i else null
            }.toList()
            filteredItemsState.value = filtered
        }
    }
}
