/*
 * Matches when the lowercased country name contains the lowercased search text, so "fra" matches
 * "France"; empty text matches every country.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import com.webank.repo.acquisition.model.Country

internal object NationalitySearchMatcher : Function2<String, Country, Boolean> {
    override fun invoke(searchText: String, country: Country): Boolean {
        return country.country.lowercase().contains(searchText.lowercase(), false)
    }
}
