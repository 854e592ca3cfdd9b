package com.webank.androidapp

import androidx.lifecycle.SavedStateHandle
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel
import com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel
import com.webank.androidapp.ui.screen.mainapp.MainAppViewModel
import com.webank.data.card.cardcontent.SensitiveDataCardRemoteRepository
import com.webank.data.card.cardcontent.utils.HtmlParser
import com.webank.data.card.cardstatus.CardStatusRemoteRepository
import com.webank.data.card.pincode.PinCodeRetrievalRemoteRepository
import com.webank.repo.account.detail.RetrieveSavingAccountDetailUseCase
import com.webank.repo.card.common.cardstatus.GetCardStatusUseCase
import com.webank.repo.card.pincode.inapp.RetrievePinCodeInAppUseCase
import com.webank.repo.card.sensitivedata.usecase.GetConfidentialCardDataUseCase
import com.webank.repo.credit.usecase.GetCardInsuranceDetailsUseCase
import com.webank.ui.account.screen.accountclosure.AccountClosureViewModel
import com.webank.ui.account.screen.accountdetail.CurrentAccountDetailViewModel
import com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureViewModel
import com.webank.ui.account.screen.changeoffer.confirmationoffers.ConfirmationOfferViewModel
import com.webank.ui.account.screen.changeoffer.displayoffers.DisplayOfferViewModel
import com.webank.ui.account.screen.confirmation.BankAccountCreationViewModel
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel
import com.webank.ui.account.screen.inboundmobility.InboundMobilityViewModel
import com.webank.ui.acquisition.screen.commercialconsent.CguConsentViewModel
import com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel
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
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation.ChoiceOfOffersConfirmationViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationAltViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents.AlternativeBiometricsDocumentsViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.inputname.InputNameViewModel
import com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel
import com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel.ForgotPasscodeViewModel
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationViewModel
import com.webank.ui.acquisition.utils.IDVerificationManagerImpl
import com.webank.ui.card.block.common.BlockCardViewModel
import com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel
import com.webank.ui.card.cardstatusentry.main.CardStatusViewModel
import com.webank.ui.card.cardstatusentry.pincode.inapp.DisplayPinCodeInAppViewModel
import com.webank.ui.card.cardstatusentry.pincode.inapp.PinCodeViewModel
import com.webank.ui.card.lock.LockCardViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel
import com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel
import com.webank.ui.commun.timeline.AccountTimelineViewModel
import com.webank.ui.credit.screen.cardinsurancedetails.CardInsuranceDetailsViewModel
import com.webank.ui.credit.screen.cardinsuranceservices.CardInsuranceServicesViewModel
import com.webank.ui.credit.screen.home.CreditInsuranceHomeViewModel
import com.webank.ui.credit.screen.insurancesynthesis.InsuranceSynthesisViewModel
import com.webank.ui.credit.screen.manageinsurance.ManageInsuranceViewModel
import com.webank.ui.credit.screen.myproducts.MyProductsViewModel
import com.webank.ui.credit.screen.partnerprocess.PartnerProcessViewModel
import com.webank.ui.credit.screen.personalloansynthesis.PersonalLoansSynthesisViewModel
import com.webank.ui.credit.screen.productdetails.ProductDetailsViewModel
import com.webank.ui.payment.accounts.ChooseAccountsViewModel
import com.webank.ui.payment.beneficiary.BeneficiariesViewModel
import com.webank.ui.payment.beneficiary.add.AddBeneficiaryViewModel
import com.webank.ui.payment.confirmation.ConfirmationViewModel
import com.webank.ui.payment.dashboard.PaymentDashboardViewModel
import com.webank.ui.payment.transfer.FillTransferInformationViewModel
import com.webank.ui.payment.transfers.mandate.details.MandateDetailsViewModel
import com.webank.ui.savings.creation.confirmation.ConfirmationViewModels
import com.webank.ui.savings.creation.notice.NoticeViewModel
import com.webank.ui.savings.creation.products.ProductChoiceViewModel
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferViewModel
import com.webank.ui.savings.dashboard.pending.PendingCreationViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import javax.inject.Provider

// View-model component: wires one SwitchingProvider per view model and builds
// the use cases those view models need.
@DaggerGenerated
class DaggerWeBankApp_HiltComponents_SingletonC {
  /**
   * Hilt view-model component, built once per view-model creation. It holds one Provider per view
   * model and the factory methods for the use cases those view models need. Every provider gets
   * `this` while the constructor is still running. No provider may be asked for an instance until
   * construction returns, or it may see providers not yet assigned.
   */
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val savedStateHandle: SavedStateHandle
  ) : WeBankApp_HiltComponents.ViewModelC() {
    /**
     * The integer is the only thing telling SwitchingProvider which binding to build. Each id must
     * stay unique within this component and tied to the type named in the Provider. The ids run
     * from 0 to 111 with no gaps and follow the order of the bound type names, not the order of
     * these declarations.
     */
    val accessTTPViewModelProvider: Provider<AccessTTPViewModel> = SwitchingProvider(singletonCImpl, this, 0)

    val accountClosureViewModelProvider: Provider<AccountClosureViewModel> = SwitchingProvider(singletonCImpl, this, 1)

    val accountRecoveryNewDeviceViewModelProvider: Provider<AccountRecoveryNewDeviceViewModel> = SwitchingProvider(singletonCImpl, this, 2)

    val accountRecoveryViewModelProvider: Provider<AccountRecoveryViewModel> = SwitchingProvider(singletonCImpl, this, 3)

    val accountTimelineViewModelProvider: Provider<AccountTimelineViewModel> = SwitchingProvider(singletonCImpl, this, 4)

    val addBeneficiaryViewModelProvider: Provider<AddBeneficiaryViewModel> = SwitchingProvider(singletonCImpl, this, 5)

    val addExternalWalletCardViewModelProvider: Provider<AddExternalWalletCardViewModel> = SwitchingProvider(singletonCImpl, this, 6)

    val additionalInformationActivitySectorViewModelProvider: Provider<AdditionalInformationActivitySectorViewModel> = SwitchingProvider(singletonCImpl, this, 7)

    val additionalInformationCoverViewModelProvider: Provider<AdditionalInformationCoverViewModel> = SwitchingProvider(singletonCImpl, this, 8)

    val additionalInformationJobTitleViewModelProvider: Provider<AdditionalInformationJobTitleViewModel> = SwitchingProvider(singletonCImpl, this, 9)

    val additionalInformationNationalitiesViewModelProvider: Provider<AdditionalInformationNationalitiesViewModel> = SwitchingProvider(singletonCImpl, this, 10)

    val additionalInformationProfessionalSituationViewModelProvider: Provider<AdditionalInformationProfessionalSituationViewModel> = SwitchingProvider(singletonCImpl, this, 11)

    val additionalInformationRealEstateOwnerViewModelProvider: Provider<AdditionalInformationRealEstateOwnerViewModel> = SwitchingProvider(singletonCImpl, this, 12)

    val additionalInformationSavingsViewModelProvider: Provider<AdditionalInformationSavingsViewModel> = SwitchingProvider(singletonCImpl, this, 13)

    val additionalInformationTaxResidenceCityViewModelProvider: Provider<AdditionalInformationTaxResidenceCityViewModel> = SwitchingProvider(singletonCImpl, this, 14)

    val additionalInformationTaxResidenceViewModelProvider: Provider<AdditionalInformationTaxResidenceViewModel> = SwitchingProvider(singletonCImpl, this, 15)

    val additionalInformationUSTaxpayerViewModelProvider: Provider<AdditionalInformationUSTaxpayerViewModel> = SwitchingProvider(singletonCImpl, this, 16)

    val additionalInformationViewModelProvider: Provider<AdditionalInformationViewModel> = SwitchingProvider(singletonCImpl, this, 17)

    val additionalInformationYearlyIncomeViewModelProvider: Provider<AdditionalInformationYearlyIncomeViewModel> = SwitchingProvider(singletonCImpl, this, 18)

    val alternativeBiometricsDocumentsViewModelProvider: Provider<AlternativeBiometricsDocumentsViewModel> = SwitchingProvider(singletonCImpl, this, 19)

    val balanceAndCardViewModelProvider: Provider<BalanceAndCardViewModel> = SwitchingProvider(singletonCImpl, this, 20)

    val bankAccountCreationViewModelProvider: Provider<BankAccountCreationViewModel> = SwitchingProvider(singletonCImpl, this, 21)

    val basicOfferViewModelProvider: Provider<BasicOfferViewModel> = SwitchingProvider(singletonCImpl, this, 22)

    val beneficiariesViewModelProvider: Provider<BeneficiariesViewModel> = SwitchingProvider(singletonCImpl, this, 23)

    val blockCardViewModelProvider: Provider<BlockCardViewModel> = SwitchingProvider(singletonCImpl, this, 24)

    val cardInsuranceDetailsViewModelProvider: Provider<CardInsuranceDetailsViewModel> = SwitchingProvider(singletonCImpl, this, 25)

    val cardInsuranceServicesViewModelProvider: Provider<CardInsuranceServicesViewModel> = SwitchingProvider(singletonCImpl, this, 26)

    val cardLimitsViewModelProvider: Provider<CardLimitsViewModel> = SwitchingProvider(singletonCImpl, this, 27)

    val cardSensitiveActionsViewModelProvider: Provider<CardSensitiveActionsViewModel> = SwitchingProvider(singletonCImpl, this, 28)

    val cardStatusViewModelProvider: Provider<CardStatusViewModel> = SwitchingProvider(singletonCImpl, this, 29)

    val cardTransactionViewModelProvider: Provider<CardTransactionViewModel> = SwitchingProvider(singletonCImpl, this, 30)

    val cguConsentViewModelProvider: Provider<CguConsentViewModel> = SwitchingProvider(singletonCImpl, this, 31)

    val changeOfferContractSignatureViewModelProvider: Provider<ChangeOfferContractSignatureViewModel> = SwitchingProvider(singletonCImpl, this, 32)

    val choiceOfOffersConfirmationViewModelProvider: Provider<ChoiceOfOffersConfirmationViewModel> = SwitchingProvider(singletonCImpl, this, 33)

    val chooseAccountsViewModelProvider: Provider<ChooseAccountsViewModel> = SwitchingProvider(singletonCImpl, this, 34)

    val clientServiceViewModelProvider: Provider<ClientServiceViewModel> = SwitchingProvider(singletonCImpl, this, 35)

    val commercialConsentViewModelProvider: Provider<CommercialConsentViewModel> = SwitchingProvider(singletonCImpl, this, 36)

    val confirmNewPasscodeRecoveryViewModelProvider: Provider<ConfirmNewPasscodeRecoveryViewModel> = SwitchingProvider(singletonCImpl, this, 37)

    val confirmationOfferViewModelProvider: Provider<ConfirmationOfferViewModel> = SwitchingProvider(singletonCImpl, this, 38)

    val confirmationViewModelProvider: Provider<ConfirmationViewModel> = SwitchingProvider(singletonCImpl, this, 39)

    /**
     * ConfirmationViewModels (id 40) and ConfirmationViewModel (id 39) are different types from
     * different packages. Swapping their ids would hand one screen the other's view model.
     */
    val confirmationViewModelsProvider: Provider<ConfirmationViewModels> = SwitchingProvider(singletonCImpl, this, 40)

    val creditInsuranceHomeViewModelProvider: Provider<CreditInsuranceHomeViewModel> = SwitchingProvider(singletonCImpl, this, 41)

    val currentAccountDetailViewModelProvider: Provider<CurrentAccountDetailViewModel> = SwitchingProvider(singletonCImpl, this, 42)

    val dataReviewProofOfResidenceViewModelProvider: Provider<DataReviewProofOfResidenceViewModel> = SwitchingProvider(singletonCImpl, this, 43)

    val dataReviewViewModelProvider: Provider<DataReviewViewModel> = SwitchingProvider(singletonCImpl, this, 44)

    val displayOfferViewModelProvider: Provider<DisplayOfferViewModel> = SwitchingProvider(singletonCImpl, this, 45)

    val displayPinCodeInAppViewModelProvider: Provider<DisplayPinCodeInAppViewModel> = SwitchingProvider(singletonCImpl, this, 46)

    val fillTransferInformationViewModelProvider: Provider<FillTransferInformationViewModel> = SwitchingProvider(singletonCImpl, this, 47)

    val forceUpgradeViewModelProvider: Provider<ForceUpgradeViewModel> = SwitchingProvider(singletonCImpl, this, 48)

    val forgotPasscodeViewModelProvider: Provider<ForgotPasscodeViewModel> = SwitchingProvider(singletonCImpl, this, 49)

    /**
     * This is not a view model, yet it takes id 51 from the same sequence. It is declared ahead of
     * id 50, which shows that moving a declaration does not change its id. It is the only binding
     * here that goes through DoubleCheck; the others hand SwitchingProvider straight to the
     * property.
     */
    val idVerificationManagerImplProvider: Provider<IDVerificationManagerImpl> = DoubleCheck.a(SwitchingProvider(singletonCImpl, this, 51))

    /**
     * Id 50 sorts before 51 by type name (HomeViewModel before IDVerificationManagerImpl). Here it
     * is declared after 51; keep the number, not the position, paired with the type.
     */
    val homeViewModelProvider: Provider<HomeViewModel> = SwitchingProvider(singletonCImpl, this, 50)

    val idVerificationAltViewModelProvider: Provider<IdVerificationAltViewModel> = SwitchingProvider(singletonCImpl, this, 52)

    val idVerificationPhoneNumberOTPViewModelProvider: Provider<IdVerificationPhoneNumberOTPViewModel> = SwitchingProvider(singletonCImpl, this, 53)

    val idVerificationViewModelProvider: Provider<IdVerificationViewModel> = SwitchingProvider(singletonCImpl, this, 54)

    val inboundMobilityViewModelProvider: Provider<InboundMobilityViewModel> = SwitchingProvider(singletonCImpl, this, 55)

    val inputNameViewModelProvider: Provider<InputNameViewModel> = SwitchingProvider(singletonCImpl, this, 56)

    val inputPhoneViewModelProvider: Provider<InputPhoneViewModel> = SwitchingProvider(singletonCImpl, this, 57)

    val insuranceSynthesisViewModelProvider: Provider<InsuranceSynthesisViewModel> = SwitchingProvider(singletonCImpl, this, 58)

    val journeySummaryViewModelProvider: Provider<JourneySummaryViewModel> = SwitchingProvider(singletonCImpl, this, 59)

    val landingPageViewModelProvider: Provider<LandingPageViewModel> = SwitchingProvider(singletonCImpl, this, 60)

    val lockCardViewModelProvider: Provider<LockCardViewModel> = SwitchingProvider(singletonCImpl, this, 61)

    val mainAppViewModelProvider: Provider<MainAppViewModel> = SwitchingProvider(singletonCImpl, this, 62)

    val manageInsuranceViewModelProvider: Provider<ManageInsuranceViewModel> = SwitchingProvider(singletonCImpl, this, 63)

    val mandateDetailsViewModelProvider: Provider<MandateDetailsViewModel> = SwitchingProvider(singletonCImpl, this, 64)

    val myProductsViewModelProvider: Provider<MyProductsViewModel> = SwitchingProvider(singletonCImpl, this, 65)

    val newPasscodeRecoveryViewModelProvider: Provider<NewPasscodeRecoveryViewModel> = SwitchingProvider(singletonCImpl, this, 66)

    val nonBiometricRecoveryOtpVerificationViewModelProvider: Provider<NonBiometricRecoveryOtpVerificationViewModel> = SwitchingProvider(singletonCImpl, this, 67)

    val nonBiometricVerificationCodeSentViewModelProvider: Provider<NonBiometricVerificationCodeSentViewModel> = SwitchingProvider(singletonCImpl, this, 68)

    val nonBiometricVerificationCoverViewModelProvider: Provider<NonBiometricVerificationCoverViewModel> = SwitchingProvider(singletonCImpl, this, 69)

    val noticeViewModelProvider: Provider<NoticeViewModel> = SwitchingProvider(singletonCImpl, this, 70)

    val partnerProcessViewModelProvider: Provider<PartnerProcessViewModel> = SwitchingProvider(singletonCImpl, this, 71)

    val paymentDashboardViewModelProvider: Provider<PaymentDashboardViewModel> = SwitchingProvider(singletonCImpl, this, 72)

    val pendingCreationViewModelProvider: Provider<PendingCreationViewModel> = SwitchingProvider(singletonCImpl, this, 73)

    val personalLoansSynthesisViewModelProvider: Provider<PersonalLoansSynthesisViewModel> = SwitchingProvider(singletonCImpl, this, 74)

    val pinCodeViewModelProvider: Provider<PinCodeViewModel> = SwitchingProvider(singletonCImpl, this, 75)

    val postalAndResidentialAddressViewModelProvider: Provider<PostalAndResidentialAddressViewModel> = SwitchingProvider(singletonCImpl, this, 76)

    val productChoiceViewModelProvider: Provider<ProductChoiceViewModel> = SwitchingProvider(singletonCImpl, this, 77)

    val productDetailsViewModelProvider: Provider<ProductDetailsViewModel> = SwitchingProvider(singletonCImpl, this, 78)

    /**
     * Kotlin runs property initializers and init blocks in source order. These assignments
     * therefore happen only after every provider declared above already exists. Ids 79 to 111
     * continue the same sequence without gaps.
     */
    init {
      profileDocumentsViewModelProvider = SwitchingProvider(singletonCImpl, this, 79)
      profileEditEmailViewModelProvider = SwitchingProvider(singletonCImpl, this, 80)
      profileInformationViewModelProvider = SwitchingProvider(singletonCImpl, this, 81)
      profileSecurityViewModelProvider = SwitchingProvider(singletonCImpl, this, 82)
      profileSettingsViewModelProvider = SwitchingProvider(singletonCImpl, this, 83)
      promoOfferViewModelProvider = SwitchingProvider(singletonCImpl, this, 84)
      pushProvisioningViewModelProvider = SwitchingProvider(singletonCImpl, this, 85)
      recapOfferViewModelProvider = SwitchingProvider(singletonCImpl, this, 86)
      registrationChoiceOfOffersViewModelProvider = SwitchingProvider(singletonCImpl, this, 87)
      registrationViewModelProvider = SwitchingProvider(singletonCImpl, this, 88)
      renewableLoanViewModelProvider = SwitchingProvider(singletonCImpl, this, 89)
      savingAccountDetailViewModelProvider = SwitchingProvider(singletonCImpl, this, 90)
      savingTimelineViewModelProvider = SwitchingProvider(singletonCImpl, this, 91)
      savingsCharacteristicsViewModelProvider = SwitchingProvider(singletonCImpl, this, 92)
      savingsClosureInformationViewModelProvider = SwitchingProvider(singletonCImpl, this, 93)
      savingsDashboardViewModelProvider = SwitchingProvider(singletonCImpl, this, 94)
      savingsFirstDepositViewModelProvider = SwitchingProvider(singletonCImpl, this, 95)
      savingsProductListViewModelProvider = SwitchingProvider(singletonCImpl, this, 96)
      savingsSynthesisViewModelProvider = SwitchingProvider(singletonCImpl, this, 97)
      savingsTaxExemptionViewModelProvider = SwitchingProvider(singletonCImpl, this, 98)
      savingsTransactionViewModelProvider = SwitchingProvider(singletonCImpl, this, 99)
      sendClaimViewModelProvider = SwitchingProvider(singletonCImpl, this, 100)
      serviceAvailabilityViewModelProvider = SwitchingProvider(singletonCImpl, this, 101)
      settingsCardViewModelProvider = SwitchingProvider(singletonCImpl, this, 102)
      sharedTransferViewModelProvider = SwitchingProvider(singletonCImpl, this, 103)
      subscriptionConfirmationViewModelProvider = SwitchingProvider(singletonCImpl, this, 104)
      summaryViewModelProvider = SwitchingProvider(singletonCImpl, this, 105)
      switchUserViewModelProvider = SwitchingProvider(singletonCImpl, this, 106)
      termsPrivacyViewModelProvider = SwitchingProvider(singletonCImpl, this, 107)
      transactionContestViewModelProvider = SwitchingProvider(singletonCImpl, this, 108)
      transactionDetailViewModelProvider = SwitchingProvider(singletonCImpl, this, 109)
      transfersViewModelProvider = SwitchingProvider(singletonCImpl, this, 110)
      verifySecurityQuestionsViewModelProvider = SwitchingProvider(singletonCImpl, this, 111)
    }

    /**
     * Each factory takes the component explicitly and reaches shared dependencies through its
     * singletonCImpl. Every call returns a new use case. Any repository or parser constructed
     * inline in a factory is also new on each call.
     */
    companion object {
      /**
       * GetCardInsuranceDetailsUseCase gets its repository from
       * SingletonCImpl.createCreditPartnerRepository. This component adds nothing of its own to
       * that use case.
       */
      @JvmStatic
      fun createGetCardInsuranceDetailsUseCase(viewModelCImpl: ViewModelCImpl):
          GetCardInsuranceDetailsUseCase = GetCardInsuranceDetailsUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))

      /**
       * Builds a new PinCodeRetrievalRemoteRepository on every call. The sensitive-card API
       * service and the request manager come from singletonCImpl's providers. The arguments are
       * positional: service first, request manager second.
       */
      @JvmStatic
      fun createRetrievePinCodeInAppUseCase(viewModelCImpl: ViewModelCImpl):
          RetrievePinCodeInAppUseCase = RetrievePinCodeInAppUseCase(PinCodeRetrievalRemoteRepository(viewModelCImpl.singletonCImpl.provideSensitiveCardApiServiceProvider.get(), viewModelCImpl.singletonCImpl.provideApiRequestManagerProvider.get()))

      /**
       * Four positional arguments in this order: request manager, secured data source, a new
       * CardStatusRemoteRepository over the card-actions API service, then the feature-flag
       * repository. Reordering them only compiles if the constructor types happen to line up, so
       * keep the order tied to GetCardStatusUseCase's signature.
       */
      @JvmStatic
      fun createGetCardStatusUseCase(viewModelCImpl: ViewModelCImpl): GetCardStatusUseCase
          = GetCardStatusUseCase(viewModelCImpl.singletonCImpl.provideApiRequestManagerProvider.get(), viewModelCImpl.singletonCImpl.storeSecuredDataSourceImplProvider.get(), CardStatusRemoteRepository(viewModelCImpl.singletonCImpl.provideCardActionsApiServiceProvider.get()), viewModelCImpl.singletonCImpl.firebaseFeatureFlagsRepositoryProvider.get())

      /**
       * The savings repository comes from SingletonCImpl.createSavingsRepository, called with this
       * component's singletonCImpl. This method wraps it in a new
       * RetrieveSavingAccountDetailUseCase and adds nothing else.
       */
      @JvmStatic
      fun createRetrieveSavingAccountDetailUseCase(viewModelCImpl: ViewModelCImpl):
          RetrieveSavingAccountDetailUseCase =
          RetrieveSavingAccountDetailUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))

      /**
       * Uses the same sensitive-card API service and request manager as
       * createRetrievePinCodeInAppUseCase. It adds a new HtmlParser, so each
       * GetConfidentialCardDataUseCase gets its own parser and its own
       * SensitiveDataCardRemoteRepository.
       */
      @JvmStatic
      fun createGetConfidentialCardDataUseCase(viewModelCImpl: ViewModelCImpl):
          GetConfidentialCardDataUseCase = GetConfidentialCardDataUseCase(SensitiveDataCardRemoteRepository(viewModelCImpl.singletonCImpl.provideSensitiveCardApiServiceProvider.get(), viewModelCImpl.singletonCImpl.provideApiRequestManagerProvider.get(), HtmlParser()))
    }
  }
}
