/*
 * Handles text typed into the search field. It stores the query and, when a predicate is given,
 * filters countries with it. It then recomputes which positions in the filtered list hold selected
 * countries.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import androidx.compose.runtime.MutableState

import com.webank.repo.acquisition.model.Country

class ListNationalitySheetQueryChange(
    private val query: MutableState<String>,
    private val predicate: ((query: String, country: Country) -> Boolean)?,
    private val countries: List<Country>,
    private val selectedIndices: MutableState<List<Int>>,
    private val filteredCountries: MutableState<List<Country>>,
    private val selectedCountries: MutableState<List<Country>>
) : (String) -> Unit {
    override fun invoke(value: String) {
        query.value = value
        // With a null predicate only the query is stored, and the filtered list and indices keep
        // their old values.
        if (predicate != null) {
            // Example: with France, Italy and Spain, France and Spain selected, and a query that
            // keeps Italy and Spain, filtered is [Italy, Spain] and the indices become [1].
            val filtered = countries.filter {
                predicate(query.value, it)
            }

            // Positions of the already selected countries inside the filtered list
            selectedIndices.value = filtered.withIndex()
                .filter { selectedCountries.value.contains(it.value) }
                .map { it.index }
            filteredCountries.value = filtered
        }
    }
}
