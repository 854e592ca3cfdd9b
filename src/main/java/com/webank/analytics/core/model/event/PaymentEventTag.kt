/*
 * Declares the payment events that can be reported as analytics tags, each also an EventTag. Most
 * cases are data objects without data. Three are data classes that each carry one String value.
 */
package com.webank.analytics.core.model.event

/**
 * Because the interface is sealed, every subtype must be declared in the same module and package.
 * A new case makes each exhaustive `when` over PaymentEventTag without an else branch fail to
 * compile until the case is handled.
 */
sealed interface PaymentEventTag : EventTag {

    /**
     * A data object is a singleton whose generated toString returns its simple name.
     */
    data object ChooseAccountsButton : PaymentEventTag

    data object DashboardRecentBeneficiary : PaymentEventTag

    /**
     * The amount stays text, so equality compares strings: "10" and "10.0" give unequal tags.
     */
    data class TransferAmount(val amount: String) : PaymentEventTag

    data object TransferErrorAmountLessThanMin : PaymentEventTag

    data object TransferErrorAmountBelowBalance : PaymentEventTag

    data object ScheduledTransferInfoAmountBelowBalance : PaymentEventTag

    data object TransferValidationButton : PaymentEventTag

    data object SummaryValidationButton : PaymentEventTag

    data object TransferShowCalenderButton : PaymentEventTag

    data object TransferModalReasonValidationButton : PaymentEventTag

    data object TransferModifyReasonButton : PaymentEventTag

    data object BeneficiaryAddButton : PaymentEventTag

    data object BeneficiaryTypingIban : PaymentEventTag

    data object BeneficiaryTypingNameValue : PaymentEventTag

    data object BeneficiaryTypingLabelValue : PaymentEventTag

    data object BeneficiaryIbanNotIban : PaymentEventTag

    data object BeneficiaryIbanContainsSpecifics : PaymentEventTag

    data object BeneficiaryNameValueContainsSpecifics : PaymentEventTag

    data object BeneficiaryLabelValueContainsSpecifics : PaymentEventTag

    data object BeneficiaryIbanReachabilityKo : PaymentEventTag

    data object BeneficiaryIbanReachabilityUnavailable : PaymentEventTag

    data object BeneficiaryAddValidationButton : PaymentEventTag

    data object BeneficiariesButton : PaymentEventTag

    data object TransfersCreateNewTransferButton : PaymentEventTag

    data object MandatesButton : PaymentEventTag

    data object DashboardRetryButton : PaymentEventTag

    data object BeneficiaryRefreshButton : PaymentEventTag

    data object BeneficiarySelectItem : PaymentEventTag

    data object BeneficiaryDetailsModalButton : PaymentEventTag

    data object TransfersScheduledTransfersSectionButton : PaymentEventTag

    /**
     * The count arrives already formatted as a String; nothing here checks that it is numeric.
     */
    data class TransfersScheduledTransfersDisplay(val numberOfScheduledTransfers: String) : PaymentEventTag

    data object TransfersMandatesSectionButton : PaymentEventTag

    /**
     * Same as above: equality and toString come from the single String property.
     */
    data class TransfersMandatesDisplay(val numberOfMandates: String) : PaymentEventTag
}
