/*
 * Applies one card's checked change to every shared selection holder: the card list, the selected
 * countries and indices, and a snapshot list that mirrors the countries. Lists are copied, edited
 * and written back whole so that observers see new values.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.webank.design_system.component.display.SelectionCardViewData
import com.webank.ui.acquisition.component.TaxResidence

/**
 * Handles selection logic for a single item:
 * - Add/remove from selected state
 * - Update selected countries and indices
 * - Report whether the selection limit is reached
 */
internal class ItemSelectionChange(
    private val countries: List<TaxResidence?>,
    private val index: Int,
    private val selectedItems: SnapshotStateList<SelectionCardViewData>,
    private val data: SelectionCardViewData,
    private val selectedCountriesState: MutableState<List<TaxResidence>>,
    private val selectedIndicesState: MutableState<List<Int>>,
    private val selectedCountriesSnapshot: SnapshotStateList<TaxResidence>,
    private val onLimitReached: (Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        val item = countries[index]
        if (checked) selectedItems.add(data) else selectedItems.remove(data)

        // For a null country only the card list changes, and the limit callback is not called.
        item?.let { country ->
            val countries = selectedCountriesState.value.toMutableList()
            val indices = selectedIndicesState.value.toMutableList()

            if (checked) {
                // An already selected country is not added again, and neither is its index.
                if (!countries.contains(country)) {
                    countries.add(country)
                    indices.add(index)
                }
            } else {
                countries.remove(country)
                // On a MutableList<Int>, remove removes the value index, not the element at that
                // position.
                indices.remove(index)
            }

            selectedIndicesState.value = indices.toList()
            selectedCountriesState.value = countries.toList()

            // Cleared and refilled so that it matches the new countries list exactly.
            selectedCountriesSnapshot.apply {
                clear()
                addAll(countries)
            }

            // Going from two to three countries reports true; unchecking back to two reports
            // false.
            onLimitReached(countries.size >= 3)
        }
    }
}
