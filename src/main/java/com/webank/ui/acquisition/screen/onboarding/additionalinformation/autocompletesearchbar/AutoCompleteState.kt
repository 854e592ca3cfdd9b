/*
 * Holds the dropdown's state: the visible item list and the expanded flag, both Compose state so
 * that readers recompose, plus the selection handler registered through the scope.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.autocompletesearchbar

import androidx.compose.runtime.mutableStateOf

class AutoCompleteState<T : AutoCompleteEntity>(
    private val startItems: List<T>
) : AutoCompleteScope<T> {

    override fun onQueryChanged(query: String) {
        // Sets filteredItems back to the full startItems list.
        filteredItems.value = startItems
    }

    override fun setExpanded(expanded: Boolean) {
        this.expanded.value = expanded
    }

    override fun onItemSelected(onSelected: (T) -> Unit) {
        this.onSelected = onSelected
    }

    /**
     * This is null until onItemSelected registers a handler, and only this class can set it.
     */
    var onSelected: ((T) -> Unit)? = null
        private set

    val filteredItems = mutableStateOf(startItems)
    val expanded = mutableStateOf(false)
}
