/*
 * Builds, for one view-model scope, a table from each screen view model's fully qualified class
 * name to the javax.inject Provider that can produce it. ViewModelCImpl keeps one Provider field
 * per view model type plus a SavedStateHandle. Its getViewModelKeys override copies those
 * providers into a Guava ImmutableMap under hand-written string keys. Building the map calls no
 * Provider, so no view model exists until a caller looks up a name, casts the Any value back to a
 * Provider and calls get(). Keys and fields must stay in step: a key that differs from the class's
 * real qualified name still compiles but never matches a lookup on that name.
 */
package com.webank.androidapp

import androidx.lifecycle.SavedStateHandle
import com.google.common.collect.ImmutableMap
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel
import com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel
import com.webank.androidapp.ui.screen.mainapp.MainAppViewModel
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
import com.webank.ui.acquisition.screen.profile.documents.ProfileDocumentsViewModel
import com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel.ForgotPasscodeViewModel
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverViewModel
import com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationViewModel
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
import com.webank.ui.savings.dashboard.offer.promotion.PromoOfferViewModel
import com.webank.ui.savings.dashboard.pending.PendingCreationViewModel
import dagger.internal.DaggerGenerated
import javax.inject.Provider

/**
 * Outer holder marked with the DaggerGenerated annotation from dagger.internal. In this file its
 * only content is the nested ViewModelCImpl, so it carries no state of its own here.
 */
@DaggerGenerated
class DaggerWeBankApp_HiltComponents_SingletonC {

  /**
   * Each instance backs one ViewModelC. It pairs the SavedStateHandle below with a Provider for
   * every screen view model and exposes them through getViewModelKeys, which it overrides from the
   * ViewModelC superclass. All fields are read-only vals, so the set of providers an instance
   * hands out cannot change after construction.
   */
  class ViewModelCImpl : WeBankApp_HiltComponents.ViewModelC() {
    /**
     * Android's key-value store whose contents survive process recreation, held once per
     * ViewModelCImpl. getViewModelKeys below never reads it, so changing this field does not
     * change the map.
     */
    val savedStateHandle: SavedStateHandle
    /**
     * Each Provider field follows one pattern: its type argument is the view model it yields, and
     * getViewModelKeys registers it under that class's qualified name. For this field the key is
     * com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel. Adding a view model therefore
     * takes both a field and a matching put entry. A field with no entry cannot be reached through
     * the map.
     */
    val accessTTPViewModelProvider: Provider<AccessTTPViewModel>
    val accountClosureViewModelProvider: Provider<AccountClosureViewModel>
    /**
     * The fields are sorted by plain character order of the class's simple name. That is why
     * AccountRecoveryNewDevice, where N comes before V, precedes AccountRecoveryViewModel. The put
     * chain follows the same order, which makes a missing pair easy to spot by reading the two
     * lists side by side.
     */
    val accountRecoveryNewDeviceViewModelProvider: Provider<AccountRecoveryNewDeviceViewModel>
    val accountRecoveryViewModelProvider: Provider<AccountRecoveryViewModel>
    val accountTimelineViewModelProvider: Provider<AccountTimelineViewModel>
    /**
     * Upper-case letters sort before lower-case ones, so AddBeneficiary and AddExternalWalletCard
     * (B and E) come before every AdditionalInformation field (i). Keep that rule when inserting a
     * new field so it stays next to its put entry.
     */
    val addBeneficiaryViewModelProvider: Provider<AddBeneficiaryViewModel>
    val addExternalWalletCardViewModelProvider: Provider<AddExternalWalletCardViewModel>
    val additionalInformationActivitySectorViewModelProvider: Provider<AdditionalInformationActivitySectorViewModel>
    val additionalInformationCoverViewModelProvider: Provider<AdditionalInformationCoverViewModel>
    val additionalInformationJobTitleViewModelProvider: Provider<AdditionalInformationJobTitleViewModel>
    val additionalInformationNationalitiesViewModelProvider: Provider<AdditionalInformationNationalitiesViewModel>
    val additionalInformationProfessionalSituationViewModelProvider: Provider<AdditionalInformationProfessionalSituationViewModel>
    val additionalInformationRealEstateOwnerViewModelProvider: Provider<AdditionalInformationRealEstateOwnerViewModel>
    val additionalInformationSavingsViewModelProvider: Provider<AdditionalInformationSavingsViewModel>
    val additionalInformationTaxResidenceCityViewModelProvider: Provider<AdditionalInformationTaxResidenceCityViewModel>
    val additionalInformationTaxResidenceViewModelProvider: Provider<AdditionalInformationTaxResidenceViewModel>
    val additionalInformationUSTaxpayerViewModelProvider: Provider<AdditionalInformationUSTaxpayerViewModel>
    /**
     * AdditionalInformationViewModel lives one package above its siblings: it is in
     * onboarding.additionalinformation itself, not in a sub-package such as
     * additionalinformation.savings. Its key string is therefore shorter than its neighbours'. The
     * key must follow the real package, not the pattern of the surrounding names.
     */
    val additionalInformationViewModelProvider: Provider<AdditionalInformationViewModel>
    val additionalInformationYearlyIncomeViewModelProvider: Provider<AdditionalInformationYearlyIncomeViewModel>
    val alternativeBiometricsDocumentsViewModelProvider: Provider<AlternativeBiometricsDocumentsViewModel>
    val balanceAndCardViewModelProvider: Provider<BalanceAndCardViewModel>
    val bankAccountCreationViewModelProvider: Provider<BankAccountCreationViewModel>
    val basicOfferViewModelProvider: Provider<BasicOfferViewModel>
    val beneficiariesViewModelProvider: Provider<BeneficiariesViewModel>
    /**
     * BlockCardViewModel, in card.block.common, and LockCardViewModel, in card.lock, are separate
     * classes with separate providers and keys. Each name resolves only to its own provider.
     */
    val blockCardViewModelProvider: Provider<BlockCardViewModel>
    val cardInsuranceDetailsViewModelProvider: Provider<CardInsuranceDetailsViewModel>
    val cardInsuranceServicesViewModelProvider: Provider<CardInsuranceServicesViewModel>
    val cardLimitsViewModelProvider: Provider<CardLimitsViewModel>
    val cardSensitiveActionsViewModelProvider: Provider<CardSensitiveActionsViewModel>
    val cardStatusViewModelProvider: Provider<CardStatusViewModel>
    /**
     * CardTransactionViewModel belongs to the app's own
     * com.webank.androidapp.transactiontovalidate package, while most neighbours are under
     * com.webank.ui. Its key begins with com.webank.androidapp to match, so a move between those
     * packages needs the key string changed too.
     */
    val cardTransactionViewModelProvider: Provider<CardTransactionViewModel>
    /**
     * CguConsentViewModel and CommercialConsentViewModel share the commercialconsent package. Only
     * their simple names separate the two keys.
     */
    val cguConsentViewModelProvider: Provider<CguConsentViewModel>
    val changeOfferContractSignatureViewModelProvider: Provider<ChangeOfferContractSignatureViewModel>
    val choiceOfOffersConfirmationViewModelProvider: Provider<ChoiceOfOffersConfirmationViewModel>
    val chooseAccountsViewModelProvider: Provider<ChooseAccountsViewModel>
    val clientServiceViewModelProvider: Provider<ClientServiceViewModel>
    val commercialConsentViewModelProvider: Provider<CommercialConsentViewModel>
    val confirmNewPasscodeRecoveryViewModelProvider: Provider<ConfirmNewPasscodeRecoveryViewModel>
    val confirmationOfferViewModelProvider: Provider<ConfirmationOfferViewModel>
    /**
     * ConfirmationViewModel, from payment.confirmation, and ConfirmationViewModels, from
     * savings.creation.confirmation, are two distinct classes. The trailing s is part of the name,
     * so the keys differ and the map holds both without a duplicate-key failure.
     */
    val confirmationViewModelProvider: Provider<ConfirmationViewModel>
    val confirmationViewModelsProvider: Provider<ConfirmationViewModels>
    val creditInsuranceHomeViewModelProvider: Provider<CreditInsuranceHomeViewModel>
    val currentAccountDetailViewModelProvider: Provider<CurrentAccountDetailViewModel>
    /**
     * DataReviewProofOfResidenceViewModel sits in a package spelled proofOfResidance. Its key
     * string copies that spelling exactly, because a lookup compares the whole name character by
     * character.
     */
    val dataReviewProofOfResidenceViewModelProvider: Provider<DataReviewProofOfResidenceViewModel>
    val dataReviewViewModelProvider: Provider<DataReviewViewModel>
    val displayOfferViewModelProvider: Provider<DisplayOfferViewModel>
    /**
     * DisplayPinCodeInAppViewModel and PinCodeViewModel share the pincode.inapp package. Their
     * different simple names keep the keys apart.
     */
    val displayPinCodeInAppViewModelProvider: Provider<DisplayPinCodeInAppViewModel>
    val fillTransferInformationViewModelProvider: Provider<FillTransferInformationViewModel>
    val forceUpgradeViewModelProvider: Provider<ForceUpgradeViewModel>
    val forgotPasscodeViewModelProvider: Provider<ForgotPasscodeViewModel>
    /**
     * HomeViewModel needs no import because it is in this file's own package,
     * com.webank.androidapp. Its key is therefore the short com.webank.androidapp.HomeViewModel.
     */
    val homeViewModelProvider: Provider<HomeViewModel>
    /**
     * The three IdVerification view models live at different depths: verification,
     * verification.alternativebiometric and verification.alternativebiometric.otp. Each key spells
     * out its own depth.
     */
    val idVerificationAltViewModelProvider: Provider<IdVerificationAltViewModel>
    val idVerificationPhoneNumberOTPViewModelProvider: Provider<IdVerificationPhoneNumberOTPViewModel>
    val idVerificationViewModelProvider: Provider<IdVerificationViewModel>
    val inboundMobilityViewModelProvider: Provider<InboundMobilityViewModel>
    val inputNameViewModelProvider: Provider<InputNameViewModel>
    val inputPhoneViewModelProvider: Provider<InputPhoneViewModel>
    val insuranceSynthesisViewModelProvider: Provider<InsuranceSynthesisViewModel>
    val journeySummaryViewModelProvider: Provider<JourneySummaryViewModel>
    val landingPageViewModelProvider: Provider<LandingPageViewModel>
    val lockCardViewModelProvider: Provider<LockCardViewModel>
    val mainAppViewModelProvider: Provider<MainAppViewModel>
    val manageInsuranceViewModelProvider: Provider<ManageInsuranceViewModel>
    val mandateDetailsViewModelProvider: Provider<MandateDetailsViewModel>
    val myProductsViewModelProvider: Provider<MyProductsViewModel>
    val newPasscodeRecoveryViewModelProvider: Provider<NewPasscodeRecoveryViewModel>
    /**
     * The three NonBiometric recovery view models sit in separate sub-packages of
     * recovery.nonbiometric: otpverification, coderecieved and coverstart. Each key carries the
     * sub-package as spelled in its import.
     */
    val nonBiometricRecoveryOtpVerificationViewModelProvider: Provider<NonBiometricRecoveryOtpVerificationViewModel>
    val nonBiometricVerificationCodeSentViewModelProvider: Provider<NonBiometricVerificationCodeSentViewModel>
    val nonBiometricVerificationCoverViewModelProvider: Provider<NonBiometricVerificationCoverViewModel>
    val noticeViewModelProvider: Provider<NoticeViewModel>
    val partnerProcessViewModelProvider: Provider<PartnerProcessViewModel>
    val paymentDashboardViewModelProvider: Provider<PaymentDashboardViewModel>
    val pendingCreationViewModelProvider: Provider<PendingCreationViewModel>
    val personalLoansSynthesisViewModelProvider: Provider<PersonalLoansSynthesisViewModel>
    val pinCodeViewModelProvider: Provider<PinCodeViewModel>
    val postalAndResidentialAddressViewModelProvider: Provider<PostalAndResidentialAddressViewModel>
    val productChoiceViewModelProvider: Provider<ProductChoiceViewModel>
    val productDetailsViewModelProvider: Provider<ProductDetailsViewModel>
    val profileDocumentsViewModelProvider: Provider<ProfileDocumentsViewModel>
    val promoOfferViewModelProvider: Provider<PromoOfferViewModel>

    // Maps each view-model class name to the provider that creates it.
    override fun getViewModelKeys(): ImmutableMap<String, Any> {
      // Guava's builder throws NullPointerException from put when a key or value is null. It also
      // records entries in insertion order, and build() keeps that order for iteration.
      val builder = ImmutableMap.builder<String, Any>()
      // Each put returns the same builder, so the whole registration is one chained expression.
      // Keys are plain strings and values are typed Any, so nothing ties a name to the type of the
      // provider beside it. Pairing a name with the wrong field still compiles, and a lookup by
      // that name then yields a different view model. For example, a lookup of
      // com.webank.ui.card.lock.LockCardViewModel returns lockCardViewModelProvider, whose get()
      // produces a LockCardViewModel. The entries follow the same character order as the fields.
      // That order affects iteration only, never lookups by key.
      builder.put("com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel", accessTTPViewModelProvider)
          .put("com.webank.ui.account.screen.accountclosure.AccountClosureViewModel", accountClosureViewModelProvider)
          .put("com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel", accountRecoveryNewDeviceViewModelProvider)
          .put("com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel", accountRecoveryViewModelProvider)
          .put("com.webank.ui.commun.timeline.AccountTimelineViewModel", accountTimelineViewModelProvider)
          .put("com.webank.ui.payment.beneficiary.add.AddBeneficiaryViewModel", addBeneficiaryViewModelProvider)
          .put("com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel", addExternalWalletCardViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.activitysector.AdditionalInformationActivitySectorViewModel", additionalInformationActivitySectorViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.coverscreen.AdditionalInformationCoverViewModel", additionalInformationCoverViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.jobtitle.AdditionalInformationJobTitleViewModel", additionalInformationJobTitleViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.nationalities.AdditionalInformationNationalitiesViewModel", additionalInformationNationalitiesViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.professionalsituation.AdditionalInformationProfessionalSituationViewModel", additionalInformationProfessionalSituationViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.realestateowner.AdditionalInformationRealEstateOwnerViewModel", additionalInformationRealEstateOwnerViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.savings.AdditionalInformationSavingsViewModel", additionalInformationSavingsViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidencecity.AdditionalInformationTaxResidenceCityViewModel", additionalInformationTaxResidenceCityViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.taxresidence.AdditionalInformationTaxResidenceViewModel", additionalInformationTaxResidenceViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.ustaxpayer.AdditionalInformationUSTaxpayerViewModel", additionalInformationUSTaxpayerViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.AdditionalInformationViewModel", additionalInformationViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.additionalinformation.yearlyincome.AdditionalInformationYearlyIncomeViewModel", additionalInformationYearlyIncomeViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.documents.AlternativeBiometricsDocumentsViewModel", alternativeBiometricsDocumentsViewModelProvider)
          .put("com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel", balanceAndCardViewModelProvider)
          .put("com.webank.ui.account.screen.confirmation.BankAccountCreationViewModel", bankAccountCreationViewModelProvider)
          .put("com.webank.ui.savings.dashboard.offer.basic.BasicOfferViewModel", basicOfferViewModelProvider)
          .put("com.webank.ui.payment.beneficiary.BeneficiariesViewModel", beneficiariesViewModelProvider)
          .put("com.webank.ui.card.block.common.BlockCardViewModel", blockCardViewModelProvider)
          .put("com.webank.ui.credit.screen.cardinsurancedetails.CardInsuranceDetailsViewModel", cardInsuranceDetailsViewModelProvider)
          .put("com.webank.ui.credit.screen.cardinsuranceservices.CardInsuranceServicesViewModel", cardInsuranceServicesViewModelProvider)
          .put("com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel", cardLimitsViewModelProvider)
          .put("com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel", cardSensitiveActionsViewModelProvider)
          .put("com.webank.ui.card.cardstatusentry.main.CardStatusViewModel", cardStatusViewModelProvider)
          .put("com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel", cardTransactionViewModelProvider)
          .put("com.webank.ui.acquisition.screen.commercialconsent.CguConsentViewModel", cguConsentViewModelProvider)
          .put("com.webank.ui.account.screen.changeoffer.changeoffercontract.ChangeOfferContractSignatureViewModel", changeOfferContractSignatureViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.confirmation.ChoiceOfOffersConfirmationViewModel", choiceOfOffersConfirmationViewModelProvider)
          .put("com.webank.ui.payment.accounts.ChooseAccountsViewModel", chooseAccountsViewModelProvider)
          .put("com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel", clientServiceViewModelProvider)
          .put("com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel", commercialConsentViewModelProvider)
          .put("com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel", confirmNewPasscodeRecoveryViewModelProvider)
          .put("com.webank.ui.account.screen.changeoffer.confirmationoffers.ConfirmationOfferViewModel", confirmationOfferViewModelProvider)
          .put("com.webank.ui.payment.confirmation.ConfirmationViewModel", confirmationViewModelProvider)
          .put("com.webank.ui.savings.creation.confirmation.ConfirmationViewModels", confirmationViewModelsProvider)
          .put("com.webank.ui.credit.screen.home.CreditInsuranceHomeViewModel", creditInsuranceHomeViewModelProvider)
          .put("com.webank.ui.account.screen.accountdetail.CurrentAccountDetailViewModel", currentAccountDetailViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceViewModel", dataReviewProofOfResidenceViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.datareview.DataReviewViewModel", dataReviewViewModelProvider)
          .put("com.webank.ui.account.screen.changeoffer.displayoffers.DisplayOfferViewModel", displayOfferViewModelProvider)
          .put("com.webank.ui.card.cardstatusentry.pincode.inapp.DisplayPinCodeInAppViewModel", displayPinCodeInAppViewModelProvider)
          .put("com.webank.ui.payment.transfer.FillTransferInformationViewModel", fillTransferInformationViewModelProvider)
          .put("com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel", forceUpgradeViewModelProvider)
          .put("com.webank.ui.acquisition.screen.recovery.forgotpasscode.viewmodel.ForgotPasscodeViewModel", forgotPasscodeViewModelProvider)
          .put("com.webank.androidapp.HomeViewModel", homeViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationAltViewModel", idVerificationAltViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.otp.IdVerificationPhoneNumberOTPViewModel", idVerificationPhoneNumberOTPViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.verification.IdVerificationViewModel", idVerificationViewModelProvider)
          .put("com.webank.ui.account.screen.inboundmobility.InboundMobilityViewModel", inboundMobilityViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.verification.inputname.InputNameViewModel", inputNameViewModelProvider)
          .put("com.webank.ui.acquisition.screen.editphonenumber.InputPhoneViewModel", inputPhoneViewModelProvider)
          .put("com.webank.ui.credit.screen.insurancesynthesis.InsuranceSynthesisViewModel", insuranceSynthesisViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryViewModel", journeySummaryViewModelProvider)
          .put("com.webank.ui.acquisition.screen.landing.LandingPageViewModel", landingPageViewModelProvider)
          .put("com.webank.ui.card.lock.LockCardViewModel", lockCardViewModelProvider)
          .put("com.webank.androidapp.ui.screen.mainapp.MainAppViewModel", mainAppViewModelProvider)
          .put("com.webank.ui.credit.screen.manageinsurance.ManageInsuranceViewModel", manageInsuranceViewModelProvider)
          .put("com.webank.ui.payment.transfers.mandate.details.MandateDetailsViewModel", mandateDetailsViewModelProvider)
          .put("com.webank.ui.credit.screen.myproducts.MyProductsViewModel", myProductsViewModelProvider)
          .put("com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel", newPasscodeRecoveryViewModelProvider)
          .put("com.webank.ui.acquisition.screen.recovery.nonbiometric.otpverification.NonBiometricRecoveryOtpVerificationViewModel", nonBiometricRecoveryOtpVerificationViewModelProvider)
          .put("com.webank.ui.acquisition.screen.recovery.nonbiometric.coderecieved.NonBiometricVerificationCodeSentViewModel", nonBiometricVerificationCodeSentViewModelProvider)
          .put("com.webank.ui.acquisition.screen.recovery.nonbiometric.coverstart.NonBiometricVerificationCoverViewModel", nonBiometricVerificationCoverViewModelProvider)
          .put("com.webank.ui.savings.creation.notice.NoticeViewModel", noticeViewModelProvider)
          .put("com.webank.ui.credit.screen.partnerprocess.PartnerProcessViewModel", partnerProcessViewModelProvider)
          .put("com.webank.ui.payment.dashboard.PaymentDashboardViewModel", paymentDashboardViewModelProvider)
          .put("com.webank.ui.savings.dashboard.pending.PendingCreationViewModel", pendingCreationViewModelProvider)
          .put("com.webank.ui.credit.screen.personalloansynthesis.PersonalLoansSynthesisViewModel", personalLoansSynthesisViewModelProvider)
          .put("com.webank.ui.card.cardstatusentry.pincode.inapp.PinCodeViewModel", pinCodeViewModelProvider)
          .put("com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel", postalAndResidentialAddressViewModelProvider)
          .put("com.webank.ui.savings.creation.products.ProductChoiceViewModel", productChoiceViewModelProvider)
          .put("com.webank.ui.credit.screen.productdetails.ProductDetailsViewModel", productDetailsViewModelProvider)
          .put("com.webank.ui.acquisition.screen.profile.documents.ProfileDocumentsViewModel", profileDocumentsViewModelProvider)
          .put("com.webank.ui.acquisition.screen.profile.information.email.ProfileEditEmailViewModel", profileEditEmailViewModelProvider)
          .put("com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel", profileInformationViewModelProvider)
          .put("com.webank.ui.acquisition.screen.profile.security.ProfileSecurityViewModel", profileSecurityViewModelProvider)
          .put("com.webank.ui.acquisition.screen.profile.ProfileSettingsViewModel", profileSettingsViewModelProvider)
          .put("com.webank.ui.savings.dashboard.offer.promotion.PromoOfferViewModel", promoOfferViewModelProvider)
          .put("com.webank.ui.card.tapandpay.pushprovisioning.common.PushProvisioningViewModel", pushProvisioningViewModelProvider)
          .put("com.webank.ui.account.screen.changeoffer.recapoffers.RecapOfferViewModel", recapOfferViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.RegistrationChoiceOfOffersViewModel", registrationChoiceOfOffersViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.registration.RegistrationViewModel", registrationViewModelProvider)
          .put("com.webank.ui.credit.screen.renewableloans.RenewableLoanViewModel", renewableLoanViewModelProvider)
          .put("com.webank.ui.savings.detail.SavingAccountDetailViewModel", savingAccountDetailViewModelProvider)
          .put("com.webank.ui.commun.timeline.SavingTimelineViewModel", savingTimelineViewModelProvider)
          .put("com.webank.ui.savings.creation.characteristics.SavingsCharacteristicsViewModel", savingsCharacteristicsViewModelProvider)
          .put("com.webank.ui.savings.close.SavingsClosureInformationViewModel", savingsClosureInformationViewModelProvider)
          .put("com.webank.ui.savings.dashboard.legacy.SavingsDashboardViewModel", savingsDashboardViewModelProvider)
          .put("com.webank.ui.savings.creation.deposit.SavingsFirstDepositViewModel", savingsFirstDepositViewModelProvider)
          .put("com.webank.ui.savings.dashboard.products.SavingsProductListViewModel", savingsProductListViewModelProvider)
          .put("com.webank.ui.savings.synthesis.SavingsSynthesisViewModel", savingsSynthesisViewModelProvider)
          .put("com.webank.ui.savings.taxexemption.SavingsTaxExemptionViewModel", savingsTaxExemptionViewModelProvider)
          .put("com.webank.ui.savings.dashboard.transaction.SavingsTransactionViewModel", savingsTransactionViewModelProvider)
          .put("com.webank.ui.account.screen.claim.sendClaim.SendClaimViewModel", sendClaimViewModelProvider)
          .put("com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityViewModel", serviceAvailabilityViewModelProvider)
          .put("com.webank.ui.card.settings.nfc.common.SettingsCardViewModel", settingsCardViewModelProvider)
          .put("com.webank.ui.payment.workflow.SharedTransferViewModel", sharedTransferViewModelProvider)
          .put("com.webank.ui.credit.screen.subscriptionconfirmation.SubscriptionConfirmationViewModel", subscriptionConfirmationViewModelProvider)
          .put("com.webank.ui.payment.summary.SummaryViewModel", summaryViewModelProvider)
          .put("com.webank.ui.acquisition.screen.debug.SwitchUserViewModel", switchUserViewModelProvider)
          .put("com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel", termsPrivacyViewModelProvider)
          .put("com.webank.androidapp.ui.screen.transactioncontest.TransactionContestViewModel", transactionContestViewModelProvider)
          .put("com.webank.ui.account.screen.currentaccount.transactiondetail.TransactionDetailViewModel", transactionDetailViewModelProvider)
          .put("com.webank.ui.payment.transfers.TransfersViewModel", transfersViewModelProvider)
          .put("com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.viewmodel.VerifySecurityQuestionsViewModel", verifySecurityQuestionsViewModelProvider)
      // build() throws IllegalArgumentException if any key was put twice, so a copied line left
      // with an unchanged name fails on every call instead of silently replacing the earlier
      // entry. With unique keys it returns an immutable map with one entry per put call. The map
      // is not cached: each call builds a new map holding the same provider objects.
      return builder.build()
    }
  }
}
