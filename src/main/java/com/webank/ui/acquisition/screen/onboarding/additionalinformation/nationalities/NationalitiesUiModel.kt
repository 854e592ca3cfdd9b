/*
 * Immutable state for the nationalities screen; by default both country lists are empty and the
 * limit is not reached.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import com.webank.repo.acquisition.model.Country

data class NationalitiesUiModel(
    val allNationalities: List<Country> = emptyList(),
    val selectedNationalities: List<Country> = emptyList(),
    val isMaxNationalitiesReached: Boolean = false,
)
