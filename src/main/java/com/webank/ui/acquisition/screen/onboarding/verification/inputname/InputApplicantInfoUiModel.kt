package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import com.webank.repo.acquisition.applicant.model.IdentityUpdateRequestData

/**
 * UI model for input applicant information screen data
 * Contains state information for applicant's personal information fields
 */
data class InputApplicantInfoUiModel(
    val civility: CivilityUiModel = CivilityUiModel(),
    val nameInput: InputNameUiModel = InputNameUiModel(),
    val lastnameInput: InputNameUiModel = InputNameUiModel(),
    val birthPlace: BirthPlaceUiModel = BirthPlaceUiModel(),
    val canContinue: Boolean = false,
)

/** Birth area "99" stands for a birth outside France, as the applicant's data gives it back. */
fun InputApplicantInfoUiModel.toIdentityUpdateRequestData() = IdentityUpdateRequestData(
    birthAreaCode = if (birthPlace.shouldShowBirthArea) birthPlace.areaOfBirth else "99",
    birthCountry = birthPlace.countries.getOrNull(birthPlace.countryOfBirthIndex)?.alpha2,
    firstName = nameInput.name,
    lastName = lastnameInput.name,
    title = civility.selectedCivilityType,
)
