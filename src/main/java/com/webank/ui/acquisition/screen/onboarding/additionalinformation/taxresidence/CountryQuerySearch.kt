package com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence

import androidx.compose.runtime.MutableState
import com.webank.ui.acquisition.component.TaxResidence

/**
 * --- SEARCH FUNCTIONALITY ---
 *
 * Steps:
 * 1. Update query
 * 2. Filter countries based on search query using matchCountry callback
 * 3. Collect the positions, within the filtered list, of the currently selected countries
 * 4. Update selected indices and the filtered list
 *
 */
internal class CountryQuerySearch(
    private val query: MutableState<String>,
    private val matcher: ((String, TaxResidence) -> Boolean)?,
    private val countries: List<TaxResidence>,
    private val selectedIndices: MutableState<List<Int>>,
    private val filteredCountries: MutableState<List<TaxResidence>>,
    private val selectedCountries: MutableState<List<TaxResidence>>,
) : (String) -> Unit {
    override fun invoke(search: String) {
        query.value = search
        // With no matcher only the query changes; the filtered list and selected indices keep
        // their old values.
        matcher ?: return

        val filtered =
            countries.filter {
                matcher(query.value, it)
            }

        // These are positions in the filtered list, not in `countries`. For example, a selected
        // country at position 5 that is the second match becomes 1.
        val indices =
            filtered.mapIndexedNotNull { index, country ->
                if (selectedCountries.value.contains(country)) {
                    index
                } else {
                    null
                }
            }

        // selectedCountries is left as is, so selections hidden by the search are kept.
        selectedIndices.value = indices
        filteredCountries.value = filtered
    }
}
