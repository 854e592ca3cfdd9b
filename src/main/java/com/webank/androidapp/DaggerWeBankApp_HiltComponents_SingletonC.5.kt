/*
 * Builds the view models of one view-model scope and the use cases they depend on. ViewModelCImpl
 * keeps a reference to the application-wide singleton component, the SavedStateHandle for this
 * scope, and one javax.inject Provider per view model type. The companion's helper functions each
 * take a ViewModelCImpl and return one newly constructed use case, assembled from objects obtained
 * through singletonComponent: provider .get() results, SingletonCImpl factory functions, or
 * repositories built inline. Whether those dependencies are shared between use cases depends on
 * each provider's scope; the use case object itself is new on every call.
 */
package com.webank.androidapp

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.google.gson.Gson
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel
import com.webank.androidapp.ui.screen.mainapp.MainAppViewModel
import com.webank.data.account.DialTerritoriesRepositoryImpl
import com.webank.data.account.tpp.TPPConsentRemoteRepository
import com.webank.data.consent.CommunicationConsentRepositoryImpl
import com.webank.data.core.FileOpener
import com.webank.data.core.SessionTimerRepositoryImpl
import com.webank.data.customer.CustomerRemoteRepository
import com.webank.data.savings.TimelineEventsSavingsRemoteRepository
import com.webank.domain.authentication.core.usecase.GetCookiesUseCase
import com.webank.domain.core.GetDocumentUploadedUseCase
import com.webank.domain.core.GetInactiveSessionEventUseCase
import com.webank.domain.core.GetLocalIbanUseCase
import com.webank.domain.core.inappreview.ShouldShowInAppReviewUseCase
import com.webank.domain.core.offer.SaveSelectedOfferUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.domain.remoteconfig.featureflags.GetPricingDocumentUriUseCase
import com.webank.repo.account.account.StoreIbanDiscoverButtonClickActionUseCase
import com.webank.repo.account.changeoffer.GetCustomerNewContractUnsignedDocumentUriUseCase
import com.webank.repo.account.detail.RetrieveSavingStatementFileUseCase
import com.webank.repo.account.detail.RetrieveSavingsStatementUseCase
import com.webank.repo.account.detail.RetrieveStatementFileUseCase
import com.webank.repo.account.timelineevents.RetrieveSavingsTimelineEventsUseCase
import com.webank.repo.account.tpp.RetrieveTppConsentUseCase
import com.webank.repo.acquisition.applicant.usecase.StartAltVerificationUseCase
import com.webank.repo.acquisition.applicant.usecase.SubmitApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.SuggestAddressesUseCase
import com.webank.repo.acquisition.authentication.SaveLocalUserUseCase
import com.webank.repo.acquisition.consent.SaveUserConsentsPreferencesUseCase
import com.webank.repo.acquisition.customer.GetCustomerDetailsUseCase
import com.webank.repo.acquisition.dialterritories.GetDialTerritoriesUseCase
import com.webank.repo.acquisition.didomi.SetCGUSignedUseCase
import com.webank.repo.acquisition.nationality.GetNationalitiesUseCase
import com.webank.repo.acquisition.recovery.GetNonBiometricAccountRecoveryStatusUseCase
import com.webank.repo.acquisition.recovery.StartLivenessUseCase
import com.webank.repo.card.tapandpay.external.StoreTokenTimestampUseCase
import com.webank.repo.card.tapandpay.external.StoreWalletCardInformationUseCase
import com.webank.repo.credit.usecase.GetCustomerCreditInsuranceEligibilityUseCase
import com.webank.repo.credit.usecase.GetInsuranceSynthesisUseCase
import com.webank.repo.credit.usecase.GetPersonalLoanSynthesisUseCase
import com.webank.repo.credit.usecase.GetProductDetailsUseCase
import com.webank.repo.credit.usecase.GetProductsSynthesisUseCase
import com.webank.repo.credit.usecase.SendSubscriptionNotificationUseCase
import com.webank.repo.payment.usecase.GetLastTransferBeneficiariesUseCase
import com.webank.repo.payment.usecase.GetMandateByIdUseCase
import com.webank.repo.payment.usecase.GetPaymentDashboardContentUseCase
import com.webank.repo.payment.usecase.GetScheduledTransfersFeatureFlagUseCase
import com.webank.repo.payment.usecase.GetTransfersFeatureFlagUseCase
import com.webank.repo.savings.usecase.SendNoticeVersionUseCase
import com.webank.ui.account.screen.accountclosure.AccountClosureViewModel
import com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureViewModel
import com.webank.ui.account.screen.changeoffer.confirmationoffers.ConfirmationOfferViewModel
import com.webank.ui.account.screen.changeoffer.recapoffers.RecapOfferViewModel
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel
import com.webank.ui.account.screen.accountdetail.CurrentAccountDetailViewModel
import com.webank.ui.acquisition.screen.commercialconsent.CguConsentViewModel
import com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel
import com.webank.ui.acquisition.screen.editphonenumber.InputPhoneViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.AdditionalInformationViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.coverscreen.AdditionalInformationCoverViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle.AdditionalInformationJobTitleViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities.AdditionalInformationNationalitiesViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer.AdditionalInformationUSTaxpayerViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome.AdditionalInformationYearlyIncomeViewModel
import com.webank.ui.acquisition.screen.onboarding.datareview.DataReviewViewModel
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.RegistrationViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.RegistrationChoiceOfOffersViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation.ChoiceOfOffersConfirmationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.inputname.InputNameViewModel
import com.webank.ui.acquisition.screen.profile.ProfileSettingsViewModel
import com.webank.ui.acquisition.screen.profile.documents.ProfileDocumentsViewModel
import com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel
import com.webank.ui.acquisition.screen.profile.information.email.ProfileEditEmailViewModel
import com.webank.ui.acquisition.screen.profile.security.ProfileSecurityViewModel
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel
import com.webank.ui.card.block.common.BlockCardViewModel
import com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel
import com.webank.ui.card.cardstatusentry.main.CardStatusViewModel
import com.webank.ui.card.lock.LockCardViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel
import com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel
import com.webank.ui.card.tapandpay.pushprovisioning.common.PushProvisioningViewModel
import com.webank.ui.commun.timeline.SavingTimelineViewModel
import com.webank.ui.credit.screen.cardinsurancedetails.CardInsuranceDetailsViewModel
import com.webank.ui.credit.screen.home.CreditInsuranceHomeViewModel
import com.webank.ui.credit.screen.manageinsurance.ManageInsuranceViewModel
import com.webank.ui.credit.screen.productdetails.ProductDetailsViewModel
import com.webank.ui.credit.screen.renewableloans.RenewableLoanViewModel
import com.webank.ui.payment.accounts.ChooseAccountsViewModel
import com.webank.ui.payment.confirmation.ConfirmationViewModel
import com.webank.ui.payment.dashboard.PaymentDashboardViewModel
import com.webank.ui.payment.transfers.mandate.details.MandateDetailsViewModel
import com.webank.ui.savings.close.SavingsClosureInformationViewModel
import com.webank.ui.savings.creation.characteristics.SavingsCharacteristicsViewModel
import com.webank.ui.savings.creation.confirmation.ConfirmationViewModels
import com.webank.ui.savings.creation.deposit.SavingsFirstDepositViewModel
import com.webank.ui.savings.dashboard.legacy.SavingsDashboardViewModel
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferViewModel
import com.webank.ui.savings.dashboard.offer.promotion.PromoOfferViewModel
import com.webank.ui.savings.dashboard.products.SavingsProductListViewModel
import com.webank.ui.savings.detail.SavingAccountDetailViewModel
import com.webank.utils.di.DefaultDispatcherProvider
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import javax.inject.Provider

// The view-model component holds the providers for each view model and the helpers that build their use cases.
@DaggerGenerated
public class DaggerWeBankApp_HiltComponents_SingletonC {
  /**
   * Implements the ViewModelC contract; each Provider field below is typed to exactly one view
   * model, so adding a view model means adding a field and its import together.
   */
  class ViewModelCImpl : WeBankApp_HiltComponents.ViewModelC {
    /**
     * The only route from this component to application-wide objects; every companion helper
     * dereferences it, either through its providers, through its instance methods, or by passing
     * it to a SingletonCImpl factory.
     */
    val singletonComponent: SingletonCImpl

    /**
     * Androidx key-value state that survives process recreation, scoped to the view model being
     * built; each ViewModelCImpl holds exactly one handle.
     */
    val savedStateHandle: SavedStateHandle

    val accountClosureViewModelProvider: Provider<AccountClosureViewModel>

    val addExternalWalletCardViewModelProvider:
        Provider<AddExternalWalletCardViewModel>

    val additionalInformationCoverViewModelProvider:
        Provider<AdditionalInformationCoverViewModel>

    val additionalInformationJobTitleViewModelProvider:
        Provider<AdditionalInformationJobTitleViewModel>

    val additionalInformationNationalitiesViewModelProvider:
        Provider<AdditionalInformationNationalitiesViewModel>

    val additionalInformationTaxResidenceCityViewModelProvider:
        Provider<AdditionalInformationTaxResidenceCityViewModel>

    val additionalInformationUSTaxpayerViewModelProvider:
        Provider<AdditionalInformationUSTaxpayerViewModel>

    val additionalInformationViewModelProvider:
        Provider<AdditionalInformationViewModel>

    val additionalInformationYearlyIncomeViewModelProvider:
        Provider<AdditionalInformationYearlyIncomeViewModel>

    val balanceAndCardViewModelProvider: Provider<BalanceAndCardViewModel>

    val basicOfferViewModelProvider: Provider<BasicOfferViewModel>

    val blockCardViewModelProvider: Provider<BlockCardViewModel>

    val cardInsuranceDetailsViewModelProvider:
        Provider<CardInsuranceDetailsViewModel>

    val cardLimitsViewModelProvider: Provider<CardLimitsViewModel>

    val cardSensitiveActionsViewModelProvider:
        Provider<CardSensitiveActionsViewModel>

    val cardStatusViewModelProvider: Provider<CardStatusViewModel>

    val cardTransactionViewModelProvider: Provider<CardTransactionViewModel>

    val cguConsentViewModelProvider: Provider<CguConsentViewModel>

    val changeOfferContractSignatureViewModelProvider:
        Provider<ChangeOfferContractSignatureViewModel>

    val choiceOfOffersConfirmationViewModelProvider:
        Provider<ChoiceOfOffersConfirmationViewModel>

    val chooseAccountsViewModelProvider: Provider<ChooseAccountsViewModel>

    val clientServiceViewModelProvider: Provider<ClientServiceViewModel>

    val commercialConsentViewModelProvider: Provider<CommercialConsentViewModel>

    val confirmNewPasscodeRecoveryViewModelProvider:
        Provider<ConfirmNewPasscodeRecoveryViewModel>

    val confirmationOfferViewModelProvider: Provider<ConfirmationOfferViewModel>

    /**
     * Payment confirmation view model; not to be confused with confirmationViewModelsProvider
     * below, whose type name differs only by a trailing s.
     */
    val confirmationViewModelProvider: Provider<ConfirmationViewModel>

    /**
     * Savings-creation confirmation view model (ConfirmationViewModels, plural), a separate type
     * from the payment ConfirmationViewModel above.
     */
    val confirmationViewModelsProvider: Provider<ConfirmationViewModels>

    val creditInsuranceHomeViewModelProvider:
        Provider<CreditInsuranceHomeViewModel>

    val currentAccountDetailViewModelProvider:
        Provider<CurrentAccountDetailViewModel>

    val dataReviewProofOfResidenceViewModelProvider:
        Provider<DataReviewProofOfResidenceViewModel>

    val dataReviewViewModelProvider: Provider<DataReviewViewModel>

    /**
     * HomeViewModel has no import here, so it resolves from this file's own package.
     */
    val homeViewModelProvider: Provider<HomeViewModel>

    val inputNameViewModelProvider: Provider<InputNameViewModel>

    val inputPhoneViewModelProvider: Provider<InputPhoneViewModel>

    val lockCardViewModelProvider: Provider<LockCardViewModel>

    val mainAppViewModelProvider: Provider<MainAppViewModel>

    val manageInsuranceViewModelProvider: Provider<ManageInsuranceViewModel>

    val mandateDetailsViewModelProvider: Provider<MandateDetailsViewModel>

    val paymentDashboardViewModelProvider: Provider<PaymentDashboardViewModel>

    val productDetailsViewModelProvider: Provider<ProductDetailsViewModel>

    val profileDocumentsViewModelProvider: Provider<ProfileDocumentsViewModel>

    val profileEditEmailViewModelProvider: Provider<ProfileEditEmailViewModel>

    val profileInformationViewModelProvider: Provider<ProfileInformationViewModel>

    val profileSecurityViewModelProvider: Provider<ProfileSecurityViewModel>

    val profileSettingsViewModelProvider: Provider<ProfileSettingsViewModel>

    val promoOfferViewModelProvider: Provider<PromoOfferViewModel>

    val pushProvisioningViewModelProvider: Provider<PushProvisioningViewModel>

    val recapOfferViewModelProvider: Provider<RecapOfferViewModel>

    val registrationChoiceOfOffersViewModelProvider:
        Provider<RegistrationChoiceOfOffersViewModel>

    val registrationViewModelProvider: Provider<RegistrationViewModel>

    val renewableLoanViewModelProvider: Provider<RenewableLoanViewModel>

    val savingAccountDetailViewModelProvider:
        Provider<SavingAccountDetailViewModel>

    val savingTimelineViewModelProvider: Provider<SavingTimelineViewModel>

    val savingsCharacteristicsViewModelProvider:
        Provider<SavingsCharacteristicsViewModel>

    val savingsClosureInformationViewModelProvider:
        Provider<SavingsClosureInformationViewModel>

    val savingsDashboardViewModelProvider: Provider<SavingsDashboardViewModel>

    val savingsFirstDepositViewModelProvider: Provider<SavingsFirstDepositViewModel>

    val savingsProductListViewModelProvider: Provider<SavingsProductListViewModel>

    /**
     * Every helper is a function of the ViewModelCImpl passed in, so a helper can only run once
     * that instance has its singletonComponent set.
     */
    companion object {
      // Unlike most helpers, the repository comes from an instance method on the singleton rather
      // than a provider or a SingletonCImpl factory.
      fun getCookiesUseCase(impl: ViewModelCImpl): GetCookiesUseCase =
          GetCookiesUseCase(impl.singletonComponent.createAuthenticationRepository())

      fun documentUploadedUseCase(impl: ViewModelCImpl): GetDocumentUploadedUseCase =
          GetDocumentUploadedUseCase(impl.singletonComponent.documentUploadedIdRepository.get())

      fun saveSelectedOfferUseCase(impl: ViewModelCImpl): SaveSelectedOfferUseCase =
          SaveSelectedOfferUseCase(impl.singletonComponent.choiceOfOfferLocalRepository.get())

      // The same feature-flag provider also feeds shouldShowInAppReviewUseCase,
      // paymentDashboardContentUseCase and pricingDocumentUriUseCase, so changing its binding
      // affects all four.
      fun featureFlagUseCase(impl: ViewModelCImpl): GetFeatureFlagUseCase =
          GetFeatureFlagUseCase(impl.singletonComponent.firebaseFeatureFlagsRepositoryProvider.get())

      // Builds a CommunicationConsentRepositoryImpl inline from the consent API service and the
      // request manager, so each call wraps the two singleton dependencies in a new repository
      // object.
      fun saveUserConsentsPreferencesUseCase(impl: ViewModelCImpl):
          SaveUserConsentsPreferencesUseCase =
          SaveUserConsentsPreferencesUseCase(CommunicationConsentRepositoryImpl(impl.singletonComponent.communicationConsentApiService.get(),
              impl.singletonComponent.apiRequestManager.get()))

      // Wraps the singleton sessionTimerHandler in a new SessionTimerRepositoryImpl; the handler,
      // not the repository wrapper, is what comes from the shared graph.
      fun inactiveSessionEventUseCase(impl: ViewModelCImpl): GetInactiveSessionEventUseCase
          = GetInactiveSessionEventUseCase(SessionTimerRepositoryImpl(impl.singletonComponent.sessionTimerHandler.get()))

      // The savings repository factory is also used by retrieveSavingStatementFileUseCase and
      // retrieveSavingsStatementUseCase; each helper calls it separately.
      fun sendNoticeVersionUseCase(impl: ViewModelCImpl): SendNoticeVersionUseCase =
          SendNoticeVersionUseCase(SingletonCImpl.createSavingsRepository(impl.singletonComponent))

      // One of six helpers that call createCreditPartnerRepository, alongside subscription
      // notification, personal loan, product details, products synthesis and credit-insurance
      // eligibility; each call makes its own factory call.
      fun insuranceSynthesisUseCase(impl: ViewModelCImpl): GetInsuranceSynthesisUseCase =
          GetInsuranceSynthesisUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonComponent))

      fun sendSubscriptionNotificationUseCase(impl: ViewModelCImpl):
          SendSubscriptionNotificationUseCase =
          SendSubscriptionNotificationUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonComponent))

      // The secured data source is also passed to retrieveStatementFileUseCase, so local IBAN
      // reads and statement retrieval use the same provider.
      fun localIbanUseCase(impl: ViewModelCImpl): GetLocalIbanUseCase =
          GetLocalIbanUseCase(impl.singletonComponent.storeSecuredDataSource.get())

      fun setCguSignedUseCase(impl: ViewModelCImpl): SetCGUSignedUseCase =
          SetCGUSignedUseCase(impl.singletonComponent.cguDocumentRepository.get())

      // Uses the same payment repository factory that paymentDashboardContentUseCase uses for its
      // beneficiaries use case.
      fun mandateByIdUseCase(impl: ViewModelCImpl): GetMandateByIdUseCase =
          GetMandateByIdUseCase(SingletonCImpl.createPaymentRepository(impl.singletonComponent))

      // Arguments go in the order store data source, then feature flags;
      // paymentDashboardContentUseCase repeats this exact construction inline instead of calling
      // this helper.
      fun shouldShowInAppReviewUseCase(impl: ViewModelCImpl): ShouldShowInAppReviewUseCase
          = ShouldShowInAppReviewUseCase(impl.singletonComponent.storeDataSourceProvider.get(),
          impl.singletonComponent.firebaseFeatureFlagsRepositoryProvider.get())

      // The nationalities local repository factory is also used by suggestAddressesUseCase.
      fun nationalitiesUseCase(impl: ViewModelCImpl): GetNationalitiesUseCase =
          GetNationalitiesUseCase(SingletonCImpl.createNationalitiesLocalRepository(impl.singletonComponent))

      // The applicant remote repository factory is shared in use with submitApplicantUseCase and
      // suggestAddressesUseCase, each calling it separately.
      fun startAltVerificationUseCase(impl: ViewModelCImpl):
          StartAltVerificationUseCase =
          StartAltVerificationUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonComponent))

      // Recovery status and startLivenessUseCase each call createRecoveryRepository independently.
      fun nonBiometricAccountRecoveryStatusUseCase(impl: ViewModelCImpl):
          GetNonBiometricAccountRecoveryStatusUseCase =
          GetNonBiometricAccountRecoveryStatusUseCase(SingletonCImpl.createRecoveryRepository(impl.singletonComponent))

      fun startLivenessUseCase(impl: ViewModelCImpl): StartLivenessUseCase =
          StartLivenessUseCase(SingletonCImpl.createRecoveryRepository(impl.singletonComponent))

      // Composes four use cases built on the spot: last-transfer beneficiaries over the payment
      // repository, in-app review over store data and flags, and two flag use cases. That means
      // three .get() calls on the feature-flag provider in one build, and the argument order must
      // match GetPaymentDashboardContentUseCase's constructor.
      fun paymentDashboardContentUseCase(impl: ViewModelCImpl):
          GetPaymentDashboardContentUseCase =
          GetPaymentDashboardContentUseCase(GetLastTransferBeneficiariesUseCase(SingletonCImpl.createPaymentRepository(impl.singletonComponent)),
              ShouldShowInAppReviewUseCase(impl.singletonComponent.storeDataSourceProvider.get(),
              impl.singletonComponent.firebaseFeatureFlagsRepositoryProvider.get()),
              GetScheduledTransfersFeatureFlagUseCase(impl.singletonComponent.firebaseFeatureFlagsRepositoryProvider.get()),
              GetTransfersFeatureFlagUseCase(impl.singletonComponent.firebaseFeatureFlagsRepositoryProvider.get()))

      // Takes the same store data source provider that in-app review uses, so button-click state
      // and review state live behind one binding.
      fun storeIbanDiscoverButtonClickActionUseCase(impl: ViewModelCImpl):
          StoreIbanDiscoverButtonClickActionUseCase =
          StoreIbanDiscoverButtonClickActionUseCase(impl.singletonComponent.storeDataSourceProvider.get())

      fun personalLoanSynthesisUseCase(impl: ViewModelCImpl):
          GetPersonalLoanSynthesisUseCase =
          GetPersonalLoanSynthesisUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonComponent))

      // Shares walletCardVerificationRepository with storeWalletCardInformationUseCase; token
      // timestamps and card information go through the same provider.
      fun storeTokenTimestampUseCase(impl: ViewModelCImpl): StoreTokenTimestampUseCase =
          StoreTokenTimestampUseCase(impl.singletonComponent.walletCardVerificationRepository.get())

      // Needs both the feature-flag repository and the file downloader; argument order is flags
      // first, downloader second.
      fun pricingDocumentUriUseCase(impl: ViewModelCImpl): GetPricingDocumentUriUseCase =
          GetPricingDocumentUriUseCase(impl.singletonComponent.firebaseFeatureFlagsRepositoryProvider.get(),
          impl.singletonComponent.fileDownloader.get())

      fun storeWalletCardInformationUseCase(impl: ViewModelCImpl):
          StoreWalletCardInformationUseCase =
          StoreWalletCardInformationUseCase(impl.singletonComponent.walletCardVerificationRepository.get())

      fun productDetailsUseCase(impl: ViewModelCImpl): GetProductDetailsUseCase =
          GetProductDetailsUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonComponent))

      // Besides the applicant repository, this use case receives the request manager directly, the
      // same provider that several inline repositories below also take.
      fun submitApplicantUseCase(impl: ViewModelCImpl): SubmitApplicantUseCase =
          SubmitApplicantUseCase(impl.singletonComponent.apiRequestManager.get(),
          SingletonCImpl.createApplicantRemoteRepository(impl.singletonComponent))

      fun productsSynthesisUseCase(impl: ViewModelCImpl): GetProductsSynthesisUseCase =
          GetProductsSynthesisUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonComponent))

      // Combines the remote applicant repository with the local nationalities repository, each
      // built by its own factory call.
      fun suggestAddressesUseCase(impl: ViewModelCImpl): SuggestAddressesUseCase =
          SuggestAddressesUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonComponent),
          SingletonCImpl.createNationalitiesLocalRepository(impl.singletonComponent))

      fun retrieveSavingStatementFileUseCase(impl: ViewModelCImpl):
          RetrieveSavingStatementFileUseCase =
          RetrieveSavingStatementFileUseCase(SingletonCImpl.createSavingsRepository(impl.singletonComponent))

      fun retrieveSavingsStatementUseCase(impl: ViewModelCImpl):
          RetrieveSavingsStatementUseCase =
          RetrieveSavingsStatementUseCase(SingletonCImpl.createSavingsRepository(impl.singletonComponent))

      fun customerCreditInsuranceEligibilityUseCase(impl: ViewModelCImpl):
          GetCustomerCreditInsuranceEligibilityUseCase =
          GetCustomerCreditInsuranceEligibilityUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonComponent))

      // The timeline repository is built inline from the request manager and savings API service,
      // not through createSavingsRepository as the other savings helpers are.
      fun retrieveSavingsTimelineEventsUseCase(impl: ViewModelCImpl):
          RetrieveSavingsTimelineEventsUseCase =
          RetrieveSavingsTimelineEventsUseCase(TimelineEventsSavingsRemoteRepository(impl.singletonComponent.apiRequestManager.get(),
          impl.singletonComponent.savingsApiService.get()))

      // Pairs the shared localUserRepository with a CustomerRemoteRepository built inline;
      // saveLocalUserUseCase uses the same local repository provider.
      fun customerDetailsUseCase(impl: ViewModelCImpl): GetCustomerDetailsUseCase =
          GetCustomerDetailsUseCase(impl.singletonComponent.localUserRepository.get(),
          CustomerRemoteRepository(impl.singletonComponent.apiRequestManager.get(),
          impl.singletonComponent.customerApiService.get()))

      // The account-detail repository comes from an instance method of ViewModelCImpl itself, so
      // this is the one helper that also reaches a ViewModelCImpl method besides
      // singletonComponent.
      fun retrieveStatementFileUseCase(impl: ViewModelCImpl): RetrieveStatementFileUseCase
          = RetrieveStatementFileUseCase(impl.createAccountDetailRemoteRepository(),
          impl.singletonComponent.storeSecuredDataSource.get())

      // Combines the change-offer remote repository with the cache-file repository, both from
      // SingletonCImpl factories.
      fun customerNewContractUnsignedDocumentUriUseCase(impl: ViewModelCImpl):
          GetCustomerNewContractUnsignedDocumentUriUseCase =
          GetCustomerNewContractUnsignedDocumentUriUseCase(SingletonCImpl.createChangeOfferRemoteRepository(impl.singletonComponent),
          SingletonCImpl.createCacheFileRepository(impl.singletonComponent))

      // Builds a TPPConsentRemoteRepository inline from the request manager and the TPP consent
      // API service, following the same two-argument pattern as the timeline and customer
      // repositories.
      fun retrieveTppConsentUseCase(impl: ViewModelCImpl): RetrieveTppConsentUseCase =
          RetrieveTppConsentUseCase(TPPConsentRemoteRepository(impl.singletonComponent.apiRequestManager.get(),
          impl.singletonComponent.tppConsentApiService.get()))

      // The only helper with a block body, because it gathers four dependencies before building
      // the repository.
      fun dialTerritoriesUseCase(impl: ViewModelCImpl): GetDialTerritoriesUseCase {
        // The Context is read from the singleton's applicationContextModule.
        val context: Context = impl.singletonComponent.applicationContextModule.a
        Preconditions.d(context)
        // The dispatcher provider and the file opener are constructed here rather than taken from
        // the singleton component, so each call gets its own instances of both.
        val provider = DefaultDispatcherProvider()
        val opener = FileOpener()
        // Gson, unlike the two objects above, comes from the shared provider.
        val gson: Gson = impl.singletonComponent.gson.get()
        // Arguments are passed as context, gson, opener, provider, which is not the order the
        // locals were created; only the constructor's parameter order matters here.
        return GetDialTerritoriesUseCase(DialTerritoriesRepositoryImpl(context, gson, opener, provider))
      }

      // Writes through the same localUserRepository provider that customerDetailsUseCase reads
      // from.
      fun saveLocalUserUseCase(impl: ViewModelCImpl): SaveLocalUserUseCase =
          SaveLocalUserUseCase(impl.singletonComponent.localUserRepository.get())
    }
  }
}
