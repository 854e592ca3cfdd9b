/*
 * Draws one multi-select card of the nationalities list for an index and wires it to a
 * ListNationalitySheetItemSelection handler that updates the shared selection state. The checked
 * flag comes from the selectedIndices snapshot given at construction. The enabled flag combines
 * disabledItems with the live size of selectedItems compared against maxSelectionCount.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.webank.design_system.component.display.SelectionCard
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.design_system.component.display.SelectionType
import com.webank.repo.acquisition.model.Country

/**
 * Example with maxSelectionCount 4: once selectedItems holds four cards, an unselected card gets
 * enabled false and a selected one keeps true; a card in disabledItems is false in either case.
 */
class ListNationalitySheetItem(
    private val items: List<SelectionCardViewData>,
    private val selectedIndices: List<Int>,
    private val disabledItems: List<SelectionCardViewData>,
    private val selectedItems: SnapshotStateList<SelectionCardViewData>,
    private val maxSelectionCount: Int,
    private val countries: List<Country?>,
    private val selectedCountries: MutableState<List<Country>>,
    private val selectedIndicesState: MutableState<List<Int>>,
    private val onCountLimit: (Boolean) -> Unit,
    private val countriesState: MutableState<List<Country>>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // The same index is used into countries by the handler, so items and countries must stay
        // aligned position by position.
        val data = items[index]
        // A fresh handler is built on every composition of this item.
        val onSelectionChange = ListNationalitySheetItemSelection(
            countries,
            index,
            selectedItems,
            data,
            selectedCountries,
            selectedIndicesState,
            onCountLimit,
            countriesState
        )

        // Once the limit is reached only the already selected cards stay enabled
        SelectionCard(
            data,
            onSelectionChange,
            SelectionType.MULTIPLE,
            selectedIndices.contains(index),
            !disabledItems.contains(data) &&
                    (selectedItems.size != maxSelectionCount || selectedIndices.contains(index))
        )
    }
}
