package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import com.webank.repo.acquisition.model.Country

/**
 * UI model for birth place screen
 * Contains state information for country and area of birth fields
 */
data class BirthPlaceUiModel(
    val countryOfBirthIndex: Int = -1,
    val selectedCountry: String = "",
    val countries: List<Country> = emptyList(),
    val shouldShowBirthArea: Boolean = false,
    val areaOfBirth: String = "",
    val isErrorBirthArea: Boolean = false,
    val isBirthAreaValid: Boolean = false
)
