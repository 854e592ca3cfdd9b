/*
 * Holds the app's Hilt dependency containers at four scopes: singleton, service, activity-retained
 * and view-model. ActivityRetainedCImpl receives a SingletonCImpl in its constructor and passes
 * both itself and that singleton to each ActivityCBuilder it creates. Activity-level code
 * therefore reaches the upper scopes through these two references. Its retained lifecycle comes
 * from a SwitchingProvider keyed by id 0, wrapped in DoubleCheck, so each container creates one
 * RetainedLifecycleImpl on the first request and reuses it afterwards. ViewModelCImpl keeps the
 * singleton container, a SavedStateHandle and one javax.inject Provider per view model in lateinit
 * fields, and each of these must be assigned before it is first read.
 */
package com.webank.androidapp

import androidx.lifecycle.SavedStateHandle
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel
import com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel
import com.webank.androidapp.ui.screen.mainapp.MainAppViewModel
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityViewModel
import com.webank.androidapp.ui.screen.transactioncontest.TransactionContestViewModel
import com.webank.remoteconfig.featureflags.FirebaseFeatureFlagsRepository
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
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import javax.inject.Provider

/**
 * Acts only as a namespace: it declares no members of its own, and every container below is a
 * nested class reached as DaggerWeBankApp_HiltComponents_SingletonC.X.
 */
@DaggerGenerated
class DaggerWeBankApp_HiltComponents_SingletonC {
  /**
   * Top-level container, subclassing WeBankApp_HiltComponents.SingletonC. ActivityRetainedCImpl
   * takes an instance of it in its constructor, so one SingletonCImpl can back many
   * activity-retained containers.
   */
  class SingletonCImpl : WeBankApp_HiltComponents.SingletonC() {
    /**
     * Declared lateinit with no initializer, so it must be assigned before the first read. Reading
     * it earlier throws UninitializedPropertyAccessException rather than returning null.
     */
    lateinit var firebaseFeatureFlagsRepositoryProvider:
        Provider<FirebaseFeatureFlagsRepository>

    /**
     * This is a different class from ActivityRetainedCImpl.SwitchingProvider, even though the two
     * share a name; inside SingletonCImpl, the short name resolves to this one. The T : Any bound
     * limits it to non-null types.
     */
    class SwitchingProvider<T : Any>(
    ) : Provider<T> {
      @Suppress("UNCHECKED_CAST")
      override fun get(): T {
        throw AssertionError()
      }
    }
  }

  /**
   * Service-scoped container. It keeps no fields and holds no link to SingletonCImpl.
   */
  class ServiceCImpl : WeBankApp_HiltComponents.ServiceC() {
    /**
     * Empty body, so a call returns Unit without touching any state.
     */
    override fun inject(): Unit {
    }
  }

  /**
   * Activity-retained container. The singleton container comes in through the constructor and is
   * kept as a val, so it cannot be replaced after construction.
   */
  class ActivityRetainedCImpl(
    val singletonCImpl: SingletonCImpl
  ) : WeBankApp_HiltComponents.ActivityRetainedC() {
    /**
     * Alias for this, set during construction. Passing it to ActivityCBuilder gives the builder
     * the very instance that owns the lifecycle provider below. Property initializers run top to
     * bottom, so this alias is already set when the later initializers run.
     */
    val activityRetainedCImpl: ActivityRetainedCImpl = this@ActivityRetainedCImpl

    /**
     * SwitchingProvider here is the nested ActivityRetainedCImpl.SwitchingProvider, with T
     * inferred as ActivityRetainedLifecycle. DoubleCheck.provider memoizes it: the first get
     * builds one RetainedLifecycleImpl under a lock, and every later get returns that same object.
     * Each ActivityRetainedCImpl therefore owns exactly one lifecycle for its whole life.
     */
    val activityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
        DoubleCheck.provider(SwitchingProvider())

    /**
     * Each call returns a new ActivityCBuilder that carries both this container and its singleton
     * container. Activity-level code built from it reaches upward through those two references.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    /**
     * Delegates to the memoized provider, so repeated calls on one container return the identical
     * RetainedLifecycleImpl. Two different containers get two different lifecycle objects.
     */
    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        activityRetainedLifecycleProvider.get()

    // Only id 0, the retained lifecycle, is provided here.
    class SwitchingProvider<T : Any> : Provider<T> {
      // Fixed at 0, with no constructor parameter to change it, so every instance takes the first
      // branch of get.
      val id: Int = 0

      // The cast to T is unchecked. It holds because the one use site, the lifecycle provider
      // above, fixes T to ActivityRetainedLifecycle, which RetainedLifecycleImpl implements.
      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        // Builds a fresh RetainedLifecycleImpl on every call. Sharing comes only from the
        // DoubleCheck wrapper, so calling this get directly would yield a new object each time.
        0 -> RetainedLifecycleImpl() as T
        else -> throw AssertionError(id)
      }
    }
  }

  /**
   * View-model container. Unlike ActivityRetainedCImpl, it takes nothing through a constructor;
   * its links and providers are all lateinit fields, and each one throws
   * UninitializedPropertyAccessException if read before assignment.
   */
  class ViewModelCImpl : WeBankApp_HiltComponents.ViewModelC() {
    /**
     * Holds the top-level container directly as a SingletonCImpl, rather than reaching it through
     * an activity-retained container.
     */
    lateinit var singletonCImpl: SingletonCImpl

    /**
     * AndroidX SavedStateHandle: a key-value map tied to one ViewModel. It survives configuration
     * changes and, for saveable values, process recreation.
     */
    lateinit var savedStateHandle: SavedStateHandle

    /**
     * Each ...Provider field below holds a javax.inject Provider for one type. Calling get() hands
     * back an instance; whether that instance is new or shared depends on how the assigned
     * provider was built, not on this declaration.
     */
    lateinit var accessTTPViewModelProvider: Provider<AccessTTPViewModel>

    lateinit var accountClosureViewModelProvider: Provider<AccountClosureViewModel>

    lateinit var accountRecoveryNewDeviceViewModelProvider:
        Provider<AccountRecoveryNewDeviceViewModel>

    /**
     * AccountRecoveryViewModel and AccountRecoveryNewDeviceViewModel come from different recovery
     * sub-packages under acquisition.screen.recovery: account and newdevice.
     */
    lateinit var accountRecoveryViewModelProvider: Provider<AccountRecoveryViewModel>

    /**
     * AccountTimelineViewModel and SavingTimelineViewModel, further down, share the
     * com.webank.ui.commun.timeline package but have separate providers.
     */
    lateinit var accountTimelineViewModelProvider: Provider<AccountTimelineViewModel>

    lateinit var addBeneficiaryViewModelProvider: Provider<AddBeneficiaryViewModel>

    lateinit var addExternalWalletCardViewModelProvider:
        Provider<AddExternalWalletCardViewModel>

    lateinit var additionalInformationActivitySectorViewModelProvider:
        Provider<AdditionalInformationActivitySectorViewModel>

    lateinit var additionalInformationCoverViewModelProvider:
        Provider<AdditionalInformationCoverViewModel>

    lateinit var additionalInformationJobTitleViewModelProvider:
        Provider<AdditionalInformationJobTitleViewModel>

    lateinit var additionalInformationNationalitiesViewModelProvider:
        Provider<AdditionalInformationNationalitiesViewModel>

    lateinit var additionalInformationProfessionalSituationViewModelProvider:
        Provider<AdditionalInformationProfessionalSituationViewModel>

    lateinit var additionalInformationRealEstateOwnerViewModelProvider:
        Provider<AdditionalInformationRealEstateOwnerViewModel>

    lateinit var additionalInformationSavingsViewModelProvider:
        Provider<AdditionalInformationSavingsViewModel>

    lateinit var additionalInformationTaxResidenceCityViewModelProvider:
        Provider<AdditionalInformationTaxResidenceCityViewModel>

    lateinit var additionalInformationTaxResidenceViewModelProvider:
        Provider<AdditionalInformationTaxResidenceViewModel>

    lateinit var additionalInformationUSTaxpayerViewModelProvider:
        Provider<AdditionalInformationUSTaxpayerViewModel>

    /**
     * AdditionalInformationViewModel comes from the additionalinformation package itself. The
     * eleven other AdditionalInformation view model fields come from its sub-packages, one each.
     */
    lateinit var additionalInformationViewModelProvider:
        Provider<AdditionalInformationViewModel>

    lateinit var additionalInformationYearlyIncomeViewModelProvider:
        Provider<AdditionalInformationYearlyIncomeViewModel>

    lateinit var alternativeBiometricsDocumentsViewModelProvider:
        Provider<AlternativeBiometricsDocumentsViewModel>

    lateinit var balanceAndCardViewModelProvider: Provider<BalanceAndCardViewModel>

    lateinit var bankAccountCreationViewModelProvider:
        Provider<BankAccountCreationViewModel>

    lateinit var basicOfferViewModelProvider: Provider<BasicOfferViewModel>

    lateinit var beneficiariesViewModelProvider: Provider<BeneficiariesViewModel>

    lateinit var blockCardViewModelProvider: Provider<BlockCardViewModel>

    lateinit var cardInsuranceDetailsViewModelProvider:
        Provider<CardInsuranceDetailsViewModel>

    lateinit var cardInsuranceServicesViewModelProvider:
        Provider<CardInsuranceServicesViewModel>

    lateinit var cardLimitsViewModelProvider: Provider<CardLimitsViewModel>

    lateinit var cardSensitiveActionsViewModelProvider:
        Provider<CardSensitiveActionsViewModel>

    lateinit var cardStatusViewModelProvider: Provider<CardStatusViewModel>

    /**
     * CardTransactionViewModel comes from com.webank.androidapp.transactiontovalidate.common,
     * inside the app package itself, rather than from one of the com.webank.ui packages that most
     * neighbouring fields use.
     */
    lateinit var cardTransactionViewModelProvider: Provider<CardTransactionViewModel>

    lateinit var cguConsentViewModelProvider: Provider<CguConsentViewModel>

    lateinit var changeOfferContractSignatureViewModelProvider:
        Provider<ChangeOfferContractSignatureViewModel>

    lateinit var choiceOfOffersConfirmationViewModelProvider:
        Provider<ChoiceOfOffersConfirmationViewModel>

    lateinit var chooseAccountsViewModelProvider: Provider<ChooseAccountsViewModel>

    lateinit var clientServiceViewModelProvider: Provider<ClientServiceViewModel>

    lateinit var commercialConsentViewModelProvider:
        Provider<CommercialConsentViewModel>

    lateinit var confirmNewPasscodeRecoveryViewModelProvider:
        Provider<ConfirmNewPasscodeRecoveryViewModel>

    /**
     * Three similar names sit together: ConfirmationOfferViewModel from the account change-offer
     * screens, ConfirmationViewModel from payment, and ConfirmationViewModels (with a trailing s)
     * from savings creation. They are distinct types, so choose the field by its exact type.
     */
    lateinit var confirmationOfferViewModelProvider: Provider<ConfirmationOfferViewModel>

    lateinit var confirmationViewModelProvider: Provider<ConfirmationViewModel>

    lateinit var confirmationViewModelsProvider: Provider<ConfirmationViewModels>

    lateinit var creditInsuranceHomeViewModelProvider:
        Provider<CreditInsuranceHomeViewModel>

    lateinit var currentAccountDetailViewModelProvider:
        Provider<CurrentAccountDetailViewModel>

    lateinit var dataReviewProofOfResidenceViewModelProvider:
        Provider<DataReviewProofOfResidenceViewModel>

    lateinit var dataReviewViewModelProvider: Provider<DataReviewViewModel>

    lateinit var displayOfferViewModelProvider: Provider<DisplayOfferViewModel>

    lateinit var displayPinCodeInAppViewModelProvider:
        Provider<DisplayPinCodeInAppViewModel>

    lateinit var fillTransferInformationViewModelProvider:
        Provider<FillTransferInformationViewModel>

    /**
     * ForceUpgradeViewModel is imported from the ui.screen.forceupdate package, so the package
     * name and the class name use different words.
     */
    lateinit var forceUpgradeViewModelProvider: Provider<ForceUpgradeViewModel>

    lateinit var forgotPasscodeViewModelProvider: Provider<ForgotPasscodeViewModel>

    /**
     * Unlike its neighbours, this provider yields IDVerificationManagerImpl from
     * com.webank.ui.acquisition.utils, not a ViewModel. The field name keeps the class's capital D
     * after the lowercased I.
     */
    lateinit var iDVerificationManagerImplProvider:
        Provider<IDVerificationManagerImpl>

    /**
     * HomeViewModel has no import, so Kotlin resolves it from this file's own package,
     * com.webank.androidapp.
     */
    lateinit var homeViewModelProvider: Provider<HomeViewModel>

    /**
     * IdVerificationAltViewModel, IdVerificationPhoneNumberOTPViewModel and
     * IdVerificationViewModel spell Id with a lowercase d, unlike the manager above. A search for
     * one spelling will miss the other.
     */
    lateinit var idVerificationAltViewModelProvider:
        Provider<IdVerificationAltViewModel>

    lateinit var idVerificationPhoneNumberOTPViewModelProvider:
        Provider<IdVerificationPhoneNumberOTPViewModel>

    lateinit var idVerificationViewModelProvider: Provider<IdVerificationViewModel>

    lateinit var inboundMobilityViewModelProvider: Provider<InboundMobilityViewModel>

    lateinit var inputNameViewModelProvider: Provider<InputNameViewModel>

    lateinit var inputPhoneViewModelProvider: Provider<InputPhoneViewModel>

    lateinit var insuranceSynthesisViewModelProvider:
        Provider<InsuranceSynthesisViewModel>

    lateinit var journeySummaryViewModelProvider: Provider<JourneySummaryViewModel>

    lateinit var landingPageViewModelProvider: Provider<LandingPageViewModel>

    lateinit var lockCardViewModelProvider: Provider<LockCardViewModel>

    lateinit var mainAppViewModelProvider: Provider<MainAppViewModel>

    lateinit var manageInsuranceViewModelProvider: Provider<ManageInsuranceViewModel>

    lateinit var mandateDetailsViewModelProvider: Provider<MandateDetailsViewModel>

    lateinit var myProductsViewModelProvider: Provider<MyProductsViewModel>

    lateinit var newPasscodeRecoveryViewModelProvider:
        Provider<NewPasscodeRecoveryViewModel>

    /**
     * The three NonBiometric providers come from sibling packages under recovery.nonbiometric:
     * coverstart, coderecieved and otpverification.
     */
    lateinit var nonBiometricRecoveryOtpVerificationViewModelProvider:
        Provider<NonBiometricRecoveryOtpVerificationViewModel>

    lateinit var nonBiometricVerificationCodeSentViewModelProvider:
        Provider<NonBiometricVerificationCodeSentViewModel>

    lateinit var nonBiometricVerificationCoverViewModelProvider:
        Provider<NonBiometricVerificationCoverViewModel>

    lateinit var noticeViewModelProvider: Provider<NoticeViewModel>

    lateinit var partnerProcessViewModelProvider: Provider<PartnerProcessViewModel>

    lateinit var paymentDashboardViewModelProvider: Provider<PaymentDashboardViewModel>

    lateinit var pendingCreationViewModelProvider: Provider<PendingCreationViewModel>

    lateinit var personalLoansSynthesisViewModelProvider:
        Provider<PersonalLoansSynthesisViewModel>

    /**
     * PinCodeViewModel and DisplayPinCodeInAppViewModel both come from
     * card.cardstatusentry.pincode.inapp, but they are separate types with separate providers.
     */
    lateinit var pinCodeViewModelProvider: Provider<PinCodeViewModel>

    lateinit var postalAndResidentialAddressViewModelProvider:
        Provider<PostalAndResidentialAddressViewModel>

    lateinit var productChoiceViewModelProvider: Provider<ProductChoiceViewModel>

    lateinit var productDetailsViewModelProvider: Provider<ProductDetailsViewModel>

    lateinit var profileDocumentsViewModelProvider: Provider<ProfileDocumentsViewModel>

    lateinit var profileEditEmailViewModelProvider: Provider<ProfileEditEmailViewModel>

    lateinit var profileInformationViewModelProvider:
        Provider<ProfileInformationViewModel>

    lateinit var profileSecurityViewModelProvider: Provider<ProfileSecurityViewModel>

    lateinit var profileSettingsViewModelProvider: Provider<ProfileSettingsViewModel>

    lateinit var promoOfferViewModelProvider: Provider<PromoOfferViewModel>

    lateinit var pushProvisioningViewModelProvider: Provider<PushProvisioningViewModel>

    lateinit var recapOfferViewModelProvider: Provider<RecapOfferViewModel>

    lateinit var registrationChoiceOfOffersViewModelProvider:
        Provider<RegistrationChoiceOfOffersViewModel>

    lateinit var registrationViewModelProvider: Provider<RegistrationViewModel>

    lateinit var renewableLoanViewModelProvider: Provider<RenewableLoanViewModel>

    lateinit var savingAccountDetailViewModelProvider:
        Provider<SavingAccountDetailViewModel>

    /**
     * The singular Saving prefix here differs from the Savings prefix that most neighbouring
     * savings types use.
     */
    lateinit var savingTimelineViewModelProvider: Provider<SavingTimelineViewModel>

    lateinit var savingsCharacteristicsViewModelProvider:
        Provider<SavingsCharacteristicsViewModel>

    lateinit var savingsClosureInformationViewModelProvider:
        Provider<SavingsClosureInformationViewModel>

    /**
     * SavingsDashboardViewModel comes from the savings.dashboard.legacy package. The dashboard's
     * offer, pending, products and transaction types come from sibling packages.
     */
    lateinit var savingsDashboardViewModelProvider: Provider<SavingsDashboardViewModel>

    lateinit var savingsFirstDepositViewModelProvider:
        Provider<SavingsFirstDepositViewModel>

    lateinit var savingsProductListViewModelProvider:
        Provider<SavingsProductListViewModel>

    lateinit var savingsSynthesisViewModelProvider: Provider<SavingsSynthesisViewModel>

    lateinit var savingsTaxExemptionViewModelProvider:
        Provider<SavingsTaxExemptionViewModel>

    lateinit var savingsTransactionViewModelProvider: Provider<SavingsTransactionViewModel>

    lateinit var sendClaimViewModelProvider: Provider<SendClaimViewModel>

    lateinit var serviceAvailabilityViewModelProvider:
        Provider<ServiceAvailabilityViewModel>

    lateinit var settingsCardViewModelProvider: Provider<SettingsCardViewModel>

    /**
     * SharedTransferViewModel lives in payment.workflow. Its provider is separate from the payment
     * screen providers, such as those for SummaryViewModel and ConfirmationViewModel.
     */
    lateinit var sharedTransferViewModelProvider: Provider<SharedTransferViewModel>

    lateinit var subscriptionConfirmationViewModelProvider:
        Provider<SubscriptionConfirmationViewModel>

    lateinit var summaryViewModelProvider: Provider<SummaryViewModel>

    /**
     * SwitchUserViewModel is imported from the acquisition.screen.debug package.
     */
    lateinit var switchUserViewModelProvider: Provider<SwitchUserViewModel>

    lateinit var termsPrivacyViewModelProvider: Provider<TermsPrivacyViewModel>

    lateinit var transactionContestViewModelProvider:
        Provider<TransactionContestViewModel>

    lateinit var transactionDetailViewModelProvider:
        Provider<TransactionDetailViewModel>

    lateinit var transfersViewModelProvider: Provider<TransfersViewModel>

    /**
     * VerifySecurityQuestionsViewModel comes from the recovery flow, alongside the forgot-passcode
     * and new-passcode providers above.
     */
    lateinit var verifySecurityQuestionsViewModelProvider:
        Provider<VerifySecurityQuestionsViewModel>
  }
}
