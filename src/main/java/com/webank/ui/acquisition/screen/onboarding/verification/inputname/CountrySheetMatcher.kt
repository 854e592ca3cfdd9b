/*
 * Case-insensitive search predicate: a country matches when its name, or its country code if it
 * has one, contains the query. An empty query matches every country, since any name contains the
 * empty string.
 */
package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import com.webank.repo.acquisition.model.Country

internal val countrySheetMatcher = object : (String, Country) -> Boolean {
    override fun invoke(newValue: String, currentCountry: Country): Boolean {
        val lowercaseQuery = newValue.lowercase()
        return currentCountry.country.lowercase().contains(lowercaseQuery) ||
            currentCountry.countryCode?.lowercase()?.contains(lowercaseQuery) == true
    }
}
