/*
 * Handles a new search query: it stores the text, re-filters the source items into the shown list,
 * and finds the selected item's new index.
 */
package com.webank.design_system.component.bottomsheet

import androidx.compose.runtime.MutableState
import com.webank.design_system.component.display.Country

private class SingleSelectionListItemsCallback(
    private val query: MutableState<String>,
    private val filter: ((String, Any?) -> Boolean)?,
    private val items: List<Country>,
    private val itemsState: MutableState<List<Any?>>,
    private val selectedItemState: MutableState<Any?>,
    private val selectedIndexState: MutableState<Int>
) : (String) -> Unit {
    override fun invoke(newQuery: String) {
        query.value = newQuery
        // With no filter, only the query text changes and the shown list stays as it was.
        if (filter != null) {
            itemsState.value = items.filter { item ->
                filter.invoke(newQuery, item)
            }
            if (selectedItemState.value != null) {
                // indexOf gives -1 once the selected item is filtered out; e.g. Denmark selected,
                // then "fr" typed with a name filter, leaves only France, so the index becomes -1.
                selectedIndexState.value = itemsState.value.indexOf(
                    element = selectedItemState.value
                )
            }
        }
    }
}
