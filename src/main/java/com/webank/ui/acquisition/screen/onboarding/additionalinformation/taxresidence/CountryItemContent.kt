/*
 * Draws one multi-select card for the row at a given index and wires its toggle to an
 * ItemSelectionChange built from the same shared states. The card shows as checked when its index
 * is in selectedIndices. The selection limit is enforced by disabling cards rather than by
 * rejecting toggles.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import com.webank.ui.acquisition.component.TaxResidence

/**
 * Renders a single item in the list.
 */
internal class CountryItemContent(
    private val countries: List<TaxResidence?>,
    private val selectedIndices: List<Int>,
    private val selectedItems: List<SelectionCardViewData>,
    private val selectedItemsState: SnapshotStateList<SelectionCardViewData>,
    private val maxSelection: Int,
    private val items: List<SelectionCardViewData>,
    private val selectedCountriesState: MutableState<List<TaxResidence>>,
    private val selectedIndicesState: MutableState<List<Int>>,
    private val selectedCountriesSnapshot: SnapshotStateList<TaxResidence>,
    private val onLimitReached: (Boolean) -> Unit,
) {
    @Composable
    operator fun invoke(
        lazyListScopeThis: LazyItemScope,
        index: Int,
    ) {
        // The index comes from the lazy list, whose count is items.size, so it is always within
        // items.
        val itemData = items[index]
        // Enabled only if the data is absent from selectedItems and either the live selection is
        // below maxSelection or this row is selected. For example, with maxSelection 3 and three
        // entries in selectedItemsState, unselected rows are disabled while selected rows stay
        // enabled so they can be cleared.
        SelectionCard(
            data = itemData,
            onSelectionChanged =
                ItemSelectionChange(
                    countries = countries,
                    index = index,
                    selectedItems = selectedItemsState,
                    data = itemData,
                    selectedCountriesState = selectedCountriesState,
                    selectedIndicesState = selectedIndicesState,
                    selectedCountriesSnapshot = selectedCountriesSnapshot,
                    onLimitReached = onLimitReached,
                ),
            selectionType = SelectionType.MULTIPLE,
            enabled = !selectedItems.contains(itemData) &&
                (selectedItemsState.size != maxSelection || selectedIndices.contains(index)),
            selected = selectedIndices.contains(index),
        )
    }
}
