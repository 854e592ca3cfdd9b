/*
 * Assembles the view models and use cases for the app's Hilt ViewModel component. A ViewModelCImpl
 * is built from a SingletonCImpl and a SavedStateHandle, and it exposes one javax.inject Provider
 * per view model. Its companion factory functions take that component instance explicitly. Each
 * factory pulls API services, request managers, stores and repositories from the singleton
 * component's provider fields or its create functions, wraps them as needed, and returns a newly
 * constructed use case. Nothing here is cached, so every factory call yields a new use case
 * object. Whether the singleton providers hand back shared objects is decided by their own
 * bindings, not by this code.
 */
package com.webank.androidapp

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityViewModel
import com.webank.androidapp.ui.screen.transactioncontest.TransactionContestViewModel
import com.webank.core.AppLogger
import com.webank.data.account.tpp.TPPConsentApiService
import com.webank.data.account.tpp.TPPConsentRemoteRepository
import com.webank.data.card.block.BlockCardRemoteRepository
import com.webank.data.card.lock.LockCardRemoteRepository
import com.webank.data.card.transaction.list.TransactionCardRemoteRepository
import com.webank.data.card.transaction.validate.ValidateTransactionRemoteRepository
import com.webank.data.card.unlock.UnLockCardRemoteRepository
import com.webank.data.consent.CommunicationConsentApiService
import com.webank.data.consent.CommunicationConsentRepositoryImpl
import com.webank.data.core.ApiRequestManager
import com.webank.domain.authentication.factor.UpdateUserNewDeviceUseCase
import com.webank.domain.authentication.factor.UpdateUserPasscodeUseCase
import com.webank.domain.core.store.IsFirstLoginUseCase
import com.webank.domain.remoteconfig.availability.GetUpgradeDetailsUseCase
import com.webank.domain.user.usecase.UserEmailVerificationUseCase
import com.webank.repo.account.changeoffer.ChangerOfferConsentSigningContractUseCase
import com.webank.repo.account.changeoffer.ChangerOfferStartSigningContractUseCase
import com.webank.repo.account.tpp.UpdateTPPConsentStatusUseCase
import com.webank.repo.acquisition.applicant.usecase.ConsentAltVerificationUseCase
import com.webank.repo.acquisition.applicant.usecase.GetRetractionDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetUploadedDocumentIdUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantFinancialInformationUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantIdVerificationBiometricConsentUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantIdVerificationDataUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.ValidateOTPCodeUseCase
import com.webank.repo.acquisition.consent.GetUserConsentsPreferencesUseCase
import com.webank.repo.acquisition.didomi.IsCGUSignedUseCase
import com.webank.repo.acquisition.recovery.ValidateNonBiometricAccountRecoveryOtpUseCase
import com.webank.repo.acquisition.recovery.ValidatePasscodeUseCase
import com.webank.repo.card.block.BlockCardUseCase
import com.webank.repo.card.limits.CardsLimitsUseCase
import com.webank.repo.card.limits.UpdateCardLimitsUseCase
import com.webank.repo.card.lock.LockCardUseCase
import com.webank.repo.card.lock.UnLockCardUseCase
import com.webank.repo.card.tapandpay.external.GetStoredTokenTimestampUseCase
import com.webank.repo.card.tapandpay.external.GetStoredWalletCardInformationUseCase
import com.webank.repo.card.transaction.list.usecase.TransactionsListCardUseCase
import com.webank.repo.card.transaction.validate.ValidateTransactionUseCase
import com.webank.repo.credit.usecase.GetRenewableLoanSynthesisUseCase
import com.webank.repo.payment.usecase.AddBeneficiaryUseCase
import com.webank.repo.payment.usecase.CheckIbanReachabilityUseCase
import com.webank.repo.savings.usecase.ActivateSaveAccountUseCase
import com.webank.repo.savings.usecase.GetPromotionUseCase
import com.webank.repo.savings.usecase.GetSavingCharacteristicsWordingUseCase
import com.webank.repo.savings.usecase.GetSavingClosureWordingUseCase
import com.webank.repo.savings.usecase.GetSavingProductsUseCase
import com.webank.repo.savings.usecase.GetSavingsProductByTypeUseCase
import com.webank.repo.savings.usecase.HasValidProofAddressUseCase
import com.webank.repo.savings.usecase.IsFirstDepositValidUseCase
import com.webank.ui.account.screen.accountclosure.AccountClosureViewModel
import com.webank.ui.account.screen.changeoffer.displayoffers.DisplayOfferViewModel
import com.webank.ui.account.screen.claim.sendClaim.SendClaimViewModel
import com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailViewModel
import com.webank.ui.account.screen.inboundmobility.InboundMobilityViewModel
import com.webank.ui.acquisition.screen.debug.SwitchUserViewModel
import com.webank.ui.acquisition.screen.editphonenumber.InputPhoneViewModel
import com.webank.ui.acquisition.screen.landing.LandingPageViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.AdditionalInformationViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector.AdditionalInformationActivitySectorViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.coverscreen.AdditionalInformationCoverViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities.AdditionalInformationNationalitiesViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner.AdditionalInformationRealEstateOwnerViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer.AdditionalInformationUSTaxpayerViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome.AdditionalInformationYearlyIncomeViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationAltViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.inputname.InputNameViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel
import com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel.ForgotPasscodeViewModel
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.viewmodel.VerifySecurityQuestionsViewModel
import com.webank.ui.acquisition.utils.IDVerificationManagerImpl
import com.webank.ui.card.block.common.BlockCardViewModel
import com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel
import com.webank.ui.card.cardstatusentry.pincode.inapp.DisplayPinCodeInAppViewModel
import com.webank.ui.card.lock.LockCardViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel
import com.webank.ui.card.settings.nfc.common.SettingsCardViewModel
import com.webank.ui.card.tapandpay.common.TapAndPayClient
import com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel
import com.webank.ui.commun.timeline.AccountTimelineViewModel
import com.webank.ui.credit.screen.cardinsurancedetails.CardInsuranceDetailsViewModel
import com.webank.ui.credit.screen.cardinsuranceservices.CardInsuranceServicesViewModel
import com.webank.ui.credit.screen.home.CreditInsuranceHomeViewModel
import com.webank.ui.credit.screen.insurancesynthesis.InsuranceSynthesisViewModel
import com.webank.ui.credit.screen.manageinsurance.ManageInsuranceViewModel
import com.webank.ui.credit.screen.myproducts.MyProductsViewModel
import com.webank.ui.credit.screen.subscriptionconfirmation.SubscriptionConfirmationViewModel
import com.webank.ui.payment.beneficiary.add.AddBeneficiaryViewModel
import com.webank.ui.payment.summary.SummaryViewModel
import com.webank.ui.payment.transfer.FillTransferInformationViewModel
import com.webank.ui.payment.transfers.TransfersViewModel
import com.webank.ui.payment.workflow.SharedTransferViewModel
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferViewModel
import com.webank.ui.savings.dashboard.transaction.SavingsTransactionViewModel
import com.webank.ui.savings.synthesis.SavingsSynthesisViewModel
import com.webank.ui.savings.taxexemption.SavingsTaxExemptionViewModel
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Encloses ViewModelCImpl as a nested, not inner, class, so outside code names it as
 * DaggerWeBankApp_HiltComponents_SingletonC.ViewModelCImpl and it holds no reference to an outer
 * instance.
 */
@DaggerGenerated
class DaggerWeBankApp_HiltComponents_SingletonC {
  // View-model component: holds the view model providers and builds the use cases
  // and clients they need from the singleton component's bindings.
  class ViewModelCImpl(
    @JvmField val singletonComponent: SingletonCImpl,
    @JvmField val savedStateHandle: SavedStateHandle,
  ) : WeBankApp_HiltComponents.ViewModelC() {
    @JvmField val accessTTPViewModelProvider: Provider<AccessTTPViewModel>

    @JvmField val accountClosureViewModelProvider: Provider<AccountClosureViewModel>

    @JvmField val accountRecoveryNewDeviceViewModelProvider:
        Provider<AccountRecoveryNewDeviceViewModel>

    @JvmField val accountRecoveryViewModelProvider: Provider<AccountRecoveryViewModel>

    @JvmField val accountTimelineViewModelProvider: Provider<AccountTimelineViewModel>

    @JvmField val addBeneficiaryViewModelProvider: Provider<AddBeneficiaryViewModel>

    @JvmField val addExternalWalletCardViewModelProvider:
        Provider<AddExternalWalletCardViewModel>

    @JvmField val additionalInformationActivitySectorViewModelProvider:
        Provider<AdditionalInformationActivitySectorViewModel>

    @JvmField val additionalInformationCoverViewModelProvider:
        Provider<AdditionalInformationCoverViewModel>

    @JvmField val additionalInformationNationalitiesViewModelProvider:
        Provider<AdditionalInformationNationalitiesViewModel>

    @JvmField val additionalInformationRealEstateOwnerViewModelProvider:
        Provider<AdditionalInformationRealEstateOwnerViewModel>

    @JvmField val additionalInformationTaxResidenceCityViewModelProvider:
        Provider<AdditionalInformationTaxResidenceCityViewModel>

    @JvmField val additionalInformationUSTaxpayerViewModelProvider:
        Provider<AdditionalInformationUSTaxpayerViewModel>

    @JvmField val additionalInformationViewModelProvider:
        Provider<AdditionalInformationViewModel>

    @JvmField val additionalInformationYearlyIncomeViewModelProvider:
        Provider<AdditionalInformationYearlyIncomeViewModel>

    @JvmField val basicOfferViewModelProvider: Provider<BasicOfferViewModel>

    @JvmField val blockCardViewModelProvider: Provider<BlockCardViewModel>

    @JvmField val cardInsuranceDetailsViewModelProvider:
        Provider<CardInsuranceDetailsViewModel>

    @JvmField val cardInsuranceServicesViewModelProvider:
        Provider<CardInsuranceServicesViewModel>

    @JvmField val cardLimitsViewModelProvider: Provider<CardLimitsViewModel>

    @JvmField val cardSensitiveActionsViewModelProvider:
        Provider<CardSensitiveActionsViewModel>

    @JvmField val creditInsuranceHomeViewModelProvider:
        Provider<CreditInsuranceHomeViewModel>

    @JvmField val displayOfferViewModelProvider: Provider<DisplayOfferViewModel>

    @JvmField val displayPinCodeInAppViewModelProvider:
        Provider<DisplayPinCodeInAppViewModel>

    @JvmField val fillTransferInformationViewModelProvider:
        Provider<FillTransferInformationViewModel>

    @JvmField val forceUpgradeViewModelProvider: Provider<ForceUpgradeViewModel>

    @JvmField val forgotPasscodeViewModelProvider: Provider<ForgotPasscodeViewModel>

    /**
     * Unlike its neighbours, this provider supplies a manager rather than a view model. The
     * companion hands it out untyped through getIdVerificationManagerImplProvider.
     */
    @JvmField val idVerificationManagerImplProvider:
        Provider<IDVerificationManagerImpl>

    /**
     * HomeViewModel has no import, so it resolves to a type in this file's own package,
     * com.webank.androidapp.
     */
    @JvmField val homeViewModelProvider: Provider<HomeViewModel>

    @JvmField val idVerificationAltViewModelProvider: Provider<IdVerificationAltViewModel>

    @JvmField val idVerificationPhoneNumberOTPViewModelProvider:
        Provider<IdVerificationPhoneNumberOTPViewModel>

    @JvmField val idVerificationViewModelProvider: Provider<IdVerificationViewModel>

    @JvmField val inboundMobilityViewModelProvider: Provider<InboundMobilityViewModel>

    @JvmField val inputNameViewModelProvider: Provider<InputNameViewModel>

    @JvmField val inputPhoneViewModelProvider: Provider<InputPhoneViewModel>

    @JvmField val insuranceSynthesisViewModelProvider:
        Provider<InsuranceSynthesisViewModel>

    @JvmField val journeySummaryViewModelProvider: Provider<JourneySummaryViewModel>

    @JvmField val landingPageViewModelProvider: Provider<LandingPageViewModel>

    @JvmField val lockCardViewModelProvider: Provider<LockCardViewModel>

    @JvmField val manageInsuranceViewModelProvider: Provider<ManageInsuranceViewModel>

    @JvmField val myProductsViewModelProvider: Provider<MyProductsViewModel>

    @JvmField val savingsSynthesisViewModelProvider: Provider<SavingsSynthesisViewModel>

    @JvmField val savingsTaxExemptionViewModelProvider:
        Provider<SavingsTaxExemptionViewModel>

    @JvmField val savingsTransactionViewModelProvider:
        Provider<SavingsTransactionViewModel>

    @JvmField val sendClaimViewModelProvider: Provider<SendClaimViewModel>

    @JvmField val serviceAvailabilityViewModelProvider:
        Provider<ServiceAvailabilityViewModel>

    @JvmField val settingsCardViewModelProvider: Provider<SettingsCardViewModel>

    @JvmField val sharedTransferViewModelProvider: Provider<SharedTransferViewModel>

    @JvmField val subscriptionConfirmationViewModelProvider:
        Provider<SubscriptionConfirmationViewModel>

    @JvmField val summaryViewModelProvider: Provider<SummaryViewModel>

    @JvmField val switchUserViewModelProvider: Provider<SwitchUserViewModel>

    @JvmField val termsPrivacyViewModelProvider: Provider<TermsPrivacyViewModel>

    @JvmField val transactionContestViewModelProvider:
        Provider<TransactionContestViewModel>

    @JvmField val transactionDetailViewModelProvider:
        Provider<TransactionDetailViewModel>

    @JvmField val transfersViewModelProvider: Provider<TransfersViewModel>

    @JvmField val verifySecurityQuestionsViewModelProvider:
        Provider<VerifySecurityQuestionsViewModel>

    companion object {
      // Wraps the savings repository from SingletonCImpl.createSavingsRepository. Several savings
      // factories below make their own separate call to it, so any sharing of the returned
      // repository is decided inside that function.
      @JvmStatic
      fun createGetPromotionUseCase(impl: ViewModelCImpl): GetPromotionUseCase {
        return GetPromotionUseCase(SingletonCImpl.createSavingsRepository(impl.singletonComponent))
      }

      // Builds a TapAndPayClient from two inputs read at call time: the Context held by the
      // singleton component and the logger from appLoggerProvider.
      @JvmStatic
      fun createTapAndPayClient(impl: ViewModelCImpl): TapAndPayClient {
        val singletonComponent = impl.singletonComponent
        // The context is taken from the singleton component rather than from any screen, so the
        // client gets whatever context that component holds.
        val context: Context = singletonComponent.applicationContextModule.a
        // Preconditions.d receives the context before the client constructor runs; keep this call
        // ahead of the return if the steps are reordered.
        Preconditions.d(context)
        // The logger is fetched per call, so each new client receives whatever instance
        // appLoggerProvider returns at that moment.
        val logger: AppLogger = singletonComponent.appLoggerProvider.get()
        return TapAndPayClient(context, logger)
      }

      // Gives the renewable loan use case its only dependency, the repository from
      // SingletonCImpl.createCreditPartnerRepository.
      @JvmStatic
      fun createGetRenewableLoanSynthesisUseCase(impl: ViewModelCImpl): GetRenewableLoanSynthesisUseCase {
        return GetRenewableLoanSynthesisUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonComponent))
      }

      // Builds the card transaction list chain inline: TransactionCardRemoteRepository takes the
      // card API service first and the request manager second. The resulting repository and the
      // local user repository then become the use case's two arguments, in that order.
      @JvmStatic
      fun createTransactionsListCardUseCase(impl: ViewModelCImpl): TransactionsListCardUseCase {
        val singletonComponent = impl.singletonComponent
        return TransactionsListCardUseCase(TransactionCardRemoteRepository(singletonComponent.cardApiServiceProvider.get(),
            singletonComponent.apiRequestManagerProvider.get()),
            singletonComponent.localUserRepositoryProvider.get())
      }

      // The retraction document use case needs two collaborators, the applicant remote repository
      // and the cache file repository. Both come from SingletonCImpl create functions fed the same
      // singleton component.
      @JvmStatic
      fun createGetRetractionDocumentUseCase(impl: ViewModelCImpl): GetRetractionDocumentUseCase {
        val singletonComponent = impl.singletonComponent
        return GetRetractionDocumentUseCase(SingletonCImpl.createApplicantRemoteRepository(singletonComponent),
            SingletonCImpl.createCacheFileRepository(singletonComponent))
      }

      // Unlocking goes through sensitiveCardApiServiceProvider, whereas lock and block use
      // cardApiServiceProvider. Keep these distinct when editing, since swapping them would route
      // the call through a different service object.
      @JvmStatic
      fun createUnLockCardUseCase(impl: ViewModelCImpl): UnLockCardUseCase {
        val singletonComponent = impl.singletonComponent
        return UnLockCardUseCase(UnLockCardRemoteRepository(singletonComponent.sensitiveCardApiServiceProvider.get(),
            singletonComponent.apiRequestManagerProvider.get()))
      }

      // Same shape as the promotion factory: a single savings repository argument.
      @JvmStatic
      fun createGetSavingCharacteristicsWordingUseCase(impl: ViewModelCImpl): GetSavingCharacteristicsWordingUseCase {
        return GetSavingCharacteristicsWordingUseCase(SingletonCImpl.createSavingsRepository(impl.singletonComponent))
      }

      // The request manager is passed to the use case directly, ahead of the applicant repository.
      // The biometric consent, ID verification data and applicant update factories share this
      // manager-then-repository order.
      @JvmStatic
      fun createUpdateApplicantFinancialInformationUseCase(impl: ViewModelCImpl): UpdateApplicantFinancialInformationUseCase {
        val singletonComponent = impl.singletonComponent
        return UpdateApplicantFinancialInformationUseCase(singletonComponent.apiRequestManagerProvider.get(),
            SingletonCImpl.createApplicantRemoteRepository(singletonComponent))
      }

      // Another single-argument savings use case; the repository is obtained by its own
      // createSavingsRepository call.
      @JvmStatic
      fun createGetSavingClosureWordingUseCase(impl: ViewModelCImpl): GetSavingClosureWordingUseCase {
        return GetSavingClosureWordingUseCase(SingletonCImpl.createSavingsRepository(impl.singletonComponent))
      }

      // Manager first, applicant repository second, matching the other applicant update factories.
      @JvmStatic
      fun createUpdateApplicantIdVerificationBiometricConsentUseCase(impl: ViewModelCImpl): UpdateApplicantIdVerificationBiometricConsentUseCase {
        val singletonComponent = impl.singletonComponent
        return UpdateApplicantIdVerificationBiometricConsentUseCase(singletonComponent.apiRequestManagerProvider.get(),
            SingletonCImpl.createApplicantRemoteRepository(singletonComponent))
      }

      // Nests GetSavingProductsUseCase inside GetSavingsProductByTypeUseCase. The inner use case
      // has no factory of its own here, so createIsFirstDepositValidUseCase rebuilds this same
      // chain separately, and a change to one must be mirrored in the other.
      @JvmStatic
      fun createGetSavingsProductByTypeUseCase(impl: ViewModelCImpl): GetSavingsProductByTypeUseCase {
        return GetSavingsProductByTypeUseCase(GetSavingProductsUseCase(SingletonCImpl.createSavingsRepository(impl.singletonComponent)))
      }

      // Same manager-then-repository order as the other applicant update factories.
      @JvmStatic
      fun createUpdateApplicantIdVerificationDataUseCase(impl: ViewModelCImpl): UpdateApplicantIdVerificationDataUseCase {
        val singletonComponent = impl.singletonComponent
        return UpdateApplicantIdVerificationDataUseCase(singletonComponent.apiRequestManagerProvider.get(),
            SingletonCImpl.createApplicantRemoteRepository(singletonComponent))
      }

      // Returns the component's own provider field, not a copy. Because the return type is
      // Provider<*>, callers must cast before get() can yield a typed IDVerificationManagerImpl.
      @JvmStatic
      fun getIdVerificationManagerImplProvider(impl: ViewModelCImpl): Provider<*> {
        return impl.idVerificationManagerImplProvider
      }

      // Reads walletCardStoreProvider, the same store that
      // createGetStoredWalletCardInformationUseCase uses, so both use cases see whatever store
      // instance that provider returns.
      @JvmStatic
      fun createGetStoredTokenTimestampUseCase(impl: ViewModelCImpl): GetStoredTokenTimestampUseCase {
        return GetStoredTokenTimestampUseCase(impl.singletonComponent.walletCardStoreProvider.get())
      }

      // Manager first, applicant repository second, matching the other applicant update factories.
      @JvmStatic
      fun createUpdateApplicantUseCase(impl: ViewModelCImpl): UpdateApplicantUseCase {
        val singletonComponent = impl.singletonComponent
        return UpdateApplicantUseCase(singletonComponent.apiRequestManagerProvider.get(),
            SingletonCImpl.createApplicantRemoteRepository(singletonComponent))
      }

      // Returns the handle fixed when this component was constructed, so every caller on the same
      // ViewModelCImpl receives that same SavedStateHandle object.
      @JvmStatic
      fun getSavedStateHandle(impl: ViewModelCImpl): SavedStateHandle {
        return impl.savedStateHandle
      }

      // Shares walletCardStoreProvider with createGetStoredTokenTimestampUseCase.
      @JvmStatic
      fun createGetStoredWalletCardInformationUseCase(impl: ViewModelCImpl): GetStoredWalletCardInformationUseCase {
        return GetStoredWalletCardInformationUseCase(impl.singletonComponent.walletCardStoreProvider.get())
      }

      // createCardLimitsRemoteRepository is an instance method called on impl. This factory and
      // createCardsLimitsUseCase each call it on their own, so the two use cases share a
      // repository only if that method returns a shared one.
      @JvmStatic
      fun createUpdateCardLimitsUseCase(impl: ViewModelCImpl): UpdateCardLimitsUseCase {
        return UpdateCardLimitsUseCase(impl.createCardLimitsRemoteRepository())
      }

      // Single savings repository argument, obtained by a separate createSavingsRepository call.
      @JvmStatic
      fun createActivateSaveAccountUseCase(impl: ViewModelCImpl): ActivateSaveAccountUseCase {
        return ActivateSaveAccountUseCase(SingletonCImpl.createSavingsRepository(impl.singletonComponent))
      }

      // The upgrade details use case reads from the repository returned by
      // remoteConfigRepositoryProvider at call time.
      @JvmStatic
      fun createGetUpgradeDetailsUseCase(impl: ViewModelCImpl): GetUpgradeDetailsUseCase {
        return GetUpgradeDetailsUseCase(impl.singletonComponent.remoteConfigRepositoryProvider.get())
      }

      // Builds the third-party consent chain in explicit steps. Note that
      // TPPConsentRemoteRepository takes the manager first and the service second, the reverse of
      // CommunicationConsentRepositoryImpl below.
      @JvmStatic
      fun createUpdateTPPConsentStatusUseCase(impl: ViewModelCImpl): UpdateTPPConsentStatusUseCase {
        val singletonComponent = impl.singletonComponent
        val manager: ApiRequestManager = singletonComponent.apiRequestManagerProvider.get()
        val service: TPPConsentApiService = singletonComponent.tppConsentApiServiceProvider.get()
        val repository = TPPConsentRemoteRepository(manager, service)
        return UpdateTPPConsentStatusUseCase(repository)
      }

      // Adding a beneficiary uses createSensitivePaymentRepository, while IBAN reachability uses
      // createPaymentRepository. Mixing them up would hand the use case the other repository.
      @JvmStatic
      fun createAddBeneficiaryUseCase(impl: ViewModelCImpl): AddBeneficiaryUseCase {
        return AddBeneficiaryUseCase(SingletonCImpl.createSensitivePaymentRepository(impl.singletonComponent))
      }

      // Single applicant repository argument, without the request manager that the update
      // factories also pass.
      @JvmStatic
      fun createGetUploadedDocumentIdUseCase(impl: ViewModelCImpl): GetUploadedDocumentIdUseCase {
        return GetUploadedDocumentIdUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonComponent))
      }

      // createAuthenticationRepository is called on the singleton component instance, unlike the
      // static SingletonCImpl create functions used elsewhere. The constructor order is
      // authentication repository, local user repository, device repository.
      @JvmStatic
      fun createUpdateUserNewDeviceUseCase(impl: ViewModelCImpl): UpdateUserNewDeviceUseCase {
        val singletonComponent = impl.singletonComponent
        return UpdateUserNewDeviceUseCase(singletonComponent.createAuthenticationRepository(),
            singletonComponent.localUserRepositoryProvider.get(),
            singletonComponent.deviceRepositoryProvider.get())
      }

      // The block card repository takes the card API service and the request manager, in that
      // order, the same pairing and order as the lock card factory.
      @JvmStatic
      fun createBlockCardUseCase(impl: ViewModelCImpl): BlockCardUseCase {
        val singletonComponent = impl.singletonComponent
        return BlockCardUseCase(BlockCardRemoteRepository(singletonComponent.cardApiServiceProvider.get(),
            singletonComponent.apiRequestManagerProvider.get()))
      }

      // CommunicationConsentRepositoryImpl takes the service first and the manager second. The
      // typed locals make that order visible and keep it from being confused with the TPP
      // repository's reversed order.
      @JvmStatic
      fun createGetUserConsentsPreferencesUseCase(impl: ViewModelCImpl): GetUserConsentsPreferencesUseCase {
        val singletonComponent = impl.singletonComponent
        val service: CommunicationConsentApiService = singletonComponent.communicationConsentApiServiceProvider.get()
        val manager: ApiRequestManager = singletonComponent.apiRequestManagerProvider.get()
        val repository = CommunicationConsentRepositoryImpl(service, manager)
        return GetUserConsentsPreferencesUseCase(repository)
      }

      // Shares its first two arguments, the authentication and local user repositories, with
      // createUpdateUserNewDeviceUseCase, but takes no device repository.
      @JvmStatic
      fun createUpdateUserPasscodeUseCase(impl: ViewModelCImpl): UpdateUserPasscodeUseCase {
        val singletonComponent = impl.singletonComponent
        return UpdateUserPasscodeUseCase(singletonComponent.createAuthenticationRepository(),
            singletonComponent.localUserRepositoryProvider.get())
      }

      // Calls createCardLimitsRemoteRepository separately from createUpdateCardLimitsUseCase.
      @JvmStatic
      fun createCardsLimitsUseCase(impl: ViewModelCImpl): CardsLimitsUseCase {
        return CardsLimitsUseCase(impl.createCardLimitsRemoteRepository())
      }

      // Single savings repository argument, obtained by its own createSavingsRepository call.
      @JvmStatic
      fun createHasValidProofAddressUseCase(impl: ViewModelCImpl): HasValidProofAddressUseCase {
        return HasValidProofAddressUseCase(SingletonCImpl.createSavingsRepository(impl.singletonComponent))
      }

      // The email verification use case depends only on the repository from
      // SingletonCImpl.createUserRepository.
      @JvmStatic
      fun createUserEmailVerificationUseCase(impl: ViewModelCImpl): UserEmailVerificationUseCase {
        return UserEmailVerificationUseCase(SingletonCImpl.createUserRepository(impl.singletonComponent))
      }

      // This and createChangerOfferStartSigningContractUseCase each call
      // createChangeOfferRemoteRepository separately for their single repository argument.
      @JvmStatic
      fun createChangerOfferConsentSigningContractUseCase(impl: ViewModelCImpl): ChangerOfferConsentSigningContractUseCase {
        return ChangerOfferConsentSigningContractUseCase(SingletonCImpl.createChangeOfferRemoteRepository(impl.singletonComponent))
      }

      // Passes in whatever repository the singleton component's provider yields when the factory
      // runs.
      @JvmStatic
      fun createIsCGUSignedUseCase(impl: ViewModelCImpl): IsCGUSignedUseCase {
        return IsCGUSignedUseCase(impl.singletonComponent.didomiRepositoryProvider.get())
      }

      // Shares the recovery repository source, createRecoveryRepository, with
      // createValidatePasscodeUseCase, but each factory makes its own call.
      @JvmStatic
      fun createValidateNonBiometricAccountRecoveryOtpUseCase(impl: ViewModelCImpl): ValidateNonBiometricAccountRecoveryOtpUseCase {
        return ValidateNonBiometricAccountRecoveryOtpUseCase(SingletonCImpl.createRecoveryRepository(impl.singletonComponent))
      }

      // Second of the two change-offer factories; same repository source, separate call.
      @JvmStatic
      fun createChangerOfferStartSigningContractUseCase(impl: ViewModelCImpl): ChangerOfferStartSigningContractUseCase {
        return ChangerOfferStartSigningContractUseCase(SingletonCImpl.createChangeOfferRemoteRepository(impl.singletonComponent))
      }

      // Builds three levels inline, savings repository, then GetSavingProductsUseCase, then
      // GetSavingsProductByTypeUseCase, then this use case. It does not reuse
      // createGetSavingsProductByTypeUseCase, so the two chains never share an instance.
      @JvmStatic
      fun createIsFirstDepositValidUseCase(impl: ViewModelCImpl): IsFirstDepositValidUseCase {
        return IsFirstDepositValidUseCase(GetSavingsProductByTypeUseCase(GetSavingProductsUseCase(SingletonCImpl.createSavingsRepository(impl.singletonComponent))))
      }

      // Single applicant repository argument.
      @JvmStatic
      fun createValidateOTPCodeUseCase(impl: ViewModelCImpl): ValidateOTPCodeUseCase {
        return ValidateOTPCodeUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonComponent))
      }

      // Uses the plain payment repository, not the sensitive one that AddBeneficiaryUseCase
      // receives.
      @JvmStatic
      fun createCheckIbanReachabilityUseCase(impl: ViewModelCImpl): CheckIbanReachabilityUseCase {
        return CheckIbanReachabilityUseCase(SingletonCImpl.createPaymentRepository(impl.singletonComponent))
      }

      // The first-login check reads from the store returned by localStoreProvider at call time.
      @JvmStatic
      fun createIsFirstLoginUseCase(impl: ViewModelCImpl): IsFirstLoginUseCase {
        return IsFirstLoginUseCase(impl.singletonComponent.localStoreProvider.get())
      }

      // Recovery repository from its own createRecoveryRepository call.
      @JvmStatic
      fun createValidatePasscodeUseCase(impl: ViewModelCImpl): ValidatePasscodeUseCase {
        return ValidatePasscodeUseCase(SingletonCImpl.createRecoveryRepository(impl.singletonComponent))
      }

      // Single applicant repository argument, like the OTP and uploaded-document factories.
      @JvmStatic
      fun createConsentAltVerificationUseCase(impl: ViewModelCImpl): ConsentAltVerificationUseCase {
        return ConsentAltVerificationUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonComponent))
      }

      // Card API service first and request manager second, mirroring the block card factory rather
      // than the sensitive-service unlock factory.
      @JvmStatic
      fun createLockCardUseCase(impl: ViewModelCImpl): LockCardUseCase {
        val singletonComponent = impl.singletonComponent
        return LockCardUseCase(LockCardRemoteRepository(singletonComponent.cardApiServiceProvider.get(),
            singletonComponent.apiRequestManagerProvider.get()))
      }

      // Transaction validation goes through sensitiveCardApiServiceProvider, as unlocking does,
      // with the request manager as the repository's second argument.
      @JvmStatic
      fun createValidateTransactionUseCase(impl: ViewModelCImpl): ValidateTransactionUseCase {
        val singletonComponent = impl.singletonComponent
        return ValidateTransactionUseCase(ValidateTransactionRemoteRepository(singletonComponent.sensitiveCardApiServiceProvider.get(),
            singletonComponent.apiRequestManagerProvider.get()))
      }
    }
  }
}
