/*
 * Handles a new country search query. It stores the query text and, when a matcher is supplied,
 * refilters the full list into filteredItems. It then moves the selected index to where the
 * current selection sits in that filtered list.
 */
package com.webank.ui.acquisition.screen.postaladdress

import androidx.compose.runtime.MutableState
import com.webank.repo.acquisition.model.Country

class CountryQueryChangeHandler(
    private val queryState: MutableState<String>,
    private val matches: ((String, Country) -> Boolean)?,
    private val items: List<Country>,
    private val filteredItems: MutableState<List<Country>>,
    private val selectedItemState: MutableState<Country?>,
    private val selectedIndexState: MutableState<Int>


) : (String) -> Unit {
    override fun invoke(query: String) {
        queryState.value = query

        // With a null matcher only the query text changes, and the filtered list and index stay as
        // they were.
        matches?.let { match ->
            val filtered = items.filter {
                match(query, it)
            }
            filteredItems.value = filtered

            //update selected index if the current selectedItem still visible
            if (selectedItemState.value != null) {
                // Suppose the selection is third among the matches: the index becomes 2. If the
                // query hides it, the index becomes -1, while selectedItemState still holds the
                // country.
                val newIndex = filtered.indexOfFirst {
                    it == selectedItemState.value
                }
                selectedIndexState.value = if (newIndex != -1) newIndex else -1
            }

        }
    }
}
