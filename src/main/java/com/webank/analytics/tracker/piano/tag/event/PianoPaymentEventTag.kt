/*
 * Defines the analytics event tags for the payment, transfer, mandate and beneficiary screens as a
 * closed set of subtypes. Each subtype fixes the event name and parameters that it forwards to the
 * PianoEventTag constructor. Events without a value are singletons. Events that carry a value are
 * data classes that wrap it in a list holding one pair. A caller therefore only picks a subtype
 * and supplies a value where one is required, and because the class is sealed, the whole set can
 * be matched exhaustively with when.
 */
package com.webank.analytics.tracker.piano.tag.event

/**
 * eventParams defaults to an empty list, so every data object below reports only its name. Both
 * properties override those of PianoEventTag, and the same values are also passed up to its
 * constructor.
 */
sealed class PianoPaymentEventTag(
    override val eventName: String,
    override val eventParams: List<Pair<String, String>> = emptyList()
) :
    PianoEventTag(eventName = eventName, eventParams = eventParams) {

    /**
     * Data objects give a readable toString and compare equal to themselves, so repeated uses of a
     * tag reuse one instance.
     */
    data object ChooseAccountsButton : PianoPaymentEventTag(eventName = "NCPP_MakePayment_Button")
    data object MandatesButton: PianoPaymentEventTag(eventName = "NCPP_Mandates_Button")

    data object TransfersCreateNewTransferButton : PianoPaymentEventTag(eventName = "NCPP_MakeNewPayment")
    data object TransfersMandatesSectionButton: PianoPaymentEventTag(eventName = "NCPP_ListMandates_Section")
    data object TransfersScheduledTransfersSectionButton: PianoPaymentEventTag(eventName = "NCPP_ListFutureTransfers_Section")

    /**
     * The count arrives already as a String and is sent unchanged as the only parameter value. Two
     * instances with the same count are equal, e.g. TransfersMandatesDisplay("3") ==
     * TransfersMandatesDisplay("3").
     */
    data class TransfersMandatesDisplay(val numberOfMandates: String) : PianoPaymentEventTag(
        eventName = "NCPP_ListMandates",
        eventParams = listOf("Number_of_mandates" to numberOfMandates)
    )
    /**
     * Same shape as TransfersMandatesDisplay, with its own event name and parameter key.
     */
    data class TransfersScheduledTransfersDisplay(val numberOfScheduledTransfers: String) : PianoPaymentEventTag(
        eventName = "NCPP_ListSchedulePayment",
        eventParams = listOf("Number_of_scheduled_payments" to numberOfScheduledTransfers)
    )

    data object DashboardRecentBeneficiary : PianoPaymentEventTag(eventName = "NCPP_RecentPayedBeneficiary_Link")
    data object DashboardRetryButton: PianoPaymentEventTag(eventName = "NCPP_RecentPayedBeneficiaryRefresh_Link")

    data object TransferValidationButton : PianoPaymentEventTag(eventName = "NCPP_ValidationPaymentEntry_Button")
    data object TransferShowCalenderButton : PianoPaymentEventTag(eventName = "NCPP_ModifyDatePayment_field")
    data object TransferModifyReasonButton : PianoPaymentEventTag(eventName = "NCPP_ModifyReason_picto")
    data object TransferModalReasonValidationButton : PianoPaymentEventTag(eventName = "NCPP_ValidateNewReason_button")
    data object TransferErrorAmountLessThanMin : PianoPaymentEventTag(eventName = "NCPP_ErrorAmountLessOneEuro")
    data object TransferErrorAmountBelowBalance : PianoPaymentEventTag(eventName = "NCPP_ErrorBalanceInsufficient")
    /**
     * The amount is sent exactly as given, with no formatting or checking here, so the caller
     * decides how a value such as 12.5 is written before passing it.
     */
    data class TransferAmount(val amount: String): PianoPaymentEventTag(eventName = "NCPP_Amount", eventParams = listOf("amount_of_the_payment" to amount))
    data object ScheduledTransferInfoAmountBelowBalance : PianoPaymentEventTag(eventName = "NCPP_InfoCurrentBalanceInsufficientScheduledPayment_Message")

    data object BeneficiariesButton: PianoPaymentEventTag(eventName = "NCPP_Beneficiary_Button")
    data object BeneficiaryAddButton: PianoPaymentEventTag(eventName = "NCPP_AddBeneficiary_Button")
    data object BeneficiaryDetailsModalButton: PianoPaymentEventTag(eventName = "NCPP_BeneficiaryDetails_Modal_Button")
    data object BeneficiaryAddValidationButton: PianoPaymentEventTag(eventName = "NCPP_ValidBeneficiary_Button")
    data object BeneficiarySelectItem : PianoPaymentEventTag(eventName = "NCPP_ValidatedBeneficiary")
    data object BeneficiaryRefreshButton: PianoPaymentEventTag(eventName = "NCPP_RefreshBeneficiary_Link")

    data object BeneficiaryTypingLabelValue : PianoPaymentEventTag(eventName = "NCPP_TypingBeneficiaryAccountLabel")
    data object BeneficiaryTypingNameValue: PianoPaymentEventTag(eventName = "NCPP_TypingBeneficiaryName")
    data object BeneficiaryTypingIban: PianoPaymentEventTag(eventName= "NCPP_TypingIBAN")

    /**
     * These error tags carry no parameters, so the rejected input itself never becomes part of the
     * event, and only the event name tells them apart.
     */
    data object BeneficiaryLabelValueContainsSpecifics: PianoPaymentEventTag(eventName = "NCPP_BlockingErrorBeneficiaryAccountLabel_Message")
    data object BeneficiaryNameValueContainsSpecifics: PianoPaymentEventTag(eventName = "NCPP_BlockingErrorBeneficiaryName_Message")
    data object BeneficiaryIbanContainsSpecifics : PianoPaymentEventTag(eventName = "NCPP_IBANTypingError_Message")
    data object BeneficiaryIbanNotIban : PianoPaymentEventTag(eventName = "NCPP_IBANAlgorithmError_Message")
    data object BeneficiaryIbanReachabilityUnavailable : PianoPaymentEventTag(eventName = "NCPP_IBANReachabilityUnavailable_Message")
    data object BeneficiaryIbanReachabilityKo : PianoPaymentEventTag(eventName = "NCPP_IBANReachabilityError_Message")

    /**
     * Adding a subtype to this sealed class makes any exhaustive when over PianoPaymentEventTag
     * need a new branch.
     */
    data object SummaryValidationButton : PianoPaymentEventTag(eventName = "NCPP_ValidationRecapPayment_Button")
}
