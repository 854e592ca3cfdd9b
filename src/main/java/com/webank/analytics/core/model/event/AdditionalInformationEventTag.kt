/*
 * Groups the event tags under AdditionalInformationEventTag, each also an EventTag. Cases with no
 * payload are data objects, so each is one shared instance with a readable toString. Cases that
 * carry a user's choice are data classes, so two tags with equal values compare equal.
 */
package com.webank.analytics.core.model.event

/**
 * Because this is sealed, a when over it can cover every case without an else branch, and all
 * subtypes must stay in this module and package.
 */
sealed interface AdditionalInformationEventTag : EventTag {

    data class AmericanCitizen(
        val isAmerican: Boolean
    ) : AdditionalInformationEventTag

    data object AmericanCitizenContinue : AdditionalInformationEventTag

    data object ProfessionSituationContinue: AdditionalInformationEventTag

    data class ProfessionSituationSelection(
        val selectedItem: String
    ): AdditionalInformationEventTag

    data object AnnualIncomeContinue: AdditionalInformationEventTag

    data class RealEstateOwnerContinue(
        val isRealEstateOwner: Boolean
    ) : AdditionalInformationEventTag

    /**
     * The country and its count are passed in separately, and nothing here checks that they agree.
     */
    data class AddCountryContinue(
        val country: String,
        val selectedCountriesNb: Int
    ) : AdditionalInformationEventTag

    data class AddressContinue(
        val isPostalAddressSame: Boolean
    ) : AdditionalInformationEventTag

    data object AddCountry: AdditionalInformationEventTag

    data object FinancialAssets: AdditionalInformationEventTag

    data object AddFiscalResidenceCityContinue: AdditionalInformationEventTag

    data object AddFiscalResidence: AdditionalInformationEventTag

    data class ProfessionSectorSelection(
        val selectedItem: String
    ): AdditionalInformationEventTag

    data class JobTitleContinue(
        val title: String
    ): AdditionalInformationEventTag

    data object ProfessionSectorContinue : AdditionalInformationEventTag
}
