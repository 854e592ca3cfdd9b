/*
 * Holds the entered phone text and country prefix, which default to empty text and
 * CountryPrefixInfo("FR", "+33").
 */
package com.webank.ui.acquisition.screen.editphonenumber

import com.webank.common_ui_compose.ui.component.CountryPrefixInfo

data class InputPhoneState(
    val phoneNumber: String = "",
    val countryPrefixInfo: CountryPrefixInfo = CountryPrefixInfo("FR", "+33")
)
