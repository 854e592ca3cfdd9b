/*
 * Defines the closed set of credit and insurance tracking events, each reduced to one event name
 * with no parameters. Most cases are singleton objects with a fixed name, while the two data
 * classes build their name from a constructor argument. Code that takes the base type reads
 * eventName and an eventParams list that is always empty here.
 */
package com.webank.analytics.tracker.piano.tag.event

/**
 * eventName is final here, so subtypes can set it only through this constructor, and the same
 * value is also handed to the parent constructor.
 */
sealed class PianoCreditInsuranceEventTag(final override val eventName: String) :
    PianoEventTag(eventName, emptyList()) {
    /**
     * Overridden as final and empty, so no subtype can attach parameters; the list passed to the
     * parent is empty as well.
     */
    final override val eventParams: List<Pair<String, String>> = emptyList()

    /**
     * The name is built by interpolation: questionNumber "3" gives "FAQ_Question3". Two instances
     * with equal numbers are equal.
     */
    data class FaqAnswerClick(val questionNumber: String) :
        PianoCreditInsuranceEventTag(eventName = "FAQ_Question${questionNumber}")

    data object HelpLineCall : PianoCreditInsuranceEventTag(eventName = "CallToAssistance")

    data object SubscriptionAssistanceCalling :
        PianoCreditInsuranceEventTag(eventName = "PhoneNumber")

    data object SubscriptionAssistanceFaqRedirection :
        PianoCreditInsuranceEventTag(eventName = "WebSite")

    data object CreditSubscriptionStepsBrowsing :
        PianoCreditInsuranceEventTag(eventName = "SubscriptionSteps")

    data object CreditSubscriptionSynthesisAccess :
        PianoCreditInsuranceEventTag(eventName = "SofincoConsultation")

    data object CardInsuranceServicesAccess :
        PianoCreditInsuranceEventTag(eventName = "AccessToInsuranceServices")

    data object PersonalLoadChosen :
        PianoCreditInsuranceEventTag(eventName = "ProductChosen_PersonalLoan")

    data object DebtConsolidationLoanChosen : PianoCreditInsuranceEventTag(
        eventName = "ProductChosen_DebtConsolidationLoan"
    )

    data object MobileInsuranceChosen : PianoCreditInsuranceEventTag(
        eventName = "ProductChosen_MobileInsurance"
    )

    data object SubscriptionClick : PianoCreditInsuranceEventTag(eventName = "UserRedirected")

    data object SubscriptionBackToOffers : PianoCreditInsuranceEventTag(eventName = "BackOffers")


    data object InsuranceSubscriptionStepsBrowsing :
        PianoCreditInsuranceEventTag(eventName = "Formulas")

    data object InsuranceSubscriptionSynthesisAccess :
        PianoCreditInsuranceEventTag(eventName = "InsuranceConsultation")

    data object ScreenBack : PianoCreditInsuranceEventTag(eventName = "QuitView")

    data object MyProductsButtonClick : PianoCreditInsuranceEventTag(
        eventName = "MyProductsButton"
    )

    data object InsuranceContractManagement : PianoCreditInsuranceEventTag(
        eventName = "ManagementButton"
    )

    data object InsuranceTerminationRequest : PianoCreditInsuranceEventTag(
        eventName = "TerminationButton"
    )

    data object InsuranceClaimDeclaration : PianoCreditInsuranceEventTag(eventName = "ClaimButton")

    /**
     * The given tag becomes the event name unchanged, with no prefix added.
     */
    data class PdfRetrieval(val tag: String) : PianoCreditInsuranceEventTag(tag)
}
