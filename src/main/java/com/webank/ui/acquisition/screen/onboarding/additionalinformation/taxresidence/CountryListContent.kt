/*
 * Fills a lazy list with one selectable card per entry in items, passing every selection state on
 * to a single CountryItemContent that renders each row. Row keys come from ItemKey over
 * SelectionItemKey, and content types come from NoContentType.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.ui.acquisition.component.TaxResidence

/**
 * LazyColumn content for displaying selectable list items.
 */
internal class CountryListContent(
    private val items: List<SelectionCardViewData>,
    private val selectedIndices: List<Int>,
    private val selectedItems: List<SelectionCardViewData>,
    private val selectedItemsState: SnapshotStateList<SelectionCardViewData>,
    private val maxSelection: Int,
    private val countries: List<TaxResidence?>,
    private val selectedCountriesState: MutableState<List<TaxResidence>>,
    private val selectedIndicesState: MutableState<List<Int>>,
    private val selectedCountriesSnapshot: SnapshotStateList<TaxResidence>,
    private val onLimitReached: (Boolean) -> Unit,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        // One renderer is built per call and shared by all rows, capturing the lists and states
        // passed in at construction.
        val itemContent = CountryItemContent(
            countries,
            selectedIndices,
            selectedItems,
            selectedItemsState,
            maxSelection,
            items,
            selectedCountriesState,
            selectedIndicesState,
            selectedCountriesSnapshot,
            onLimitReached
        )
        // Indices run from 0 until items.size, so the key and content-type lookups stay in range;
        // the lazy list requires each key to be unique among rows.
        scope.items(
            count = items.size,
            key = ItemKey(SelectionItemKey(), items),
            contentType = NoContentType(items)
        ) { index -> itemContent(this, index) }
    }
}
