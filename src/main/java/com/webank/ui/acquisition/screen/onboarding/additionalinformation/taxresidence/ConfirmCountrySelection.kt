/*
 * Commits the pending selection on confirm: the stored indices are set, the countries at those
 * positions in the full list become the selected countries, and the search resets to the full list
 * before onDone runs.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.MutableState
import com.webank.ui.acquisition.component.TaxResidence

/**
 * CONFIRM functionality:
 * - Preserve selected countries
 * - Clear search query
 * - Reset filtered list
 */
internal class ConfirmCountrySelection(
    private val selectedIndices: MutableState<List<Int>>,
    private val indices: List<Int>,
    private val selectedCountries: MutableState<List<TaxResidence>>,
    private val query: MutableState<String>,
    private val filteredCountries: MutableState<List<TaxResidence>>,
    private val countries: List<TaxResidence>,
    private val onDone: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        selectedIndices.value = indices
        // Each index is looked up in the full countries list, so indices [0, 2] select
        // countries[0] and countries[2].
        selectedCountries.value = indices.map { countries[it] }
        query.value = ""
        filteredCountries.value = countries
        onDone()
    }
}
