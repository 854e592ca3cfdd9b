package com.webank.androidapp

import android.app.Activity
import android.app.Service
import androidx.lifecycle.SavedStateHandle
import com.google.common.collect.ImmutableSet
import com.webank.ui.acquisition.screen.common.IdCheckActivity
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions

// This file shows part 10 of the Hilt-generated singleton component. It holds the activity
// component with the set of view-model class names it exposes, the view, fragment and
// view-with-fragment components, and the builders for the service, view-model, view,
// view-with-fragment, fragment, activity and activity-retained components.
// Members used here, declared in other parts:
//   class SingletonCImpl : WeBankApp_HiltComponents.SingletonC
//   SingletonCImpl.appLogger
//   class ServiceCImpl : WeBankApp_HiltComponents.ServiceC
//   class ActivityRetainedCImpl : WeBankApp_HiltComponents.ActivityRetainedC
//   class ViewModelCImpl : WeBankApp_HiltComponents.ViewModelC
//   constructor ViewModelCImpl(SingletonCImpl, ActivityRetainedCImpl, SavedStateHandle)
@DaggerGenerated
class DaggerWeBankApp_HiltComponents_SingletonC {
  class ActivityCImpl(val singletonC: SingletonCImpl,
      val activityRetainedC: ActivityRetainedCImpl) : WeBankApp_HiltComponents.ActivityC() {
    /**
     * Sets the logger from the singleton component each time Hilt injects an IdCheckActivity. The
     * activity's appLogger is only filled once this has run.
     */
    override fun injectIdCheckActivity(idCheckActivity: IdCheckActivity) {
      idCheckActivity.appLogger = singletonC.appLogger.get()
    }

    /**
     * Pairs the view-model key set with a new ViewModelCBuilder. Hilt's default factories use
     * these keys to decide which view models this component builds. A view model whose name is
     * missing from getViewModelKeys is not created through that builder.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      return DefaultViewModelFactories.InternalFactoryFactory(getViewModelKeys(), ViewModelCBuilder(singletonC, activityRetainedC))
    }

    /**
     * Builds the key set fresh on every call: a new 111-slot array is filled and handed to
     * ImmutableSet each time, and nothing is cached. Because it is a set, a name listed twice
     * would count once.
     */
    override fun getViewModelKeys(): ImmutableSet<*> {
      val viewModelNames = arrayOf(
          "com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector.AdditionalInformationActivitySectorViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.coverscreen.AdditionalInformationCoverViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle.AdditionalInformationJobTitleViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities.AdditionalInformationNationalitiesViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation.AdditionalInformationProfessionalSituationViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner.AdditionalInformationRealEstateOwnerViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings.AdditionalInformationSavingsViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.AdditionalInformationTaxResidenceViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer.AdditionalInformationUSTaxpayerViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.AdditionalInformationViewModel",
          "com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome.AdditionalInformationYearlyIncomeViewModel",
          "com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents.AlternativeBiometricsDocumentsViewModel",
          "com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel",
          "com.webank.ui.account.screen.confirmation.BankAccountCreationViewModel",
          "com.webank.ui.savings.dashboard.offer.basic.BasicOfferViewModel",
          "com.webank.ui.payment.beneficiary.BeneficiariesViewModel",
          "com.webank.ui.card.block.common.BlockCardViewModel",
          "com.webank.ui.credit.screen.cardinsurancedetails.CardInsuranceDetailsViewModel",
          "com.webank.ui.credit.screen.cardinsuranceservices.CardInsuranceServicesViewModel",
          "com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel",
          "com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel",
          "com.webank.ui.card.cardstatusentry.main.CardStatusViewModel",
          "com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel",
          "com.webank.ui.acquisition.screen.commercialconsent.CguConsentViewModel",
          "com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureViewModel",
          "com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation.ChoiceOfOffersConfirmationViewModel",
          "com.webank.ui.payment.accounts.ChooseAccountsViewModel",
          "com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel",
          "com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel",
          "com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel",
          "com.webank.ui.account.screen.changeoffer.confirmationoffers.ConfirmationOfferViewModel",
          "com.webank.ui.payment.confirmation.ConfirmationViewModel",
          "com.webank.ui.savings.creation.confirmation.ConfirmationViewModels",
          "com.webank.ui.credit.screen.home.CreditInsuranceHomeViewModel",
          "com.webank.ui.account.screen.accountdetail.CurrentAccountDetailViewModel",
          "com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceViewModel",
          "com.webank.ui.acquisition.screen.onboarding.datareview.DataReviewViewModel",
          "com.webank.ui.account.screen.changeoffer.displayoffers.DisplayOfferViewModel",
          "com.webank.ui.card.cardstatusentry.pincode.inapp.DisplayPinCodeInAppViewModel",
          "com.webank.ui.payment.transfer.FillTransferInformationViewModel",
          "com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel",
          "com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel.ForgotPasscodeViewModel",
          "com.webank.androidapp.HomeViewModel",
          "com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationAltViewModel",
          "com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPViewModel",
          "com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel",
          "com.webank.ui.account.screen.inboundmobility.InboundMobilityViewModel",
          "com.webank.ui.acquisition.screen.onboarding.verification.inputname.InputNameViewModel",
          "com.webank.ui.acquisition.screen.editphonenumber.InputPhoneViewModel",
          "com.webank.ui.credit.screen.insurancesynthesis.InsuranceSynthesisViewModel",
          "com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryViewModel",
          "com.webank.ui.acquisition.screen.landing.LandingPageViewModel",
          "com.webank.ui.card.lock.LockCardViewModel",
          "com.webank.androidapp.ui.screen.mainapp.MainAppViewModel",
          "com.webank.ui.credit.screen.manageinsurance.ManageInsuranceViewModel",
          "com.webank.ui.payment.transfers.mandate.details.MandateDetailsViewModel",
          "com.webank.ui.credit.screen.myproducts.MyProductsViewModel",
          "com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel",
          "com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationViewModel",
          "com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentViewModel",
          "com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverViewModel",
          "com.webank.ui.savings.creation.notice.NoticeViewModel",
          "com.webank.ui.credit.screen.partnerprocess.PartnerProcessViewModel",
          "com.webank.ui.payment.dashboard.PaymentDashboardViewModel",
          "com.webank.ui.savings.dashboard.pending.PendingCreationViewModel",
          "com.webank.ui.credit.screen.personalloansynthesis.PersonalLoansSynthesisViewModel",
          "com.webank.ui.card.cardstatusentry.pincode.inapp.PinCodeViewModel",
          "com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel",
          "com.webank.ui.savings.creation.products.ProductChoiceViewModel",
          "com.webank.ui.credit.screen.productdetails.ProductDetailsViewModel",
          "com.webank.ui.acquisition.screen.profile.documents.ProfileDocumentsViewModel",
          "com.webank.ui.acquisition.screen.profile.information.email.ProfileEditEmailViewModel",
          "com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel",
          "com.webank.ui.acquisition.screen.profile.security.ProfileSecurityViewModel",
          "com.webank.ui.acquisition.screen.profile.ProfileSettingsViewModel",
          "com.webank.ui.savings.dashboard.offer.promotion.PromoOfferViewModel",
          "com.webank.ui.card.tapandpay.pushprovisioning.common.PushProvisioningViewModel",
          "com.webank.ui.account.screen.changeoffer.recapoffers.RecapOfferViewModel",
          "com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.RegistrationChoiceOfOffersViewModel",
          "com.webank.ui.acquisition.screen.onboarding.registration.RegistrationViewModel",
          "com.webank.ui.credit.screen.renewableloans.RenewableLoanViewModel",
          "com.webank.ui.savings.detail.SavingAccountDetailViewModel",
          "com.webank.ui.commun.timeline.SavingTimelineViewModel",
          "com.webank.ui.savings.creation.characteristics.SavingsCharacteristicsViewModel",
          "com.webank.ui.savings.close.SavingsClosureInformationViewModel",
          "com.webank.ui.savings.dashboard.legacy.SavingsDashboardViewModel",
          "com.webank.ui.savings.creation.deposit.SavingsFirstDepositViewModel",
          "com.webank.ui.savings.dashboard.products.SavingsProductListViewModel",
          "com.webank.ui.savings.synthesis.SavingsSynthesisViewModel",
          "com.webank.ui.savings.taxexemption.SavingsTaxExemptionViewModel",
          "com.webank.ui.savings.dashboard.transaction.SavingsTransactionViewModel",
          "com.webank.ui.account.screen.claim.sendClaim.SendClaimViewModel",
          "com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityViewModel",
          "com.webank.ui.card.settings.nfc.common.SettingsCardViewModel",
          "com.webank.ui.payment.workflow.SharedTransferViewModel",
          "com.webank.ui.credit.screen.subscriptionconfirmation.SubscriptionConfirmationViewModel",
          "com.webank.ui.payment.summary.SummaryViewModel",
          "com.webank.ui.acquisition.screen.debug.SwitchUserViewModel",
          "com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel",
          "com.webank.androidapp.ui.screen.transactioncontest.TransactionContestViewModel",
          "com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailViewModel",
          "com.webank.ui.payment.transfers.TransfersViewModel",
          "com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.viewmodel.VerifySecurityQuestionsViewModel")
      // Reads ImmutableSet's static field before the set is built.
      ImmutableSet.c
      // The first six names are set one by one, the rest are copied in after them.
      val elements = arrayOfNulls<Any>(111)
      // Slots 0 to 5 are filled one by one, and the copy below must start at slot 6 so none of
      // them is overwritten. If a name is added here, the copy's start offset and the total of 111
      // both have to move up with it.
      elements[0] = "com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel"
      elements[1] = "com.webank.ui.account.screen.accountclosure.AccountClosureViewModel"
      elements[2] = "com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel"
      elements[3] = "com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel"
      elements[4] = "com.webank.ui.commun.timeline.AccountTimelineViewModel"
      elements[5] = "com.webank.ui.payment.beneficiary.add.AddBeneficiaryViewModel"
      // Copies all 105 entries of viewModelNames, indexes 0 to 104, into slots 6 to 110. 6 + 105 =
      // 111 fills every slot. A shorter viewModelNames would make arraycopy throw. A longer one
      // would leave its extra names out of the set without any error.
      System.arraycopy(viewModelNames, 0, elements, 6, 105)
      // The 111 passed here matches the array length. It has to change whenever a name is added or
      // removed.
      return ImmutableSet.r(111, *elements)
    }

    // The activity this injects has no members to inject.
    override fun injectActivity() {}

    /**
     * Returns a new builder on every call, so a handle or lifecycle set for one view model never
     * carries over to the next.
     */
    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
      return ViewModelCBuilder(singletonC, activityRetainedC)
    }
  }

  class ViewCImpl : WeBankApp_HiltComponents.ViewC()

  class FragmentCImpl : WeBankApp_HiltComponents.FragmentC()

  class ViewWithFragmentCImpl : WeBankApp_HiltComponents.ViewWithFragmentC()

  class ViewCBuilder : WeBankApp_HiltComponents.ViewC.Builder

  /**
   * Collects the per-view-model inputs. Only the SavedStateHandle is passed on to ViewModelCImpl,
   * along with the singleton and retained components given at construction.
   */
  class ViewModelCBuilder(val singletonC: SingletonCImpl,
      val activityRetainedC: ActivityRetainedCImpl) : WeBankApp_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    /**
     * Returns this so calls can be chained. A second call replaces the stored handle.
     */
    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    /**
     * Stored so build() can check it was supplied. ViewModelCImpl does not receive it.
     */
    override fun viewModelLifecycle(viewModelLifecycle: RetainedLifecycleImpl): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    override fun build(): ViewModelComponent {
      Preconditions.a(SavedStateHandle::class.java, savedStateHandle)
      Preconditions.a(ViewModelLifecycle::class.java, viewModelLifecycle)
      // The !! throws NullPointerException if savedStateHandle() was never called before build().
      return ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle!!)
    }
  }

  class ViewWithFragmentCBuilder : WeBankApp_HiltComponents.ViewWithFragmentC.Builder

  class FragmentCBuilder : WeBankApp_HiltComponents.FragmentC.Builder

  /**
   * Holds the two parent components so every ActivityCImpl it builds shares the same singleton and
   * retained components.
   */
  class ActivityCBuilder(val singletonC: SingletonCImpl,
      val activityRetainedC: ActivityRetainedCImpl) : WeBankApp_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    /**
     * Returns this so calls can be chained. A later call replaces the stored activity.
     */
    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    /**
     * The activity is checked here but not handed to ActivityCImpl. The new component only
     * receives the two parent components.
     */
    override fun build(): ActivityComponent {
      Preconditions.a(Activity::class.java, activity)
      return ActivityCImpl(singletonC, activityRetainedC)
    }
  }

  /**
   * Needs no inputs besides the singleton component. Each build() call returns a new
   * ActivityRetainedCImpl.
   */
  class ActivityRetainedCBuilder(val singletonC: SingletonCImpl) :
      WeBankApp_HiltComponents.ActivityRetainedC.Builder {
    override fun build(): ActivityRetainedComponent {
      return ActivityRetainedCImpl(singletonC)
    }
  }

  /**
   * The service is only checked in build(). ServiceCImpl is created without arguments, so it takes
   * nothing from the service or from the singleton component.
   */
  class ServiceCBuilder : WeBankApp_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    /**
     * Returns this so calls can be chained. A later call replaces the stored service.
     */
    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }

    override fun build(): ServiceComponent {
      Preconditions.a(Service::class.java, service)
      return ServiceCImpl()
    }
  }
}
