/*
 * Immutable screen snapshot: the selection index is -1 and the EmploymentStatus is null when
 * nothing is picked, with continuing disabled and no localized options by default.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation

import com.webank.repo.acquisition.applicant.enums.EmploymentStatus
import com.webank.ui.acquisition.screen.common.LocalizedOption

data class ProfessionalSituationUiModel(
    val selectedProfessionalSituationIndex: Int = -1,
    val selectedProfessionalSituation: EmploymentStatus? = null,
    val canContinue: Boolean = false,
    val professionalSituationOptions: List<LocalizedOption> = emptyList(),
)
