/*
 * Defines the savings screens' analytics events as a closed set of tags. Each object or class
 * passes a fixed name to the constructor, which forwards it to PianoEventTag with an empty
 * parameter list. The name is exposed through eventName, and no tag carries parameters.
 */
package com.webank.analytics.tracker.piano.tag.event

sealed class PianoSavingsEventTag(private val tagName: String) :
    PianoEventTag(tagName, emptyList()) {
    data object HomeClick : PianoSavingsEventTag("SAVE_Homepage_Savings_Button")
    data object DiscoverLivret : PianoSavingsEventTag("SAVE_Homepage_Discover_Productslist_Livret_Button")
    data object DiscoverLivretA :
        PianoSavingsEventTag("SAVE_Homepage_Discover_Productslist_LivretA_Button")

    data object DiscoverLdds : PianoSavingsEventTag("SAVE_Homepage_Discover_Productslist_LDDS_Button")
    data object StartSavings : PianoSavingsEventTag("SAVE_Dashboard_DiscoverLivret_Button")
    /**
     * The name ends with the given number, so questionNumber 3 yields
     * "SAVE_LivretSubscription_LivretDescription_Question3". Any Int is accepted unchecked, so -1
     * gives "Question-1". As a data class, two instances are equal exactly when their numbers
     * match.
     */
    data class CharacteristicQuestion(private val questionNumber: Int) :
        PianoSavingsEventTag("SAVE_LivretSubscription_LivretDescription_Question$questionNumber")

    data object OpenLivret :
        PianoSavingsEventTag("SAVE_LivretSubscription_LivretDescription_OpenLivret_Button")

    data object ConfirmationContinue :
        PianoSavingsEventTag("SAVE_LivretSubscription_OpeningConfirmationRequest_Button")

    data object NoticeCheckbox : PianoSavingsEventTag("SAVE_LivretSubscription_Signature_Checkbox")
    data object NoticeGtc :
        PianoSavingsEventTag("SAVE_LivretSubscription_Signature_GTC_Button")

    data object NoticeContinue :
        PianoSavingsEventTag("SAVE_LivretSubscription_Signature_Continue_Button")

    data object FirstDepositError :
        PianoSavingsEventTag("SAVE_LivretSubscription_FirstDeposit_error")

    data object FirstDepositContinue :
        PianoSavingsEventTag("SAVE_LivretSubscription_FirstDeposit_Continue_Button")

    data object DashboardSetting :
        PianoSavingsEventTag("SAVE_Livret_Dashboard_settings_Button")

    data object StatementDetail :
        PianoSavingsEventTag("SAVE_LivretDetails_StatementsDetails_Button")

    data object TaxExemption :
        PianoSavingsEventTag("SAVE_LivretDetails_Interests_Dispense_Access")

    data object TaxExemptionDownload :
        PianoSavingsEventTag("LivretDetails_Dispense_download_Button")

    data object LivretDetailCopyIban :
        PianoSavingsEventTag("SAVE_LivretDetails_Information_IBAN_Copy_Button")

    /**
     * Final, so no subtype can report a name other than the one passed to the constructor.
     */
    final override val eventName: String
        get() = tagName
    /**
     * Final and fixed to an empty list, so a subtype cannot attach key-value pairs to its event.
     */
    final override val eventParams: List<Pair<String, String>> = emptyList()
}
