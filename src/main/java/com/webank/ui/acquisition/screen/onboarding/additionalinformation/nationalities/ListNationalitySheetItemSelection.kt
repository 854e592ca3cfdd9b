/*
 * Toggles one nationality card. It adds or removes the card data in selectedItems. When the
 * country at that index is non-null, it rebuilds the selected countries and indices, publishes
 * them to the three states and reports whether four or more countries are now selected.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.repo.acquisition.model.Country

class ListNationalitySheetItemSelection(
    private val countries: List<Country?>,
    private val index: Int,
    private val selectedItems: SnapshotStateList<SelectionCardViewData>,
    private val data: SelectionCardViewData,
    private val selectedCountries: MutableState<List<Country>>,
    private val selectedIndices: MutableState<List<Int>>,
    private val onCountLimit: (Boolean) -> Unit,
    private val countriesState: MutableState<List<Country>>
) : (Boolean) -> Unit {
    override fun invoke(select: Boolean) {
        // countries is read with the card index, so it must be parallel to the card list.
        val country = countries[index]
        // selectedItems changes even when the country is null, in which case none of the states
        // below are touched.
        if (select) selectedItems.add(data) else selectedItems.remove(data)

        if (country != null) {
            val newSelectedCountries = selectedCountries.value.toMutableList()
            val newSelectedIndices = selectedIndices.value.toMutableList()
            if (select) {
                // Selecting a country that is already in the list changes neither list, so no
                // duplicates are added.
                if (!newSelectedCountries.contains(country)) {
                    newSelectedCountries.add(country)
                    newSelectedIndices.add(index)
                }
            } else {
                newSelectedCountries.remove(country)
                // remove is given an element here, so the value index is removed, not the entry at
                // that position.
                newSelectedIndices.remove(index)
            }
            // toList hands each state a new list instance, so observers see a changed value.
            selectedIndices.value = newSelectedIndices.toList()
            selectedCountries.value = newSelectedCountries.toList()
            countriesState.value = newSelectedCountries

            // Report whether the selection limit of four countries is reached
            if (newSelectedCountries.size < 4) {
                // Example: going from three to four countries calls onCountLimit(true);
                // deselecting back to three calls onCountLimit(false).
                onCountLimit(false)
            } else {
                onCountLimit(true)
            }
        }
    }
}
