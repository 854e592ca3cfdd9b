/*
 * Matches search text against a country's name as a case-insensitive substring, so an empty query
 * matches every country.
 */
package com.webank.ui.acquisition.screen.onboarding.datareview

import com.webank.repo.acquisition.model.Country

internal object CountrySearchFilter : Function2<String, Country, Boolean> {
    override fun invoke(searchText: String, country: Country): Boolean {
        return country.country.lowercase().contains(searchText.lowercase())
    }
}
