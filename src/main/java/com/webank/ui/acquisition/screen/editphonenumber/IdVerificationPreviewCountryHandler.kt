/*
 * Supplies a country-selection callback that ignores both its arguments, for previews.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import com.webank.common_ui_compose.ui.component.CountryPrefixInfo

object IdVerificationPreviewCountryHandler : (String, CountryPrefixInfo) -> Unit {
    override fun invoke(countryCode: String, prefixInfo: CountryPrefixInfo) {}
}
