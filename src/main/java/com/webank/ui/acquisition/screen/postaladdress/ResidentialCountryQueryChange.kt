/*
 * Handles an edit to the search query by storing the text, refiltering allItems and moving the
 * selected index to the selected item's new position.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.MutableState

class ResidentialCountryQueryChange(
    private val query: MutableState<String>,
    private val filter: ((String, Any?) -> Boolean)?,
    private val allItems: List<Any?>,
    private val filteredItems: MutableState<List<Any?>>,
    private val selectedItem: MutableState<Any?>,
    private val selectedIndex: MutableState<Int>
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        query.value = newValue
        // With a null filter only the query text changes.
        filter?.let { f ->
            val filtered = allItems.filter { f(newValue, it) }
            filteredItems.value = filtered
            selectedItem.value?.let { selected ->
                val index = filtered.indexOfFirst { it == selected }
                selectedIndex.value = index
            }
        }
    }
}
