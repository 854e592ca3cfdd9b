/*
 * Provides a no-op country-update callback for the preview, with the same signature as the
 * selection callback.
 */
package com.webank.ui.acquisition.screen.postaladdress

import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType

internal object PostalAddressPreviewOnCountryUpdated : (Country?, CountrySelectionType) -> Unit {
    /**
     * Ignores both arguments, including a null country.
     */
    override fun invoke(it: Country?, countrySelectionType: CountrySelectionType) {
    }
}
