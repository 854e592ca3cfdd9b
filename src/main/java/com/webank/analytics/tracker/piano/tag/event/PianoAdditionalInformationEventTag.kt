/*
 * Defines the analytics events for the additional-information screens. Each case has a fixed event
 * name and, where the screen collects a choice, a list of string key/value parameters. The class
 * is sealed, so every case is listed here and a when over it can be exhaustive. Objects stand for
 * screens that send no data. Data classes turn their fields into strings at construction, so the
 * parameters are fixed once a tag is built.
 */
package com.webank.analytics.tracker.piano.tag.event

/**
 * Both properties are overridden and passed straight to PianoEventTag, so each case's name and
 * parameters are exactly the values given here; parameters default to an empty list.
 */
sealed class PianoAdditionalInformationEventTag(
    override val eventName: String,
    override val eventParams: List<Pair<String, String>> = emptyList()
) : PianoEventTag(eventName = eventName, eventParams = eventParams) {

    // CA_AdditionalNationalities_AddCountry
    data object AddCountry :
        PianoAdditionalInformationEventTag(eventName = "CA_AdditionalNationalities_AddCountry")

    // CA_AdditionalNationalities_Continue_button
    data class AddCountryContinue(val country: String, val selectedCountriesNb: Int) :
        PianoAdditionalInformationEventTag(
            eventName = "CA_AdditionalNationalities_Continue_button", eventParams = listOf(
                "country" to country,
                "number_of_countries_selected" to selectedCountriesNb.toString()
            )
        )

    /**
     * Booleans are sent as their toString text, so isAmerican = true gives "Is_American" to
     * "true".
     */
    data class AmericanCitizen(val isAmerican: Boolean) :
        PianoAdditionalInformationEventTag(
            eventName = "CA_AmericanCitizen_American", eventParams = listOf(
                "Is_American" to isAmerican.toString()
            )
        )

    // CA_AmericanCitizen_Continue_button
    data object AmericanCitizenContinue :
        PianoAdditionalInformationEventTag(eventName = "CA_AmericanCitizen_Continue_button")

    // AddressContinue
    data class AddressContinue(val isPostalAddressSame: Boolean) :
        PianoAdditionalInformationEventTag(
            eventName = "CA_AddressCollection_continue_button", eventParams = listOf(
                "Postal_Address" to isPostalAddressSame.toString()
            )
        )

    /**
     * Sends no parameters, so eventParams is the empty default list.
     */
    data object FinancialAssets :
        PianoAdditionalInformationEventTag(eventName = "CA_FinancialAssets_Continue")

    /**
     * The arguments are positional: the first is the event name and the second is the parameter
     * list.
     */
    data class RealEstateOwnerContinue(val isRealEstateOwner: Boolean) :
        PianoAdditionalInformationEventTag(
            "CA_RealEstateOwner_Continue", listOf("is_realestate_owner" to isRealEstateOwner.toString())
        )

    data object ProfessionSectorContinue :
        PianoAdditionalInformationEventTag("CA_SectorOfActivity_Continue")

    /**
     * The selected item is passed as given, with no trimming or checks, so an empty selection
     * still sends an empty value.
     */
    data class ProfessionSectorSelection(val selectedItem: String) :
        PianoAdditionalInformationEventTag(
            eventName = "CA_SectorOfActivity_Selection", eventParams = listOf(
                "selected_item" to selectedItem
            )
        )

    data class ProfessionSituationSelection(val selectedItem: String) :
        PianoAdditionalInformationEventTag(
            eventName = "CA_ProfessionalSituation_Selection", eventParams = listOf(
                "selected_item" to selectedItem
            )
        )

    data object ProfessionSituationContinue : PianoAdditionalInformationEventTag("CA_ProfessionalSituation_Continue")

    /**
     * The entered title is sent unchanged under job_title_entered.
     */
    data class JobTitleContinue(val title: String) : PianoAdditionalInformationEventTag(
        "CA_JobTitleEntry_Continue", listOf(
            "job_title_entered" to title
        )
    )

    /**
     * Like the other continue objects, it is a single instance with no parameters.
     */
    data object AnnualIncomeContinue : PianoAdditionalInformationEventTag("CA_AnnualIncome_Continue")

    // CA_FiscalResidences_AddCountry_button
    data object AddFiscalResidence :
        PianoAdditionalInformationEventTag(eventName = "CA_FiscalResidences_AddCountry_button")

    // CA_FiscalResidenceCity_cont_btn
    data object AddFiscalResidenceCityContinue :
        PianoAdditionalInformationEventTag(eventName = "CA_FiscalResidenceCity_cont_btn")
}
