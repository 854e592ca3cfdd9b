package com.webank.ui.acquisition.screen.onboarding.verification.inputname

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
