/*
 * Holds the immutable state of the phone-entry screen: the typed number, the chosen country prefix
 * and its display text, that country's position in the territory list, and the validation status.
 */
package com.webank.ui.acquisition.screen.editphonenumber

import com.webank.common_ui_compose.ui.component.CountryPrefixInfo
import com.webank.repo.acquisition.dialterritories.models.DialTerritory
import com.webank.ui.acquisition.screen.onboarding.registration.models.InputFieldStatus

data class InputPhoneUiModel(
    val phoneNumber: String = "",
    val selectedCountry: CountryPrefixInfo = CountryPrefixInfo("FR", "+33"),
    val phoneNumberAreaValue: String? = "🇫🇷 +33",
    val countryPhoneIndex: Int = 0,
    val isPhoneNumberValid: InputFieldStatus = InputFieldStatus.DEFAULT,
    val dialTerritories: List<DialTerritory> = listOf(),
)
