/*
 * Decides whether a country's name contains the search text, ignoring letter case.
 */
package com.webank.design_system.component.bottomsheet

import java.util.Locale

internal object CountryMatcher : (String, CountriesBottom) -> Boolean {

    /**
     * Empty search text matches every country.
     */
    override fun invoke(searchText: String, country: CountriesBottom) =
        country.name.lowercase(Locale.ROOT)
            .contains(searchText.lowercase(Locale.ROOT), ignoreCase = false)
}
