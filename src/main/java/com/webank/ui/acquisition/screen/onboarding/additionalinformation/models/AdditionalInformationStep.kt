/*
 * Defines a closed set of ten step values, each a data class holding one or two properties, so
 * steps can be matched exhaustively and compared by value.
 */
package com.webank.ui.acquisition.screen.onboarding.additionalinformation.models

import com.webank.repo.acquisition.applicant.enums.ActivitySector
import com.webank.repo.acquisition.applicant.enums.EmploymentStatus
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.repo.acquisition.model.Country
import com.webank.ui.acquisition.component.TaxResidence

/**
 * Being sealed, every variant is declared here, so a when expression over this type needs no else
 * branch and must handle any added variant.
 */
sealed class AdditionalInformationStep {
    data class AddressCollectionStep(val isUsCitizen: Boolean) : AdditionalInformationStep()
    data class ProfessionalSituationStep(val fiscalResponsibilities: List<TaxResidence>) : AdditionalInformationStep()
    data class JobTitleStep(val activitySector: ActivitySector) : AdditionalInformationStep()
    data class YearlyIncomeStep(val jobTitle: String) : AdditionalInformationStep()
    /**
     * Amounts here and in the next three steps are nullable Ints, so a step can carry no amount.
     */
    data class FinancialAssetsStep(val yearlyIncome: Int?) : AdditionalInformationStep()
    data class RealEstateEstimatesStep(val financialAssets: Int?) : AdditionalInformationStep()
    data class ActivitySectorStep(val employmentStatus: EmploymentStatus) : AdditionalInformationStep()
    /**
     * Nothing ties these two properties together, so an estimate can be present whatever the
     * Boolean holds.
     */
    data class FinalStep(val isRealEstateOwner: Boolean, val realEstateEstimates: Int?) : AdditionalInformationStep()
    data class NationalitiesStep(val address: Address) : AdditionalInformationStep()
    data class FiscalResidencesStep(val nationalities: List<Country>) : AdditionalInformationStep()
}
