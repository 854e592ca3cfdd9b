/*
 * Stores each new search text and, when a match predicate is given, refilters the full country
 * list with it. It then recomputes where the current selection sits in the result.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.webank.repo.acquisition.model.Country

class CountrySheetQueryChangeHandler(
    private val queryState: MutableState<String>,
    private val matchPredicate: ((String, Country) -> Boolean)?,
    private val sourceItems: List<Country>,
    private val filteredState: MutableState<List<Country>>,
    private val selectedItemState: State<Country?>,
    private val selectedIndexState: MutableState<Int>
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        queryState.value = newValue
        val predicate = matchPredicate
        // Without a predicate only the query text changes; the filtered list and the selected
        // index stay as they were.
        if (predicate != null) {
            // Filtering always starts from the source list, so deleting characters brings items
            // back.
            val list = sourceItems.filter { predicate(newValue, it) }
            filteredState.value = list
            val selected = selectedItemState.value
            if (selected != null) {
                // -1 when the selected item is no longer among the filtered items
                selectedIndexState.value = list.indexOfFirst { it == selected }
            }
        }
    }
}
