/*
 * Defines the closed set of payment screen identifiers used for Piano screen tracking. Each object
 * hands one literal screen name to the PianoScreenTag constructor and exposes the same string as
 * tagName.
 */
package com.webank.analytics.tracker.piano.tag.screen

/**
 * Sealed, so every subtype is declared here and a `when` over PianoPaymentScreenTag can cover all
 * cases without an else branch.
 */
sealed class PianoPaymentScreenTag(val tag: String) : PianoScreenTag(tag) {
    /**
     * Final, so no object can report a name other than its constructor string; for example,
     * Dashboard.tagName is "NCPPHomepage".
     */
    final override val tagName: String = tag

    /**
     * Data objects give each screen a singleton whose toString is its own name, such as
     * "TransfersScreen", not its tag string.
     */
    data object TransfersScreen : PianoPaymentScreenTag("NCPP_ListFuturePayments")

    data object Transfer : PianoPaymentScreenTag("NCPPPaymentEntry")
    data object TransferError : PianoPaymentScreenTag("NCPP_ErrorConfirmation_Payment")

    data object TransferSummary : PianoPaymentScreenTag("NCPPRecapPayment")
    data object TransferModal : PianoPaymentScreenTag("NCPPModalReason")
    data object TransferBeneficiaryModal : PianoPaymentScreenTag("NCPPBeneficiaryModal")

    data object Dashboard : PianoPaymentScreenTag("NCPPHomepage")
    data object BeneficiaryList : PianoPaymentScreenTag("NCPPBeneficiaryList")

    /**
     * From here on, confirmation and error screens come in pairs for each transfer kind.
     */
    data object ScheduledExternalTransferConfirmation :
        PianoPaymentScreenTag("NCPP_Confirmation_DemandExternalScheduledPayment")

    data object ScheduledExternalTransferError :
        PianoPaymentScreenTag("NCPP_ErrorConfirmation_DemandScheduledExternalPayment")

    data object ScheduledInternalTransferConfirmation :
        PianoPaymentScreenTag("NCPP_Confirmation_DemandInternalScheduled_Payment")

    data object ScheduledInternalTransferError :
        PianoPaymentScreenTag("NCPP_ErrorConfirmation_DemandScheduledInternalPayment")

    data object ClassicTransferConfirmation :
        PianoPaymentScreenTag("NCPP_Confirmation_DemandClassicPayment")

    data object ClassicTransferError :
        PianoPaymentScreenTag("NCPP_ErrorConfirmation_DemandClassicPayment")

    data object InstantTransferConfirmation :
        PianoPaymentScreenTag("NCPP_Confirmation_DemandInstantPayment")

    data object InstantTransferError :
        PianoPaymentScreenTag("NCPP_ErrorConfirmation_DemandInstantPayment")

    data object InternalTransferConfirmation :
        PianoPaymentScreenTag("NCPP_Confirmation_DemandInternalPayment")

    /**
     * Each tag string is used exactly as written; nothing in this class adds a prefix or changes
     * its format.
     */
    data object InternalTransferError :
        PianoPaymentScreenTag("NCPP_ErrorConfirmation_DemandInternalPayment")
}
