/*
 * Declares each payment screen as a data object, one shared instance per screen, typed both as
 * PaymentScreenTag and as ScreenTag.
 */
package com.webank.analytics.core.model.screen

/** The payment screens; sealed, so a when over them can be exhaustive. */
sealed interface PaymentScreenTag : ScreenTag {
    /**
     * Data objects compare by type and print their simple name, so BeneficiaryList prints as
     * BeneficiaryList and renaming it changes that text.
     */
    data object BeneficiaryList : PaymentScreenTag
    /**
     * Confirmation and Error objects come in pairs for the classic, instant, internal and both
     * scheduled transfer kinds.
     */
    data object ClassicTransferConfirmation : PaymentScreenTag
    data object ClassicTransferError : PaymentScreenTag
    data object Dashboard : PaymentScreenTag
    data object InstantTransferConfirmation : PaymentScreenTag
    data object InstantTransferError : PaymentScreenTag
    data object InternalTransferConfirmation : PaymentScreenTag
    data object InternalTransferError : PaymentScreenTag
    data object ScheduledExternalTransferConfirmation : PaymentScreenTag
    data object ScheduledExternalTransferError : PaymentScreenTag
    data object ScheduledInternalTransferConfirmation : PaymentScreenTag
    data object ScheduledInternalTransferError : PaymentScreenTag
    /**
     * Adding an object makes each exhaustive when over PaymentScreenTag fail to compile until it
     * handles the new case.
     */
    data object Transfer : PaymentScreenTag
    data object TransferBeneficiaryModal : PaymentScreenTag
    data object TransferError : PaymentScreenTag
    data object TransferModal : PaymentScreenTag
    data object TransferSummary : PaymentScreenTag
    data object TransfersScreen : PaymentScreenTag
}
