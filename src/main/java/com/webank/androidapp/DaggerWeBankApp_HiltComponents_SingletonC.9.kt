/*
 * Builds every view model of one view-model scope, plus one ID-verification manager, by integer
 * id, using Dagger-style providers. ViewModelCImpl holds a back reference to the singleton
 * component, the scope's SavedStateHandle and one typed Provider per view-model type.
 * SwitchingProvider carries a fixed id and both components. Each get() splits the id by hundreds
 * and runs the matching branch of one of two switches. Each branch gathers singleton-scope
 * providers and per-scope helpers, builds repositories and use cases inline, and returns the new
 * object cast to T. An id outside 0 to 111 throws AssertionError.
 */
package com.webank.androidapp

import androidx.lifecycle.SavedStateHandle
import com.webank.androidapp.di.AppModule
import com.webank.androidapp.di.AppModule_ProvideLocaleFactory
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel
import com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel
import com.webank.androidapp.ui.screen.mainapp.MainAppViewModel
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityViewModel
import com.webank.androidapp.ui.screen.transactioncontest.TransactionContestViewModel
import com.webank.data.account.detail.AccountDetailRemoteRepository
import com.webank.data.account.remoteconfig.RemoteConfigRemoteRepository
import com.webank.data.account.timeline.TimelineEventsRemoteRepository
import com.webank.data.authentication.debug.DebugRepositoryImpl
import com.webank.data.authentication.token.decode.DecodeJwtTokenRepositoryImpl
import com.webank.data.card.limits.CardLimitsRemoteRepository
import com.webank.data.geogov.GeoGovRemoteRepository
import com.webank.domain.authentication.debug.SwitchUserUseCase
import com.webank.domain.authentication.token.GetUserRoleUseCase
import com.webank.domain.authentication.token.SaveUserTokenUseCase
import com.webank.domain.core.GetApplicantSummaryUseCase
import com.webank.domain.core.GetLocalAccountNumberUseCase
import com.webank.domain.core.SaveLocalAccountNumberUseCase
import com.webank.domain.core.inappreview.IncrementOperationsCountUseCase
import com.webank.domain.core.offer.GetCardOffersUseCase
import com.webank.domain.core.offer.GetSavedSelectedOfferUseCase
import com.webank.domain.core.passcode.PasscodesValidatorUseCase
import com.webank.domain.core.session.ResetSessionDurationUseCase
import com.webank.domain.core.session.StartSessionUseCase
import com.webank.domain.core.user.RetrieveUserPhoneNumberUseCase
import com.webank.domain.core.user.SaveUserPhoneNumberUseCase
import com.webank.domain.remoteconfig.availability.GetServiceAvailabilityDetailsUseCase
import com.webank.domain.remoteconfig.featureflags.GetFaqUrlUseCase
import com.webank.domain.user.usecase.CreateUserUseCase
import com.webank.domain.user.usecase.GetUserUseCase
import com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase
import com.webank.repo.account.detail.RetrieveAccountDetailUseCase
import com.webank.repo.account.detail.RetrieveAccountRibFileUseCase
import com.webank.repo.account.information.RetrieveRemoteConfigUseCase
import com.webank.repo.account.timelineevents.RetrieveTransactionDetailUseCase
import com.webank.repo.acquisition.applicant.usecase.CreateApplicantIdentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantUseCase
import com.webank.repo.acquisition.authentication.RemoveIdentIdUseCase
import com.webank.repo.acquisition.authentication.SaveBiometricRegistrationUseCase
import com.webank.repo.acquisition.geogov.RetrieveGeoGovCommunesUseCase
import com.webank.repo.acquisition.recovery.GetUserSecurityQuestionsUseCase
import com.webank.repo.acquisition.recovery.VerifyUserSecurityQuestionsUseCase
import com.webank.repo.card.nfc.LockNfcCardUseCase
import com.webank.repo.card.nfc.NfcCardUseCase
import com.webank.repo.card.nfc.UnlockNfcCardUseCase
import com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase
import com.webank.repo.card.tapandpay.external.IsWalletTokenTimestampValidUseCase
import com.webank.repo.credit.usecase.GetCreditPartnerInformationUseCase
import com.webank.repo.credit.usecase.GetPdfUseCase
import com.webank.repo.credit.usecase.GetSubscribedInsuranceProductsUseCase
import com.webank.repo.credit.usecase.GetSubscriptionConfirmationUseCase
import com.webank.repo.payment.usecase.ConfirmSensitiveTransferUseCase
import com.webank.repo.payment.usecase.ConfirmTransferUseCase
import com.webank.repo.payment.usecase.GetAllowedDateRangeUseCase
import com.webank.repo.payment.usecase.GetAmountStateUseCase
import com.webank.repo.payment.usecase.GetBeneficiaryMappingUseCase
import com.webank.repo.payment.usecase.GetEncryptedPayloadUseCase
import com.webank.repo.payment.usecase.GetInstantPaymentEligibilityUseCase
import com.webank.repo.payment.usecase.GetInternalAccountsUseCase
import com.webank.repo.payment.usecase.GetMandatesUseCase
import com.webank.repo.payment.usecase.GetTransferPayloadUseCase
import com.webank.repo.payment.usecase.GetTransfersUseCase
import com.webank.repo.savings.usecase.GetAccountDetailUseCase
import com.webank.repo.savings.usecase.GetAffectedPromotionUseCase
import com.webank.repo.savings.usecase.GetBasicOfferWordingUseCase
import com.webank.repo.savings.usecase.GetInterestsUseCase
import com.webank.repo.savings.usecase.GetPendingProductWordingUseCase
import com.webank.repo.savings.usecase.GetPromoOfferWordingUseCase
import com.webank.repo.savings.usecase.GetRemoteFileDocumentUseCase
import com.webank.repo.savings.usecase.GetSavingProductsUseCase
import com.webank.repo.savings.usecase.GetSavingsAccountsListUseCase
import com.webank.repo.savings.usecase.HasValidSavingsAccountUseCase
import com.webank.repo.savings.usecase.IsSavingsProductListEnabledUseCase
import com.webank.ui.account.screen.accountclosure.AccountClosureViewModel
import com.webank.ui.account.screen.accountdetail.CurrentAccountDetailViewModel
import com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureViewModel
import com.webank.ui.account.screen.changeoffer.confirmationoffers.ConfirmationOfferViewModel
import com.webank.ui.account.screen.changeoffer.displayoffers.DisplayOfferViewModel
import com.webank.ui.account.screen.changeoffer.recapoffers.RecapOfferViewModel
import com.webank.ui.account.screen.claim.sendClaim.SendClaimViewModel
import com.webank.ui.account.screen.confirmation.BankAccountCreationViewModel
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailViewModel
import com.webank.ui.account.screen.inboundmobility.InboundMobilityViewModel
import com.webank.ui.acquisition.screen.commercialconsent.CguConsentViewModel
import com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel
import com.webank.ui.acquisition.screen.debug.SwitchUserViewModel
import com.webank.ui.acquisition.screen.editphonenumber.InputPhoneViewModel
import com.webank.ui.acquisition.screen.landing.LandingPageViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.AdditionalInformationViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector.AdditionalInformationActivitySectorViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.coverscreen.AdditionalInformationCoverViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle.AdditionalInformationJobTitleViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities.AdditionalInformationNationalitiesViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation.AdditionalInformationProfessionalSituationViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner.AdditionalInformationRealEstateOwnerViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings.AdditionalInformationSavingsViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.AdditionalInformationTaxResidenceViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer.AdditionalInformationUSTaxpayerViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome.AdditionalInformationYearlyIncomeViewModel
import com.webank.ui.acquisition.screen.onboarding.datareview.DataReviewViewModel
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.RegistrationViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.RegistrationChoiceOfOffersViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation.ChoiceOfOffersConfirmationViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationAltViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents.AlternativeBiometricsDocumentsViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.OptCountDownTimer
import com.webank.ui.acquisition.screen.onboarding.verification.inputname.InputNameViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel
import com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel
import com.webank.ui.acquisition.screen.profile.ProfileSettingsViewModel
import com.webank.ui.acquisition.screen.profile.documents.ProfileDocumentsViewModel
import com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel
import com.webank.ui.acquisition.screen.profile.information.email.ProfileEditEmailViewModel
import com.webank.ui.acquisition.screen.profile.security.ProfileSecurityViewModel
import com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel.ForgotPasscodeViewModel
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationViewModel
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.viewmodel.VerifySecurityQuestionsViewModel
import com.webank.ui.acquisition.utils.IDVerificationManagerImpl
import com.webank.ui.card.block.common.BlockCardViewModel
import com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel
import com.webank.ui.card.cardstatusentry.main.CardStatusViewModel
import com.webank.ui.card.cardstatusentry.pincode.inapp.DisplayPinCodeInAppViewModel
import com.webank.ui.card.cardstatusentry.pincode.inapp.PinCodeViewModel
import com.webank.ui.card.lock.LockCardViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel
import com.webank.ui.card.settings.nfc.common.SettingsCardViewModel
import com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel
import com.webank.ui.card.tapandpay.pushprovisioning.common.PushProvisioningViewModel
import com.webank.ui.commun.timeline.AccountTimelineViewModel
import com.webank.ui.commun.timeline.SavingTimelineViewModel
import com.webank.ui.credit.screen.cardinsurancedetails.CardInsuranceDetailsViewModel
import com.webank.ui.credit.screen.cardinsuranceservices.CardInsuranceServicesViewModel
import com.webank.ui.credit.screen.home.CreditInsuranceHomeViewModel
import com.webank.ui.credit.screen.insurancesynthesis.InsuranceSynthesisViewModel
import com.webank.ui.credit.screen.manageinsurance.ManageInsuranceViewModel
import com.webank.ui.credit.screen.myproducts.MyProductsViewModel
import com.webank.ui.credit.screen.partnerprocess.PartnerProcessViewModel
import com.webank.ui.credit.screen.personalloansynthesis.PersonalLoansSynthesisViewModel
import com.webank.ui.credit.screen.productdetails.ProductDetailsViewModel
import com.webank.ui.credit.screen.renewableloans.RenewableLoanViewModel
import com.webank.ui.credit.screen.subscriptionconfirmation.SubscriptionConfirmationViewModel
import com.webank.ui.payment.accounts.ChooseAccountsViewModel
import com.webank.ui.payment.beneficiary.BeneficiariesViewModel
import com.webank.ui.payment.beneficiary.add.AddBeneficiaryViewModel
import com.webank.ui.payment.confirmation.ConfirmationViewModel
import com.webank.ui.payment.dashboard.PaymentDashboardViewModel
import com.webank.ui.payment.summary.SummaryViewModel
import com.webank.ui.payment.transfer.FillTransferInformationViewModel
import com.webank.ui.payment.transfers.TransfersViewModel
import com.webank.ui.payment.transfers.mandate.details.MandateDetailsViewModel
import com.webank.ui.payment.workflow.SharedTransferViewModel
import com.webank.ui.savings.close.SavingsClosureInformationViewModel
import com.webank.ui.savings.creation.characteristics.SavingsCharacteristicsViewModel
import com.webank.ui.savings.creation.confirmation.ConfirmationViewModels
import com.webank.ui.savings.creation.deposit.SavingsFirstDepositViewModel
import com.webank.ui.savings.creation.notice.NoticeViewModel
import com.webank.ui.savings.creation.products.ProductChoiceViewModel
import com.webank.ui.savings.dashboard.legacy.SavingsDashboardViewModel
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferViewModel
import com.webank.ui.savings.dashboard.offer.promotion.PromoOfferViewModel
import com.webank.ui.savings.dashboard.pending.PendingCreationViewModel
import com.webank.ui.savings.dashboard.products.SavingsProductListViewModel
import com.webank.ui.savings.dashboard.transaction.SavingsTransactionViewModel
import com.webank.ui.savings.detail.SavingAccountDetailViewModel
import com.webank.ui.savings.synthesis.SavingsSynthesisViewModel
import com.webank.ui.savings.taxexemption.SavingsTaxExemptionViewModel
import com.webank.utils.di.DefaultDispatcherProvider
import dagger.internal.DaggerGenerated
import javax.inject.Provider

/*
 * Generated singleton component. This part holds the view-model component
 * implementation: its provider fields, the repository helpers it builds, and a
 * switching provider that creates each view model from an id.
 */
@DaggerGenerated
class DaggerWeBankApp_HiltComponents_SingletonC {

  /**
   * Per-scope component that extends the base ViewModelC type. It stores the singleton component
   * and the SavedStateHandle that the switch hands out. Two inline repository builders are defined
   * here and used by several switch branches.
   */
  class ViewModelCImpl : WeBankApp_HiltComponents.ViewModelC() {
    /**
     * Back reference to the app-wide component. Branches reach loggers, trackers, configs,
     * services and repository factories through it. Some go through this field via
     * viewModelCImpl.singletonCImpl, others through SwitchingProvider's own reference, and the
     * switch treats the two as interchangeable.
     */
    val singletonCImpl: SingletonCImpl

    /**
     * The one handle of this scope. Branches pass it to view models that keep state across
     * recreation, reading it either directly (ids 102, 111, 99) or through
     * ViewModelCImpl.accessSavedStateHandle.
     */
    val savedStateHandle: SavedStateHandle

    /**
     * Typed handle for AccessTTPViewModel, which the switch below constructs under id 0.
     */
    val accessTTPViewModelProvider: Provider<AccessTTPViewModel>

    /**
     * Typed handle for AccountClosureViewModel, constructed under id 1.
     */
    val accountClosureViewModelProvider: Provider<AccountClosureViewModel>

    /**
     * Typed handle for AccountRecoveryNewDeviceViewModel, constructed under id 2.
     */
    val accountRecoveryNewDeviceViewModelProvider: Provider<AccountRecoveryNewDeviceViewModel>

    /**
     * Typed handle for AccountRecoveryViewModel, constructed under id 3.
     */
    val accountRecoveryViewModelProvider: Provider<AccountRecoveryViewModel>

    /**
     * Typed handle for AccountTimelineViewModel, constructed under id 4.
     */
    val accountTimelineViewModelProvider: Provider<AccountTimelineViewModel>

    /**
     * Typed handle for AddBeneficiaryViewModel, constructed under id 5.
     */
    val addBeneficiaryViewModelProvider: Provider<AddBeneficiaryViewModel>

    /**
     * Typed handle for AddExternalWalletCardViewModel, constructed under id 6.
     */
    val addExternalWalletCardViewModelProvider: Provider<AddExternalWalletCardViewModel>

    /**
     * Typed handle for the activity-sector step, constructed under id 7; ids 7 to 18 are the
     * additional-information screens, most of which need only the analytics tracker.
     */
    val additionalInformationActivitySectorViewModelProvider:
        Provider<AdditionalInformationActivitySectorViewModel>

    /**
     * Typed handle for the additional-information cover screen, constructed under id 8.
     */
    val additionalInformationCoverViewModelProvider: Provider<AdditionalInformationCoverViewModel>

    /**
     * Typed handle for the job-title step, constructed under id 9.
     */
    val additionalInformationJobTitleViewModelProvider:
        Provider<AdditionalInformationJobTitleViewModel>

    /**
     * Typed handle for the nationalities step, constructed under id 10.
     */
    val additionalInformationNationalitiesViewModelProvider:
        Provider<AdditionalInformationNationalitiesViewModel>

    /**
     * Typed handle for the professional-situation step, constructed under id 11.
     */
    val additionalInformationProfessionalSituationViewModelProvider:
        Provider<AdditionalInformationProfessionalSituationViewModel>

    /**
     * Typed handle for the real-estate-owner step, constructed under id 12.
     */
    val additionalInformationRealEstateOwnerViewModelProvider:
        Provider<AdditionalInformationRealEstateOwnerViewModel>

    /**
     * Typed handle for the savings step, constructed under id 13.
     */
    val additionalInformationSavingsViewModelProvider:
        Provider<AdditionalInformationSavingsViewModel>

    /**
     * Typed handle for the tax-residence-city step, constructed under id 14, the only step of this
     * group that calls a remote service.
     */
    val additionalInformationTaxResidenceCityViewModelProvider:
        Provider<AdditionalInformationTaxResidenceCityViewModel>

    /**
     * Typed handle for the tax-residence step, constructed under id 15.
     */
    val additionalInformationTaxResidenceViewModelProvider:
        Provider<AdditionalInformationTaxResidenceViewModel>

    /**
     * Typed handle for the US-taxpayer step, constructed under id 16.
     */
    val additionalInformationUSTaxpayerViewModelProvider:
        Provider<AdditionalInformationUSTaxpayerViewModel>

    /**
     * Typed handle for the parent additional-information view model, constructed under id 17.
     */
    val additionalInformationViewModelProvider: Provider<AdditionalInformationViewModel>

    /**
     * Typed handle for the yearly-income step, constructed under id 18.
     */
    val additionalInformationYearlyIncomeViewModelProvider:
        Provider<AdditionalInformationYearlyIncomeViewModel>

    /**
     * Typed handle for AlternativeBiometricsDocumentsViewModel, constructed under id 19.
     */
    val alternativeBiometricsDocumentsViewModelProvider:
        Provider<AlternativeBiometricsDocumentsViewModel>

    /**
     * Typed handle for BalanceAndCardViewModel, constructed under id 20.
     */
    val balanceAndCardViewModelProvider: Provider<BalanceAndCardViewModel>

    /**
     * Typed handle for BankAccountCreationViewModel, constructed under id 21.
     */
    val bankAccountCreationViewModelProvider: Provider<BankAccountCreationViewModel>

    /**
     * Typed handle for BasicOfferViewModel, constructed under id 22.
     */
    val basicOfferViewModelProvider: Provider<BasicOfferViewModel>

    /**
     * Typed handle for BeneficiariesViewModel, constructed under id 23.
     */
    val beneficiariesViewModelProvider: Provider<BeneficiariesViewModel>

    /**
     * Typed handle for BlockCardViewModel, constructed under id 24.
     */
    val blockCardViewModelProvider: Provider<BlockCardViewModel>

    /**
     * Typed handle for CardInsuranceDetailsViewModel, constructed under id 25.
     */
    val cardInsuranceDetailsViewModelProvider: Provider<CardInsuranceDetailsViewModel>

    /**
     * Typed handle for CardInsuranceServicesViewModel, constructed under id 26.
     */
    val cardInsuranceServicesViewModelProvider: Provider<CardInsuranceServicesViewModel>

    /**
     * Typed handle for CardLimitsViewModel, constructed under id 27.
     */
    val cardLimitsViewModelProvider: Provider<CardLimitsViewModel>

    /**
     * Typed handle for CardSensitiveActionsViewModel, constructed under id 28.
     */
    val cardSensitiveActionsViewModelProvider: Provider<CardSensitiveActionsViewModel>

    /**
     * Typed handle for CardStatusViewModel, constructed under id 29.
     */
    val cardStatusViewModelProvider: Provider<CardStatusViewModel>

    /**
     * Typed handle for CardTransactionViewModel, constructed under id 30.
     */
    val cardTransactionViewModelProvider: Provider<CardTransactionViewModel>

    /**
     * Typed handle for CguConsentViewModel, constructed under id 31.
     */
    val cguConsentViewModelProvider: Provider<CguConsentViewModel>

    /**
     * Typed handle for ChangeOfferContractSignatureViewModel, constructed under id 32.
     */
    val changeOfferContractSignatureViewModelProvider:
        Provider<ChangeOfferContractSignatureViewModel>

    /**
     * Typed handle for ChoiceOfOffersConfirmationViewModel, constructed under id 33.
     */
    val choiceOfOffersConfirmationViewModelProvider: Provider<ChoiceOfOffersConfirmationViewModel>

    /**
     * Typed handle for ChooseAccountsViewModel, constructed under id 34.
     */
    val chooseAccountsViewModelProvider: Provider<ChooseAccountsViewModel>

    /**
     * Typed handle for ClientServiceViewModel, constructed under id 35.
     */
    val clientServiceViewModelProvider: Provider<ClientServiceViewModel>

    /**
     * Typed handle for CommercialConsentViewModel, constructed under id 36.
     */
    val commercialConsentViewModelProvider: Provider<CommercialConsentViewModel>

    /**
     * Typed handle for ConfirmNewPasscodeRecoveryViewModel, constructed under id 37.
     */
    val confirmNewPasscodeRecoveryViewModelProvider: Provider<ConfirmNewPasscodeRecoveryViewModel>

    /**
     * Typed handle for ConfirmationOfferViewModel, constructed under id 38.
     */
    val confirmationOfferViewModelProvider: Provider<ConfirmationOfferViewModel>

    /**
     * Typed handle for the payment ConfirmationViewModel, constructed under id 39. It is a
     * different type from ConfirmationViewModels in the next field.
     */
    val confirmationViewModelProvider: Provider<ConfirmationViewModel>

    /**
     * Typed handle for the savings ConfirmationViewModels, constructed under id 40.
     */
    val confirmationViewModelsProvider: Provider<ConfirmationViewModels>

    /**
     * Typed handle for CreditInsuranceHomeViewModel, constructed under id 41.
     */
    val creditInsuranceHomeViewModelProvider: Provider<CreditInsuranceHomeViewModel>

    /**
     * Typed handle for CurrentAccountDetailViewModel, constructed under id 42.
     */
    val currentAccountDetailViewModelProvider: Provider<CurrentAccountDetailViewModel>

    /**
     * Typed handle for DataReviewProofOfResidenceViewModel, constructed under id 43.
     */
    val dataReviewProofOfResidenceViewModelProvider: Provider<DataReviewProofOfResidenceViewModel>

    /**
     * Typed handle for DataReviewViewModel, constructed under id 44.
     */
    val dataReviewViewModelProvider: Provider<DataReviewViewModel>

    /**
     * Typed handle for DisplayOfferViewModel, constructed under id 45.
     */
    val displayOfferViewModelProvider: Provider<DisplayOfferViewModel>

    /**
     * Typed handle for DisplayPinCodeInAppViewModel, constructed under id 46.
     */
    val displayPinCodeInAppViewModelProvider: Provider<DisplayPinCodeInAppViewModel>

    /**
     * Typed handle for FillTransferInformationViewModel, constructed under id 47.
     */
    val fillTransferInformationViewModelProvider: Provider<FillTransferInformationViewModel>

    /**
     * Typed handle for ForceUpgradeViewModel, constructed under id 48.
     */
    val forceUpgradeViewModelProvider: Provider<ForceUpgradeViewModel>

    /**
     * Typed handle for ForgotPasscodeViewModel, constructed under id 49.
     */
    val forgotPasscodeViewModelProvider: Provider<ForgotPasscodeViewModel>

    /**
     * Not a view model. The switch builds IDVerificationManagerImpl under id 51, while ids 50 and
     * 107 take their manager from this provider instead of constructing one. Whatever this
     * provider returns is therefore what those two view models share.
     */
    val iDVerificationManagerImplProvider: Provider<IDVerificationManagerImpl>

    /**
     * Typed handle for HomeViewModel, constructed under id 50.
     */
    val homeViewModelProvider: Provider<HomeViewModel>

    /**
     * Typed handle for IdVerificationAltViewModel, constructed under id 52.
     */
    val idVerificationAltViewModelProvider: Provider<IdVerificationAltViewModel>

    /**
     * Typed handle for IdVerificationPhoneNumberOTPViewModel, constructed under id 53.
     */
    val idVerificationPhoneNumberOTPViewModelProvider:
        Provider<IdVerificationPhoneNumberOTPViewModel>

    /**
     * Typed handle for IdVerificationViewModel, constructed under id 54.
     */
    val idVerificationViewModelProvider: Provider<IdVerificationViewModel>

    /**
     * Typed handle for InboundMobilityViewModel, constructed under id 55.
     */
    val inboundMobilityViewModelProvider: Provider<InboundMobilityViewModel>

    /**
     * Typed handle for InputNameViewModel, constructed under id 56.
     */
    val inputNameViewModelProvider: Provider<InputNameViewModel>

    /**
     * Typed handle for InputPhoneViewModel, constructed under id 57.
     */
    val inputPhoneViewModelProvider: Provider<InputPhoneViewModel>

    /**
     * Typed handle for InsuranceSynthesisViewModel, constructed under id 58.
     */
    val insuranceSynthesisViewModelProvider: Provider<InsuranceSynthesisViewModel>

    /**
     * Typed handle for JourneySummaryViewModel, constructed under id 59.
     */
    val journeySummaryViewModelProvider: Provider<JourneySummaryViewModel>

    /**
     * Typed handle for LandingPageViewModel, constructed under id 60.
     */
    val landingPageViewModelProvider: Provider<LandingPageViewModel>

    /**
     * Typed handle for LockCardViewModel, constructed under id 61.
     */
    val lockCardViewModelProvider: Provider<LockCardViewModel>

    /**
     * Typed handle for MainAppViewModel, constructed under id 62.
     */
    val mainAppViewModelProvider: Provider<MainAppViewModel>

    /**
     * Typed handle for ManageInsuranceViewModel, constructed under id 63.
     */
    val manageInsuranceViewModelProvider: Provider<ManageInsuranceViewModel>

    /**
     * Typed handle for MandateDetailsViewModel, constructed under id 64.
     */
    val mandateDetailsViewModelProvider: Provider<MandateDetailsViewModel>

    /**
     * Typed handle for MyProductsViewModel, constructed under id 65.
     */
    val myProductsViewModelProvider: Provider<MyProductsViewModel>

    /**
     * Typed handle for NewPasscodeRecoveryViewModel, constructed under id 66.
     */
    val newPasscodeRecoveryViewModelProvider: Provider<NewPasscodeRecoveryViewModel>

    /**
     * Typed handle for NonBiometricRecoveryOtpVerificationViewModel, constructed under id 67.
     */
    val nonBiometricRecoveryOtpVerificationViewModelProvider:
        Provider<NonBiometricRecoveryOtpVerificationViewModel>

    /**
     * Typed handle for NonBiometricVerificationCodeSentViewModel, constructed under id 68.
     */
    val nonBiometricVerificationCodeSentViewModelProvider:
        Provider<NonBiometricVerificationCodeSentViewModel>

    /**
     * Typed handle for NonBiometricVerificationCoverViewModel, constructed under id 69.
     */
    val nonBiometricVerificationCoverViewModelProvider:
        Provider<NonBiometricVerificationCoverViewModel>

    /**
     * Typed handle for the savings NoticeViewModel, constructed under id 70.
     */
    val noticeViewModelProvider: Provider<NoticeViewModel>

    /**
     * Typed handle for PartnerProcessViewModel, constructed under id 71.
     */
    val partnerProcessViewModelProvider: Provider<PartnerProcessViewModel>

    /**
     * Typed handle for PaymentDashboardViewModel, constructed under id 72.
     */
    val paymentDashboardViewModelProvider: Provider<PaymentDashboardViewModel>

    /**
     * Typed handle for PendingCreationViewModel, constructed under id 73.
     */
    val pendingCreationViewModelProvider: Provider<PendingCreationViewModel>

    /**
     * Typed handle for PersonalLoansSynthesisViewModel, constructed under id 74.
     */
    val personalLoansSynthesisViewModelProvider: Provider<PersonalLoansSynthesisViewModel>

    /**
     * Typed handle for PinCodeViewModel, constructed under id 75.
     */
    val pinCodeViewModelProvider: Provider<PinCodeViewModel>

    /**
     * Typed handle for PostalAndResidentialAddressViewModel, constructed under id 76.
     */
    val postalAndResidentialAddressViewModelProvider:
        Provider<PostalAndResidentialAddressViewModel>

    /**
     * Typed handle for ProductChoiceViewModel, constructed under id 77.
     */
    val productChoiceViewModelProvider: Provider<ProductChoiceViewModel>

    /**
     * Typed handle for ProductDetailsViewModel, constructed under id 78.
     */
    val productDetailsViewModelProvider: Provider<ProductDetailsViewModel>

    /**
     * Constructs a new AccountDetailRemoteRepository on every call, so callers never share one
     * through this method. Ids 42, 90 and 95 use it. Id 42 calls it twice, so its account-detail
     * and RIB-file use cases each hold their own repository object.
     */
    fun accountDetailRemoteRepository(): AccountDetailRemoteRepository {
      // Holding the request manager in a local makes its provider's get() run before the bank
      // account service's. Inlined, Kotlin's left-to-right argument evaluation would reverse that
      // order.
      val apiRequestManager = singletonCImpl.apiRequestManager.get()
      return AccountDetailRemoteRepository(singletonCImpl.bankAccountService.get(),
          apiRequestManager)
    }

    /**
     * Constructs a new CardLimitsRemoteRepository per call. Its arguments are positional: card
     * service, card limits service, then request manager, and they must match the constructor's
     * order.
     */
    fun cardLimitsRemoteRepository(): CardLimitsRemoteRepository {
      return CardLimitsRemoteRepository(singletonCImpl.cardService.get(),
          singletonCImpl.cardLimitsService.get(), singletonCImpl.apiRequestManager.get())
    }

    /**
     * One provider class stands in for every type this scope builds. The id fixed at construction
     * selects the branch, and the caller's T must be the type that branch returns. It keeps both
     * components so a branch can reach singleton providers and per-scope helpers.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int
    ) : Provider<T> {

      /**
       * Every call reruns the selected branch, so each constructor it contains runs again and the
       * returned object is new. The `as T` casts are unchecked because T is erased at run time. A
       * provider created with the wrong T therefore does not fail here but with a
       * ClassCastException where the caller first uses the result as its own type.
       */
      override fun get(): T {
        // Ids are grouped by hundreds; each group has its own switch.
        val i = id / 100
        // Kotlin integer division truncates toward zero. For example, id 42 gives i = 0 and goes
        // to the lower switch, id 105 gives i = 1, id 250 gives i = 2, and id -50 gives i = 0.
        if (i != 0) {
          // Only the hundred-block 100 to 199 is handled here; any other nonzero i, such as 2 for
          // id 250 or -1 for id -150, is rejected.
          if (i != 1) {
            // The id becomes the detail message of the AssertionError, so a bad id shows up
            // directly in the stack trace.
            throw AssertionError(id)
          }
          // Within this block only 100 to 111 have branches. Id 112, for instance, passes the i ==
          // 1 check but still reaches the else branch and throws.
          when (id) {
            // The local-user use case here comes from the singleton's buildGetLocalUserUseCase,
            // whereas ids 50, 54, 60, 62 and 83 obtain theirs through
            // SingletonCImpl.getLocalUserUseCase.
            100 -> {
              val getLocalUserUseCase = singletonCImpl.buildGetLocalUserUseCase()
              return SendClaimViewModel(getLocalUserUseCase) as T
            }
            // A new GetServiceAvailabilityDetailsUseCase wraps whatever the singleton's
            // availability repository provider returns at this moment.
            101 -> {
              val getServiceAvailabilityDetailsUseCase =
                  GetServiceAvailabilityDetailsUseCase(viewModelCImpl.singletonCImpl.availabilityRepository.get())
              return ServiceAvailabilityViewModel(getServiceAvailabilityDetailsUseCase) as T
            }
            // Each of the three card use cases gets the result of its own
            // createNfcCardRemoteRepository call, so three calls run per construction. The handle
            // and logger are read straight from the component fields rather than through the
            // access helpers used in the lower block.
            102 -> {
              val nfcCardUseCase =
                  NfcCardUseCase(SingletonCImpl.createNfcCardRemoteRepository(viewModelCImpl.singletonCImpl))
              val unlockNfcCardUseCase =
                  UnlockNfcCardUseCase(SingletonCImpl.createNfcCardRemoteRepository(viewModelCImpl.singletonCImpl))
              val lockNfcCardUseCase =
                  LockNfcCardUseCase(SingletonCImpl.createNfcCardRemoteRepository(viewModelCImpl.singletonCImpl))
              val saveStateHandle = viewModelCImpl.savedStateHandle
              val logger = singletonCImpl.appLogger.get()
              return SettingsCardViewModel(nfcCardUseCase, unlockNfcCardUseCase, lockNfcCardUseCase,
                  saveStateHandle, logger) as T
            }
            // SharedTransferViewModel takes no dependencies. Its constructor runs on every get(),
            // so each call returns a separate instance and nothing is shared between callers
            // through this id.
            103 -> {
              return SharedTransferViewModel() as T
            }
            // The confirmation use case is built over a credit-partner repository created for this
            // call. The locale is obtained from AppModule_ProvideLocaleFactory at construction
            // time, the same way as ids 4, 25, 41, 42, 78, 90 and 91.
            104 -> {
              val getSubscriptionConfirmationUseCase =
                  GetSubscriptionConfirmationUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))
              val getLocalUserUseCase = singletonCImpl.buildGetLocalUserUseCase()
              val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
              val locale = AppModule_ProvideLocaleFactory.provideLocale()
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              return SubscriptionConfirmationViewModel(getSubscriptionConfirmationUseCase,
                  getLocalUserUseCase, featureFlagUseCase, locale, analyticsTracker) as T
            }
            // The payment repository factory runs twice (eligibility, transfer confirmation) and
            // the sensitive payment factory three times (transfer payload, encrypted payload,
            // sensitive confirmation), once per use case. The nine constructor arguments are
            // positional and follow the order of the locals above.
            105 -> {
              val getInstantPaymentEligibilityUseCase =
                  GetInstantPaymentEligibilityUseCase(SingletonCImpl.createPaymentRepository(viewModelCImpl.singletonCImpl))
              val confirmTransferUseCase =
                  ConfirmTransferUseCase(SingletonCImpl.createPaymentRepository(viewModelCImpl.singletonCImpl))
              val getTransferPayloadUseCase =
                  GetTransferPayloadUseCase(SingletonCImpl.createSensitivePaymentRepository(viewModelCImpl.singletonCImpl))
              val getEncryptedPayloadUseCase =
                  GetEncryptedPayloadUseCase(SingletonCImpl.createSensitivePaymentRepository(viewModelCImpl.singletonCImpl))
              val confirmSensitiveTransferUseCase =
                  ConfirmSensitiveTransferUseCase(SingletonCImpl.createSensitivePaymentRepository(viewModelCImpl.singletonCImpl))
              val incrementOperationsCountUseCase =
                  IncrementOperationsCountUseCase(viewModelCImpl.singletonCImpl.storeDataSource.get())
              val strongCustomerAuthenticator = singletonCImpl.strongCustomerAuthenticator.get()
              val logger = singletonCImpl.appLogger.get()
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              return SummaryViewModel(getInstantPaymentEligibilityUseCase, confirmTransferUseCase,
                  getTransferPayloadUseCase, getEncryptedPayloadUseCase,
                  confirmSensitiveTransferUseCase, incrementOperationsCountUseCase,
                  strongCustomerAuthenticator, logger, analyticsTracker) as T
            }
            // The debug repository is assembled inline from four singleton providers plus
            // scaKeyRepository(), which is a direct method call rather than a provider get(). The
            // switch-user use case wraps it.
            106 -> {
              val debugRepository =
                  DebugRepositoryImpl(viewModelCImpl.singletonCImpl.debugApiService.get(),
                  viewModelCImpl.singletonCImpl.jwtTokenApiService.get(),
                  viewModelCImpl.singletonCImpl.deviceIdRepository.get(),
                  viewModelCImpl.singletonCImpl.apiRequester.get(),
                  viewModelCImpl.singletonCImpl.scaKeyRepository())
              val switchUserUseCase = SwitchUserUseCase(debugRepository)
              val saveLocalUserUseCase = ViewModelCImpl.saveLocalUserUseCase(viewModelCImpl)
              val saveBiometricRegistrationUseCase =
                  SaveBiometricRegistrationUseCase(viewModelCImpl.singletonCImpl.storeDataSource.get())
              val removeIdentIdUseCase =
                  RemoveIdentIdUseCase(viewModelCImpl.singletonCImpl.storeDataSource.get())
              val saveUserTokenUseCase =
                  SaveUserTokenUseCase(viewModelCImpl.singletonCImpl.userTokenRepository.get())
              val saveUserPhoneNumberUseCase =
                  SaveUserPhoneNumberUseCase(viewModelCImpl.singletonCImpl.phoneNumberRepository.get())
              val getApplicantSummaryUseCase =
                  GetApplicantSummaryUseCase(SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
              // Same wiring as id 88: a new user repository from createUserRepository paired with
              // the singleton's local user repository.
              val createUserUseCase =
                  CreateUserUseCase(SingletonCImpl.createUserRepository(viewModelCImpl.singletonCImpl),
                  viewModelCImpl.singletonCImpl.localUserRepository.get())
              val passcodesValidatorUseCase = PasscodesValidatorUseCase()
              val startSessionUseCase =
                  StartSessionUseCase(viewModelCImpl.singletonCImpl.sessionTimerHandler.get())
              val isFirstLoginUseCase = ViewModelCImpl.isFirstLoginUseCase(viewModelCImpl)
              val logger = singletonCImpl.appLogger.get()
              return SwitchUserViewModel(switchUserUseCase, saveLocalUserUseCase,
                  saveBiometricRegistrationUseCase, removeIdentIdUseCase, saveUserTokenUseCase,
                  saveUserPhoneNumberUseCase, getApplicantSummaryUseCase, createUserUseCase,
                  passcodesValidatorUseCase, startSessionUseCase, isFirstLoginUseCase, logger) as T
            }
            // The verification manager comes from this scope's provider field rather than a new
            // IDVerificationManagerImpl. The applicant-identity use case receives the request
            // manager and a newly created applicant repository, in that order.
            107 -> {
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              val logger = singletonCImpl.appLogger.get()
              val dispatcherProvider = DefaultDispatcherProvider()
              val iDVerificationManager = viewModelCImpl.iDVerificationManagerImplProvider.get()
              val createApplicantIdentUseCase =
                  CreateApplicantIdentUseCase(viewModelCImpl.singletonCImpl.apiRequestManager.get(),
                  SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
              return TermsPrivacyViewModel(analyticsTracker, logger, dispatcherProvider,
                  iDVerificationManager, createApplicantIdentUseCase) as T
            }
            // The account number is read through the secured store, not the plain storeDataSource
            // used for counters and flags elsewhere.
            108 -> {
              val getLocalAccountNumberUseCase =
                  GetLocalAccountNumberUseCase(viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
              val apiRequestManager = viewModelCImpl.singletonCImpl.apiRequestManager.get()
              // The remote-config repository is built inline over bankAccountService and
              // apiRequestManager, matching id 1 exactly.
              val retrieveRemoteConfigUseCase =
                  RetrieveRemoteConfigUseCase(RemoteConfigRemoteRepository(viewModelCImpl.singletonCImpl.bankAccountService.get(),
                  apiRequestManager))
              val appConfig = singletonCImpl.appConfig.get()
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              return TransactionContestViewModel(getLocalAccountNumberUseCase,
                  retrieveRemoteConfigUseCase, appConfig, analyticsTracker) as T
            }
            // A TimelineEventsRemoteRepository is built per call from the bank account service and
            // request manager. The transaction-detail use case pairs it with the secured store,
            // which it also needs.
            109 -> {
              val apiRequestManager = viewModelCImpl.singletonCImpl.apiRequestManager.get()
              val timelineEventsRemoteRepository =
                  TimelineEventsRemoteRepository(viewModelCImpl.singletonCImpl.bankAccountService.get(),
                  apiRequestManager)
              val retrieveTransactionDetailUseCase =
                  RetrieveTransactionDetailUseCase(timelineEventsRemoteRepository,
                  viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
              val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
              // The zone offset comes from AppModule.provideZoneOffset() at construction, the same
              // source as ids 4 and 91.
              val zoneOffset = AppModule.provideZoneOffset()
              return TransactionDetailViewModel(retrieveTransactionDetailUseCase, dateFormatter,
                  zoneOffset) as T
            }
            // The mandates and transfers use cases each trigger one createPaymentRepository call,
            // so two repository results are produced per construction.
            110 -> {
              val getMandatesUseCase =
                  GetMandatesUseCase(SingletonCImpl.createPaymentRepository(viewModelCImpl.singletonCImpl))
              val getTransfersUseCase =
                  GetTransfersUseCase(SingletonCImpl.createPaymentRepository(viewModelCImpl.singletonCImpl))
              val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              return TransfersViewModel(getMandatesUseCase, getTransfersUseCase, featureFlagUseCase,
                  analyticsTracker) as T
            }
            // Both security-question use cases receive their own createRecoveryRepository result
            // and both read the singleton's localUserRepository provider. The
            // DefaultDispatcherProvider is a new object per construction.
            111 -> {
              val logger = singletonCImpl.appLogger.get()
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              val getUserSecurityQuestionsUseCase =
                  GetUserSecurityQuestionsUseCase(SingletonCImpl.createRecoveryRepository(viewModelCImpl.singletonCImpl),
                  viewModelCImpl.singletonCImpl.localUserRepository.get())
              val verifyUserSecurityQuestionsUseCase =
                  VerifyUserSecurityQuestionsUseCase(SingletonCImpl.createRecoveryRepository(viewModelCImpl.singletonCImpl),
                  viewModelCImpl.singletonCImpl.localUserRepository.get())
              val saveStateHandle = viewModelCImpl.savedStateHandle
              val dispatcherProvider = DefaultDispatcherProvider()
              return VerifySecurityQuestionsViewModel(logger, analyticsTracker,
                  getUserSecurityQuestionsUseCase, verifyUserSecurityQuestionsUseCase,
                  saveStateHandle, dispatcherProvider) as T
            }
            else -> throw AssertionError(id)
          }
        }
        // Reached when i is 0, which covers ids -99 through 99. Only 0 to 99 have branches, so a
        // negative id like -5 falls to the else branch. The ids follow the code-point order of the
        // built types' simple names, so uppercase sorts before lowercase; for example
        // HomeViewModel is 50, IDVerificationManagerImpl 51 and IdVerificationAltViewModel 52.
        when (id) {
          // Both consent use cases come from ViewModelCImpl helpers. The deeplink router and
          // handle go through the access helpers, so the screen can route onward and read its
          // saved arguments.
          0 -> {
            val retrieveTppConsentUseCase = ViewModelCImpl.retrieveTppConsentUseCase(viewModelCImpl)
            val updateTPPConsentStatusUseCase =
                ViewModelCImpl.updateTPPConsentStatusUseCase(viewModelCImpl)
            val deeplinkRouter = SingletonCImpl.accessDeeplinkRouter(singletonCImpl).get()
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return AccessTTPViewModel(retrieveTppConsentUseCase,
                updateTPPConsentStatusUseCase, deeplinkRouter, dateFormatter, saveStateHandle) as
                T
          }
          // The remote-config use case gets a new RemoteConfigRemoteRepository over the bank
          // account service and request manager, the same construction as id 108.
          1 -> {
            val apiRequestManager = viewModelCImpl.singletonCImpl.apiRequestManager.get()
            val retrieveRemoteConfigUseCase =
                RetrieveRemoteConfigUseCase(RemoteConfigRemoteRepository(viewModelCImpl.singletonCImpl.bankAccountService.get(),
                apiRequestManager))
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AccountClosureViewModel(retrieveRemoteConfigUseCase, appConfig, analyticsTracker)
                as T
          }
          // Combines the biometric provider with passcode validation, liveness start and check,
          // and new-device update, plus the non-biometric recovery status. Its eleven arguments
          // are positional and follow the locals above.
          2 -> {
            val biometricProvider = SingletonCImpl.accessBiometricProvider(singletonCImpl).get()
            val validatePasscodeUseCase = ViewModelCImpl.validatePasscodeUseCase(viewModelCImpl)
            val startLivenessUseCase = ViewModelCImpl.startLivenessUseCase(viewModelCImpl)
            val verifyLivenessCheckUseCase = ViewModelCImpl.verifyLivenessCheckUseCase(viewModelCImpl)
            val updateUserNewDeviceUseCase = ViewModelCImpl.updateUserNewDeviceUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val getNonBiometricAccountRecoveryStatusUseCase =
                ViewModelCImpl.getNonBiometricAccountRecoveryStatusUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return AccountRecoveryNewDeviceViewModel(biometricProvider, validatePasscodeUseCase,
                startLivenessUseCase, verifyLivenessCheckUseCase, updateUserNewDeviceUseCase,
                featureFlagUseCase, getNonBiometricAccountRecoveryStatusUseCase, analyticsTracker,
                appConfig, logger, saveStateHandle) as
                T
          }
          // Only four dependencies. The order at the call, biometric provider, logger, tracker,
          // then passcode update, differs from the order used by id 2.
          3 -> {
            val biometricProvider = SingletonCImpl.accessBiometricProvider(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val updateUserPasscodeUseCase = ViewModelCImpl.updateUserPasscodeUseCase(viewModelCImpl)
            return AccountRecoveryViewModel(biometricProvider, logger, analyticsTracker,
                updateUserPasscodeUseCase) as T
          }
          // Uses the same date formatter, zone offset, locale and tracker set as the savings
          // timeline at id 91, differing only in the events use case.
          4 -> {
            val retrieveAccountTimelineEventsUseCase =
                ViewModelCImpl.retrieveAccountTimelineEventsUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val zoneOffset = AppModule.provideZoneOffset()
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AccountTimelineViewModel(retrieveAccountTimelineEventsUseCase,
                featureFlagUseCase, dateFormatter, zoneOffset, locale, analyticsTracker) as T
          }
          // GetBeneficiaryMappingUseCase takes no arguments. The encrypted-payload use case gets a
          // new sensitive payment repository, as in id 105, and is paired with the strong customer
          // authenticator for confirming the new beneficiary.
          5 -> {
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val checkIbanReachabilityUseCase =
                ViewModelCImpl.checkIbanReachabilityUseCase(viewModelCImpl)
            val addBeneficiaryUseCase = ViewModelCImpl.addBeneficiaryUseCase(viewModelCImpl)
            val getBeneficiaryMappingUseCase = GetBeneficiaryMappingUseCase()
            val getEncryptedPayloadUseCase =
                GetEncryptedPayloadUseCase(SingletonCImpl.createSensitivePaymentRepository(viewModelCImpl.singletonCImpl))
            val strongCustomerAuthenticator =
                SingletonCImpl.accessStrongCustomerAuthenticator(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AddBeneficiaryViewModel(logger, checkIbanReachabilityUseCase,
                addBeneficiaryUseCase, getBeneficiaryMappingUseCase, getEncryptedPayloadUseCase,
                strongCustomerAuthenticator, analyticsTracker) as T
          }
          // The enrollment check wraps the singleton's wallet card verification repository, the
          // same construction as id 85. The token timestamp store and tap-and-pay client come from
          // ViewModelCImpl helpers.
          6 -> {
            val checkWalletTokenEnrollmentUseCase =
                CheckWalletTokenEnrollmentUseCase(viewModelCImpl.singletonCImpl.walletCardVerificationRepository.get())
            val enrollWalletTokenUseCase = ViewModelCImpl.enrollWalletTokenUseCase(viewModelCImpl)
            val storeTokenTimestampUseCase = ViewModelCImpl.storeTokenTimestampUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val tapAndPayClient = ViewModelCImpl.tapAndPayClient(viewModelCImpl)
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return AddExternalWalletCardViewModel(checkWalletTokenEnrollmentUseCase,
                enrollWalletTokenUseCase, storeTokenTimestampUseCase, logger, dateFormatter,
                tapAndPayClient, saveStateHandle) as T
          }
          // Each additional-information step from 7 to 13 needs only the analytics tracker,
          // fetched from the singleton through accessAnalyticsTracker.
          7 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationActivitySectorViewModel(analyticsTracker) as T
          }
          // Same single-tracker wiring as id 7.
          8 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationCoverViewModel(analyticsTracker) as T
          }
          // Same single-tracker wiring as id 7.
          9 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationJobTitleViewModel(analyticsTracker) as T
          }
          // Same single-tracker wiring as id 7, although id 17's parent screen also receives a
          // nationalities use case.
          10 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationNationalitiesViewModel(analyticsTracker) as T
          }
          // Same single-tracker wiring as id 7.
          11 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationProfessionalSituationViewModel(analyticsTracker) as T
          }
          // Same single-tracker wiring as id 7.
          12 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationRealEstateOwnerViewModel(analyticsTracker) as T
          }
          // Same single-tracker wiring as id 7.
          13 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationSavingsViewModel(analyticsTracker) as T
          }
          // The commune lookup use case is built over a new GeoGovRemoteRepository on the geo API
          // service plus the request manager, the same pair id 44 builds.
          14 -> {
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val retrieveGeoGovCommunesUseCase =
                RetrieveGeoGovCommunesUseCase(viewModelCImpl.singletonCImpl.apiRequestManager.get(),
                GeoGovRemoteRepository(viewModelCImpl.singletonCImpl.geoGovAPIService.get()))
            return AdditionalInformationTaxResidenceCityViewModel(logger, analyticsTracker,
                retrieveGeoGovCommunesUseCase) as T
          }
          // Single-tracker wiring, like ids 7 to 13.
          15 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationTaxResidenceViewModel(analyticsTracker) as T
          }
          // Takes a logger in addition to the tracker, unlike its sibling steps.
          16 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val appLogger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return AdditionalInformationUSTaxpayerViewModel(analyticsTracker, appLogger) as T
          }
          // The parent of the additional-information steps. It holds the financial-information
          // update use case and the handle, while most child steps receive only the tracker.
          17 -> {
            val nationalitiesUseCase = ViewModelCImpl.nationalitiesUseCase(viewModelCImpl)
            val updateApplicantFinancialInformationUseCase =
                ViewModelCImpl.updateApplicantFinancialInformationUseCase(viewModelCImpl)
            val appLogger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return AdditionalInformationViewModel(nationalitiesUseCase,
                updateApplicantFinancialInformationUseCase, appLogger, saveStateHandle) as T
          }
          // Single-tracker wiring, like ids 7 to 13.
          18 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationYearlyIncomeViewModel(analyticsTracker) as T
          }
          // Two unsigned-document use cases (contract and general terms) and two
          // alternative-verification use cases (start and consent) come from ViewModelCImpl
          // helpers. The dispatcher provider is new per construction.
          19 -> {
            val getApplicantContractUnsignedDocumentUseCase =
                ViewModelCImpl.getApplicantContractUnsignedDocumentUseCase(viewModelCImpl)
            val getApplicantGtuUnsignedDocumentUseCase =
                ViewModelCImpl.getApplicantGtuUnsignedDocumentUseCase(viewModelCImpl)
            val startAltVerificationUseCase = ViewModelCImpl.startAltVerificationUseCase(viewModelCImpl)
            val consentAltVerificationUseCase =
                ViewModelCImpl.consentAltVerificationUseCase(viewModelCImpl)
            val dispatcherProvider = DefaultDispatcherProvider()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return AlternativeBiometricsDocumentsViewModel(getApplicantContractUnsignedDocumentUseCase,
                getApplicantGtuUnsignedDocumentUseCase, startAltVerificationUseCase,
                consentAltVerificationUseCase, dispatcherProvider, appConfig, analyticsTracker,
                logger) as T
          }
          // Balance, card status and local IBAN use cases are all taken from ViewModelCImpl
          // helpers; nothing is constructed inline except the call itself.
          20 -> {
            val retrieveCurrentAccountBalanceUseCase =
                ViewModelCImpl.retrieveCurrentAccountBalanceUseCase(viewModelCImpl)
            val getCardStatusUseCase = ViewModelCImpl.getCardStatusUseCase(viewModelCImpl)
            val localIbanUseCase = ViewModelCImpl.localIbanUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return BalanceAndCardViewModel(retrieveCurrentAccountBalanceUseCase, getCardStatusUseCase,
                localIbanUseCase, analyticsTracker) as T
          }
          // The applicant summary use case wraps a new applicant repository. The upload manager
          // and document-uploaded use case come from helpers, as does the token refresh.
          21 -> {
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val retrieveCurrentAccountUseCase =
                ViewModelCImpl.retrieveCurrentAccountUseCase(viewModelCImpl)
            val storeIbanDiscoverButtonClickActionUseCase =
                ViewModelCImpl.storeIbanDiscoverButtonClickActionUseCase(viewModelCImpl)
            val getApplicantSummaryUseCase =
                GetApplicantSummaryUseCase(SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
            val uploadDocumentManager = ViewModelCImpl.uploadDocumentManager(viewModelCImpl)
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val getDocumentUploadedUseCase = ViewModelCImpl.getDocumentUploadedUseCase(viewModelCImpl)
            val forceRefreshTokenUseCase = ViewModelCImpl.forceRefreshTokenUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return BankAccountCreationViewModel(appConfig, retrieveCurrentAccountUseCase,
                storeIbanDiscoverButtonClickActionUseCase, getApplicantSummaryUseCase,
                uploadDocumentManager, appLiveChat, getDocumentUploadedUseCase,
                forceRefreshTokenUseCase, analyticsTracker) as T
          }
          // Two calls to createSavingsRepository, one for the wording use case and one for the
          // products use case. The navigator comes from the singleton.
          22 -> {
            val getBasicOfferWordingUseCase =
                GetBasicOfferWordingUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getSavingProductsUseCase =
                GetSavingProductsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return BasicOfferViewModel(getBasicOfferWordingUseCase, getSavingProductsUseCase,
                navigator, dateFormatter, analyticsTracker, saveStateHandle) as T
          }
          // The operations counter wraps the plain storeDataSource, as in id 105; the in-app
          // review check comes from a helper.
          23 -> {
            val getBeneficiaryUseCase = ViewModelCImpl.getBeneficiaryUseCase(viewModelCImpl)
            val deleteBeneficiaryUseCase = ViewModelCImpl.deleteBeneficiaryUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val incrementOperationsCountUseCase =
                IncrementOperationsCountUseCase(viewModelCImpl.singletonCImpl.storeDataSource.get())
            val shouldShowInAppReviewUseCase =
                ViewModelCImpl.shouldShowInAppReviewUseCase(viewModelCImpl)
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return BeneficiariesViewModel(getBeneficiaryUseCase, deleteBeneficiaryUseCase,
                analyticsTracker, incrementOperationsCountUseCase, shouldShowInAppReviewUseCase,
                saveStateHandle) as T
          }
          // Only the block use case, handle and logger. The local is named savedStateHandle here
          // but saveStateHandle in most other branches; only the value matters, since the call is
          // positional.
          24 -> {
            val blockCardUseCase = ViewModelCImpl.blockCardUseCase(viewModelCImpl)
            val savedStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return BlockCardViewModel(blockCardUseCase, savedStateHandle, logger) as T
          }
          // The PDF use case wraps a new credit-partner repository, the same construction as id
          // 78. The locale is read at construction.
          25 -> {
            val getCardInsuranceDetailsUseCase =
                ViewModelCImpl.getCardInsuranceDetailsUseCase(viewModelCImpl)
            val getPdfUseCase =
                GetPdfUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            return CardInsuranceDetailsViewModel(getCardInsuranceDetailsUseCase, getPdfUseCase,
                featureFlagUseCase, appConfig, analyticsTracker, locale) as T
          }
          // The reset use case wraps the singleton's session timer handler, the same construction
          // as ids 63 and 71.
          26 -> {
            val resetSessionDurationUseCase =
                ResetSessionDurationUseCase(viewModelCImpl.singletonCImpl.sessionTimerHandler.get())
            return CardInsuranceServicesViewModel(resetSessionDurationUseCase) as T
          }
          // The local cardLimitsUseCase holds the result of the getCardLimitsUseCase helper. The
          // handle precedes the logger in the positional call.
          27 -> {
            val cardLimitsUseCase = ViewModelCImpl.getCardLimitsUseCase(viewModelCImpl)
            val updateCardLimitsUseCase = ViewModelCImpl.updateCardLimitsUseCase(viewModelCImpl)
            val savedStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val appLogger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return CardLimitsViewModel(cardLimitsUseCase, updateCardLimitsUseCase, savedStateHandle,
                appLogger) as T
          }
          // A single dependency, the confidential card data use case from a helper.
          28 -> {
            val getConfidentialCardDataUseCase =
                ViewModelCImpl.getConfidentialCardDataUseCase(viewModelCImpl)
            return CardSensitiveActionsViewModel(getConfidentialCardDataUseCase) as T
          }
          // The card status and virtual-card disclaimer use cases come from helpers. Feature
          // flags, handle, logger, date formatter and config complete the seven positional
          // arguments.
          29 -> {
            val getCardStatusUseCase = ViewModelCImpl.getCardStatusUseCase(viewModelCImpl)
            val displayDisclaimerVirtualCardUseCase =
                ViewModelCImpl.displayDisclaimerVirtualCardUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val savedStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            return CardStatusViewModel(getCardStatusUseCase, displayDisclaimerVirtualCardUseCase,
                featureFlagUseCase, savedStateHandle, logger, dateFormatter, appConfig) as T
          }
          // List, refuse and validate use cases for pending card transactions all come from
          // ViewModelCImpl helpers. The transactions list helper is also used by id 62.
          30 -> {
            val transactionsListCardUseCase = ViewModelCImpl.transactionsListCardUseCase(viewModelCImpl)
            val refuseTransactionUseCase = ViewModelCImpl.refuseTransactionUseCase(viewModelCImpl)
            val validateTransactionUseCase = ViewModelCImpl.validateTransactionUseCase(viewModelCImpl)
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return CardTransactionViewModel(transactionsListCardUseCase, refuseTransactionUseCase,
                validateTransactionUseCase, dateFormatter, logger) as T
          }
          // The logger is passed first here, ahead of the document and signed-flag use cases, then
          // the config.
          31 -> {
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val applicantCguDocumentUseCase = ViewModelCImpl.applicantCguDocumentUseCase(viewModelCImpl)
            val setCGUSignedUseCase = ViewModelCImpl.setCGUSignedUseCase(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            return CguConsentViewModel(logger, applicantCguDocumentUseCase, setCGUSignedUseCase,
                appConfig) as T
          }
          // The e-signing document use case receives a new change-offer repository and a new
          // cache-file repository, the same construction as id 38. The start and consent signing
          // use cases come from helpers.
          32 -> {
            val customerNewContractUnsignedDocumentUriUseCase =
                ViewModelCImpl.customerNewContractUnsignedDocumentUriUseCase(viewModelCImpl)
            val getCustomerESigningDocumentUriUseCase =
                GetCustomerESigningDocumentUriUseCase(SingletonCImpl.createChangeOfferRemoteRepository(viewModelCImpl.singletonCImpl),
                SingletonCImpl.createCacheFileRepository(viewModelCImpl.singletonCImpl))
            val changerOfferStartSigningContractUseCase =
                ViewModelCImpl.changerOfferStartSigningContractUseCase(viewModelCImpl)
            val changerOfferConsentSigningContractUseCase =
                ViewModelCImpl.changerOfferConsentSigningContractUseCase(viewModelCImpl)
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ChangeOfferContractSignatureViewModel(customerNewContractUnsignedDocumentUriUseCase,
                getCustomerESigningDocumentUriUseCase, changerOfferStartSigningContractUseCase,
                changerOfferConsentSigningContractUseCase, appLiveChat, appConfig,
                analyticsTracker) as T
          }
          // Reads the stored offer choice through the singleton's choiceOfOfferLocalRepository,
          // which ids 44, 45, 87 and 88 also read.
          33 -> {
            val getSavedSelectedOfferUseCase =
                GetSavedSelectedOfferUseCase(viewModelCImpl.singletonCImpl.choiceOfOfferLocalRepository.get())
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ChoiceOfOffersConfirmationViewModel(getSavedSelectedOfferUseCase,
                analyticsTracker) as T
          }
          // The internal accounts use case wraps a new payment repository, as in id 72. The handle
          // carries the screen's saved arguments.
          34 -> {
            val getInternalAccountsUseCase =
                GetInternalAccountsUseCase(SingletonCImpl.createPaymentRepository(viewModelCImpl.singletonCImpl))
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return ChooseAccountsViewModel(getInternalAccountsUseCase, saveStateHandle) as T
          }
          // The role use case pairs the singleton's user token repository with a new
          // DecodeJwtTokenRepositoryImpl over the shared Gson instance. The FAQ URL use case reads
          // the feature-flags repository provider, as id 83 does.
          35 -> {
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val getFaqUrlUseCase =
                GetFaqUrlUseCase(viewModelCImpl.singletonCImpl.providesFeatureFlagsRepositoryProvider.get())
            val getUserRoleUseCase =
                GetUserRoleUseCase(singletonCImpl.userTokenRepository.get(),
                DecodeJwtTokenRepositoryImpl(singletonCImpl.gson.get()))
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ClientServiceViewModel(appLiveChat, featureFlagUseCase, getFaqUrlUseCase,
                getUserRoleUseCase, analyticsTracker) as T
          }
          // Consent read and save use cases both come from helpers. The tracker is passed first.
          36 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val getUserConsentsPreferencesUseCase =
                ViewModelCImpl.getUserConsentsPreferencesUseCase(viewModelCImpl)
            val saveUserConsentsPreferencesUseCase =
                ViewModelCImpl.saveUserConsentsPreferencesUseCase(viewModelCImpl)
            return CommercialConsentViewModel(analyticsTracker, getUserConsentsPreferencesUseCase,
                saveUserConsentsPreferencesUseCase) as T
          }
          // PasscodesValidatorUseCase takes no arguments and is created new here, as in ids 66, 88
          // and 106.
          37 -> {
            val passcodesValidatorUseCase = PasscodesValidatorUseCase()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return ConfirmNewPasscodeRecoveryViewModel(passcodesValidatorUseCase, analyticsTracker,
                saveStateHandle) as T
          }
          // Card offer retrieval comes from a helper. The e-signing document use case is built
          // exactly as in id 32.
          38 -> {
            val retrieveCardOfferUseCase = ViewModelCImpl.retrieveCardOfferUseCase(viewModelCImpl)
            val getCustomerESigningDocumentUriUseCase =
                GetCustomerESigningDocumentUriUseCase(SingletonCImpl.createChangeOfferRemoteRepository(viewModelCImpl.singletonCImpl),
                SingletonCImpl.createCacheFileRepository(viewModelCImpl.singletonCImpl))
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ConfirmationOfferViewModel(retrieveCardOfferUseCase,
                getCustomerESigningDocumentUriUseCase, appLiveChat, dateFormatter, appConfig,
                analyticsTracker) as T
          }
          // A single analytics dependency. This is the payment confirmation type, not the savings
          // ConfirmationViewModels at id 40.
          39 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ConfirmationViewModel(analyticsTracker) as T
          }
          // Savings account activation plus the handle, tracker and navigator, in that positional
          // order.
          40 -> {
            val activateSaveAccountUseCase = ViewModelCImpl.activateSaveAccountUseCase(viewModelCImpl)
            val savedStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val tracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            return ConfirmationViewModels(activateSaveAccountUseCase, savedStateHandle, tracker,
                navigator) as T
          }
          // The subscribed-insurance use case wraps a new credit-partner repository, as in id 65.
          // Synthesis and eligibility come from helpers.
          41 -> {
            val getProductsSynthesisUseCase = ViewModelCImpl.getProductsSynthesisUseCase(viewModelCImpl)
            val getSubscribedInsuranceProductsUseCase =
                GetSubscribedInsuranceProductsUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))
            val customerCreditInsuranceEligibilityUseCase =
                ViewModelCImpl.customerCreditInsuranceEligibilityUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            return CreditInsuranceHomeViewModel(getProductsSynthesisUseCase,
                getSubscribedInsuranceProductsUseCase, customerCreditInsuranceEligibilityUseCase,
                featureFlagUseCase, analyticsTracker, locale) as T
          }
          // The account-detail and RIB-file use cases each call accountDetailRemoteRepository(),
          // so two separate repository objects are built. Both also read the secured store.
          42 -> {
            val retrieveAccountDetailUseCase =
                RetrieveAccountDetailUseCase(viewModelCImpl.accountDetailRemoteRepository(),
                viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
            val retrieveAccountStatementUseCase =
                ViewModelCImpl.retrieveAccountStatementUseCase(viewModelCImpl)
            val retrieveAccountRibFileUseCase =
                RetrieveAccountRibFileUseCase(viewModelCImpl.accountDetailRemoteRepository(),
                viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
            val retrieveStatementFileUseCase = ViewModelCImpl.retrieveStatementFileUseCase(viewModelCImpl)
            // The interests and affected-promotion use cases each trigger their own
            // createSavingsRepository call.
            val getInterestsUseCase =
                GetInterestsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getAffectedPromotionUseCase =
                GetAffectedPromotionUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val saveLocalAccountNumberUseCase =
                SaveLocalAccountNumberUseCase(viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
            val retrieveCardOfferUseCase = ViewModelCImpl.retrieveCardOfferUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            // Fourteen positional arguments. The order at this call defines which local fills
            // which constructor parameter, so locals of similar purpose must not be reordered.
            return CurrentAccountDetailViewModel(retrieveAccountDetailUseCase,
                retrieveAccountStatementUseCase, retrieveAccountRibFileUseCase,
                retrieveStatementFileUseCase, getInterestsUseCase, getAffectedPromotionUseCase,
                saveLocalAccountNumberUseCase, retrieveCardOfferUseCase, featureFlagUseCase,
                dateFormatter, appConfig, locale, saveStateHandle, analyticsTracker) as T
          }
          // File info, uploaded-document id and proof-of-residence use cases come from helpers.
          // The first-login check is shared in wiring with ids 44, 60 and 106.
          43 -> {
            val proofOfResidenceUseCase = ViewModelCImpl.proofOfResidenceUseCase(viewModelCImpl)
            val fileInfo = ViewModelCImpl.fileInfo(viewModelCImpl)
            val getUploadedDocumentIdUseCase =
                ViewModelCImpl.getUploadedDocumentIdUseCase(viewModelCImpl)
            val dispatcherProvider = DefaultDispatcherProvider()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val isFirstLoginUseCase = ViewModelCImpl.isFirstLoginUseCase(viewModelCImpl)
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return DataReviewProofOfResidenceViewModel(proofOfResidenceUseCase, fileInfo,
                getUploadedDocumentIdUseCase, dispatcherProvider, analyticsTracker, navigator,
                isFirstLoginUseCase, saveStateHandle) as T
          }
          // Two separate createApplicantRemoteRepository calls feed the applicant and summary use
          // cases. GetApplicantUseCase also takes the request manager first.
          44 -> {
            val submitApplicantUseCase = ViewModelCImpl.submitApplicantUseCase(viewModelCImpl)
            val getApplicantUseCase =
                GetApplicantUseCase(viewModelCImpl.singletonCImpl.apiRequestManager.get(),
                SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
            val getApplicantSummaryUseCase =
                GetApplicantSummaryUseCase(SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
            val nationalitiesUseCase = ViewModelCImpl.nationalitiesUseCase(viewModelCImpl)
            val updateApplicantUseCase = ViewModelCImpl.updateApplicantUseCase(viewModelCImpl)
            // Geo commune lookup is built as in id 14, with a new GeoGovRemoteRepository over the
            // geo API service.
            val retrieveGeoGovCommunesUseCase =
                RetrieveGeoGovCommunesUseCase(viewModelCImpl.singletonCImpl.apiRequestManager.get(),
                GeoGovRemoteRepository(viewModelCImpl.singletonCImpl.geoGovAPIService.get()))
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val getCardOffersUseCase =
                GetCardOffersUseCase(viewModelCImpl.singletonCImpl.choiceOfOfferLocalRepository.get())
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveLocalUserUseCase = ViewModelCImpl.saveLocalUserUseCase(viewModelCImpl)
            val getRetractionDocumentUseCase = ViewModelCImpl.getRetractionDocumentUseCase(viewModelCImpl)
            val isFirstLoginUseCase = ViewModelCImpl.isFirstLoginUseCase(viewModelCImpl)
            return DataReviewViewModel(submitApplicantUseCase, getApplicantUseCase,
                getApplicantSummaryUseCase, nationalitiesUseCase, updateApplicantUseCase,
                retrieveGeoGovCommunesUseCase, featureFlagUseCase, getCardOffersUseCase, appConfig,
                logger, analyticsTracker, saveLocalUserUseCase, getRetractionDocumentUseCase,
                isFirstLoginUseCase) as T
          }
          // Offers come from the local choice-of-offer repository, as in id 87. The pricing
          // document use case comes from a helper.
          45 -> {
            val getCardOffersUseCase =
                GetCardOffersUseCase(viewModelCImpl.singletonCImpl.choiceOfOfferLocalRepository.get())
            val getPricingDocumentUriUseCase = ViewModelCImpl.getPricingDocumentUriUseCase(viewModelCImpl)
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return DisplayOfferViewModel(getCardOffersUseCase, getPricingDocumentUriUseCase,
                appLiveChat, appConfig, saveStateHandle, analyticsTracker) as T
          }
          // The handle is the only dependency, so any data this screen shows must come from its
          // saved arguments.
          46 -> {
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return DisplayPinCodeInAppViewModel(saveStateHandle) as T
          }
          // The date range and amount state use cases take no arguments and are created new per
          // construction.
          47 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val allowedDateRangeUseCase = GetAllowedDateRangeUseCase()
            val amountStateUseCase = GetAmountStateUseCase()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            return FillTransferInformationViewModel(analyticsTracker, allowedDateRangeUseCase,
                amountStateUseCase, featureFlagUseCase) as T
          }
          // A single upgrade-details use case from a helper.
          48 -> {
            val getUpgradeDetailsUseCase = ViewModelCImpl.getUpgradeDetailsUseCase(viewModelCImpl)
            return ForceUpgradeViewModel(getUpgradeDetailsUseCase) as T
          }
          // A single tracker dependency.
          49 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ForgotPasscodeViewModel(analyticsTracker) as T
          }
          // The verification manager comes through accessIDVerificationManagerImplProvider, while
          // id 107 reads the same field directly. The remaining seventeen arguments are positional
          // in the order of the locals.
          50 -> {
            val iDVerificationManager =
                ViewModelCImpl.accessIDVerificationManagerImplProvider(viewModelCImpl).get()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val fetchAndActivateRemoteConfigUseCase =
                ViewModelCImpl.fetchAndActivateRemoteConfigUseCase(viewModelCImpl)
            // This branch uses SingletonCImpl.getLocalUserUseCase, not the
            // buildGetLocalUserUseCase variant used by id 100.
            val getLocalUserUseCase = SingletonCImpl.getLocalUserUseCase(singletonCImpl)
            val biometricProvider = SingletonCImpl.accessBiometricProvider(singletonCImpl).get()
            val strongCustomerAuthenticator =
                SingletonCImpl.accessStrongCustomerAuthenticator(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val deeplinkRouter = SingletonCImpl.accessDeeplinkRouter(singletonCImpl).get()
            val gson = SingletonCImpl.accessGson(singletonCImpl).get()
            val storeWalletCardInformationUseCase =
                ViewModelCImpl.storeWalletCardInformationUseCase(viewModelCImpl)
            val logoutUserUseCase = ViewModelCImpl.logoutUserUseCase(viewModelCImpl)
            val memoryAnalyserEnabler = SingletonCImpl.accessMemoryAnalyserEnabler(singletonCImpl).get()
            val deviceChecker = ViewModelCImpl.deviceChecker(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val inactiveSessionEventUseCase = ViewModelCImpl.inactiveSessionEventUseCase(viewModelCImpl)
            return HomeViewModel(iDVerificationManager, featureFlagUseCase,
                fetchAndActivateRemoteConfigUseCase, getLocalUserUseCase, biometricProvider,
                strongCustomerAuthenticator, logger, analyticsTracker, deeplinkRouter, gson,
                storeWalletCardInformationUseCase, logoutUserUseCase, memoryAnalyserEnabler,
                deviceChecker, appConfig, navigator, inactiveSessionEventUseCase) as T
          }
          // Builds the verification manager itself from the tracker and logger. It is the only
          // non-view-model result of the switch.
          51 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val appLogger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return IDVerificationManagerImpl(analyticsTracker, appLogger) as T
          }
          // The alternative-identity use case comes from a helper. Logger, config and tracker
          // follow it positionally.
          52 -> {
            val createApplicantAltIdentUseCase =
                ViewModelCImpl.createApplicantAltIdentUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return IdVerificationAltViewModel(createApplicantAltIdentUseCase, logger, appConfig,
                analyticsTracker) as T
          }
          // A new OptCountDownTimer and dispatcher provider are created per construction, so each
          // OTP view model has its own timer object. PhoneUtils comes from
          // SingletonCImpl.createPhoneUtils.
          53 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val dispatcherProvider = DefaultDispatcherProvider()
            val requestOTPUseCase = ViewModelCImpl.requestOTPUseCase(viewModelCImpl)
            val validateOTPCodeUseCase = ViewModelCImpl.validateOTPCodeUseCase(viewModelCImpl)
            val optCountDownTimer = OptCountDownTimer()
            val retrieveUserPhoneNumberUseCase =
                RetrieveUserPhoneNumberUseCase(viewModelCImpl.singletonCImpl.phoneNumberRepository.get())
            val phoneUtils = SingletonCImpl.createPhoneUtils(singletonCImpl)
            return IdVerificationPhoneNumberOTPViewModel(analyticsTracker, logger, dispatcherProvider,
                requestOTPUseCase, validateOTPCodeUseCase, optCountDownTimer,
                retrieveUserPhoneNumberUseCase, phoneUtils) as T
          }
          // The phone number is saved through the singleton's phoneNumberRepository, which ids 53
          // and 57 read back through RetrieveUserPhoneNumberUseCase.
          54 -> {
            val phoneUtils = SingletonCImpl.createPhoneUtils(singletonCImpl)
            val updateApplicantIdVerificationDataUseCase =
                ViewModelCImpl.updateApplicantIdVerificationDataUseCase(viewModelCImpl)
            val updateApplicantIdVerificationBiometricConsentUseCase =
                ViewModelCImpl.updateApplicantIdVerificationBiometricConsentUseCase(viewModelCImpl)
            val saveUserPhoneNumberUseCase =
                SaveUserPhoneNumberUseCase(viewModelCImpl.singletonCImpl.phoneNumberRepository.get())
            val getLocalUserUseCase = SingletonCImpl.getLocalUserUseCase(singletonCImpl)
            val saveLocalUserUseCase = ViewModelCImpl.saveLocalUserUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            return IdVerificationViewModel(phoneUtils, updateApplicantIdVerificationDataUseCase,
                updateApplicantIdVerificationBiometricConsentUseCase, saveUserPhoneNumberUseCase,
                getLocalUserUseCase, saveLocalUserUseCase, featureFlagUseCase, logger,
                analyticsTracker, appConfig) as T
          }
          // A single mobility-context use case from a helper, plus the tracker.
          55 -> {
            val retrieveMobilityContextUseCase =
                ViewModelCImpl.retrieveMobilityContextUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return InboundMobilityViewModel(retrieveMobilityContextUseCase, analyticsTracker) as T
          }
          // The applicant use case pairs the request manager with a new applicant repository, the
          // same construction as id 44.
          56 -> {
            val nationalitiesUseCase = ViewModelCImpl.nationalitiesUseCase(viewModelCImpl)
            val retrieveFrenchAreaCodesUseCase =
                ViewModelCImpl.retrieveFrenchAreaCodesUseCase(viewModelCImpl)
            val getApplicantUseCase =
                GetApplicantUseCase(viewModelCImpl.singletonCImpl.apiRequestManager.get(),
                SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return InputNameViewModel(nationalitiesUseCase, retrieveFrenchAreaCodesUseCase,
                getApplicantUseCase, analyticsTracker, logger) as T
          }
          // The dial territories use case comes from a helper. The phone number is read from the
          // singleton's phoneNumberRepository, as in id 53.
          57 -> {
            val getDialTerritoriesUseCase = ViewModelCImpl.getDialTerritoriesUseCase(viewModelCImpl)
            val retrieveUserPhoneNumberUseCase =
                RetrieveUserPhoneNumberUseCase(viewModelCImpl.singletonCImpl.phoneNumberRepository.get())
            val phoneUtils = SingletonCImpl.createPhoneUtils(singletonCImpl)
            val dispatcherProvider = DefaultDispatcherProvider()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return InputPhoneViewModel(getDialTerritoriesUseCase, retrieveUserPhoneNumberUseCase,
                phoneUtils, dispatcherProvider, logger, analyticsTracker) as T
          }
          // Synthesis from a helper plus feature flags and tracker.
          58 -> {
            val insuranceSynthesisUseCase = ViewModelCImpl.insuranceSynthesisUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return InsuranceSynthesisViewModel(insuranceSynthesisUseCase, featureFlagUseCase,
                analyticsTracker) as T
          }
          // The tracker is passed before the feature flags here.
          59 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            return JourneySummaryViewModel(analyticsTracker, featureFlagUseCase) as T
          }
          // The get-user use case pairs a new user repository with the singleton's local user
          // repository, the same pairing id 88 uses for both its create and get use cases.
          60 -> {
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val getUserUseCase =
                GetUserUseCase(SingletonCImpl.createUserRepository(viewModelCImpl.singletonCImpl),
                viewModelCImpl.singletonCImpl.localUserRepository.get())
            val getApplicantSummaryUseCase =
                GetApplicantSummaryUseCase(SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
            val logoutUserUseCase = ViewModelCImpl.logoutUserUseCase(viewModelCImpl)
            val getLocalUserUseCase = SingletonCImpl.getLocalUserUseCase(singletonCImpl)
            val saveLocalUserUseCase = ViewModelCImpl.saveLocalUserUseCase(viewModelCImpl)
            val saveUserPhoneNumberUseCase =
                SaveUserPhoneNumberUseCase(viewModelCImpl.singletonCImpl.phoneNumberRepository.get())
            val biometricProvider = SingletonCImpl.accessBiometricProvider(singletonCImpl).get()
            val saveUserTokenUseCase =
                SaveUserTokenUseCase(viewModelCImpl.singletonCImpl.userTokenRepository.get())
            // Login, consent manager and biometric provider all come from singleton accessors. The
            // seventeen positional arguments follow the order of the locals.
            val login = SingletonCImpl.accessLogin(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val consentManager = SingletonCImpl.accessConsentManager(singletonCImpl).get()
            val retrieveCurrentAccountUseCase =
                ViewModelCImpl.retrieveCurrentAccountUseCase(viewModelCImpl)
            val isCGUSignedUseCase = ViewModelCImpl.isCGUSignedUseCase(viewModelCImpl)
            val startSessionUseCase =
                StartSessionUseCase(viewModelCImpl.singletonCImpl.sessionTimerHandler.get())
            val isFirstLoginUseCase = ViewModelCImpl.isFirstLoginUseCase(viewModelCImpl)
            return LandingPageViewModel(appConfig, getUserUseCase, getApplicantSummaryUseCase,
                logoutUserUseCase, getLocalUserUseCase, saveLocalUserUseCase,
                saveUserPhoneNumberUseCase, biometricProvider, saveUserTokenUseCase, login, logger,
                analyticsTracker, consentManager, retrieveCurrentAccountUseCase, isCGUSignedUseCase,
                startSessionUseCase, isFirstLoginUseCase) as T
          }
          // Lock and unlock use cases come from separate helpers, plus the logger.
          61 -> {
            val lockCardUseCase = ViewModelCImpl.lockCardUseCase(viewModelCImpl)
            val unLockCardUseCase = ViewModelCImpl.unLockCardUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return LockCardViewModel(lockCardUseCase, unLockCardUseCase, logger) as T
          }
          // Combines the wallet checks, stored card information, a no-argument
          // IsWalletTokenTimestampValidUseCase and the stored token timestamp, with the messaging
          // token client and the transaction list shared in wiring with id 30.
          62 -> {
            val getLocalUserUseCase = SingletonCImpl.getLocalUserUseCase(singletonCImpl)
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val deeplinkRouter = SingletonCImpl.accessDeeplinkRouter(singletonCImpl).get()
            val firebaseMessagingTokenClient =
                ViewModelCImpl.firebaseMessagingTokenClient(viewModelCImpl)
            val transactionsListCardUseCase = ViewModelCImpl.transactionsListCardUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val tapAndPayClient = ViewModelCImpl.tapAndPayClient(viewModelCImpl)
            val getStoredWalletCardInformationUseCase =
                ViewModelCImpl.getStoredWalletCardInformationUseCase(viewModelCImpl)
            val isWalletTokenTimestampValidUseCase = IsWalletTokenTimestampValidUseCase()
            val getStoredTokenTimestampUseCase =
                ViewModelCImpl.getStoredTokenTimestampUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return MainAppViewModel(getLocalUserUseCase, appLiveChat, deeplinkRouter,
                firebaseMessagingTokenClient, transactionsListCardUseCase, featureFlagUseCase,
                appConfig, logger, tapAndPayClient, getStoredWalletCardInformationUseCase,
                isWalletTokenTimestampValidUseCase, getStoredTokenTimestampUseCase, analyticsTracker)
                as T
          }
          // The partner-information use case wraps a new credit-partner repository. The session
          // reset wraps the session timer handler, as in id 26.
          63 -> {
            val getCreditPartnerInformationUseCase =
                GetCreditPartnerInformationUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))
            val resetSessionDurationUseCase =
                ResetSessionDurationUseCase(viewModelCImpl.singletonCImpl.sessionTimerHandler.get())
            return ManageInsuranceViewModel(getCreditPartnerInformationUseCase,
                resetSessionDurationUseCase) as T
          }
          // The mandate-lookup helper, logger, handle and tracker; the handle presumably carries
          // the selected mandate.
          64 -> {
            val getMandateByIdUseCase = ViewModelCImpl.getMandateByIdUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return MandateDetailsViewModel(getMandateByIdUseCase, logger, saveStateHandle,
                analyticsTracker) as T
          }
          // The subscribed-insurance use case wraps a new credit-partner repository, the same
          // construction as id 41.
          65 -> {
            val getSubscribedInsuranceProductsUseCase =
                GetSubscribedInsuranceProductsUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))
            return MyProductsViewModel(getSubscribedInsuranceProductsUseCase) as T
          }
          // The tracker is passed before the new passcode validator, the reverse of id 37's order.
          66 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val passcodesValidatorUseCase = PasscodesValidatorUseCase()
            return NewPasscodeRecoveryViewModel(analyticsTracker, passcodesValidatorUseCase) as T
          }
          // The OTP validation use case comes from a helper. The dispatcher provider is new per
          // construction.
          67 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val dispatcherProvider = DefaultDispatcherProvider()
            val validateNonBiometricAccountRecoveryOtpUseCase =
                ViewModelCImpl.validateNonBiometricAccountRecoveryOtpUseCase(viewModelCImpl)
            return NonBiometricRecoveryOtpVerificationViewModel(analyticsTracker, logger,
                dispatcherProvider, validateNonBiometricAccountRecoveryOtpUseCase) as T
          }
          // A single tracker dependency.
          68 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return NonBiometricVerificationCodeSentViewModel(analyticsTracker) as T
          }
          // A single tracker dependency.
          69 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return NonBiometricVerificationCoverViewModel(analyticsTracker) as T
          }
          // The remote file use case wraps a new savings repository, as in ids 90 and 98.
          70 -> {
            val getRemoteFileDocumentUseCase =
                GetRemoteFileDocumentUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            return NoticeViewModel(getRemoteFileDocumentUseCase, analyticsTracker, saveStateHandle,
                navigator) as T
          }
          // Partner information, subscription notification, cookies and session reset feed the
          // partner process. The session reset wraps the singleton's session timer handler.
          71 -> {
            val getCreditPartnerInformationUseCase =
                GetCreditPartnerInformationUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))
            val sendSubscriptionNotificationUseCase =
                ViewModelCImpl.sendSubscriptionNotificationUseCase(viewModelCImpl)
            val getCookiesUseCase = ViewModelCImpl.getCookiesUseCase(viewModelCImpl)
            val resetSessionDurationUseCase =
                ResetSessionDurationUseCase(viewModelCImpl.singletonCImpl.sessionTimerHandler.get())
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            return PartnerProcessViewModel(getCreditPartnerInformationUseCase,
                sendSubscriptionNotificationUseCase, getCookiesUseCase, resetSessionDurationUseCase,
                appConfig) as T
          }
          // Dashboard content comes from a helper. The internal accounts use case wraps a new
          // payment repository, as in id 34.
          72 -> {
            val getPaymentDashboardContentUseCase =
                ViewModelCImpl.getPaymentDashboardContentUseCase(viewModelCImpl)
            val getInternalAccountsUseCase =
                GetInternalAccountsUseCase(SingletonCImpl.createPaymentRepository(viewModelCImpl.singletonCImpl))
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return PaymentDashboardViewModel(getPaymentDashboardContentUseCase,
                getInternalAccountsUseCase, analyticsTracker) as T
          }
          // Two createSavingsRepository calls, one for pending wording and one for the
          // product-list flag.
          73 -> {
            val getPendingProductWordingUseCase =
                GetPendingProductWordingUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val isSavingsProductListEnabledUseCase =
                IsSavingsProductListEnabledUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return PendingCreationViewModel(getPendingProductWordingUseCase,
                isSavingsProductListEnabledUseCase, navigator, analyticsTracker, saveStateHandle) as
                T
          }
          // A single loan synthesis use case from a helper.
          74 -> {
            val personalLoanSynthesisUseCase = ViewModelCImpl.personalLoanSynthesisUseCase(viewModelCImpl)
            return PersonalLoansSynthesisViewModel(personalLoanSynthesisUseCase) as T
          }
          // The PIN retrieval use case and the in-app PIN provider both come from helpers.
          75 -> {
            val retrievePinCodeInAppUseCase = ViewModelCImpl.retrievePinCodeInAppUseCase(viewModelCImpl)
            val pinCodeInAppProvider = ViewModelCImpl.pinCodeInAppProvider(viewModelCImpl)
            return PinCodeViewModel(retrievePinCodeInAppUseCase, pinCodeInAppProvider) as T
          }
          // Address suggestion and nationalities use cases come from helpers. The dispatcher
          // provider is new per construction.
          76 -> {
            val suggestAddressesUseCase = ViewModelCImpl.suggestAddressesUseCase(viewModelCImpl)
            val nationalitiesUseCase = ViewModelCImpl.nationalitiesUseCase(viewModelCImpl)
            val dispatcherProvider = DefaultDispatcherProvider()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return PostalAndResidentialAddressViewModel(suggestAddressesUseCase, nationalitiesUseCase,
                dispatcherProvider, logger, analyticsTracker) as T
          }
          // One createSavingsRepository call for the product list, plus navigator and tracker.
          77 -> {
            val getSavingProductsUseCase =
                GetSavingProductsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ProductChoiceViewModel(getSavingProductsUseCase, navigator, analyticsTracker) as
                T
          }
          // The PDF use case wraps a new credit-partner repository, as in id 25. Config precedes
          // feature flags here, unlike id 25.
          78 -> {
            val getProductDetailsUseCase = ViewModelCImpl.getProductDetailsUseCase(viewModelCImpl)
            val getPdfUseCase =
                GetPdfUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            return ProductDetailsViewModel(getProductDetailsUseCase, getPdfUseCase, appConfig,
                featureFlagUseCase, analyticsTracker, locale) as T
          }
          // The upload manager comes from the same helper id 21 uses.
          79 -> {
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val dispatcherProvider = DefaultDispatcherProvider()
            val uploadDocumentManager = ViewModelCImpl.uploadDocumentManager(viewModelCImpl)
            return ProfileDocumentsViewModel(logger, appConfig, analyticsTracker, dispatcherProvider,
                uploadDocumentManager) as T
          }
          // A single email-patch use case plus logger and tracker.
          80 -> {
            val patchCustomerEmailUseCase = ViewModelCImpl.patchCustomerEmailUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ProfileEditEmailViewModel(patchCustomerEmailUseCase, logger, analyticsTracker) as
                T
          }
          // Customer details and nationalities come from helpers. The tracker is passed first.
          81 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val customerDetailsUseCase = ViewModelCImpl.customerDetailsUseCase(viewModelCImpl)
            val nationalitiesUseCase = ViewModelCImpl.nationalitiesUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return ProfileInformationViewModel(analyticsTracker, customerDetailsUseCase,
                nationalitiesUseCase, featureFlagUseCase, logger) as T
          }
          // Biometric registration is saved through the plain storeDataSource, as in ids 88 and
          // 106.
          82 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveBiometricRegistrationUseCase =
                SaveBiometricRegistrationUseCase(viewModelCImpl.singletonCImpl.storeDataSource.get())
            val consentManager = SingletonCImpl.accessConsentManager(singletonCImpl).get()
            return ProfileSecurityViewModel(analyticsTracker, saveBiometricRegistrationUseCase,
                consentManager) as T
          }
          // Shares its FAQ URL construction with id 35 and its logout helper with ids 50 and 60.
          83 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val getLocalUserUseCase = SingletonCImpl.getLocalUserUseCase(singletonCImpl)
            val deeplinkRouter = SingletonCImpl.accessDeeplinkRouter(singletonCImpl).get()
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val logoutUserUseCase = ViewModelCImpl.logoutUserUseCase(viewModelCImpl)
            val getFaqUrlUseCase =
                GetFaqUrlUseCase(viewModelCImpl.singletonCImpl.providesFeatureFlagsRepositoryProvider.get())
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            return ProfileSettingsViewModel(analyticsTracker, getLocalUserUseCase, deeplinkRouter,
                appLiveChat, featureFlagUseCase, logoutUserUseCase, getFaqUrlUseCase, appConfig) as T
          }
          // Two createSavingsRepository calls, for the promo wording and the product list.
          84 -> {
            val getPromoOfferWordingUseCase =
                GetPromoOfferWordingUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getSavingProductsUseCase =
                GetSavingProductsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return PromoOfferViewModel(getPromoOfferWordingUseCase, getSavingProductsUseCase,
                dateFormatter, navigator, analyticsTracker, saveStateHandle) as T
          }
          // The enrollment check is built as in id 6. The OPC retrieval use case and tap-and-pay
          // client come from helpers.
          85 -> {
            val retrieveOPCUseCase = ViewModelCImpl.retrieveOPCUseCase(viewModelCImpl)
            val checkWalletTokenEnrollmentUseCase =
                CheckWalletTokenEnrollmentUseCase(viewModelCImpl.singletonCImpl.walletCardVerificationRepository.get())
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val tapAndPayClient = ViewModelCImpl.tapAndPayClient(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            return PushProvisioningViewModel(retrieveOPCUseCase, checkWalletTokenEnrollmentUseCase,
                saveStateHandle, logger, appConfig, tapAndPayClient, featureFlagUseCase) as T
          }
          // Only the live chat, handle and tracker.
          86 -> {
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return RecapOfferViewModel(appLiveChat, saveStateHandle, analyticsTracker) as T
          }
          // Offers come from the local choice-of-offer repository. Saving the choice and the rates
          // document use case come from helpers, and ids 33 and 88 read the saved choice back.
          87 -> {
            val getCardOffersUseCase =
                GetCardOffersUseCase(viewModelCImpl.singletonCImpl.choiceOfOfferLocalRepository.get())
            val saveSelectedOfferUseCase = ViewModelCImpl.saveSelectedOfferUseCase(viewModelCImpl)
            val getApplicantOfferRatesDocumentUseCase =
                ViewModelCImpl.getApplicantOfferRatesDocumentUseCase(viewModelCImpl)
            val dispatcherProvider = DefaultDispatcherProvider()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return RegistrationChoiceOfOffersViewModel(getCardOffersUseCase, saveSelectedOfferUseCase,
                getApplicantOfferRatesDocumentUseCase, dispatcherProvider, featureFlagUseCase,
                logger, appConfig, analyticsTracker) as T
          }
          // Create and get user use cases each receive their own createUserRepository result, both
          // paired with the singleton's local user repository.
          88 -> {
            val biometricProvider = SingletonCImpl.accessBiometricProvider(singletonCImpl).get()
            val createUserUseCase =
                CreateUserUseCase(SingletonCImpl.createUserRepository(viewModelCImpl.singletonCImpl),
                viewModelCImpl.singletonCImpl.localUserRepository.get())
            val getUserUseCase =
                GetUserUseCase(SingletonCImpl.createUserRepository(viewModelCImpl.singletonCImpl),
                viewModelCImpl.singletonCImpl.localUserRepository.get())
            val userEmailVerificationUseCase = ViewModelCImpl.userEmailVerificationUseCase(viewModelCImpl)
            val saveBiometricRegistrationUseCase =
                SaveBiometricRegistrationUseCase(viewModelCImpl.singletonCImpl.storeDataSource.get())
            val saveLocalUserUseCase = ViewModelCImpl.saveLocalUserUseCase(viewModelCImpl)
            val removeIdentIdUseCase =
                RemoveIdentIdUseCase(viewModelCImpl.singletonCImpl.storeDataSource.get())
            val saveUserTokenUseCase =
                SaveUserTokenUseCase(viewModelCImpl.singletonCImpl.userTokenRepository.get())
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            // The mock applicant use case comes from a helper and is passed like any other
            // dependency; this branch does not make it conditional.
            val mockApplicantUseCase = ViewModelCImpl.mockApplicantUseCase(viewModelCImpl)
            val getSavedSelectedOfferUseCase =
                GetSavedSelectedOfferUseCase(viewModelCImpl.singletonCImpl.choiceOfOfferLocalRepository.get())
            val passcodesValidatorUseCase = PasscodesValidatorUseCase()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val consentManager = SingletonCImpl.accessConsentManager(singletonCImpl).get()
            val registration = SingletonCImpl.accessRegistration(singletonCImpl).get()
            return RegistrationViewModel(biometricProvider, createUserUseCase, getUserUseCase,
                userEmailVerificationUseCase, saveBiometricRegistrationUseCase, saveLocalUserUseCase,
                removeIdentIdUseCase, saveUserTokenUseCase, appConfig, mockApplicantUseCase,
                getSavedSelectedOfferUseCase, passcodesValidatorUseCase, logger, analyticsTracker,
                consentManager, registration) as T
          }
          // A single renewable-loan synthesis use case from a helper.
          89 -> {
            val getRenewableLoanSynthesisUseCase =
                ViewModelCImpl.getRenewableLoanSynthesisUseCase(viewModelCImpl)
            return RenewableLoanViewModel(getRenewableLoanSynthesisUseCase) as T
          }
          // Builds the savings counterpart of id 42. The RIB-file use case calls
          // accountDetailRemoteRepository() once, and createSavingsRepository runs three times:
          // remote file, interests and affected promotion.
          90 -> {
            val getRemoteFileDocumentUseCase =
                GetRemoteFileDocumentUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val retrieveSavingAccountDetailUseCase =
                ViewModelCImpl.retrieveSavingAccountDetailUseCase(viewModelCImpl)
            val retrieveSavingsStatementUseCase =
                ViewModelCImpl.retrieveSavingsStatementUseCase(viewModelCImpl)
            val retrieveAccountRibFileUseCase =
                RetrieveAccountRibFileUseCase(viewModelCImpl.accountDetailRemoteRepository(),
                viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
            val retrieveSavingStatementFileUseCase =
                ViewModelCImpl.retrieveSavingStatementFileUseCase(viewModelCImpl)
            val getInterestsUseCase =
                GetInterestsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val saveLocalAccountNumberUseCase =
                SaveLocalAccountNumberUseCase(viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
            val getAffectedPromotionUseCase =
                GetAffectedPromotionUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val retrieveCardOfferUseCase = ViewModelCImpl.retrieveCardOfferUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            // Fifteen positional arguments. The order here, with saveLocalAccountNumberUseCase
            // before getAffectedPromotionUseCase, differs from id 42's and must match this
            // constructor.
            return SavingAccountDetailViewModel(getRemoteFileDocumentUseCase,
                retrieveSavingAccountDetailUseCase, retrieveSavingsStatementUseCase,
                retrieveAccountRibFileUseCase, retrieveSavingStatementFileUseCase, getInterestsUseCase,
                saveLocalAccountNumberUseCase, getAffectedPromotionUseCase,
                retrieveCardOfferUseCase, featureFlagUseCase, dateFormatter, appConfig, locale,
                saveStateHandle, analyticsTracker) as T
          }
          // Mirrors id 4 with the savings timeline events use case in place of the account one.
          91 -> {
            val retrieveSavingsTimelineEventsUseCase =
                ViewModelCImpl.retrieveSavingsTimelineEventsUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val zoneOffset = AppModule.provideZoneOffset()
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return SavingTimelineViewModel(retrieveSavingsTimelineEventsUseCase, featureFlagUseCase,
                dateFormatter, zoneOffset, locale, analyticsTracker) as T
          }
          // Wording, product-by-type and proof-of-address use cases come from helpers. The tracker
          // is passed first.
          92 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val getSavingCharacteristicsWordingUseCase =
                ViewModelCImpl.getSavingCharacteristicsWordingUseCase(viewModelCImpl)
            val getSavingsProductByTypeUseCase =
                ViewModelCImpl.getSavingsProductByTypeUseCase(viewModelCImpl)
            val hasValidProofAddressUseCase = ViewModelCImpl.hasValidProofAddressUseCase(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return SavingsCharacteristicsViewModel(analyticsTracker,
                getSavingCharacteristicsWordingUseCase, getSavingsProductByTypeUseCase,
                hasValidProofAddressUseCase, appConfig, navigator, saveStateHandle) as T
          }
          // Two createSavingsRepository calls, for the product list and the product-list flag.
          93 -> {
            val getSavingClosureWordingUseCase =
                ViewModelCImpl.getSavingClosureWordingUseCase(viewModelCImpl)
            val getSavingProductsUseCase =
                GetSavingProductsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val isSavingsProductListEnabledUseCase =
                IsSavingsProductListEnabledUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return SavingsClosureInformationViewModel(getSavingClosureWordingUseCase,
                getSavingProductsUseCase, isSavingsProductListEnabledUseCase, analyticsTracker,
                saveStateHandle) as T
          }
          // createSavingsRepository runs seven times here, once for each savings use case built
          // inline. Only the promotion use case comes from a helper.
          94 -> {
            val getSavingsAccountsListUseCase =
                GetSavingsAccountsListUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getBasicOfferWordingUseCase =
                GetBasicOfferWordingUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getPromoOfferWordingUseCase =
                GetPromoOfferWordingUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getPendingProductWordingUseCase =
                GetPendingProductWordingUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getAccountDetailUseCase =
                GetAccountDetailUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getInterestsUseCase =
                GetInterestsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getPromotionUseCase = ViewModelCImpl.getPromotionUseCase(viewModelCImpl)
            val isSavingsProductListEnabledUseCase =
                IsSavingsProductListEnabledUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return SavingsDashboardViewModel(getSavingsAccountsListUseCase,
                getBasicOfferWordingUseCase, getPromoOfferWordingUseCase,
                getPendingProductWordingUseCase, getAccountDetailUseCase, getInterestsUseCase,
                getPromotionUseCase, isSavingsProductListEnabledUseCase, dateFormatter, navigator,
                analyticsTracker) as T
          }
          // The account-detail use case calls accountDetailRemoteRepository(), building one
          // repository object for this construction.
          95 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val retrieveAccountDetailUseCase =
                RetrieveAccountDetailUseCase(viewModelCImpl.accountDetailRemoteRepository(),
                viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
            val sendNoticeVersionUseCase = ViewModelCImpl.sendNoticeVersionUseCase(viewModelCImpl)
            val isFirstDepositValidUseCase = ViewModelCImpl.isFirstDepositValidUseCase(viewModelCImpl)
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            return SavingsFirstDepositViewModel(analyticsTracker, retrieveAccountDetailUseCase,
                sendNoticeVersionUseCase, isFirstDepositValidUseCase, saveStateHandle, navigator) as T
          }
          // Two createSavingsRepository calls, for the accounts list and the products.
          96 -> {
            val getSavingsAccountsListUseCase =
                GetSavingsAccountsListUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getSavingProductsUseCase =
                GetSavingProductsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return SavingsProductListViewModel(getSavingsAccountsListUseCase, getSavingProductsUseCase,
                navigator, analyticsTracker) as T
          }
          // HasValidSavingsAccountUseCase takes no arguments and is created new per construction.
          97 -> {
            val getSavingsAccountsListUseCase =
                GetSavingsAccountsListUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val hasValidSavingsAccountUseCase = HasValidSavingsAccountUseCase()
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return SavingsSynthesisViewModel(getSavingsAccountsListUseCase,
                hasValidSavingsAccountUseCase, navigator, analyticsTracker) as T
          }
          // One createSavingsRepository call for the remote file use case.
          98 -> {
            val getRemoteFileDocumentUseCase =
                GetRemoteFileDocumentUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return SavingsTaxExemptionViewModel(getRemoteFileDocumentUseCase, appConfig,
                analyticsTracker) as T
          }
          // Reads the navigator, tracker and handle directly from component fields rather than
          // through the access helpers used by the other lower-block branches. The constructor
          // arguments stay the same.
          99 -> {
            val getAccountDetailUseCase =
                GetAccountDetailUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getInterestsUseCase =
                GetInterestsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val navigator = singletonCImpl.navigator.get()
            val analyticsTracker = singletonCImpl.analyticsTracker.get()
            val saveStateHandle = viewModelCImpl.savedStateHandle
            return SavingsTransactionViewModel(getAccountDetailUseCase, getInterestsUseCase,
                navigator, analyticsTracker, saveStateHandle) as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
  }
}
