/*
 * Rebuilds the nationalities UI state from the full country list and the saved country codes. It
 * writes with compare-and-set, retrying until the state it read is still current at write time.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities

import com.webank.repo.acquisition.model.Country

internal suspend fun updateSelectedNationalities(
    model: AdditionalInformationNationalitiesViewModel,
    nationalities: List<Country>,
    existingSelectedNationalities: List<String>,
) {
    with(model.mutableUiState) {
        while (true) {
            val current = value as NationalitiesUiModel
            // Results follow the order of the saved codes, and each code must match some country's
            // alpha2, or first throws NoSuchElementException.
            val selectedNationalities =
                existingSelectedNationalities.map { code ->
                    nationalities.first { country ->
                        country.alpha2 == code
                    }
                }
            // Counts codes, not matched countries: four saved codes mark the maximum as reached,
            // three do not.
            val isLimitReached = existingSelectedNationalities.size >= 4

            val updated = NationalitiesUiModel(
                allNationalities = nationalities,
                selectedNationalities = selectedNationalities,
                isMaxNationalitiesReached = isLimitReached
            )

            if (compareAndSet(expect = current, update = updated)) {
                break
            }
        }
    }
}
