/*
 * Defines analytics event tags in four sealed sub-interfaces under CreditInsuranceEventTag, which
 * extends EventTag. Most tags are data objects with no payload. PdfRetrieval and FaqAnswerClick
 * are data classes carrying a String, so two tags with equal strings compare equal. Code holding
 * one group's sealed type can match its tags exhaustively in a when.
 */
package com.webank.analytics.core.model.event

/**
 * This interface is not sealed itself, so a when over CreditInsuranceEventTag needs an else
 * branch.
 */
interface CreditInsuranceEventTag : EventTag {
    sealed interface CreditInsuranceHomeEventTag : CreditInsuranceEventTag {
        data object PersonalLoadChosen : CreditInsuranceHomeEventTag
        data object DebtConsolidationLoanChosen : CreditInsuranceHomeEventTag
        data object MobileInsuranceChosen : CreditInsuranceHomeEventTag
        data object MyProductsButtonClick : CreditInsuranceHomeEventTag
    }

    sealed interface ProductDetailsEventTag : CreditInsuranceEventTag {
        data object SubscriptionClick : ProductDetailsEventTag
        data object InsuranceSubscriptionStepsBrowsing : ProductDetailsEventTag
        data object CreditSubscriptionStepsBrowsing : ProductDetailsEventTag
        data class PdfRetrieval(val tag: String) : ProductDetailsEventTag
        data object HelpLineCall : ProductDetailsEventTag
        data class FaqAnswerClick(val questionNumber: String) : ProductDetailsEventTag
        data object CardInsuranceServicesAccess : ProductDetailsEventTag
    }

    sealed interface SubscriptionConfirmationEventTag : CreditInsuranceEventTag {
        data object InsuranceSynthesisAccess : SubscriptionConfirmationEventTag
        data object CreditSynthesisAccess : SubscriptionConfirmationEventTag
        data object AssistanceCalling : SubscriptionConfirmationEventTag
        data object AssistanceFaqRedirection : SubscriptionConfirmationEventTag
        data object BackToOffers : SubscriptionConfirmationEventTag
    }

    sealed interface InsuranceSynthesisEventTag : CreditInsuranceEventTag {
        data object ClaimDeclaration : InsuranceSynthesisEventTag
        data object TerminationRequest : InsuranceSynthesisEventTag
        data object InsuranceContractManagement : InsuranceSynthesisEventTag
    }

    /**
     * ScreenBack implements only the parent interface, so it is in none of the sealed groups, and
     * a when over one group never sees it.
     */
    data object ScreenBack : CreditInsuranceEventTag
}
