/*
 * Sends the app's analytics to the Piano SDK by implementing the screen, event and user strategy
 * interfaces in one class. A screen tag is mapped to a Piano screen tag and sent as a
 * "page.display" event. An event tag is first mapped to a Piano event tag by a large type switch,
 * then sent as a "click.action" event, with the current screen attached when one maps. A user is
 * reduced to a SHA-256 hex digest that becomes the SDK's visitor id, while the isEnabled setter
 * switches the SDK's privacy mode.
 */
package com.webank.analytics.tracker.piano

import android.content.Context
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.AccountEventTag
import com.webank.analytics.core.model.event.AdditionalInformationEventTag
import com.webank.analytics.core.model.event.BackEventTag
import com.webank.analytics.core.model.event.CAGetUserEventTag
import com.webank.analytics.core.model.event.CreditInsuranceEventTag
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.LandingEventTag
import com.webank.analytics.core.model.event.OnBoardingEventTag
import com.webank.analytics.core.model.event.PaymentEventTag
import com.webank.analytics.core.model.event.ProfileSettingsEventTag
import com.webank.analytics.core.model.event.RecoveryEventTag
import com.webank.analytics.core.model.event.RegistrationEventTag
import com.webank.analytics.core.model.event.SavingsEventTag
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.analytics.tracker.AnalyticsEventStrategy
import com.webank.analytics.tracker.AnalyticsScreenStrategy
import com.webank.analytics.tracker.AnalyticsUserStrategy
import com.webank.analytics.tracker.piano.mapper.screen.toPianoScreenTag
import com.webank.analytics.tracker.piano.tag.event.PianoAccountEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoAdditionalInformationEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoBackEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoCAGetUserEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoCreditInsuranceEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoLandingEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoOnBoardingEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoPaymentEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoProfileSettingsEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoRecoveryEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoRegistrationEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoSavingsEventTag
import com.webank.analytics.tracker.piano.tag.event.PianoVerificationEventTag
import dagger.hilt.android.qualifiers.ApplicationContext
import io.piano.analytics.Configuration
import io.piano.analytics.Event
import io.piano.analytics.PianoAnalytics
import java.security.MessageDigest
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Hilt keeps one instance of this class per singleton component, so every caller shares the same
 * isEnabled value and the same view of the SDK configuration.
 */
@Singleton
class PianoStrategy @Inject constructor(
    @ApplicationContext context: Context,
    val tracker: PianoTracker
) : AnalyticsScreenStrategy, AnalyticsEventStrategy, AnalyticsUserStrategy {

    /**
     * A property initializer writes straight to the backing field and never runs the custom
     * setter. So creating this object does not call privacySetMode, and the SDK keeps whatever
     * privacy mode it already had until something assigns isEnabled.
     */
    override var isEnabled: Boolean = false
        set(value) {
            // Each Boolean maps to exactly one of the two mode strings, true to "optin" and false
            // to "optout". Assigning the same value twice still calls the SDK again.
            val status = if (value) {
                "optin"
            } else {
                "optout"
            }

            // The SDK call runs before the backing field is written. If privacySetMode throws, the
            // exception leaves the setter early and isEnabled keeps its previous value.
            analytics.privacySetMode(status)

            // Storing the value last keeps the getter consistent with the mode most recently
            // handed to the SDK.
            field = value
        }

    /**
     * The SDK's single instance, shared by every PianoStrategy and by PianoTracker. The opt-in
     * setter is the only place this property is used. Screen, event and user data go through
     * tracker.analytics instead.
     */
    val analytics: PianoAnalytics = PianoAnalytics.getInstance(context)

    /**
     * Unlike the isEnabled setter, screen, event and user data all go through tracker.analytics.
     * Screen tracking therefore depends on tracker being configured, not on the analytics
     * property.
     */
    override fun onScreen(screenTag: ScreenTag) {
        // toPianoScreenTag can return null. For a screen with no Piano counterpart the let block
        // is skipped, so nothing is logged and nothing is sent.
        screenTag.toPianoScreenTag()?.let { pianoScreenTag ->
            tracker.logger.logFormatted("PIANO : TRACK_SCREEN", pianoScreenTag.tagName)

            // The map always holds a single entry, with "page" set to the Piano tag name. The
            // value type is Any? to match the parameter map the Event constructor receives here.
            val params = HashMap<String, Any?>().apply {
                put("page", pianoScreenTag.tagName)
            }

            // Every tracked screen shares the event name "page.display", so screens are told apart
            // only by their "page" property.
            val event = Event("page.display", params)

            // Each screen is sent on its own as a one-element list. No batching happens across
            // calls.
            tracker.analytics.sendEvents(listOf(event))
        }
    }

    /**
     * screenTag is optional, and a null value or one that maps to no Piano tag only drops the
     * "page" property. The event is still sent as long as eventTag itself maps.
     */
    override fun onEvent(eventTag: EventTag, screenTag: ScreenTag?) {
        // Every branch of this when yields a Piano tag or null, and a null result means the event
        // is silently dropped. The outer else, and the inner else branches for AccountEventTag and
        // CreditInsuranceEventTag, return null for any subtype not listed. The other inner whens
        // have no else, so because they are expressions the compiler requires them to cover every
        // subtype, and adding a subtype to those families will not compile until it is mapped
        // here. Data-carrying subtypes copy their fields into the Piano tag's constructor, while
        // the others map to a fixed Piano tag.
        val piano: PianoEventTag? = when (eventTag) {
            is AccountEventTag -> when (eventTag) {
                is AccountEventTag.BnaAccountCreationNoBioWaitingChatButton -> PianoAccountEventTag.BnaAccountCreationNoBioWaitingChatButton
                is AccountEventTag.BnaAccountCreationNoBioWaitingErrorButton -> PianoAccountEventTag.BnaAccountCreationNoBioWaitingErrorButton
                is AccountEventTag.BnaAccountCreationNoBioWaitingIbanCopyButton -> PianoAccountEventTag.BnaAccountCreationNoBioWaitingIbanCopyButton
                is AccountEventTag.BnaAccountCreationSuccessAppButton -> PianoAccountEventTag.BnaAccountCreationSuccessAppButton
                is AccountEventTag.BnaAccountCreationSuccessIbanCopyButton -> PianoAccountEventTag.BnaAccountCreationSuccessIbanCopyButton
                is AccountEventTag.BnaAccountCreationSuccessIbanShareButton -> PianoAccountEventTag.BnaAccountCreationSuccessIbanShareButton
                is AccountEventTag.HomePageLiveChatButton -> PianoAccountEventTag.HomePageLiveChatButton
                is AccountEventTag.HomePageProfileButton -> PianoAccountEventTag.HomePageProfileButton
                is AccountEventTag.HomePageQuickActionCopyIbanButton -> PianoAccountEventTag.HomePageQuickActionCopyIbanButton
                is AccountEventTag.HomePageQuickActionMenuButton -> PianoAccountEventTag.HomePageQuickActionMenuButton
                is AccountEventTag.HomePageQuickActionTransferButton -> PianoAccountEventTag.HomePageQuickActionTransferButton
                is AccountEventTag.HomePageTrayEventClick -> PianoAccountEventTag.HomePageTrayEventClick
                is AccountEventTag.HomePageTrayTransactionsClick -> PianoAccountEventTag.HomePageTrayTransactionsClick
                is AccountEventTag.BnaClientServiceFaqClicked -> PianoAccountEventTag.BnaClientServiceFaqClicked
                is AccountEventTag.DownloadContract -> PianoAccountEventTag.DownloadContract
                is AccountEventTag.DownloadSelfCert -> PianoAccountEventTag.DownloadSelfCert
                else -> null
            }

            is AdditionalInformationEventTag -> when (eventTag) {
                is AdditionalInformationEventTag.AddCountry -> PianoAdditionalInformationEventTag.AddCountry
                is AdditionalInformationEventTag.AddCountryContinue -> PianoAdditionalInformationEventTag.AddCountryContinue(
                    country = eventTag.country,
                    selectedCountriesNb = eventTag.selectedCountriesNb
                )
                is AdditionalInformationEventTag.AddFiscalResidence -> PianoAdditionalInformationEventTag.AddFiscalResidence
                is AdditionalInformationEventTag.AddFiscalResidenceCityContinue -> PianoAdditionalInformationEventTag.AddFiscalResidenceCityContinue
                is AdditionalInformationEventTag.AddressContinue -> PianoAdditionalInformationEventTag.AddressContinue(
                    isPostalAddressSame = eventTag.isPostalAddressSame
                )
                is AdditionalInformationEventTag.AmericanCitizen -> PianoAdditionalInformationEventTag.AmericanCitizen(
                    isAmerican = eventTag.isAmerican
                )
                is AdditionalInformationEventTag.AmericanCitizenContinue -> PianoAdditionalInformationEventTag.AmericanCitizenContinue
                is AdditionalInformationEventTag.AnnualIncomeContinue -> PianoAdditionalInformationEventTag.AnnualIncomeContinue
                is AdditionalInformationEventTag.FinancialAssets -> PianoAdditionalInformationEventTag.FinancialAssets
                is AdditionalInformationEventTag.JobTitleContinue -> PianoAdditionalInformationEventTag.JobTitleContinue(
                    title = eventTag.title
                )
                is AdditionalInformationEventTag.ProfessionSectorContinue -> PianoAdditionalInformationEventTag.ProfessionSectorContinue
                is AdditionalInformationEventTag.ProfessionSectorSelection -> PianoAdditionalInformationEventTag.ProfessionSectorSelection(
                    selectedItem = eventTag.selectedItem
                )
                is AdditionalInformationEventTag.ProfessionSituationContinue -> PianoAdditionalInformationEventTag.ProfessionSituationContinue
                is AdditionalInformationEventTag.RealEstateOwnerContinue -> PianoAdditionalInformationEventTag.RealEstateOwnerContinue(
                    isRealEstateOwner = eventTag.isRealEstateOwner
                )
                is AdditionalInformationEventTag.ProfessionSituationSelection -> PianoAdditionalInformationEventTag.ProfessionSituationSelection(
                    selectedItem = eventTag.selectedItem
                )
            }

            is BackEventTag -> when (eventTag) {
                is BackEventTag.CAActionBackEventTag -> PianoBackEventTag.CAActionBackEventTag
            }

            is CAGetUserEventTag -> PianoCAGetUserEventTag(
                isRegistered = eventTag.isRegistered
            )

            is CreditInsuranceEventTag -> when (eventTag) {
                is CreditInsuranceEventTag.CreditInsuranceHomeEventTag.DebtConsolidationLoanChosen -> PianoCreditInsuranceEventTag.DebtConsolidationLoanChosen
                is CreditInsuranceEventTag.CreditInsuranceHomeEventTag.MobileInsuranceChosen -> PianoCreditInsuranceEventTag.MobileInsuranceChosen
                is CreditInsuranceEventTag.CreditInsuranceHomeEventTag.MyProductsButtonClick -> PianoCreditInsuranceEventTag.MyProductsButtonClick
                is CreditInsuranceEventTag.CreditInsuranceHomeEventTag.PersonalLoadChosen -> PianoCreditInsuranceEventTag.PersonalLoadChosen
                is CreditInsuranceEventTag.ProductDetailsEventTag.CardInsuranceServicesAccess -> PianoCreditInsuranceEventTag.CardInsuranceServicesAccess
                is CreditInsuranceEventTag.ProductDetailsEventTag.HelpLineCall -> PianoCreditInsuranceEventTag.HelpLineCall
                is CreditInsuranceEventTag.ProductDetailsEventTag.InsuranceSubscriptionStepsBrowsing -> PianoCreditInsuranceEventTag.InsuranceSubscriptionStepsBrowsing
                is CreditInsuranceEventTag.ProductDetailsEventTag.CreditSubscriptionStepsBrowsing -> PianoCreditInsuranceEventTag.CreditSubscriptionStepsBrowsing
                is CreditInsuranceEventTag.ProductDetailsEventTag.FaqAnswerClick -> PianoCreditInsuranceEventTag.FaqAnswerClick(
                    questionNumber = eventTag.questionNumber
                )
                is CreditInsuranceEventTag.ProductDetailsEventTag.PdfRetrieval -> PianoCreditInsuranceEventTag.PdfRetrieval(
                    tag = eventTag.tag
                )
                is CreditInsuranceEventTag.ProductDetailsEventTag.SubscriptionClick -> PianoCreditInsuranceEventTag.SubscriptionClick
                is CreditInsuranceEventTag.SubscriptionConfirmationEventTag.AssistanceCalling -> PianoCreditInsuranceEventTag.SubscriptionAssistanceCalling
                is CreditInsuranceEventTag.SubscriptionConfirmationEventTag.AssistanceFaqRedirection -> PianoCreditInsuranceEventTag.SubscriptionAssistanceFaqRedirection
                is CreditInsuranceEventTag.SubscriptionConfirmationEventTag.BackToOffers -> PianoCreditInsuranceEventTag.SubscriptionBackToOffers
                is CreditInsuranceEventTag.SubscriptionConfirmationEventTag.CreditSynthesisAccess -> PianoCreditInsuranceEventTag.CreditSubscriptionSynthesisAccess
                is CreditInsuranceEventTag.SubscriptionConfirmationEventTag.InsuranceSynthesisAccess -> PianoCreditInsuranceEventTag.InsuranceSubscriptionSynthesisAccess
                is CreditInsuranceEventTag.ScreenBack -> PianoCreditInsuranceEventTag.ScreenBack
                is CreditInsuranceEventTag.InsuranceSynthesisEventTag.InsuranceContractManagement -> PianoCreditInsuranceEventTag.InsuranceContractManagement
                is CreditInsuranceEventTag.InsuranceSynthesisEventTag.ClaimDeclaration -> PianoCreditInsuranceEventTag.InsuranceClaimDeclaration
                is CreditInsuranceEventTag.InsuranceSynthesisEventTag.TerminationRequest -> PianoCreditInsuranceEventTag.InsuranceTerminationRequest
                else -> null
            }

            is LandingEventTag -> when (eventTag) {
                is LandingEventTag.CreateAccount -> PianoLandingEventTag.CreateAccount
                is LandingEventTag.LegalNotice -> PianoLandingEventTag.LegalNotice
                is LandingEventTag.Login -> PianoLandingEventTag.Login
                is LandingEventTag.Opposition -> PianoLandingEventTag.Opposition
                is LandingEventTag.LoginScreenBiometricAttempt -> PianoLandingEventTag.LoginScreenBiometricAttempt(
                    isValid = eventTag.isValid
                )
                is LandingEventTag.LoginScreenForgotPasscode -> PianoLandingEventTag.LoginScreenForgotPasscode
                is LandingEventTag.LoginScreenPasscodeEntry -> PianoLandingEventTag.LoginScreenPasscodeEntry(
                    isValid = eventTag.isValid
                )
            }

            is OnBoardingEventTag -> when (eventTag) {
                is OnBoardingEventTag.CoverStart -> PianoOnBoardingEventTag.CoverStart
                is OnBoardingEventTag.AddFiscalResidenceEnterTin -> PianoOnBoardingEventTag.AddFiscalResidenceEnterTin(
                    isValid = eventTag.isValid
                )
                is OnBoardingEventTag.ApplicationSubmissionContinue -> PianoOnBoardingEventTag.ApplicationSubmissionContinue(
                    waiverOfWithdrawal = eventTag.waiverOfWithdrawal
                )
                is OnBoardingEventTag.ApplicationReviewEditField -> PianoOnBoardingEventTag.ApplicationReviewEditField(
                    modifiedField = eventTag.modifiedField
                )
                is OnBoardingEventTag.ApplicationReviewContinue -> PianoOnBoardingEventTag.ApplicationReviewContinue
                is OnBoardingEventTag.ResidenceProofUploadDoc -> PianoOnBoardingEventTag.ResidenceProofUploadDoc(
                    isValidDocument = eventTag.isValidDocument
                )
                is OnBoardingEventTag.ResidenceProofAcceptedDocSavings -> PianoOnBoardingEventTag.ResidenceProofAcceptedDocSavings
                is OnBoardingEventTag.ResidenceProofContinueSaving -> PianoOnBoardingEventTag.ResidenceProofContinueSaving
                is OnBoardingEventTag.ResidenceProofAcceptedDoc -> PianoOnBoardingEventTag.ResidenceProofAcceptedDoc
                is OnBoardingEventTag.ResidenceProofContinue -> PianoOnBoardingEventTag.ResidenceProofContinue
            }

            is VerificationEventTag -> when (eventTag) {
                is VerificationEventTag.ContentInformation -> PianoVerificationEventTag.ContentInformation
                is VerificationEventTag.ContentAgree -> PianoVerificationEventTag.ContentAgree
                is VerificationEventTag.ContentRefuse -> PianoVerificationEventTag.ContentRefuse
                is VerificationEventTag.Continue -> PianoVerificationEventTag.Continue
                is VerificationEventTag.VerificationCoverStart -> PianoVerificationEventTag.VerificationCoverStart
                is VerificationEventTag.IdnowCancelled -> PianoVerificationEventTag.IdnowCancelled(eventTag.message)
                is VerificationEventTag.IdnowError -> PianoVerificationEventTag.IdnowError(eventTag.message)
                is VerificationEventTag.IdnowFinished -> PianoVerificationEventTag.IdnowFinished(eventTag.message)
                is VerificationEventTag.NameInputContinue -> PianoVerificationEventTag.NameInputContinue
                is VerificationEventTag.PhoneNumberInputContinue -> PianoVerificationEventTag.PhoneNumberInputContinue
                is VerificationEventTag.PhoneNumberInputCountrySelected -> PianoVerificationEventTag.PhoneNumberInputCountrySelected(
                    countryCodeSelected = eventTag.countryCodeSelected
                )
                is VerificationEventTag.ViewPrivacyPolicy -> PianoVerificationEventTag.ViewPrivacyPolicy
                is VerificationEventTag.ViewTermsAndConditions -> PianoVerificationEventTag.ViewTermsAndConditions
                is VerificationEventTag.NonBiometricWelnoLinIntroContinue -> PianoVerificationEventTag.NonBiometricWelnoLinIntroContinue
                is VerificationEventTag.NonBiometricWelnoLinSdkError -> PianoVerificationEventTag.NonBiometricWelnoLinSdkError(
                    sdkMessage = eventTag.sdkMessage
                )
                is VerificationEventTag.NonBiometricWelnoLinSdkFinished -> PianoVerificationEventTag.NonBiometricWelnoLinSdkFinished
                is VerificationEventTag.NonBiometricCoverContinue -> PianoVerificationEventTag.NonBiometricCoverContinue
                is VerificationEventTag.NonBiometricCoverReturn -> PianoVerificationEventTag.NonBiometricCoverReturn
                is VerificationEventTag.NonBiometricOtpEntryEditPhone -> PianoVerificationEventTag.NonBiometricOtpEntryEditPhone
                is VerificationEventTag.NonBiometricOtpEntryOtpEntered -> PianoVerificationEventTag.NonBiometricOtpEntryOtpEntered(
                    otpValidationStatus = eventTag.otpValidationStatus
                )
                is VerificationEventTag.NonBiometricOtpEntrySendSms -> PianoVerificationEventTag.NonBiometricOtpEntrySendSms
                is VerificationEventTag.NonBiometricViewContractsContract -> PianoVerificationEventTag.NonBiometricViewContractsContract
                is VerificationEventTag.NonBiometricViewContractsGtu -> PianoVerificationEventTag.NonBiometricViewContractsGtu
                is VerificationEventTag.NonBiometricWaitingScreenRefresh -> PianoVerificationEventTag.NonBiometricWaitingScreenRefresh
            }

            is RegistrationEventTag -> when (eventTag) {
                is RegistrationEventTag.ActionCommercialOptin -> PianoRegistrationEventTag.ActionCommercial(
                    hasConsentedToEmail = eventTag.hasConsentedToEmail,
                    hasConsentedToSms = eventTag.hasConsentedToSms,
                    hasConsentedToPushNotification = eventTag.hasConsentedToPushNotification
                )
                is RegistrationEventTag.ActionContinue -> PianoRegistrationEventTag.ActionContinue
                is RegistrationEventTag.ActionResendEmail -> PianoRegistrationEventTag.ActionResendEmail
                is RegistrationEventTag.ActionSecurityQuestions -> PianoRegistrationEventTag.ActionSecurityQuestions(
                    questionsIndex = eventTag.questionsIndex
                )
                is RegistrationEventTag.BeginButton -> PianoRegistrationEventTag.BeginButton
                is RegistrationEventTag.BiometricsType -> PianoRegistrationEventTag.BiometricsType(
                    type = eventTag.type
                )
                is RegistrationEventTag.CodeEnteredManually -> PianoRegistrationEventTag.CodeEnteredManually(
                    isValid = eventTag.isValid,
                    isExpired = eventTag.isExpired
                )
                is RegistrationEventTag.ActionLater -> PianoRegistrationEventTag.ActionLater
                is RegistrationEventTag.EnterCodeManually -> PianoRegistrationEventTag.EnterCodeManually
                is RegistrationEventTag.InputEmailContinue -> PianoRegistrationEventTag.InputEmailContinue(
                    isValid = eventTag.isValid,
                    alreadyExists = eventTag.alreadyExists
                )
                is RegistrationEventTag.ChoiceOfOffersContinueButtonClicked -> PianoRegistrationEventTag.ChoiceOfOffersContinueButtonClicked(
                    selectedOfferName = eventTag.selectedOfferName
                )
                is RegistrationEventTag.CoverStart -> PianoRegistrationEventTag.CoverStart
                is RegistrationEventTag.ManualCodeModalClosed -> PianoRegistrationEventTag.ManualCodeModalClosed
                is RegistrationEventTag.OpenEmail -> PianoRegistrationEventTag.OpenEmail
                is RegistrationEventTag.PasscodeConfirmationValue -> PianoRegistrationEventTag.PasscodeConfirmationValue(
                    isPasscodeMatches = eventTag.isPasscodeMatches
                )
                is RegistrationEventTag.PasscodeCreationValue -> PianoRegistrationEventTag.PasscodeCreationValue(
                    isValid = eventTag.isValid
                )
                is RegistrationEventTag.ResendEmail -> PianoRegistrationEventTag.ResendEmail
            }

            is SavingsEventTag -> when (eventTag) {
                is SavingsEventTag.CharacteristicQuestion -> PianoSavingsEventTag.CharacteristicQuestion(
                    questionNumber = eventTag.questionNumber
                )
                is SavingsEventTag.ConfirmationContinue -> PianoSavingsEventTag.ConfirmationContinue
                is SavingsEventTag.FirstDepositContinue -> PianoSavingsEventTag.FirstDepositContinue
                is SavingsEventTag.FirstDepositError -> PianoSavingsEventTag.FirstDepositError
                is SavingsEventTag.NoticeCheckbox -> PianoSavingsEventTag.NoticeCheckbox
                is SavingsEventTag.NoticeContinue -> PianoSavingsEventTag.NoticeContinue
                is SavingsEventTag.NoticeGtc -> PianoSavingsEventTag.NoticeGtc
                is SavingsEventTag.OpenLivret -> PianoSavingsEventTag.OpenLivret
                is SavingsEventTag.StartSavings -> PianoSavingsEventTag.StartSavings
                is SavingsEventTag.DashboardSetting -> PianoSavingsEventTag.DashboardSetting
                is SavingsEventTag.TaxExemption -> PianoSavingsEventTag.TaxExemption
                is SavingsEventTag.StatementDetail -> PianoSavingsEventTag.StatementDetail
                is SavingsEventTag.HomeClick -> PianoSavingsEventTag.HomeClick
                is SavingsEventTag.TaxExemptionDownload -> PianoSavingsEventTag.TaxExemptionDownload
                is SavingsEventTag.DiscoverLivretA -> PianoSavingsEventTag.DiscoverLivretA
                is SavingsEventTag.DiscoverLivret -> PianoSavingsEventTag.DiscoverLivret
                is SavingsEventTag.DiscoverLdds -> PianoSavingsEventTag.DiscoverLdds
                is SavingsEventTag.LivretDetailCopyIban -> PianoSavingsEventTag.LivretDetailCopyIban
            }

            is PaymentEventTag -> when (eventTag) {
                is PaymentEventTag.BeneficiaryAddButton -> PianoPaymentEventTag.BeneficiaryAddButton
                is PaymentEventTag.BeneficiaryDetailsModalButton -> PianoPaymentEventTag.BeneficiaryDetailsModalButton
                is PaymentEventTag.BeneficiaryIbanContainsSpecifics -> PianoPaymentEventTag.BeneficiaryIbanContainsSpecifics
                is PaymentEventTag.BeneficiarySelectItem -> PianoPaymentEventTag.BeneficiarySelectItem
                is PaymentEventTag.BeneficiaryTypingIban -> PianoPaymentEventTag.BeneficiaryTypingIban
                is PaymentEventTag.BeneficiaryTypingLabelValue -> PianoPaymentEventTag.BeneficiaryTypingLabelValue
                is PaymentEventTag.BeneficiaryTypingNameValue -> PianoPaymentEventTag.BeneficiaryTypingNameValue
                is PaymentEventTag.DashboardRetryButton -> PianoPaymentEventTag.DashboardRetryButton
                is PaymentEventTag.MandatesButton -> PianoPaymentEventTag.MandatesButton
                is PaymentEventTag.ChooseAccountsButton -> PianoPaymentEventTag.ChooseAccountsButton
                is PaymentEventTag.SummaryValidationButton -> PianoPaymentEventTag.SummaryValidationButton
                is PaymentEventTag.TransferModifyReasonButton -> PianoPaymentEventTag.TransferModifyReasonButton
                is PaymentEventTag.TransferModalReasonValidationButton -> PianoPaymentEventTag.TransferModalReasonValidationButton
                is PaymentEventTag.TransferValidationButton -> PianoPaymentEventTag.TransferValidationButton
                is PaymentEventTag.TransferShowCalenderButton -> PianoPaymentEventTag.TransferShowCalenderButton
                is PaymentEventTag.BeneficiaryIbanNotIban -> PianoPaymentEventTag.BeneficiaryIbanNotIban
                is PaymentEventTag.BeneficiaryRefreshButton -> PianoPaymentEventTag.BeneficiaryRefreshButton
                is PaymentEventTag.TransfersCreateNewTransferButton -> PianoPaymentEventTag.TransfersCreateNewTransferButton
                is PaymentEventTag.TransfersMandatesSectionButton -> PianoPaymentEventTag.TransfersMandatesSectionButton
                is PaymentEventTag.TransfersScheduledTransfersSectionButton -> PianoPaymentEventTag.TransfersScheduledTransfersSectionButton
                is PaymentEventTag.BeneficiaryLabelValueContainsSpecifics -> PianoPaymentEventTag.BeneficiaryLabelValueContainsSpecifics
                is PaymentEventTag.BeneficiaryNameValueContainsSpecifics -> PianoPaymentEventTag.BeneficiaryNameValueContainsSpecifics
                is PaymentEventTag.DashboardRecentBeneficiary -> PianoPaymentEventTag.DashboardRecentBeneficiary
                is PaymentEventTag.BeneficiaryAddValidationButton -> PianoPaymentEventTag.BeneficiaryAddValidationButton
                is PaymentEventTag.BeneficiariesButton -> PianoPaymentEventTag.BeneficiariesButton
                is PaymentEventTag.BeneficiaryIbanReachabilityKo -> PianoPaymentEventTag.BeneficiaryIbanReachabilityKo
                is PaymentEventTag.BeneficiaryIbanReachabilityUnavailable -> PianoPaymentEventTag.BeneficiaryIbanReachabilityUnavailable
                is PaymentEventTag.TransferAmount -> PianoPaymentEventTag.TransferAmount(
                    amount = eventTag.amount
                )
                is PaymentEventTag.TransferErrorAmountLessThanMin -> PianoPaymentEventTag.TransferErrorAmountLessThanMin
                is PaymentEventTag.TransferErrorAmountBelowBalance -> PianoPaymentEventTag.TransferErrorAmountBelowBalance
                is PaymentEventTag.TransfersMandatesDisplay -> PianoPaymentEventTag.TransfersMandatesDisplay(
                    numberOfMandates = eventTag.numberOfMandates
                )
                is PaymentEventTag.TransfersScheduledTransfersDisplay -> PianoPaymentEventTag.TransfersScheduledTransfersDisplay(
                    numberOfScheduledTransfers = eventTag.numberOfScheduledTransfers
                )
                is PaymentEventTag.ScheduledTransferInfoAmountBelowBalance -> PianoPaymentEventTag.ScheduledTransferInfoAmountBelowBalance
            }

            is RecoveryEventTag -> when (eventTag) {
                is RecoveryEventTag.ActionForgetPasscodeContinue -> PianoRecoveryEventTag.ActionForgetPasscodeContinue
                is RecoveryEventTag.ActionVerifySecurityQuestionsContinue -> PianoRecoveryEventTag.ActionVerifySecurityQuestionsContinue(
                    isCorrectAnswer = eventTag.isCorrectAnswer
                )
                is RecoveryEventTag.ActionRecoverySuccessContinue -> PianoRecoveryEventTag.ActionRecoverySuccessContinue
                is RecoveryEventTag.ActionUseBiometrics -> PianoRecoveryEventTag.ActionUseBiometrics(
                    biometricsType = eventTag.biometricsType
                )
                is RecoveryEventTag.ActionEnterConfirmPasscode -> PianoRecoveryEventTag.ActionEnterConfirmPasscode(
                    matchesPasscode = eventTag.matchesPasscode
                )
                is RecoveryEventTag.ActionEnterNewPasscode -> PianoRecoveryEventTag.ActionEnterNewPasscode(
                    isValid = eventTag.isValid
                )
                is RecoveryEventTag.ActionNonBioCodeReceivedProceed -> PianoRecoveryEventTag.ActionNonBioCodeReceivedProceed
                is RecoveryEventTag.ActionNonBioOverviewProceed -> PianoRecoveryEventTag.ActionNonBioOverviewProceed
                is RecoveryEventTag.ActionNonBioOverviewReturn -> PianoRecoveryEventTag.ActionNonBioOverviewReturn
                is RecoveryEventTag.ActionRecoveryDeviceVerificationOverviewContinue -> PianoRecoveryEventTag.ActionRecoveryDeviceVerificationOverviewContinue
                is RecoveryEventTag.ActionSkipBiometrics -> PianoRecoveryEventTag.ActionSkipBiometrics
                is RecoveryEventTag.ActionNewDeviceConsentAgreeButton -> PianoRecoveryEventTag.ActionNewDeviceConsentAgreeButton
                is RecoveryEventTag.ActionNewDeviceConsentInformationButton -> PianoRecoveryEventTag.ActionNewDeviceConsentInformationButton
                is RecoveryEventTag.ActionNewDeviceConsentRefuseButton -> PianoRecoveryEventTag.ActionNewDeviceConsentRefuseButton
            }

            is ProfileSettingsEventTag -> when (eventTag) {
                is ProfileSettingsEventTag.InfoPersonalButtonClick -> PianoProfileSettingsEventTag.InfoPersonalButtonClickSettings
                is ProfileSettingsEventTag.DocumentsButtonClick -> PianoProfileSettingsEventTag.DocumentsButtonClickSettings
                is ProfileSettingsEventTag.SecurityButtonClick -> PianoProfileSettingsEventTag.SecurityButtonClickSettings
                is ProfileSettingsEventTag.DocumentsContractButtonClick -> PianoProfileSettingsEventTag.DocumentsContractButtonClickSettings
                is ProfileSettingsEventTag.DocumentsAutoCertificateFiscalButtonClick -> PianoProfileSettingsEventTag.DocumentsAutoCertificateFiscalButtonClickSettings
                is ProfileSettingsEventTag.PersonalInfoEditEmailButtonClick -> PianoProfileSettingsEventTag.PersonalInfoEditEmailButtonClickSettings
                is ProfileSettingsEventTag.PersonalInfoEditPhoneButtonClick -> PianoProfileSettingsEventTag.PersonalInfoEditPhoneButtonClickSettings
                is ProfileSettingsEventTag.FaqClicked -> PianoProfileSettingsEventTag.FaqClickedSettings
                is ProfileSettingsEventTag.PersonalInfoViewFiscaliteButtonClick -> PianoProfileSettingsEventTag.PersonalInfoViewFiscaliteButtonClickSettings
                is ProfileSettingsEventTag.PersonalInfoViewIdentityButtonClick -> PianoProfileSettingsEventTag.PersonalInfoViewIdentityButtonClickSettings
                is ProfileSettingsEventTag.PersonalEditEmailContinueButtonClick -> PianoProfileSettingsEventTag.PersonalEditEmailContinueButtonClickSettings(
                    isEmailValid = eventTag.isEmailValid,
                    emailAlreadyExists = eventTag.emailAlreadyExists
                )
            }

            else -> null
        }

        // Only a mapped event reaches logging and sending. The smart-cast name piano is used
        // inside the block rather than it, so both names refer to the same non-null tag.
        piano?.let {
            // The screen is mapped on the same path as onScreen, so an event's "page" value
            // matches the name a screen display would report for that screen.
            val pianoScreenTag = screenTag?.toPianoScreenTag()

            // The log line joins the tag's parameters as name=value pairs, using joinToString's
            // default ", " separator, and ends with the screen name. For example, an event named
            // "e" with parameters ("a", 1) and ("b", true) and no screen logs as "e : a=1, b=true
            // - screenName : null".
            tracker.logger.logFormatted(
                "PIANO : TRACK_EVENT",
                "${piano.eventName} : ${piano.eventParams.joinToString(
                    transform = { eventParam -> "${eventParam.first}=${eventParam.second}" }
                )} - screenName : ${pianoScreenTag?.tagName}"
            )

            // The event's properties are built here. "click" always gets a value, and "page" is
            // added only when a screen tag maps to a Piano screen tag.
            val params = HashMap<String, Any?>().apply {
                // An event with parameters has its "click" text built from its name and a
                // parameter, while an event without parameters sends the bare event name.
                if (piano.eventParams.isNotEmpty()) {
                    // The "click" value joins name and parameter as name:param=value. For example,
                    // an event named "e" with the single parameter ("valid", false) produces
                    // "e:valid=false".
                    piano.eventParams.forEach { eventParam ->
                        put(
                            "click",
                            "${piano.eventName}:${eventParam.first}=${eventParam.second}"
                        )

                        // "page" is written inside the loop, but it always receives the same tag
                        // name, so repeating the write does not change the result.
                        pianoScreenTag?.tagName?.let { tagName ->
                            put("page", tagName)
                        }
                    }
                } else {
                    // A parameterless tag such as a plain button click sends its event name
                    // unchanged as "click".
                    put("click", piano.eventName)

                    // This repeats the "page" rule from the parameter branch, so both branches
                    // attach the screen in the same way.
                    pianoScreenTag?.tagName?.let { tagName ->
                        put("page", tagName)
                    }
                }
            }

            // Every mapped event shares the name "click.action", and events are told apart only by
            // the text in "click".
            val event = Event("click.action", params)

            // Like screens, each event is sent on its own as a one-element list.
            tracker.analytics.sendEvents(listOf(event))
        }
    }

    /**
     * Each call replaces the SDK's visitor id with one derived from the given user. Calling it
     * again for another user switches the id that later events are sent under.
     */
    override fun onUser(user: User) {
        // The user id, after a fixed prefix, is converted to bytes with Kotlin's default UTF-8
        // charset and hashed with SHA-256, giving 32 bytes. The fold turns each byte into two
        // lowercase hex digits, so the result is always 64 characters long. Because the hash is
        // deterministic, the same userId always produces the same visitor id, across sessions and
        // devices. Java's %x formats a negative byte as its unsigned value, so a byte of -1
        // becomes "ff".
        val hashedIdentifier = MessageDigest
            .getInstance("SHA-256")
            .digest(
                "ZGRMG-${user.userId}".toByteArray()
            )
            .fold("") { hex, it -> hex + "%02x".format(it) }

        // Only "visitorId" is put into this Configuration, and the value handed to the SDK is the
        // digest, never userId itself.
        val configuration = Configuration().apply {
            put("visitorId", hashedIdentifier)
        }

        // The configuration goes to tracker.analytics, the same SDK handle used for sending
        // screens and events, so events sent after this call are tied to the hashed visitor id.
        tracker.analytics.setConfiguration(configuration)
    }
}
