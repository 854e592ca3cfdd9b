package com.webank.ui.acquisition.screen.onboarding.verification.inputname

import androidx.annotation.StringRes

import com.webank.repo.acquisition.applicant.enums.TitleType

/**
 * UI model for civility screen data
 * Contains state information for civility selection and validation
 */
data class CivilityUiModel(
    val selectedCivilityIndex: Int = -1,
    @StringRes val selectedCivility: Int? = null,
    val selectedCivilityType: TitleType? = null,
    val isCivilityValid: Boolean = false,
)
