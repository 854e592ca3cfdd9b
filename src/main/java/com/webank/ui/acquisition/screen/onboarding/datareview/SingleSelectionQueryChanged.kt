/*
 * Reacts to edits of a searchable option list's query. It always stores the new text. When a
 * filter predicate is supplied, it also rebuilds the filtered list and moves the highlighted index
 * to where the current selection now sits.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import androidx.compose.runtime.MutableState
import com.webank.ui.acquisition.screen.common.LocalizedOption

internal class SingleSelectionQueryChanged(
    private val queryState: MutableState<String>,
    private val filterPredicate: ((query: String, LocalizedOption) -> Boolean)?,
    private val options: List<LocalizedOption>,
    private val filteredState: MutableState<List<LocalizedOption>>,
    private val selectedOptionState: MutableState<LocalizedOption?>,
    private val highlightedIndexState: MutableState<Int>
) : Function1<String, Unit> {
    override fun invoke(newValue: String) {
        queryState.value = newValue

        val predicate = filterPredicate
        // With a null predicate only the query text changes, and the filtered list and highlight
        // stay as they were.
        if (predicate != null) {
            val filtered = options.filter { predicate(newValue, it) }
            filteredState.value = filtered

            // Re-locate the current selection in the filtered list, -1 when it is filtered out
            val selected = selectedOptionState.value
            // With no selection, the highlighted index keeps its old value even though the list it
            // pointed into may have changed.
            if (selected != null) {
                highlightedIndexState.value = filtered.indexOfFirst { it == selected }
            }
        }
    }
}
