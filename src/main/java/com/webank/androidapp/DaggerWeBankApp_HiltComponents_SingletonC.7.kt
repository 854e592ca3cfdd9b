/*
 * Builds the objects that view models need, from inside the view-model-level dependency component.
 * ViewModelCImpl holds the application-wide SingletonCImpl, the SavedStateHandle of the view model
 * it serves, and one Provider field per view model type. Each companion function takes a
 * ViewModelCImpl and reads long-lived collaborators from impl.singletonCImpl, either through
 * Provider.get() or through SingletonCImpl's static helpers. From these it builds a new use case,
 * repository or client on every call. The functions keep no state of their own, and none of them
 * needs another to have run first.
 */
package com.webank.androidapp

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import com.webank.androidapp.device.DeviceInformationImpl
import com.webank.androidapp.notification.FirebaseMessagingTokenClient
import com.webank.androidapp.security.DeviceChecker
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel
import com.webank.androidapp.ui.screen.mainapp.MainAppViewModel
import com.webank.core.AppLogger
import com.webank.data.account.balance.BalanceRemoteRepository
import com.webank.data.account.bankaccount.BankAccountRemoteRepository
import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.account.forcerefresh.RefreshTokenRepositoryImpl
import com.webank.data.account.timeline.TimelineEventsRemoteRepository
import com.webank.data.card.disclaimervirtualcard.DisclaimerVirtualCardRepositoryImpl
import com.webank.data.card.tapandpay.internal.PushProvisioningRemoteRepositoryImpl
import com.webank.data.card.transaction.notification.RegisterTokenRemoteRepository
import com.webank.data.card.transaction.refuse.RefuseTransactionRemoteRepository
import com.webank.data.core.ApiRequestManager
import com.webank.data.core.apirequester.ApiRequester
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.data.customer.CustomerRemoteRepository
import com.webank.data.document.DocumentApiService
import com.webank.data.document.DocumentRemoteRepositoryImpl
import com.webank.domain.core.RetrieveCurrentAccountUseCase
import com.webank.domain.core.downloaddocuments.DownloadDocumentsManager
import com.webank.domain.core.downloaddocuments.DownloadTaxResidenceContractDocumentUseCase
import com.webank.domain.core.offer.RetrieveCardOfferUseCase
import com.webank.domain.remoteconfig.FetchAndActivateRemoteConfigUseCase
import com.webank.repo.account.account.ForceRefreshTokenUseCase
import com.webank.repo.account.account.RetrieveCurrentAccountBalanceUseCase
import com.webank.repo.account.detail.RetrieveAccountStatementUseCase
import com.webank.repo.account.detail.RetrieveMobilityContextUseCase
import com.webank.repo.account.timelineevents.RetrieveAccountTimelineEventsUseCase
import com.webank.repo.acquisition.applicant.usecase.CreateApplicantAltIdentUseCase
import com.webank.repo.acquisition.applicant.usecase.FileInfoUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantCGUDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantContractUnsignedDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantGtuUnsignedDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantOfferRatesDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.MockApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.ProofOfResidenceUseCase
import com.webank.repo.acquisition.applicant.usecase.RequestOTPUseCase
import com.webank.repo.acquisition.authentication.LogoutUserUseCase
import com.webank.repo.acquisition.customer.PatchCustomerEmailUseCase
import com.webank.repo.acquisition.frenchareacodes.RetrieveFrenchAreaCodesUseCase
import com.webank.repo.acquisition.recovery.VerifyLivenessCheckUseCase
import com.webank.repo.card.tapandpay.external.EnrollWalletTokenUseCase
import com.webank.repo.card.tapandpay.pushprovisioning.RetrieveOPCUseCase
import com.webank.repo.card.transaction.notification.RegisterPushNotificationTokenUseCase
import com.webank.repo.card.transaction.refuse.RefuseTransactionUseCase
import com.webank.repo.card.virtualdisclaimer.DisplayDisclaimerVirtualCardUseCase
import com.webank.repo.payment.usecase.DeleteBeneficiaryUseCase
import com.webank.repo.payment.usecase.GetBeneficiariesUseCase
import com.webank.ui.account.screen.accountclosure.AccountClosureViewModel
import com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureViewModel
import com.webank.ui.account.screen.confirmation.BankAccountCreationViewModel
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel
import com.webank.ui.account.screen.inboundmobility.InboundMobilityViewModel
import com.webank.ui.acquisition.screen.commercialconsent.CguConsentViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.AdditionalInformationViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle.AdditionalInformationJobTitleViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities.AdditionalInformationNationalitiesViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation.AdditionalInformationProfessionalSituationViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner.AdditionalInformationRealEstateOwnerViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings.AdditionalInformationSavingsViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.AdditionalInformationTaxResidenceViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer.AdditionalInformationUSTaxpayerViewModel
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome.AdditionalInformationYearlyIncomeViewModel
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceViewModel
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation.ChoiceOfOffersConfirmationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents.AlternativeBiometricsDocumentsViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.inputname.InputNameViewModel
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel.ForgotPasscodeViewModel
import com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationViewModel
import com.webank.ui.card.block.common.BlockCardViewModel
import com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel
import com.webank.ui.card.cardstatusentry.main.CardStatusViewModel
import com.webank.ui.card.cardstatusentry.pincode.PinCodeInAppProvider
import com.webank.ui.card.cardstatusentry.pincode.inapp.PinCodeViewModel
import com.webank.ui.card.lock.LockCardViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel
import com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel
import com.webank.ui.credit.screen.cardinsurancedetails.CardInsuranceDetailsViewModel
import com.webank.ui.credit.screen.cardinsuranceservices.CardInsuranceServicesViewModel
import com.webank.ui.credit.screen.manageinsurance.ManageInsuranceViewModel
import com.webank.ui.credit.screen.myproducts.MyProductsViewModel
import com.webank.ui.credit.screen.partnerprocess.PartnerProcessViewModel
import com.webank.ui.credit.screen.personalloansynthesis.PersonalLoansSynthesisViewModel
import com.webank.ui.payment.accounts.ChooseAccountsViewModel
import com.webank.ui.payment.beneficiary.BeneficiariesViewModel
import com.webank.ui.payment.confirmation.ConfirmationViewModel
import com.webank.ui.payment.dashboard.PaymentDashboardViewModel
import com.webank.ui.payment.transfers.mandate.details.MandateDetailsViewModel
import com.webank.ui.savings.creation.notice.NoticeViewModel
import com.webank.ui.savings.dashboard.offer.basic.BasicOfferViewModel
import com.webank.ui.savings.dashboard.pending.PendingCreationViewModel
import com.webank.utils.datetime.WeBankDateFormatter
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
import javax.inject.Provider

/**
 * Only the nested ViewModelCImpl is shown as a member. Its factories reach the shared graph
 * through SingletonCImpl, named without an import.
 */
@DaggerGenerated
class DaggerWeBankApp_HiltComponents_SingletonC {

    /**
     * Implements the ViewModelC interface of the app's Hilt components. Its fields are read by the
     * companion factories and by whatever asks for a view model.
     */
    class ViewModelCImpl : WeBankApp_HiltComponents.ViewModelC {
        /**
         * Every companion function except deviceChecker reaches the application-wide graph only
         * through this field. As a result, the dispatcher, API request manager, secure store and
         * logger given to the objects built below all come from this one SingletonCImpl.
         */
        @JvmField val singletonCImpl: SingletonCImpl
        /**
         * Kept for the view model this component serves. None of the companion functions read it,
         * so the use cases they build receive no saved state.
         */
        @JvmField val savedStateHandle: SavedStateHandle
        /**
         * First of the Provider fields, one per view model type, ending with
         * pinCodeViewModelProvider. A caller obtains a view model by calling get() on the matching
         * field. The companion functions never read these fields.
         */
        @JvmField val accountClosureViewModelProvider: Provider<AccountClosureViewModel>
        @JvmField val addExternalWalletCardViewModelProvider: Provider<AddExternalWalletCardViewModel>
        @JvmField val additionalInformationJobTitleViewModelProvider: Provider<AdditionalInformationJobTitleViewModel>
        @JvmField val additionalInformationNationalitiesViewModelProvider: Provider<AdditionalInformationNationalitiesViewModel>
        @JvmField val additionalInformationProfessionalSituationViewModelProvider: Provider<AdditionalInformationProfessionalSituationViewModel>
        @JvmField val additionalInformationRealEstateOwnerViewModelProvider: Provider<AdditionalInformationRealEstateOwnerViewModel>
        @JvmField val additionalInformationSavingsViewModelProvider: Provider<AdditionalInformationSavingsViewModel>
        @JvmField val additionalInformationTaxResidenceCityViewModelProvider: Provider<AdditionalInformationTaxResidenceCityViewModel>
        @JvmField val additionalInformationTaxResidenceViewModelProvider: Provider<AdditionalInformationTaxResidenceViewModel>
        @JvmField val additionalInformationUSTaxpayerViewModelProvider: Provider<AdditionalInformationUSTaxpayerViewModel>
        @JvmField val additionalInformationViewModelProvider: Provider<AdditionalInformationViewModel>
        @JvmField val additionalInformationYearlyIncomeViewModelProvider: Provider<AdditionalInformationYearlyIncomeViewModel>
        @JvmField val alternativeBiometricsDocumentsViewModelProvider: Provider<AlternativeBiometricsDocumentsViewModel>
        @JvmField val balanceAndCardViewModelProvider: Provider<BalanceAndCardViewModel>
        @JvmField val bankAccountCreationViewModelProvider: Provider<BankAccountCreationViewModel>
        @JvmField val basicOfferViewModelProvider: Provider<BasicOfferViewModel>
        @JvmField val beneficiariesViewModelProvider: Provider<BeneficiariesViewModel>
        @JvmField val blockCardViewModelProvider: Provider<BlockCardViewModel>
        @JvmField val cardInsuranceDetailsViewModelProvider: Provider<CardInsuranceDetailsViewModel>
        @JvmField val cardInsuranceServicesViewModelProvider: Provider<CardInsuranceServicesViewModel>
        @JvmField val cardLimitsViewModelProvider: Provider<CardLimitsViewModel>
        @JvmField val cardSensitiveActionsViewModelProvider: Provider<CardSensitiveActionsViewModel>
        @JvmField val cardStatusViewModelProvider: Provider<CardStatusViewModel>
        @JvmField val cardTransactionViewModelProvider: Provider<CardTransactionViewModel>
        @JvmField val cguConsentViewModelProvider: Provider<CguConsentViewModel>
        @JvmField val changeOfferContractSignatureViewModelProvider: Provider<ChangeOfferContractSignatureViewModel>
        @JvmField val choiceOfOffersConfirmationViewModelProvider: Provider<ChoiceOfOffersConfirmationViewModel>
        @JvmField val chooseAccountsViewModelProvider: Provider<ChooseAccountsViewModel>
        @JvmField val clientServiceViewModelProvider: Provider<ClientServiceViewModel>
        @JvmField val confirmationViewModelProvider: Provider<ConfirmationViewModel>
        @JvmField val dataReviewProofOfResidenceViewModelProvider: Provider<DataReviewProofOfResidenceViewModel>
        @JvmField val forceUpgradeViewModelProvider: Provider<ForceUpgradeViewModel>
        @JvmField val forgotPasscodeViewModelProvider: Provider<ForgotPasscodeViewModel>
        /**
         * HomeViewModel has no import, so the name must resolve inside the com.webank.androidapp
         * package.
         */
        @JvmField val homeViewModelProvider: Provider<HomeViewModel>
        @JvmField val idVerificationViewModelProvider: Provider<IdVerificationViewModel>
        @JvmField val inboundMobilityViewModelProvider: Provider<InboundMobilityViewModel>
        @JvmField val inputNameViewModelProvider: Provider<InputNameViewModel>
        @JvmField val lockCardViewModelProvider: Provider<LockCardViewModel>
        @JvmField val mainAppViewModelProvider: Provider<MainAppViewModel>
        @JvmField val manageInsuranceViewModelProvider: Provider<ManageInsuranceViewModel>
        @JvmField val mandateDetailsViewModelProvider: Provider<MandateDetailsViewModel>
        @JvmField val myProductsViewModelProvider: Provider<MyProductsViewModel>
        @JvmField val newPasscodeRecoveryViewModelProvider: Provider<NewPasscodeRecoveryViewModel>
        @JvmField val nonBiometricRecoveryOtpVerificationViewModelProvider: Provider<NonBiometricRecoveryOtpVerificationViewModel>
        @JvmField val nonBiometricVerificationCodeSentViewModelProvider: Provider<NonBiometricVerificationCodeSentViewModel>
        @JvmField val nonBiometricVerificationCoverViewModelProvider: Provider<NonBiometricVerificationCoverViewModel>
        @JvmField val noticeViewModelProvider: Provider<NoticeViewModel>
        @JvmField val partnerProcessViewModelProvider: Provider<PartnerProcessViewModel>
        @JvmField val paymentDashboardViewModelProvider: Provider<PaymentDashboardViewModel>
        @JvmField val pendingCreationViewModelProvider: Provider<PendingCreationViewModel>
        @JvmField val personalLoansSynthesisViewModelProvider: Provider<PersonalLoansSynthesisViewModel>
        @JvmField val pinCodeViewModelProvider: Provider<PinCodeViewModel>

        /**
         * The factories are static (JvmStatic) and take the ViewModelCImpl as an explicit argument
         * instead of using this, so Java code can call them as ViewModelCImpl.name(impl). Each
         * call constructs new objects rather than caching them. Two calls therefore return two
         * distinct use case instances, even when their inner collaborators come from the same
         * providers.
         */
        companion object {
            // Wraps the repository returned by SingletonCImpl.applicantRemoteRepository. The same
            // helper also feeds mockApplicant, proofOfResidence, requestOtp and the four applicant
            // document factories, so changing it affects all eight.
            @JvmStatic
            fun createApplicantAltIdent(impl: ViewModelCImpl): CreateApplicantAltIdentUseCase {
                return CreateApplicantAltIdentUseCase(SingletonCImpl.applicantRemoteRepository(impl.singletonCImpl))
            }

            @JvmStatic
            fun logoutUser(impl: ViewModelCImpl): LogoutUserUseCase {
                val singletonCImpl = impl.singletonCImpl
                // Session, local user repository and token repository are passed by position in
                // that order. The order must follow the LogoutUserUseCase constructor.
                return LogoutUserUseCase(singletonCImpl.sessionProvider.get(), singletonCImpl.localUserRepositoryProvider.get(),
                        singletonCImpl.tokenRepositoryProvider.get())
            }

            // Takes its only dependency from the static SingletonCImpl.recoveryRemoteRepository
            // helper, not from a Provider field.
            @JvmStatic
            fun verifyLivenessCheck(impl: ViewModelCImpl): VerifyLivenessCheckUseCase {
                return VerifyLivenessCheckUseCase(SingletonCImpl.recoveryRemoteRepository(impl.singletonCImpl))
            }

            // Shares the SingletonCImpl.beneficiaryRemoteRepository helper with getBeneficiaries,
            // so deleting and listing beneficiaries go through the same kind of repository.
            @JvmStatic
            fun deleteBeneficiary(impl: ViewModelCImpl): DeleteBeneficiaryUseCase {
                return DeleteBeneficiaryUseCase(SingletonCImpl.beneficiaryRemoteRepository(impl.singletonCImpl))
            }

            @JvmStatic
            fun mockApplicant(impl: ViewModelCImpl): MockApplicantUseCase {
                val singletonCImpl = impl.singletonCImpl
                // Takes the API request manager first, then the dispatcher, then the shared
                // applicant repository. This matches the constructor's positional order.
                return MockApplicantUseCase(singletonCImpl.apiRequestManagerProvider.get(), singletonCImpl.dispatcherProvider.get(),
                        SingletonCImpl.applicantRemoteRepository(singletonCImpl))
            }

            // Passes eleven formatter providers by position, in numeric order from 1 to 11. If any
            // of these constructor parameters share a type, a swapped pair would still compile, so
            // keep this order in step with the constructor.
            @JvmStatic
            fun createDateFormatter(impl: ViewModelCImpl): WeBankDateFormatter {
                val singletonCImpl = impl.singletonCImpl
                return WeBankDateFormatter(singletonCImpl.dateTimeFormatter1Provider.get(), singletonCImpl.dateTimeFormatter2Provider.get(),
                        singletonCImpl.dateTimeFormatter3Provider.get(), singletonCImpl.dateTimeFormatter4Provider.get(),
                        singletonCImpl.dateTimeFormatter5Provider.get(), singletonCImpl.dateTimeFormatter6Provider.get(),
                        singletonCImpl.dateTimeFormatter7Provider.get(), singletonCImpl.dateTimeFormatter8Provider.get(),
                        singletonCImpl.dateTimeFormatter9Provider.get(), singletonCImpl.dateTimeFormatter10Provider.get(),
                        singletonCImpl.dateTimeFormatter11Provider.get())
            }

            // Never reads impl. Each call builds a new DeviceInformationImpl directly rather than
            // taking one from the graph, so every DeviceChecker gets its own device information
            // object.
            @JvmStatic
            fun deviceChecker(impl: ViewModelCImpl): DeviceChecker {
                val deviceInformation = DeviceInformationImpl()
                return DeviceChecker(deviceInformation)
            }

            @JvmStatic
            fun patchCustomerEmail(impl: ViewModelCImpl): PatchCustomerEmailUseCase {
                val singletonCImpl = impl.singletonCImpl
                // Builds a new CustomerRemoteRepository on every call from the API request manager
                // and the customer API service. Here the manager comes first, while the
                // refuse-transaction and timeline repositories below take their service first.
                return PatchCustomerEmailUseCase(singletonCImpl.dispatcherProvider.get(),
                        CustomerRemoteRepository(singletonCImpl.apiRequestManagerProvider.get(), singletonCImpl.customerApiServiceProvider.get()))
            }

            // Assembles a three-step chain: secure store, then
            // DisclaimerVirtualCardRepositoryImpl, then the use case. The repository is created on
            // every call, while the store comes from the shared provider.
            @JvmStatic
            fun displayDisclaimerVirtualCard(impl: ViewModelCImpl): DisplayDisclaimerVirtualCardUseCase {
                val singletonCImpl = impl.singletonCImpl
                val source: StoreSecuredDataSource = singletonCImpl.storeSecuredDataSourceProvider.get()
                val repository = DisclaimerVirtualCardRepositoryImpl(source)
                return DisplayDisclaimerVirtualCardUseCase(repository)
            }

            // Takes the Context from applicationContextModule rather than from any screen, then
            // pairs it with the shared logger to build the provider.
            @JvmStatic
            fun pinCodeInAppProvider(impl: ViewModelCImpl): PinCodeInAppProvider {
                val singletonCImpl = impl.singletonCImpl
                val context: Context = singletonCImpl.applicationContextModule.applicationContext
                Preconditions.d(context)
                val logger: AppLogger = singletonCImpl.appLoggerProvider.get()
                return PinCodeInAppProvider(context, logger)
            }

            // Assembles a four-step chain: requester plus document service, then
            // DocumentRemoteRepositoryImpl, then the tax-residence contract download use case,
            // then the manager. It uses ApiRequester, whereas the other repositories in this
            // object use ApiRequestManager.
            @JvmStatic
            fun downloadDocumentsManager(impl: ViewModelCImpl): DownloadDocumentsManager {
                val singletonCImpl = impl.singletonCImpl
                val requester: ApiRequester = singletonCImpl.apiRequesterProvider.get()
                val service: DocumentApiService = singletonCImpl.documentApiServiceProvider.get()
                val repository = DocumentRemoteRepositoryImpl(requester, service)
                val downloadTaxResidenceContractDocument = DownloadTaxResidenceContractDocumentUseCase(repository)
                return DownloadDocumentsManager(downloadTaxResidenceContractDocument)
            }

            @JvmStatic
            fun proofOfResidence(impl: ViewModelCImpl): ProofOfResidenceUseCase {
                val singletonCImpl = impl.singletonCImpl
                // Combines the shared applicant repository with a proof-of-residence repository
                // taken directly from its provider.
                return ProofOfResidenceUseCase(SingletonCImpl.applicantRemoteRepository(singletonCImpl),
                        singletonCImpl.proofOfResidenceRepositoryProvider.get())
            }

            // The wallet token repository comes straight from its provider. No repository object
            // is built here.
            @JvmStatic
            fun enrollWalletToken(impl: ViewModelCImpl): EnrollWalletTokenUseCase {
                return EnrollWalletTokenUseCase(impl.singletonCImpl.walletTokenRepositoryProvider.get())
            }

            @JvmStatic
            fun refuseTransaction(impl: ViewModelCImpl): RefuseTransactionUseCase {
                val singletonCImpl = impl.singletonCImpl
                // RefuseTransactionRemoteRepository takes the API service first and the request
                // manager second. Keep this order, since CustomerRemoteRepository above uses the
                // opposite one.
                return RefuseTransactionUseCase(RefuseTransactionRemoteRepository(singletonCImpl.refuseTransactionApiServiceProvider.get(),
                        singletonCImpl.apiRequestManagerProvider.get()))
            }

            // Only wraps the remote config repository from the shared graph. Fetching and
            // activating happen inside the use case.
            @JvmStatic
            fun fetchAndActivateRemoteConfig(impl: ViewModelCImpl): FetchAndActivateRemoteConfigUseCase {
                return FetchAndActivateRemoteConfigUseCase(impl.singletonCImpl.remoteConfigRepositoryProvider.get())
            }

            // Uses the same applicant repository helper as the other applicant factories, with no
            // other dependency.
            @JvmStatic
            fun requestOtp(impl: ViewModelCImpl): RequestOTPUseCase {
                return RequestOTPUseCase(SingletonCImpl.applicantRemoteRepository(impl.singletonCImpl))
            }

            // Wraps SingletonCImpl.fileInfoRepository. The four applicant document factories below
            // use the same helper alongside the applicant repository.
            @JvmStatic
            fun fileInfo(impl: ViewModelCImpl): FileInfoUseCase {
                return FileInfoUseCase(SingletonCImpl.fileInfoRepository(impl.singletonCImpl))
            }

            @JvmStatic
            fun retrieveAccountStatement(impl: ViewModelCImpl): RetrieveAccountStatementUseCase {
                // Uses the instance member accountDetailRemoteRepository on impl, not a
                // SingletonCImpl helper, together with the secure store. retrieveCardOffer and
                // retrieveMobilityContext build their use cases from the same pair.
                return RetrieveAccountStatementUseCase(impl.accountDetailRemoteRepository(), impl.singletonCImpl.storeSecuredDataSourceProvider.get())
            }

            // Builds nested objects. RegisterTokenRemoteRepository takes service then manager;
            // RegisterPushNotificationTokenUseCase takes that repository then the dispatcher. The
            // client receives the logger, that use case and the secure store, in that order.
            // Kotlin evaluates arguments left to right, so the logger is fetched before the inner
            // objects are built.
            @JvmStatic
            fun firebaseMessagingTokenClient(impl: ViewModelCImpl): FirebaseMessagingTokenClient {
                val singletonCImpl = impl.singletonCImpl
                return FirebaseMessagingTokenClient(singletonCImpl.appLoggerProvider.get(),
                        RegisterPushNotificationTokenUseCase(RegisterTokenRemoteRepository(singletonCImpl.registerTokenApiServiceProvider.get(),
                                singletonCImpl.apiRequestManagerProvider.get()),
                        singletonCImpl.dispatcherProvider.get()), singletonCImpl.storeSecuredDataSourceProvider.get())
            }

            @JvmStatic
            fun retrieveAccountTimelineEvents(impl: ViewModelCImpl): RetrieveAccountTimelineEventsUseCase {
                val singletonCImpl = impl.singletonCImpl
                // Dependencies are fetched into locals first. TimelineEventsRemoteRepository
                // receives the service before the manager, which is the reverse of the fetch
                // order.
                val manager: ApiRequestManager = singletonCImpl.apiRequestManagerProvider.get()
                val service: BankAccountService = singletonCImpl.bankAccountServiceProvider.get()
                val repository = TimelineEventsRemoteRepository(service, manager)
                val source: StoreSecuredDataSource = singletonCImpl.storeSecuredDataSourceProvider.get()
                return RetrieveAccountTimelineEventsUseCase(repository, source)
            }

            // The refresh repository is built from the refresh token API service alone, with no
            // API request manager, unlike the other remote repositories here.
            @JvmStatic
            fun forceRefreshToken(impl: ViewModelCImpl): ForceRefreshTokenUseCase {
                return ForceRefreshTokenUseCase(RefreshTokenRepositoryImpl(impl.singletonCImpl.refreshTokenApiServiceProvider.get()))
            }

            @JvmStatic
            fun retrieveCardOffer(impl: ViewModelCImpl): RetrieveCardOfferUseCase {
                // Same inputs as retrieveAccountStatement: the account detail repository from impl
                // plus the shared secure store.
                return RetrieveCardOfferUseCase(impl.accountDetailRemoteRepository(), impl.singletonCImpl.storeSecuredDataSourceProvider.get())
            }

            @JvmStatic
            fun getApplicantCguDocument(impl: ViewModelCImpl): GetApplicantCGUDocumentUseCase {
                val singletonCImpl = impl.singletonCImpl
                // The applicant repository comes first and the file info repository second. The
                // contract, GTU and offer-rates document factories below use the same argument
                // order.
                return GetApplicantCGUDocumentUseCase(SingletonCImpl.applicantRemoteRepository(singletonCImpl),
                        SingletonCImpl.fileInfoRepository(singletonCImpl))
            }

            @JvmStatic
            fun retrieveCurrentAccountBalance(impl: ViewModelCImpl): RetrieveCurrentAccountBalanceUseCase {
                val singletonCImpl = impl.singletonCImpl
                // BalanceRemoteRepository is built from the bank account service and the request
                // manager, and the secure store is passed as a second argument. The bank account
                // service is also used by retrieveAccountTimelineEvents and
                // retrieveCurrentAccount.
                return RetrieveCurrentAccountBalanceUseCase(BalanceRemoteRepository(singletonCImpl.bankAccountServiceProvider.get(),
                        singletonCImpl.apiRequestManagerProvider.get()),
                        singletonCImpl.storeSecuredDataSourceProvider.get())
            }

            @JvmStatic
            fun getApplicantContractUnsignedDocument(impl: ViewModelCImpl): GetApplicantContractUnsignedDocumentUseCase {
                val singletonCImpl = impl.singletonCImpl
                return GetApplicantContractUnsignedDocumentUseCase(SingletonCImpl.applicantRemoteRepository(singletonCImpl),
                        SingletonCImpl.fileInfoRepository(singletonCImpl))
            }

            @JvmStatic
            fun retrieveCurrentAccount(impl: ViewModelCImpl): RetrieveCurrentAccountUseCase {
                val singletonCImpl = impl.singletonCImpl
                // BankAccountRemoteRepository takes service then manager. The use case receives
                // that repository, then the dispatcher, then the secure store.
                return RetrieveCurrentAccountUseCase(BankAccountRemoteRepository(singletonCImpl.bankAccountServiceProvider.get(),
                        singletonCImpl.apiRequestManagerProvider.get()),
                        singletonCImpl.dispatcherProvider.get(), singletonCImpl.storeSecuredDataSourceProvider.get())
            }

            @JvmStatic
            fun getApplicantGtuUnsignedDocument(impl: ViewModelCImpl): GetApplicantGtuUnsignedDocumentUseCase {
                val singletonCImpl = impl.singletonCImpl
                // Same two helpers and argument order as getApplicantCguDocument, feeding the GTU
                // unsigned document use case.
                return GetApplicantGtuUnsignedDocumentUseCase(SingletonCImpl.applicantRemoteRepository(singletonCImpl),
                        SingletonCImpl.fileInfoRepository(singletonCImpl))
            }

            @JvmStatic
            fun retrieveFrenchAreaCodes(impl: ViewModelCImpl): RetrieveFrenchAreaCodesUseCase {
                // The French area codes repository comes straight from its provider, with nothing
                // built in between.
                return RetrieveFrenchAreaCodesUseCase(impl.singletonCImpl.frenchAreaCodesRepositoryProvider.get())
            }

            @JvmStatic
            fun getApplicantOfferRatesDocument(impl: ViewModelCImpl): GetApplicantOfferRatesDocumentUseCase {
                val singletonCImpl = impl.singletonCImpl
                // Same two helpers and order as the other document factories, here for the offer
                // rates document.
                return GetApplicantOfferRatesDocumentUseCase(SingletonCImpl.applicantRemoteRepository(singletonCImpl),
                        SingletonCImpl.fileInfoRepository(singletonCImpl))
            }

            @JvmStatic
            fun retrieveMobilityContext(impl: ViewModelCImpl): RetrieveMobilityContextUseCase {
                // Third user of impl.accountDetailRemoteRepository, paired with the secure store
                // like retrieveAccountStatement and retrieveCardOffer.
                return RetrieveMobilityContextUseCase(impl.accountDetailRemoteRepository(), impl.singletonCImpl.storeSecuredDataSourceProvider.get())
            }

            @JvmStatic
            fun getBeneficiaries(impl: ViewModelCImpl): GetBeneficiariesUseCase {
                // Shares its repository helper with deleteBeneficiary, so both read and delete go
                // through SingletonCImpl.beneficiaryRemoteRepository.
                return GetBeneficiariesUseCase(SingletonCImpl.beneficiaryRemoteRepository(impl.singletonCImpl))
            }

            @JvmStatic
            fun retrieveOpc(impl: ViewModelCImpl): RetrieveOPCUseCase {
                val singletonCImpl = impl.singletonCImpl
                // Builds PushProvisioningRemoteRepositoryImpl on every call, from the push
                // provisioning API service followed by the request manager, and wraps it in the
                // use case.
                return RetrieveOPCUseCase(PushProvisioningRemoteRepositoryImpl(singletonCImpl.pushProvisioningApiServiceProvider.get(),
                        singletonCImpl.apiRequestManagerProvider.get()))
            }
        }
    }
}
