package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.compose.runtime.MutableState
import com.webank.repo.acquisition.model.Country
import kotlinx.coroutines.CoroutineScope

/**
 * Clears the search query, shows all items again and applies the initial selection
 * when the index lies within the list.
 */
class CountrySheetInitialSelection(
    private val searchQuery: MutableState<String>,
    private val filteredItems: MutableState<List<Country>>,
    private val items: List<Country>,
    private val initialIndex: Int,
    private val selectedIndex: MutableState<Int>,
    private val selectedItem: MutableState<Country?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        searchQuery.value = ""
        filteredItems.value = items
        // Reset the query and restore the full list even when initialIndex is -1 or past the end;
        // only the selection is skipped and keeps its old value.
        if (initialIndex >= 0 && items.size > initialIndex) {
            selectedIndex.value = initialIndex
            selectedItem.value = items[initialIndex]
        }
    }
}
