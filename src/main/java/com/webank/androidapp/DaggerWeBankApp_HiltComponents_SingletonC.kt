/*
 * Builds the application's Hilt dependency graph. SingletonCImpl keeps one lazily built instance
 * per application-wide binding: a numbered SwitchingProvider creates each object and DoubleCheck
 * caches it, so the first get() builds the object with its dependencies and later calls return the
 * same one. The retained-activity, activity, fragment, view, service and view-model components
 * hang off the singleton through builders, and each build() refuses to run until its bound object
 * has been set. ViewModelCImpl creates a new view model on every request, wiring fresh use cases
 * and repositories around the shared singletons, and getHiltViewModelMap exposes those providers
 * keyed by fully qualified class name.
 */
package com.webank.androidapp

import android.app.Activity
import android.app.Service
import android.content.Context
import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.lifecycle.SavedStateHandle
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.common.collect.ImmutableMap
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.webank.analytics.AnalyticsConfig
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.tracker.AnalyticsConfigImpl
import com.webank.analytics.tracker.AnalyticsStrategies
import com.webank.analytics.tracker.AnalyticsTrackerImpl
import com.webank.analytics.tracker.adjust.AdjustStrategy
import com.webank.analytics.tracker.adjust.AdjustTracker
import com.webank.analytics.tracker.piano.PianoStrategy
import com.webank.analytics.tracker.piano.PianoTracker
import com.webank.analytics.tracker.solraren.SolraRenStrategy
import com.webank.analytics.tracker.solraren.SolraRenTracker
import com.webank.androidapp.deeplink.DeeplinkRouterImpl
import com.webank.androidapp.device.DeviceInformationImpl
import com.webank.androidapp.di.AppModule
import com.webank.androidapp.di.AppModule_DataStoreFactory
import com.webank.androidapp.di.AppModule_ProvideAppConfigFactory
import com.webank.androidapp.di.AppModule_ProvideLocaleFactory
import com.webank.androidapp.initializer.AppInitializers
import com.webank.androidapp.initializer.DidomiInitializer
import com.webank.androidapp.initializer.TimberInitializer
import com.webank.androidapp.livechat.LiveChatInitializer
import com.webank.androidapp.livechat.LiveChatProvider
import com.webank.androidapp.memory.LeakCanaryEnabler
import com.webank.androidapp.memory.MemoryAnalyserEnabler
import com.webank.androidapp.notification.FirebaseMessagingTokenClient
import com.webank.androidapp.notification.NotificationInitializer
import com.webank.androidapp.security.DeviceChecker
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel
import com.webank.androidapp.ui.screen.clientservice.ClientServiceViewModel
import com.webank.androidapp.ui.screen.forceupdate.ForceUpgradeViewModel
import com.webank.androidapp.ui.screen.mainapp.MainAppViewModel
import com.webank.androidapp.ui.screen.serviceavailability.ServiceAvailabilityViewModel
import com.webank.androidapp.ui.screen.transactioncontest.TransactionContestViewModel
import com.webank.androidapp.utils.BiometricHelper
import com.webank.androidapp.utils.ConsentManagerImpl
import com.webank.androidapp.utils.log.AppLog
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.common_ui_compose.navigation.encoder.UrlEncoder
import com.webank.common_ui_compose.navigation.encoder.UrlEncoderImpl
import com.webank.core.AppLiveChat
import com.webank.core.AppLogger
import com.webank.data.account.ChoiceOfOfferLocalRepository
import com.webank.data.account.DialTerritoriesRepositoryImpl
import com.webank.data.account.FrenchAreaCodesLocalRepository
import com.webank.data.account.NationalitiesLocalRepository
import com.webank.data.account.balance.BalanceRemoteRepository
import com.webank.data.account.bankaccount.BankAccountRemoteRepository
import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.account.changeoffer.ChangeOfferRemoteRepository
import com.webank.data.account.detail.AccountDetailRemoteRepository
import com.webank.data.account.forcerefresh.RefreshTokenRepositoryImpl
import com.webank.data.account.livechat.LiveChatTokenRemoteRepository
import com.webank.data.account.remoteconfig.RemoteConfigRemoteRepository
import com.webank.data.account.timeline.TimelineEventsRemoteRepository
import com.webank.data.account.tpp.TPPConsentApiService
import com.webank.data.account.tpp.TPPConsentRemoteRepository
import com.webank.data.applicant.ApplicantApiService
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.authentication.core.AuthenticationApiService
import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.data.authentication.debug.DebugApiService
import com.webank.data.authentication.debug.DebugRepositoryImpl
import com.webank.data.authentication.debug.JwtTokenApiService
import com.webank.data.authentication.interceptor.AuthenticationInterceptor
import com.webank.data.authentication.interceptor.RequestAuthenticator
import com.webank.data.authentication.sca.SCAConfig
import com.webank.data.authentication.sca.SCAKeyRepositoryImpl
import com.webank.data.authentication.token.TokenRefresherImpl
import com.webank.data.authentication.token.UserTokenRepositoryImpl
import com.webank.data.authentication.token.decode.DecodeJwtTokenRepositoryImpl
import com.webank.data.card.CardActionsApiService
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.card.block.BlockCardRemoteRepository
import com.webank.data.card.cardcontent.SensitiveDataCardRemoteRepository
import com.webank.data.card.cardcontent.utils.HtmlParser
import com.webank.data.card.cardstatus.CardStatusRemoteRepository
import com.webank.data.card.disclaimervirtualcard.DisclaimerVirtualCardRepositoryImpl
import com.webank.data.card.limits.CardLimitsRemoteRepository
import com.webank.data.card.lock.LockCardRemoteRepository
import com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl
import com.webank.data.card.pincode.PinCodeRetrievalRemoteRepository
import com.webank.data.card.tapandpay.external.WalletCardVerificationRepository
import com.webank.data.card.tapandpay.external.WalletCardVerificationRepositoryImpl
import com.webank.data.card.tapandpay.internal.PushProvisioningRemoteRepositoryImpl
import com.webank.data.card.transaction.list.TransactionCardRemoteRepository
import com.webank.data.card.transaction.notification.PushNotificationApiService
import com.webank.data.card.transaction.notification.RegisterTokenRemoteRepository
import com.webank.data.card.transaction.refuse.RefuseTransactionRemoteRepository
import com.webank.data.card.transaction.validate.ValidateTransactionRemoteRepository
import com.webank.data.card.unlock.UnLockCardRemoteRepository
import com.webank.data.consent.CommunicationConsentApiService
import com.webank.data.consent.CommunicationConsentRepositoryImpl
import com.webank.data.core.ApiRequestManager
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.data.core.FileOpener
import com.webank.data.core.SessionTimerRepositoryImpl
import com.webank.data.core.apirequester.ApiRequester
import com.webank.data.core.apirequester.ApiRequesterImpl
import com.webank.data.core.apirequester.TokenRefresher
import com.webank.data.core.device.DeviceIdRepositoryImpl
import com.webank.data.core.http.createService
import com.webank.data.core.interceptor.ApiKeyInterceptor
import com.webank.data.core.interceptor.ConnectivityInterceptor
import com.webank.data.core.interceptor.UserAgentInterceptor
import com.webank.data.core.store.StoreDataSourceImpl
import com.webank.data.core.store.StoreSecuredDataSource
import com.webank.data.core.store.StoreSecuredDataSourceImpl
import com.webank.data.credit.CreditApiService
import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.data.customer.CustomerApiService
import com.webank.data.customer.CustomerRemoteRepository
import com.webank.data.document.DocumentApiService
import com.webank.data.document.DocumentRemoteRepositoryImpl
import com.webank.data.geogov.GeoGovAPIService
import com.webank.data.geogov.GeoGovRemoteRepository
import com.webank.data.livechat.LiveChatLocalRepository
import com.webank.data.payment.PaymentApiService
import com.webank.data.payment.SensitivePaymentApiService
import com.webank.data.payment.repository.PaymentRepositoryImpl
import com.webank.data.payment.repository.SensitivePaymentRepositoryImpl
import com.webank.data.phonenumber.PhoneNumberRepositoryImpl
import com.webank.data.recovery.RecoveryApiService
import com.webank.data.recovery.RecoveryRepositoryImpl
import com.webank.data.savings.FileDownloaderImpl
import com.webank.data.savings.SavingCacheDataSource
import com.webank.data.savings.SavingsApiService
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.data.savings.TimelineEventsSavingsRemoteRepository
import com.webank.data.store.CGUDocumentRepositoryImpl
import com.webank.data.store.DocumentUploadedIdRepository
import com.webank.data.user.UserApiService
import com.webank.data.user.UserRepositoryImpl
import com.webank.data.user.local.LocalUserRepositoryImpl
import com.webank.domain.authentication.core.usecase.AuthenticateWithBiometricsUseCase
import com.webank.domain.authentication.core.usecase.AuthenticateWithPasscodeUseCase
import com.webank.domain.authentication.core.usecase.GetAuthenticationAttemptsUseCase
import com.webank.domain.authentication.core.usecase.GetAuthenticationBlockedTimeUseCase
import com.webank.domain.authentication.core.usecase.GetCookiesUseCase
import com.webank.domain.authentication.core.usecase.IncrementAuthenticationAttemptsUseCase
import com.webank.domain.authentication.core.usecase.IsBiometricRegistrationEnabledUseCase
import com.webank.domain.authentication.core.usecase.LoginUserWithBiometricsUseCase
import com.webank.domain.authentication.core.usecase.LoginUserWithPasscodeUseCase
import com.webank.domain.authentication.core.usecase.RegisterUserWithBiometricsUseCase
import com.webank.domain.authentication.core.usecase.RegisterUserWithPasscodeUseCase
import com.webank.domain.authentication.core.usecase.ResetAuthenticationAttemptsUseCase
import com.webank.domain.authentication.core.usecase.SetAuthenticationBlockedTimeUseCase
import com.webank.domain.authentication.debug.SwitchUserUseCase
import com.webank.domain.authentication.factor.UpdateUserNewDeviceUseCase
import com.webank.domain.authentication.factor.UpdateUserPasscodeUseCase
import com.webank.domain.authentication.token.GetUserRoleUseCase
import com.webank.domain.authentication.token.SaveUserTokenUseCase
import com.webank.domain.core.GetApplicantSummaryUseCase
import com.webank.domain.core.GetDocumentUploadedUseCase
import com.webank.domain.core.GetInactiveSessionEventUseCase
import com.webank.domain.core.GetLocalAccountNumberUseCase
import com.webank.domain.core.GetLocalIbanUseCase
import com.webank.domain.core.RetrieveCurrentAccountUseCase
import com.webank.domain.core.SaveLocalAccountNumberUseCase
import com.webank.domain.core.downloaddocuments.DownloadDocumentsManager
import com.webank.domain.core.downloaddocuments.DownloadTaxResidenceContractDocumentUseCase
import com.webank.domain.core.inappreview.IncrementOperationsCountUseCase
import com.webank.domain.core.inappreview.ShouldShowInAppReviewUseCase
import com.webank.domain.core.offer.GetCardOffersUseCase
import com.webank.domain.core.offer.GetSavedSelectedOfferUseCase
import com.webank.domain.core.offer.RetrieveCardOfferUseCase
import com.webank.domain.core.offer.SaveSelectedOfferUseCase
import com.webank.domain.core.passcode.PasscodesValidatorUseCase
import com.webank.domain.core.session.ResetSessionDurationUseCase
import com.webank.domain.core.session.StartSessionUseCase
import com.webank.domain.core.store.GetUserUuidUseCase
import com.webank.domain.core.store.IsFirstLoginUseCase
import com.webank.domain.core.store.IsMemoryAnalyserEnabledUseCase
import com.webank.domain.core.store.SetMemoryAnalyserEnableUseCase
import com.webank.domain.core.user.RetrieveUserPhoneNumberUseCase
import com.webank.domain.core.user.SaveUserPhoneNumberUseCase
import com.webank.domain.remoteconfig.FetchAndActivateRemoteConfigUseCase
import com.webank.domain.remoteconfig.availability.GetServiceAvailabilityDetailsUseCase
import com.webank.domain.remoteconfig.availability.GetUpgradeDetailsUseCase
import com.webank.domain.remoteconfig.featureflags.GetFaqUrlUseCase
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.domain.remoteconfig.featureflags.GetPricingDocumentUriUseCase
import com.webank.domain.user.usecase.CreateUserUseCase
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.domain.user.usecase.GetUserUseCase
import com.webank.domain.user.usecase.UserEmailVerificationUseCase
import com.webank.remoteconfig.FirebaseRemoteConfigService
import com.webank.remoteconfig.availability.FirebaseAvailabilityRepository
import com.webank.remoteconfig.featureflags.FirebaseFeatureFlagsRepository
import com.webank.repo.account.account.ForceRefreshTokenUseCase
import com.webank.repo.account.account.RetrieveCurrentAccountBalanceUseCase
import com.webank.repo.account.account.StoreIbanDiscoverButtonClickActionUseCase
import com.webank.repo.account.changeoffer.ChangerOfferConsentSigningContractUseCase
import com.webank.repo.account.changeoffer.ChangerOfferStartSigningContractUseCase
import com.webank.repo.account.changeoffer.GetCustomerESigningDocumentUriUseCase
import com.webank.repo.account.changeoffer.GetCustomerNewContractUnsignedDocumentUriUseCase
import com.webank.repo.account.detail.RetrieveAccountDetailUseCase
import com.webank.repo.account.detail.RetrieveAccountRibFileUseCase
import com.webank.repo.account.detail.RetrieveAccountStatementUseCase
import com.webank.repo.account.detail.RetrieveMobilityContextUseCase
import com.webank.repo.account.detail.RetrieveSavingAccountDetailUseCase
import com.webank.repo.account.detail.RetrieveSavingStatementFileUseCase
import com.webank.repo.account.detail.RetrieveSavingsStatementUseCase
import com.webank.repo.account.detail.RetrieveStatementFileUseCase
import com.webank.repo.account.information.RetrieveRemoteConfigUseCase
import com.webank.repo.account.livechat.RetrieveLiveChatCustomDataUseCase
import com.webank.repo.account.livechat.RetrieveLiveChatTokenUseCase
import com.webank.repo.account.livechat.RetrieveTargetingRuleUseCase
import com.webank.repo.account.timelineevents.RetrieveAccountTimelineEventsUseCase
import com.webank.repo.account.timelineevents.RetrieveSavingsTimelineEventsUseCase
import com.webank.repo.account.timelineevents.RetrieveTransactionDetailUseCase
import com.webank.repo.account.tpp.RetrieveTppConsentUseCase
import com.webank.repo.account.tpp.UpdateTPPConsentStatusUseCase
import com.webank.repo.acquisition.applicant.usecase.ConsentAltVerificationUseCase
import com.webank.repo.acquisition.applicant.usecase.CreateApplicantAltIdentUseCase
import com.webank.repo.acquisition.applicant.usecase.CreateApplicantIdentUseCase
import com.webank.repo.acquisition.applicant.usecase.FileInfoUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantCGUDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantContractUnsignedDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantGtuUnsignedDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantOfferRatesDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.GetRetractionDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.GetUploadedDocumentIdUseCase
import com.webank.repo.acquisition.applicant.usecase.MockApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.ProofOfResidenceUseCase
import com.webank.repo.acquisition.applicant.usecase.RequestOTPUseCase
import com.webank.repo.acquisition.applicant.usecase.StartAltVerificationUseCase
import com.webank.repo.acquisition.applicant.usecase.SubmitApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.SuggestAddressesUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantFinancialInformationUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantIdVerificationBiometricConsentUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantIdVerificationDataUseCase
import com.webank.repo.acquisition.applicant.usecase.UpdateApplicantUseCase
import com.webank.repo.acquisition.applicant.usecase.ValidateOTPCodeUseCase
import com.webank.repo.acquisition.authentication.LogoutUserUseCase
import com.webank.repo.acquisition.authentication.RemoveIdentIdUseCase
import com.webank.repo.acquisition.authentication.SaveBiometricRegistrationUseCase
import com.webank.repo.acquisition.authentication.SaveLocalUserUseCase
import com.webank.repo.acquisition.consent.GetUserConsentsPreferencesUseCase
import com.webank.repo.acquisition.consent.SaveUserConsentsPreferencesUseCase
import com.webank.repo.acquisition.customer.GetCustomerDetailsUseCase
import com.webank.repo.acquisition.customer.PatchCustomerEmailUseCase
import com.webank.repo.acquisition.di.AcquisitionRepoModule
import com.webank.repo.acquisition.dialterritories.GetDialTerritoriesUseCase
import com.webank.repo.acquisition.didomi.IsCGUSignedUseCase
import com.webank.repo.acquisition.didomi.SetCGUSignedUseCase
import com.webank.repo.acquisition.frenchareacodes.RetrieveFrenchAreaCodesUseCase
import com.webank.repo.acquisition.geogov.RetrieveGeoGovCommunesUseCase
import com.webank.repo.acquisition.nationality.GetNationalitiesUseCase
import com.webank.repo.acquisition.recovery.GetNonBiometricAccountRecoveryStatusUseCase
import com.webank.repo.acquisition.recovery.GetUserSecurityQuestionsUseCase
import com.webank.repo.acquisition.recovery.StartLivenessUseCase
import com.webank.repo.acquisition.recovery.ValidateNonBiometricAccountRecoveryOtpUseCase
import com.webank.repo.acquisition.recovery.ValidatePasscodeUseCase
import com.webank.repo.acquisition.recovery.VerifyLivenessCheckUseCase
import com.webank.repo.acquisition.recovery.VerifyUserSecurityQuestionsUseCase
import com.webank.repo.acquisition.utils.PhoneUtilsImpl
import com.webank.repo.card.block.BlockCardUseCase
import com.webank.repo.card.common.cardstatus.GetCardStatusUseCase
import com.webank.repo.card.limits.CardsLimitsUseCase
import com.webank.repo.card.limits.UpdateCardLimitsUseCase
import com.webank.repo.card.lock.LockCardUseCase
import com.webank.repo.card.lock.UnLockCardUseCase
import com.webank.repo.card.nfc.LockNfcCardUseCase
import com.webank.repo.card.nfc.NfcCardUseCase
import com.webank.repo.card.nfc.UnlockNfcCardUseCase
import com.webank.repo.card.pincode.inapp.RetrievePinCodeInAppUseCase
import com.webank.repo.card.sensitivedata.usecase.GetConfidentialCardDataUseCase
import com.webank.repo.card.tapandpay.external.CheckWalletTokenEnrollmentUseCase
import com.webank.repo.card.tapandpay.external.EnrollWalletTokenUseCase
import com.webank.repo.card.tapandpay.external.GetStoredTokenTimestampUseCase
import com.webank.repo.card.tapandpay.external.GetStoredWalletCardInformationUseCase
import com.webank.repo.card.tapandpay.external.IsWalletTokenTimestampValidUseCase
import com.webank.repo.card.tapandpay.external.StoreTokenTimestampUseCase
import com.webank.repo.card.tapandpay.external.StoreWalletCardInformationUseCase
import com.webank.repo.card.tapandpay.pushprovisioning.RetrieveOPCUseCase
import com.webank.repo.card.transaction.list.usecase.TransactionsListCardUseCase
import com.webank.repo.card.transaction.notification.RegisterPushNotificationTokenUseCase
import com.webank.repo.card.transaction.refuse.RefuseTransactionUseCase
import com.webank.repo.card.transaction.validate.ValidateTransactionUseCase
import com.webank.repo.card.virtualdisclaimer.DisplayDisclaimerVirtualCardUseCase
import com.webank.repo.credit.usecase.GetCardInsuranceDetailsUseCase
import com.webank.repo.credit.usecase.GetCreditPartnerInformationUseCase
import com.webank.repo.credit.usecase.GetCustomerCreditInsuranceEligibilityUseCase
import com.webank.repo.credit.usecase.GetInsuranceSynthesisUseCase
import com.webank.repo.credit.usecase.GetPdfUseCase
import com.webank.repo.credit.usecase.GetPersonalLoanSynthesisUseCase
import com.webank.repo.credit.usecase.GetProductDetailsUseCase
import com.webank.repo.credit.usecase.GetProductsSynthesisUseCase
import com.webank.repo.credit.usecase.GetRenewableLoanSynthesisUseCase
import com.webank.repo.credit.usecase.GetSubscribedInsuranceProductsUseCase
import com.webank.repo.credit.usecase.GetSubscriptionConfirmationUseCase
import com.webank.repo.credit.usecase.SendSubscriptionNotificationUseCase
import com.webank.repo.payment.usecase.AddBeneficiaryUseCase
import com.webank.repo.payment.usecase.CheckIbanReachabilityUseCase
import com.webank.repo.payment.usecase.ConfirmSensitiveTransferUseCase
import com.webank.repo.payment.usecase.ConfirmTransferUseCase
import com.webank.repo.payment.usecase.DeleteBeneficiaryUseCase
import com.webank.repo.payment.usecase.GetAllowedDateRangeUseCase
import com.webank.repo.payment.usecase.GetAmountStateUseCase
import com.webank.repo.payment.usecase.GetBeneficiariesUseCase
import com.webank.repo.payment.usecase.GetBeneficiaryMappingUseCase
import com.webank.repo.payment.usecase.GetEncryptedPayloadUseCase
import com.webank.repo.payment.usecase.GetInstantPaymentEligibilityUseCase
import com.webank.repo.payment.usecase.GetInternalAccountsUseCase
import com.webank.repo.payment.usecase.GetLastTransferBeneficiariesUseCase
import com.webank.repo.payment.usecase.GetMandateByIdUseCase
import com.webank.repo.payment.usecase.GetMandatesUseCase
import com.webank.repo.payment.usecase.GetPaymentDashboardContentUseCase
import com.webank.repo.payment.usecase.GetScheduledTransfersFeatureFlagUseCase
import com.webank.repo.payment.usecase.GetTransferPayloadUseCase
import com.webank.repo.payment.usecase.GetTransfersFeatureFlagUseCase
import com.webank.repo.payment.usecase.GetTransfersUseCase
import com.webank.repo.savings.usecase.ActivateSaveAccountUseCase
import com.webank.repo.savings.usecase.GetAccountDetailUseCase
import com.webank.repo.savings.usecase.GetAffectedPromotionUseCase
import com.webank.repo.savings.usecase.GetBasicOfferWordingUseCase
import com.webank.repo.savings.usecase.GetInterestsUseCase
import com.webank.repo.savings.usecase.GetPendingProductWordingUseCase
import com.webank.repo.savings.usecase.GetPromoOfferWordingUseCase
import com.webank.repo.savings.usecase.GetPromotionUseCase
import com.webank.repo.savings.usecase.GetRemoteFileDocumentUseCase
import com.webank.repo.savings.usecase.GetSavingCharacteristicsWordingUseCase
import com.webank.repo.savings.usecase.GetSavingClosureWordingUseCase
import com.webank.repo.savings.usecase.GetSavingProductsUseCase
import com.webank.repo.savings.usecase.GetSavingsAccountsListUseCase
import com.webank.repo.savings.usecase.GetSavingsProductByTypeUseCase
import com.webank.repo.savings.usecase.HasValidProofAddressUseCase
import com.webank.repo.savings.usecase.HasValidSavingsAccountUseCase
import com.webank.repo.savings.usecase.IsFirstDepositValidUseCase
import com.webank.repo.savings.usecase.IsSavingsProductListEnabledUseCase
import com.webank.repo.savings.usecase.SendNoticeVersionUseCase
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
import com.webank.ui.acquisition.screen.common.IdCheckActivity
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
import com.webank.ui.card.cardstatusentry.pincode.PinCodeInAppProvider
import com.webank.ui.card.cardstatusentry.pincode.inapp.DisplayPinCodeInAppViewModel
import com.webank.ui.card.cardstatusentry.pincode.inapp.PinCodeViewModel
import com.webank.ui.card.lock.LockCardViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel
import com.webank.ui.card.settings.nfc.common.SettingsCardViewModel
import com.webank.ui.card.tapandpay.common.TapAndPayClient
import com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel
import com.webank.ui.card.tapandpay.pushprovisioning.common.PushProvisioningViewModel
import com.webank.ui.commun.timeline.AccountTimelineViewModel
import com.webank.ui.commun.timeline.SavingTimelineViewModel
import com.webank.ui.core.sca.AuthenticationAttempts
import com.webank.ui.core.sca.AuthenticationAttemptsImpl
import com.webank.ui.core.sca.AuthenticatorImpl
import com.webank.ui.core.sca.Login
import com.webank.ui.core.sca.Registration
import com.webank.ui.core.sca.StrongCustomerAuthenticator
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
import com.webank.utils.AppConfig
import com.webank.utils.ConsentManager
import com.webank.utils.FileDownloader
import com.webank.utils.biometrics.BiometricProvider
import com.webank.utils.datetime.WeBankDateFormatter
import com.webank.utils.deeplink.DeeplinkRouter
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.network.NetworkHelper
import com.webank.utils.session.SessionTimerHandler
import com.webank.utils.session.SessionTimerHandlerImpl
import dagger.hilt.android.ActivityRetainedLifecycle
import dagger.hilt.android.ViewModelLifecycle
import dagger.hilt.android.components.ActivityComponent
import dagger.hilt.android.components.ActivityRetainedComponent
import dagger.hilt.android.components.ServiceComponent
import dagger.hilt.android.components.ViewModelComponent
import dagger.hilt.android.internal.builders.ActivityComponentBuilder
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import android.view.View
import androidx.fragment.app.Fragment
import dagger.hilt.android.components.FragmentComponent
import dagger.hilt.android.components.ViewComponent
import dagger.hilt.android.components.ViewWithFragmentComponent
import dagger.hilt.android.internal.builders.FragmentComponentBuilder
import dagger.hilt.android.internal.builders.ViewComponentBuilder
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder
import dagger.internal.LazyClassKeyMap
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory
import androidx.lifecycle.ViewModel
import dagger.internal.Preconditions
import java.util.concurrent.TimeUnit
import javax.inject.Provider
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import org.threeten.bp.Clock
import org.threeten.bp.chrono.IsoChronology
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.format.DateTimeFormatterBuilder
import org.threeten.bp.format.FormatStyle
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Serves only as a namespace: every component implementation and builder is a nested class, and
 * the outer class holds no state. SingletonCImpl is the root. ActivityRetainedCImpl, ActivityCImpl
 * and ViewModelCImpl keep a direct reference to it, and FragmentCImpl reaches it through its
 * activity component, so every lower component reads application singletons from the same object.
 * ViewCImpl, ViewWithFragmentCImpl and ServiceCImpl hold no bindings at all.
 */
@DaggerGenerated
@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:class-naming")
class DaggerWeBankApp_HiltComponents_SingletonC {

  /**
   * Holds the two modules that SingletonCImpl's constructor needs. Both fields start as null,
   * while the constructor parameters are non-null types, so a field that was never set cannot be
   * passed through unchanged.
   */
  class Builder {
    @JvmField
    var acquisitionRepoModule: AcquisitionRepoModule? = null

    @JvmField
    var applicationContextModule: ApplicationContextModule? = null
  }

  /**
   * Root component. Its constructor stores the two modules and wraps every singleton binding in
   * DoubleCheck, but it creates no objects yet. Objects come into being only when a field's get()
   * is first called, whether from inject(WeBankApp), from building another binding, or from a
   * view-model factory. Besides the cached providers it offers create* methods for unscoped
   * objects that are rebuilt on every call, so a maintainer must check which kind a dependency is
   * before assuming two callers share one instance.
   */
  class SingletonCImpl(
    acquisitionRepoModule: AcquisitionRepoModule,
    applicationContextModule: ApplicationContextModule
  ) : WeBankApp_HiltComponents.SingletonC() {
    @JvmField
    var walletCardVerificationRepositoryImpl: Provider<WalletCardVerificationRepositoryImpl>? = null

    /**
     * Alias of this, handed to child builders such as the one from retainedComponentBuilder; it
     * always refers to the same object as this.
     */
    @JvmField
    val singletonCImpl: SingletonCImpl = this

    /**
     * Source of every Context in the graph. Each place that needs one calls
     * ApplicationContextModule_ProvideContextFactory.provideContext with this module, so all
     * bindings receive the application context, never an activity, and none of them can hold on to
     * a destroyed activity through it.
     */
    @JvmField
    val applicationContextModule: ApplicationContextModule

    @JvmField
    val acquisitionRepoModule: AcquisitionRepoModule

    /**
     * Id 0, an AppLog with no dependencies. Almost every other binding and view model takes this
     * logger, so the first get() on nearly anything creates it.
     */
    @JvmField
    val appLogger: Provider<AppLogger>

    /**
     * Id 1, from AppModule_ProvideAppConfigFactory. It supplies the base URL of every Retrofit
     * service (apiBaseUrl, bankAccountUrl, paymentUrl, cardUrl, geoGovUrl, acquisitionUrl and
     * others) and is also handed to the tracker strategies, the user-agent and API-key
     * interceptors, LiveChatProvider and many view models.
     */
    @JvmField
    val appConfig: Provider<AppConfig>

    /**
     * Id 3. PianoStrategy wraps a PianoTracker; both receive the application context, and the
     * tracker also takes the logger and config.
     */
    @JvmField
    val pianoStrategy: Provider<PianoStrategy>

    /**
     * Id 4. SolraRenStrategy wraps a SolraRenTracker that needs only the logger; the strategy
     * itself takes the tracker first and the context second.
     */
    @JvmField
    val solraRenStrategy: Provider<SolraRenStrategy>

    /**
     * Id 5. AdjustStrategy takes only its tracker; context, logger and config all go into
     * AdjustTracker.
     */
    @JvmField
    val adjustStrategy: Provider<AdjustStrategy>

    /**
     * Id 2, AnalyticsConfigImpl over the three strategy singletons. Because the strategies are
     * cached, this config and analyticsTracker (id 35) hold the very same strategy objects, just
     * in a different argument order.
     */
    @JvmField
    val analyticsConfig: Provider<AnalyticsConfig>

    /**
     * Id 6, a ConsentManagerImpl over analyticsConfig. inject() assigns it to
     * WeBankApp.consentManager, and it is also passed to LiveChatProvider and to the landing,
     * registration and profile-security view models.
     */
    @JvmField
    val consentManager: Provider<ConsentManager>

    /**
     * Id 8, a Gson with default settings. It feeds gsonConverterFactory, the token refresher, the
     * local user repository, the JSON-backed local repositories and the JWT decoders; only
     * CommunicationConsentApiService uses a differently configured Gson (id 61).
     */
    @JvmField
    val gson: Provider<Gson>

    /**
     * Id 9. One SessionTimerHandlerImpl is shared by ApiRequestManager, ApiRequesterImpl,
     * TokenRefresherImpl, LiveChatProvider, LogoutUserUseCase and every session use case, so all
     * of them act on the same timer object.
     */
    @JvmField
    val sessionTimerHandler: Provider<SessionTimerHandler>

    /**
     * Id 7, built from gson and sessionTimerHandler. Most remote repositories take this manager
     * alongside their Retrofit service, and many applicant use cases take it directly.
     */
    @JvmField
    val apiRequestManager: Provider<ApiRequestManager>

    /**
     * Id 12, the base OkHttpClient. The two other clients are derived from it with newBuilder(),
     * so all three share its cache, timeouts and interceptor chain and differ only in what is
     * appended after that chain.
     */
    @JvmField
    val httpClientProvider: Provider<OkHttpClient>

    /**
     * Id 13, the single UserTokenRepositoryImpl. AuthenticationInterceptor, TokenRefresherImpl,
     * the authentication and credit repositories, SaveUserTokenUseCase,
     * UpdateUserNewDeviceUseCase, GetUserRoleUseCase and LogoutUserUseCase all receive this one
     * object.
     */
    @JvmField
    val userTokenRepository: Provider<UserTokenRepositoryImpl>

    /**
     * Id 16: the base client plus ApiKeyInterceptor. The authentication, recovery, user and debug
     * services run on it, so their calls pass through neither AuthenticationInterceptor nor
     * RequestAuthenticator.
     */
    @JvmField
    val authOkHttpClientProvider: Provider<OkHttpClient>

    /**
     * Id 17, a GsonConverterFactory over the shared gson, reused by every Retrofit service except
     * CommunicationConsentApiService.
     */
    @JvmField
    val gsonConverterFactory: Provider<GsonConverterFactory>

    /**
     * Id 15. It is built on authOkHttpClientProvider, not apiOkHttpClient. TokenRefresherImpl
     * depends on it, so refresh requests never pass through RequestAuthenticator, which itself
     * depends on the refresher; building it the other way would create a cycle.
     */
    @JvmField
    val authenticationApiService: Provider<AuthenticationApiService>

    /**
     * Id 20, an EncryptedSharedPreferences file. It is the only SharedPreferences binding and the
     * sole input of StoreSecuredDataSourceImpl.
     */
    @JvmField
    val sharedPreferences: Provider<SharedPreferences>

    /**
     * Id 19, over sharedPreferences. The local user and device-id repositories, the wallet-card
     * verification repository, the token client, and the account-number, IBAN, account-detail,
     * statement and card use cases all take this same instance.
     */
    @JvmField
    val storeSecuredDataSource: Provider<StoreSecuredDataSourceImpl>

    /**
     * Id 18, built from storeSecuredDataSource, gson and the logger. It is passed to the token
     * refresher, the authentication, user and credit repositories and many use cases.
     */
    @JvmField
    val localUserRepository: Provider<LocalUserRepositoryImpl>

    /**
     * Id 21, built on storeSecuredDataSource. The authentication, SCA key, user and debug
     * repositories and the token refresher all receive it.
     */
    @JvmField
    val deviceIdRepository: Provider<DeviceIdRepositoryImpl>

    /**
     * Id 14, a TokenRefresherImpl exposed only as the TokenRefresher interface, which is the type
     * RequestAuthenticator and RefreshTokenRepositoryImpl receive.
     */
    @JvmField
    val tokenRefresher: Provider<TokenRefresher>

    /**
     * Id 11: the base client plus AuthenticationInterceptor and RequestAuthenticator. Most
     * Retrofit services run on it; the services built on the plain base client or on the API-key
     * client skip both additions.
     */
    @JvmField
    val apiOkHttpClient: Provider<OkHttpClient>

    /**
     * Id 10, TPP consent endpoints on apiBaseUrl through the authenticated client.
     */
    @JvmField
    internal val tppConsentApiService: Provider<TPPConsentApiService>

    /**
     * Id 22, a DeeplinkRouterImpl that takes only the logger.
     */
    @JvmField
    val deeplinkRouter: Provider<DeeplinkRouter>

    /**
     * Ids 23 to 33 map to First through Eleventh in order. dateFormatter() passes them to
     * WeBankDateFormatter in that same order, and since every one has the type DateTimeFormatter,
     * a swap would compile and silently change which format a screen shows.
     */
    @JvmField
    val dateTimeFormatterFirst: Provider<DateTimeFormatter>

    @JvmField
    val dateTimeFormatterSecond: Provider<DateTimeFormatter>

    @JvmField
    val dateTimeFormatterThird: Provider<DateTimeFormatter>

    @JvmField
    val dateTimeFormatterFourth: Provider<DateTimeFormatter>

    @JvmField
    val dateTimeFormatterFifth: Provider<DateTimeFormatter>

    /**
     * Id 28, the weekday-and-time pattern; see that case for the output shape.
     */
    @JvmField
    val dateTimeFormatterSixth: Provider<DateTimeFormatter>

    @JvmField
    val dateTimeFormatterSeventh: Provider<DateTimeFormatter>

    @JvmField
    val dateTimeFormatterEighth: Provider<DateTimeFormatter>

    @JvmField
    val dateTimeFormatterNinth: Provider<DateTimeFormatter>

    @JvmField
    val dateTimeFormatterTenth: Provider<DateTimeFormatter>

    @JvmField
    val dateTimeFormatterEleventh: Provider<DateTimeFormatter>

    /**
     * Id 34, bank-account endpoints on bankAccountUrl through the authenticated client. The
     * balance, account-detail, timeline, remote-config, live-chat token and change-offer
     * repositories are all built on it.
     */
    @JvmField
    val bankAccountService: Provider<BankAccountService>

    /**
     * Id 35, AnalyticsTrackerImpl over the three strategy singletons, handed to nearly every view
     * model.
     */
    @JvmField
    val analyticsTracker: Provider<AnalyticsTracker>

    /**
     * Id 36, a BiometricHelper bound as BiometricProvider, built from the application context and
     * the logger.
     */
    @JvmField
    val biometricProvider: Provider<BiometricProvider>

    /**
     * Id 37, recovery endpoints on apiBaseUrl through the API-key client.
     */
    @JvmField
    val recoveryApiService: Provider<RecoveryApiService>

    /**
     * Id 38, ApiRequesterImpl from gson and the session timer. It is a second request helper
     * alongside apiRequestManager, used by the authentication, payment, sensitive payment, user,
     * credit, debug and document repositories.
     */
    @JvmField
    val apiRequester: Provider<ApiRequester>

    /**
     * Id 40, the Preferences DataStore from AppModule_DataStoreFactory. Only storeDataSource reads
     * it.
     */
    @JvmField
    val dataStoreProvider: Provider<DataStore<Preferences>>

    /**
     * Id 39, StoreDataSourceImpl over dataStoreProvider. It backs first-login,
     * biometric-registration, identity-id removal, CGU, in-app review, IBAN-button and
     * memory-analyser use cases as well as the savings, payment and authentication repositories.
     */
    @JvmField
    val storeDataSource: Provider<StoreDataSourceImpl>

    /**
     * Id 41, a SCAConfig with no arguments, read each time getScaKeyRepository() builds a key
     * repository.
     */
    @JvmField
    val scaConfig: Provider<SCAConfig>

    /**
     * Id 42, feature flags backed by their own FirebaseRemoteConfigService. GetFeatureFlagUseCase,
     * card status, SCA keys, the FAQ URL, the pricing document, in-app review and remote-config
     * activation all read this one instance.
     */
    @JvmField
    val firebaseFeatureFlagsRepository: Provider<FirebaseFeatureFlagsRepository>

    /**
     * Id 43, payment endpoints on paymentUrl through the authenticated client.
     */
    @JvmField
    val paymentApiService: Provider<PaymentApiService>

    /**
     * Id 44, also on paymentUrl but through the plain base client, so it carries neither the
     * authentication interceptor nor the authenticator.
     */
    @JvmField
    val sensitivePaymentApiService: Provider<SensitivePaymentApiService>

    /**
     * Id 46. Every AuthenticatorImpl receives this object, so all three authenticators consult one
     * attempts instance for counts and block times.
     */
    @JvmField
    val authenticationAttempts: Provider<AuthenticationAttempts>

    /**
     * Id 45, one of three separate AuthenticatorImpl singletons, alongside login (id 68) and
     * registration (id 71). Each is built by createAuthenticatorImpl and cached by its own
     * DoubleCheck, so they are distinct objects that share only their singleton inputs.
     */
    @JvmField
    val strongCustomerAuthenticator: Provider<StrongCustomerAuthenticator>

    /**
     * Id 48, card-action endpoints on cardUrl through the authenticated client.
     */
    @JvmField
    val cardActionsApiService: Provider<CardActionsApiService>

    /**
     * Id 49, card endpoints on cardUrl through the plain base client.
     */
    @JvmField
    val sensitiveCardApiService: Provider<SensitiveCardApiService>

    /**
     * Id 47, WalletCardVerificationRepositoryImpl over both card services, apiRequestManager and
     * storeSecuredDataSource, bound under its interface. The enrollment check, enrollment,
     * timestamp and card-information use cases all share it.
     */
    @JvmField
    val walletCardVerificationRepository: Provider<WalletCardVerificationRepository>

    /**
     * Id 50, geoGovUrl through the plain base client.
     */
    @JvmField
    val geoGovApiService: Provider<GeoGovAPIService>

    /**
     * Id 51, acquisitionUrl followed by the applicant-management/ segment, through the
     * authenticated client.
     */
    @JvmField
    val applicantApiService: Provider<ApplicantApiService>

    /**
     * Id 52, acquisitionUrl followed by document/, through the authenticated client.
     */
    @JvmField
    val documentApiService: Provider<DocumentApiService>

    /**
     * Id 53, a LiveChatProvider assembled with its own use cases. View models and
     * LogoutUserUseCase receive it as AppLiveChat.
     */
    @JvmField
    val appLiveChat: Provider<AppLiveChat>

    /**
     * Id 54. ProofOfResidenceUseCase and GetDocumentUploadedUseCase both receive this one
     * instance, so they work on the same object.
     */
    @JvmField
    val documentUploadedIdRepository: Provider<DocumentUploadedIdRepository>

    /**
     * Id 55, savingsUrl through the authenticated client.
     */
    @JvmField
    val savingsApiService: Provider<SavingsApiService>

    /**
     * Id 57, UrlEncoderImpl; navigator is its only consumer.
     */
    @JvmField
    val urlEncoder: Provider<UrlEncoder>

    /**
     * Id 56, a Navigator over urlEncoder, shared by the savings view models.
     */
    @JvmField
    val navigator: Provider<Navigator>

    /**
     * Id 58, creditUrl through the authenticated client.
     */
    @JvmField
    val creditApiService: Provider<CreditApiService>

    /**
     * Id 59, CGU document state over storeDataSource. IsCGUSignedUseCase and SetCGUSignedUseCase
     * share it.
     */
    @JvmField
    val cguDocumentRepository: Provider<CGUDocumentRepositoryImpl>

    /**
     * Id 60, built from the application context and gson. GetCardOffersUseCase,
     * SaveSelectedOfferUseCase and GetSavedSelectedOfferUseCase share it, so the path that saves a
     * selection and the path that reads it use one object.
     */
    @JvmField
    val choiceOfOfferLocalRepository: Provider<ChoiceOfOfferLocalRepository>

    /**
     * Id 61, communicationConsentUrl through the authenticated client, with its own Gson date
     * format.
     */
    @JvmField
    val communicationConsentApiService: Provider<CommunicationConsentApiService>

    /**
     * Id 62, FileDownloaderImpl from the application context; GetPricingDocumentUriUseCase is its
     * consumer.
     */
    @JvmField
    val fileDownloader: Provider<FileDownloader>

    /**
     * Id 63, availability and upgrade details read from a second FirebaseRemoteConfigService;
     * GetServiceAvailabilityDetailsUseCase and GetUpgradeDetailsUseCase use it.
     */
    @JvmField
    val firebaseAvailabilityRepository: Provider<FirebaseAvailabilityRepository>

    /**
     * Id 64; every request for a MemoryAnalyserEnabler receives the same LeakCanaryEnabler.
     */
    @JvmField
    val memoryAnalyserEnabler: Provider<MemoryAnalyserEnabler>

    /**
     * Id 65, a PhoneNumberRepositoryImpl with no arguments. The save and retrieve phone-number use
     * cases share it, so a number saved in one view model is held by the same object another view
     * model reads.
     */
    @JvmField
    val phoneNumberRepository: Provider<PhoneNumberRepositoryImpl>

    /**
     * Id 66, built from the application context, gson, a FileOpener and a dispatcher provider;
     * RetrieveFrenchAreaCodesUseCase reads it.
     */
    @JvmField
    internal val frenchAreaCodesLocalRepository: Provider<FrenchAreaCodesLocalRepository>

    /**
     * Id 67, user endpoints on apiBaseUrl through the API-key client.
     */
    @JvmField
    internal val userApiService: Provider<UserApiService>

    /**
     * Id 68, another createAuthenticatorImpl result, exposed as Login to LandingPageViewModel.
     */
    @JvmField
    val login: Provider<Login>

    /**
     * Id 69, pushNotificationUrl through the authenticated client.
     */
    @JvmField
    val pushNotificationApiService: Provider<PushNotificationApiService>

    /**
     * Id 70, acquisitionUrl followed by customer/, through the authenticated client.
     */
    @JvmField
    val customerApiService: Provider<CustomerApiService>

    /**
     * Id 71, a third AuthenticatorImpl, exposed as Registration to RegistrationViewModel.
     */
    @JvmField
    val registration: Provider<Registration>

    /**
     * Id 72, debug endpoints on apiBaseUrl through the API-key client.
     */
    @JvmField
    val debugApiService: Provider<DebugApiService>

    /**
     * Id 73, jwtTokenUrl through the authenticated client.
     */
    @JvmField
    val jwtTokenApiService: Provider<JwtTokenApiService>

    init {
      // The modules are stored before any provider is created. Providers keep only a reference to
      // this object and read its fields when get() runs, so the order of the assignments below is
      // free as long as every field is set before the constructor returns.
      this.applicationContextModule = applicationContextModule
      this.acquisitionRepoModule = acquisitionRepoModule
      // Each binding is a lazily created singleton; the number selects the binding in SwitchingProvider.
      appLogger = DoubleCheck.provider(SwitchingProvider<AppLogger>(this, 0))
      appConfig = DoubleCheck.provider(SwitchingProvider<AppConfig>(this, 1))
      // Ids are not assigned in numeric order here: analyticsConfig (id 2) is set after its
      // strategies (ids 3 to 5). Nothing is resolved during construction, so this order has no
      // effect on which object gets built first.
      pianoStrategy = DoubleCheck.provider(SwitchingProvider<PianoStrategy>(this, 3))
      solraRenStrategy = DoubleCheck.provider(SwitchingProvider<SolraRenStrategy>(this, 4))
      adjustStrategy = DoubleCheck.provider(SwitchingProvider<AdjustStrategy>(this, 5))
      analyticsConfig = DoubleCheck.provider(SwitchingProvider<AnalyticsConfig>(this, 2))
      consentManager = DoubleCheck.provider(SwitchingProvider<ConsentManager>(this, 6))
      gson = DoubleCheck.provider(SwitchingProvider<Gson>(this, 8))
      sessionTimerHandler = DoubleCheck.provider(SwitchingProvider<SessionTimerHandler>(this, 9))
      apiRequestManager = DoubleCheck.provider(SwitchingProvider<ApiRequestManager>(this, 7))
      // The three clients are ids 12 (base), 16 (API key) and 11 (authenticated). Both 11 and 16
      // call httpClientProvider.get(), so the first request for either also builds the base
      // client.
      httpClientProvider = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 12))
      userTokenRepository = DoubleCheck.provider(SwitchingProvider<UserTokenRepositoryImpl>(this, 13))
      authOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 16))
      gsonConverterFactory = DoubleCheck.provider(SwitchingProvider<GsonConverterFactory>(this, 17))
      authenticationApiService = DoubleCheck.provider(SwitchingProvider<AuthenticationApiService>(this, 15))
      sharedPreferences = DoubleCheck.provider(SwitchingProvider<SharedPreferences>(this, 20))
      storeSecuredDataSource = DoubleCheck.provider(SwitchingProvider<StoreSecuredDataSourceImpl>(this, 19))
      localUserRepository = DoubleCheck.provider(SwitchingProvider<LocalUserRepositoryImpl>(this, 18))
      deviceIdRepository = DoubleCheck.provider(SwitchingProvider<DeviceIdRepositoryImpl>(this, 21))
      // Tracing the first apiOkHttpClient.get(): id 11 needs 12, 13, 14 and 0; 14 needs 8, 9, 13,
      // 15, 18 and 21; 15 needs 16, 17 and 1; 18 needs 19, which needs 20. One call therefore
      // builds ids 0, 1, 8, 9 and 11 to 21, including the encrypted preferences file.
      tokenRefresher = DoubleCheck.provider(SwitchingProvider<TokenRefresher>(this, 14))
      apiOkHttpClient = DoubleCheck.provider(SwitchingProvider<OkHttpClient>(this, 11))
      tppConsentApiService = DoubleCheck.provider(SwitchingProvider<TPPConsentApiService>(this, 10))
      deeplinkRouter = DoubleCheck.provider(SwitchingProvider<DeeplinkRouter>(this, 22))
      dateTimeFormatterFirst = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 23))
      dateTimeFormatterSecond = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 24))
      dateTimeFormatterThird = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 25))
      dateTimeFormatterFourth = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 26))
      dateTimeFormatterFifth = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 27))
      dateTimeFormatterSixth = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 28))
      dateTimeFormatterSeventh = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 29))
      dateTimeFormatterEighth = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 30))
      dateTimeFormatterNinth = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 31))
      dateTimeFormatterTenth = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 32))
      dateTimeFormatterEleventh = DoubleCheck.provider(SwitchingProvider<DateTimeFormatter>(this, 33))
      bankAccountService = DoubleCheck.provider(SwitchingProvider<BankAccountService>(this, 34))
      analyticsTracker = DoubleCheck.provider(SwitchingProvider<AnalyticsTracker>(this, 35))
      biometricProvider = DoubleCheck.provider(SwitchingProvider<BiometricProvider>(this, 36))
      recoveryApiService = DoubleCheck.provider(SwitchingProvider<RecoveryApiService>(this, 37))
      apiRequester = DoubleCheck.provider(SwitchingProvider<ApiRequester>(this, 38))
      dataStoreProvider = DoubleCheck.provider(SwitchingProvider<DataStore<Preferences>>(this, 40))
      storeDataSource = DoubleCheck.provider(SwitchingProvider<StoreDataSourceImpl>(this, 39))
      scaConfig = DoubleCheck.provider(SwitchingProvider<SCAConfig>(this, 41))
      firebaseFeatureFlagsRepository = DoubleCheck.provider(SwitchingProvider<FirebaseFeatureFlagsRepository>(this, 42))
      paymentApiService = DoubleCheck.provider(SwitchingProvider<PaymentApiService>(this, 43))
      sensitivePaymentApiService = DoubleCheck.provider(SwitchingProvider<SensitivePaymentApiService>(this, 44))
      authenticationAttempts = DoubleCheck.provider(SwitchingProvider<AuthenticationAttempts>(this, 46))
      // strongCustomerAuthenticator (id 45) reads authenticationAttempts (id 46) while being
      // built, and id 46 only builds authentication repositories, so there is no cycle between
      // them.
      strongCustomerAuthenticator = DoubleCheck.provider(SwitchingProvider<StrongCustomerAuthenticator>(this, 45))
      cardActionsApiService = DoubleCheck.provider(SwitchingProvider<CardActionsApiService>(this, 48))
      sensitiveCardApiService = DoubleCheck.provider(SwitchingProvider<SensitiveCardApiService>(this, 49))
      walletCardVerificationRepository = DoubleCheck.provider(SwitchingProvider<WalletCardVerificationRepository>(this, 47))
      geoGovApiService = DoubleCheck.provider(SwitchingProvider<GeoGovAPIService>(this, 50))
      applicantApiService = DoubleCheck.provider(SwitchingProvider<ApplicantApiService>(this, 51))
      documentApiService = DoubleCheck.provider(SwitchingProvider<DocumentApiService>(this, 52))
      // The first appLiveChat.get() pulls in consentManager with its analytics chain and
      // bankAccountService with the authenticated client chain, so it is one of the heavier first
      // resolutions in this component.
      appLiveChat = DoubleCheck.provider(SwitchingProvider<AppLiveChat>(this, 53))
      documentUploadedIdRepository = DoubleCheck.provider(SwitchingProvider<DocumentUploadedIdRepository>(this, 54))
      savingsApiService = DoubleCheck.provider(SwitchingProvider<SavingsApiService>(this, 55))
      urlEncoder = DoubleCheck.provider(SwitchingProvider<UrlEncoder>(this, 57))
      navigator = DoubleCheck.provider(SwitchingProvider<Navigator>(this, 56))
      creditApiService = DoubleCheck.provider(SwitchingProvider<CreditApiService>(this, 58))
      cguDocumentRepository = DoubleCheck.provider(SwitchingProvider<CGUDocumentRepositoryImpl>(this, 59))
      choiceOfOfferLocalRepository = DoubleCheck.provider(SwitchingProvider<ChoiceOfOfferLocalRepository>(this, 60))
      communicationConsentApiService = DoubleCheck.provider(SwitchingProvider<CommunicationConsentApiService>(this, 61))
      fileDownloader = DoubleCheck.provider(SwitchingProvider<FileDownloader>(this, 62))
      firebaseAvailabilityRepository = DoubleCheck.provider(SwitchingProvider<FirebaseAvailabilityRepository>(this, 63))
      memoryAnalyserEnabler = DoubleCheck.provider(SwitchingProvider<MemoryAnalyserEnabler>(this, 64))
      phoneNumberRepository = DoubleCheck.provider(SwitchingProvider<PhoneNumberRepositoryImpl>(this, 65))
      frenchAreaCodesLocalRepository = DoubleCheck.provider(SwitchingProvider<FrenchAreaCodesLocalRepository>(this, 66))
      userApiService = DoubleCheck.provider(SwitchingProvider<UserApiService>(this, 67))
      login = DoubleCheck.provider(SwitchingProvider<Login>(this, 68))
      pushNotificationApiService = DoubleCheck.provider(SwitchingProvider<PushNotificationApiService>(this, 69))
      customerApiService = DoubleCheck.provider(SwitchingProvider<CustomerApiService>(this, 70))
      registration = DoubleCheck.provider(SwitchingProvider<Registration>(this, 71))
      debugApiService = DoubleCheck.provider(SwitchingProvider<DebugApiService>(this, 72))
      jwtTokenApiService = DoubleCheck.provider(SwitchingProvider<JwtTokenApiService>(this, 73))
    }

    /**
     * Returns a new AuthenticationRepositoryImpl on every call. Its inputs are singletons except
     * the SCA key repository, which getScaKeyRepository also builds fresh, so two repositories
     * from this method are different objects that share the API service, requester, local user,
     * device id, data store and token store.
     */
    fun createAuthenticationRepository(): AuthenticationRepositoryImpl {
      return AuthenticationRepositoryImpl(authenticationApiService.get(), apiRequester.get(), localUserRepository.get(), deviceIdRepository.get(), storeDataSource.get(), userTokenRepository.get(), getScaKeyRepository())
    }

    /**
     * New use case per call over the shared local user repository; the companion's
     * getLocalUserUseCase forwards here.
     */
    fun createGetLocalUserUseCase(): GetLocalUserUseCase {
      return GetLocalUserUseCase(localUserRepository.get())
    }


    /**
     * Unscoped: each call creates a new SCAKeyRepositoryImpl from the SCA config, device-id
     * repository, feature flags and logger. createAuthenticationRepository, createUserRepository
     * and the debug repository of SwitchUserViewModel each get their own.
     */
    fun getScaKeyRepository(): SCAKeyRepositoryImpl =
        SCAKeyRepositoryImpl(
          scaConfig.get(),
          deviceIdRepository.get(),
          firebaseFeatureFlagsRepository.get(),
          appLogger.get()
        )

    /**
     * Returns a new ServiceCBuilder per call; the service component it builds holds no bindings.
     */
    override fun serviceComponentBuilder(): ServiceComponentBuilder =
        ServiceCBuilder()

    /**
     * Runs when the application object is injected. Reading appLogger, appConfig, analyticsConfig
     * and consentManager here creates those singletons at application start, and through
     * analyticsConfig also all three tracker strategies with their trackers.
     */
    override fun inject(app: WeBankApp) {
      app.logger = appLogger.get()
      // ImmutableSet keeps insertion order, so anything that iterates it meets TimberInitializer
      // first and the ConsentManagerImpl last. That ConsentManagerImpl is constructed directly
      // rather than taken from consentManager, so it is a different object from the one assigned
      // below, though both wrap the same analyticsConfig singleton.
      app.initializers = AppInitializers(ImmutableSet.of(TimberInitializer(appLogger.get()),
          DidomiInitializer(appLogger.get(), appConfig.get()), LiveChatInitializer(appConfig.get()),
          NotificationInitializer(appLogger.get()), ConsentManagerImpl(analyticsConfig.get())))
      // This is the id 6 singleton, the same instance that LiveChatProvider and the view models
      // obtain through accessConsentManager.
      app.consentManager = consentManager.get()
    }

    /**
     * Returning an empty set leaves this Hilt option without a bound value.
     */
    override fun getDisableFragmentGetContextFix(): Set<Boolean> = ImmutableSet.of()

    /**
     * Each call yields a new builder, and each build() a new ActivityRetainedCImpl with its own
     * retained lifecycle; all of them share this root and its singletons.
     */
    override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
        ActivityRetainedCBuilder(singletonCImpl)

    // Creates the binding registered under the given id
    class SwitchingProvider<T>(
      val singletonImpl: SingletonCImpl,
      val id: Int
    ) : Provider<T> {
      // Each case constructs its object and casts it to T without a check, so a field declared
      // with the wrong type argument for its id fails only where the value is used. An id with no
      // case throws AssertionError carrying the id. DoubleCheck runs a case once, on the field's
      // first get(); if the case throws, nothing is cached and the next get() tries again.
      @Suppress("UNCHECKED_CAST", "KotlinCast")
      override fun `get`(): T {
        return when (id) {
          // Id 0 has no dependencies, so the logger can always be built before any other binding.
          0 -> AppLog() as T
          // Id 1 comes from a static module method, with no Context and no other binding involved.
          1 -> AppModule_ProvideAppConfigFactory.provideAppConfig() as T
          2 -> {
            // Reading the three strategies here creates them if they do not exist yet, so
            // resolving the config alone builds all three trackers and their strategies.
            val pianoStrategy = singletonImpl.pianoStrategy.get()
            val solraRenStrategy = singletonImpl.solraRenStrategy.get()
            val adjustStrategy = singletonImpl.adjustStrategy.get()
            // The strategies are fetched in one order but passed as adjust, solraRen,
            // piano. The constructor's parameter order decides which argument is which, so
            // keep this order if the signature changes.
            AnalyticsConfigImpl(adjustStrategy, solraRenStrategy, pianoStrategy) as T
          }
          3 -> {
            // Both calls return the module's application context: one goes to the strategy, one to
            // its tracker. The logger and config are read after the contexts and go only to
            // PianoTracker.
            val strategyContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                singletonImpl.applicationContextModule)
            val trackerContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                singletonImpl.applicationContextModule)
            val logger = singletonImpl.appLogger.get()
            val config = singletonImpl.appConfig.get()
            PianoStrategy(strategyContext, PianoTracker(trackerContext, logger, config)) as T
          }
          4 -> {
            // The tracker is built before the context is fetched; SolraRenStrategy takes tracker
            // first and context second, the reverse of PianoStrategy's parameter order.
            val tracker = SolraRenTracker(singletonImpl.appLogger.get())
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                singletonImpl.applicationContextModule)
            SolraRenStrategy(tracker, context) as T
          }
          5 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                singletonImpl.applicationContextModule)
            val config = singletonImpl.appConfig.get()
            val logger = singletonImpl.appLogger.get()
            // Context, config and logger are passed to AdjustTracker in that order; the strategy
            // itself receives only the tracker.
            AdjustStrategy(AdjustTracker(context, logger, config)) as T
          }
          // Depends on analyticsConfig, so getting consentManager first also builds the config and
          // its three strategies.
          6 -> ConsentManagerImpl(singletonImpl.analyticsConfig.get()) as T
          // ApiRequestManager takes gson and the session timer, resolving ids 8 and 9 on first
          // use.
          7 -> ApiRequestManager(singletonImpl.gson.get(), singletonImpl.sessionTimerHandler.get())
              as T
          // A Gson with default settings: no custom date format, no field-naming policy and no
          // registered type adapters.
          8 -> GsonBuilder().create() as T
          // No dependencies; one timer object serves the whole process.
          9 -> SessionTimerHandlerImpl() as T
          10 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            // The authentication, recovery, user and debug services share apiBaseUrl with this one
            // but run on the API-key client. The client, not the URL, decides whether the token
            // interceptor and authenticator apply.
            val service = client.createService(config.apiBaseUrl, factory, TPPConsentApiService::class.java)
            // Throws NullPointerException right here if createService returned null, rather than
            // caching a null service that would fail later inside a repository.
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          11 -> {
            val client = singletonImpl.httpClientProvider.get()
            // The interceptor reads the shared token repository, the same instance
            // SaveUserTokenUseCase and the refresher receive.
            val interceptor = AuthenticationInterceptor(singletonImpl.userTokenRepository.get())
            // OkHttp calls an Authenticator when a response demands authentication, such as HTTP
            // 401, and retries with the request it returns or gives up when it returns null; that
            // decision is delegated here to the tokenRefresher singleton.
            val authenticator = RequestAuthenticator(singletonImpl.tokenRefresher.get(),
                singletonImpl.appLogger.get())
            // newBuilder() starts from the base client's settings and interceptors and appends
            // this interceptor after them, so on each call it runs after the connectivity and
            // user-agent interceptors. The base client itself is left unchanged.
            val authenticatedClient = client.newBuilder().addInterceptor(interceptor)
                .authenticator(authenticator).build()
            Preconditions.checkNotNullFromProvides(authenticatedClient)
            authenticatedClient as T
          }
          12 -> {
            val cacheContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                singletonImpl.applicationContextModule)
            val networkContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                singletonImpl.applicationContextModule)
            val logger = singletonImpl.appLogger.get()
            val connectivityInterceptor = ConnectivityInterceptor(NetworkHelper(networkContext, logger))
            val userAgentInterceptor = UserAgentInterceptor(singletonImpl.appConfig.get())
            val builder = OkHttpClient.Builder()
            // The HTTP response cache lives in the application cache directory and is capped at
            // 10485760 bytes, that is 10 × 1024 × 1024 = 10 MiB. Derived clients copy this Cache
            // reference, so all three clients share one cache and one size limit.
            builder.cache(Cache(cacheContext.cacheDir, 10485760L))
            // Read, write and connect timeouts are each 30 seconds. Each limit applies to its own
            // phase, so a single call can take longer than 30 seconds in total without tripping
            // any of them.
            builder.readTimeout(30L, TimeUnit.SECONDS)
            builder.writeTimeout(30L, TimeUnit.SECONDS)
            builder.connectTimeout(30L, TimeUnit.SECONDS)
            // Application interceptors run in the order added: Chucker, then logging, connectivity
            // and user agent, and in derived clients the API-key or authentication interceptor
            // after those. Inserting a new interceptor here places it before everything a derived
            // client adds.
            val chuckerBuilder = builder.addInterceptor(ChuckerInterceptor(cacheContext))
            val loggingInterceptor = HttpLoggingInterceptor()
            // With Level.NONE the logging interceptor writes nothing. Raising the level here
            // changes logging for every client derived from this one, since they all inherit the
            // interceptor.
            loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
            val client = chuckerBuilder.addInterceptor(loggingInterceptor)
                .addInterceptor(connectivityInterceptor).addInterceptor(userAgentInterceptor).build()
            Preconditions.checkNotNullFromProvides(client)
            client as T
          }
          // No dependencies; this is the single token holder that the interceptor, refresher and
          // token use cases share.
          13 -> UserTokenRepositoryImpl() as T
          // Argument order: gson, authentication service, local user, device id, token repository,
          // logger, session timer. Resolving it builds the API-key chain (ids 15, 16, 12) but
          // never the authenticated client, which is what keeps this binding out of a cycle with
          // RequestAuthenticator.
          14 -> TokenRefresherImpl(singletonImpl.gson.get(),
              singletonImpl.authenticationApiService.get(), singletonImpl.localUserRepository.get(),
              singletonImpl.deviceIdRepository.get(), singletonImpl.userTokenRepository.get(),
              singletonImpl.appLogger.get(), singletonImpl.sessionTimerHandler.get()) as T
          15 -> {
            val client = singletonImpl.authOkHttpClientProvider.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            // Authentication calls go through the API-key client (id 16), not the authenticated
            // one.
            val service = client.createService(config.apiBaseUrl, factory, AuthenticationApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          16 -> {
            val client = singletonImpl.httpClientProvider.get()
            // ApiKeyInterceptor is given the whole appConfig; every client derived through id 16
            // carries it.
            val interceptor = ApiKeyInterceptor(singletonImpl.appConfig.get())
            val apiKeyClient = client.newBuilder().addInterceptor(interceptor).build()
            Preconditions.checkNotNullFromProvides(apiKeyClient)
            apiKeyClient as T
          }
          // A converter over the shared Gson, so that Gson's default settings govern every service
          // built with this factory.
          17 -> GsonConverterFactory.create(singletonImpl.gson.get()) as T
          18 -> LocalUserRepositoryImpl(singletonImpl.storeSecuredDataSource.get(),
              singletonImpl.gson.get(), singletonImpl.appLogger.get()) as T
          // The secured store has exactly one input, the encrypted preferences of id 20, and every
          // consumer of id 19 therefore reads and writes one file.
          19 -> StoreSecuredDataSourceImpl(singletonImpl.sharedPreferences.get()) as T
          20 -> {
            val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                singletonImpl.applicationContextModule)
            // MasterKeys.getOrCreate returns the alias of an AES-256-GCM key in the Android
            // Keystore, creating the key on first use. Preference names are encrypted with
            // AES256_SIV, which is deterministic so a name can be looked up again, and values with
            // AES256_GCM. The file name must stay the same, or data written under the old name is
            // no longer found.
            EncryptedSharedPreferences.create("AppDataPref", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM) as T
          }
          // Device-id storage sits on the same secured store as the local user data.
          21 -> DeviceIdRepositoryImpl(singletonImpl.storeSecuredDataSource.get())
              as T
          22 -> DeeplinkRouterImpl(singletonImpl.appLogger.get()) as T
          23 -> {
            // The locale is read once, when this formatter is first requested; DoubleCheck keeps
            // the formatter, so a later change in what provideLocale returns does not reach it.
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            val builder = DateTimeFormatterBuilder()
            // appendLocalized(null, SHORT) means no date part and a short time part, so this
            // formatter prints only a localized short time such as hours and minutes.
            builder.appendLocalized(null, FormatStyle.SHORT)
            // withChronology(IsoChronology.INSTANCE) fixes the calendar system to ISO whatever the
            // locale's default would be.
            builder.toFormatter().withChronology(IsoChronology.INSTANCE).withLocale(locale) as T
          }
          24 -> {
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            val builder = DateTimeFormatterBuilder()
            // Date only, in SHORT style: the locale's compact numeric date with no time.
            builder.appendLocalized(FormatStyle.SHORT, null)
            builder.toFormatter().withChronology(IsoChronology.INSTANCE).withLocale(locale) as T
          }
          25 -> {
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            val builder = DateTimeFormatterBuilder()
            // Date only, in MEDIUM style, which in most locales spells the month in abbreviated
            // form.
            builder.appendLocalized(FormatStyle.MEDIUM, null)
            builder.toFormatter().withChronology(IsoChronology.INSTANCE).withLocale(locale) as T
          }
          26 -> {
            val locale = AppModule_ProvideLocaleFactory.provideLocale()
            val builder = DateTimeFormatterBuilder()
            // Both date and time in MEDIUM style, in a single formatter.
            builder.appendLocalized(FormatStyle.MEDIUM, FormatStyle.MEDIUM)
            builder.toFormatter().withChronology(IsoChronology.INSTANCE).withLocale(locale) as T
          }
          // Full weekday name, two-digit day of month and full month name, with no year and no
          // time, in the provided locale.
          27 -> DateTimeFormatter.ofPattern("EEEE dd MMMM")
              .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
          // Like id 27 but with an unpadded day and a time: HH'h'mm prints hours and minutes with
          // a literal h between them, so 9:05 prints as 09h05 and 14:30 as 14h30.
          28 -> DateTimeFormatter.ofPattern("EEEE d MMMM, HH'h'mm")
              .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
          // Two-digit day, full month name and four-digit year, with no weekday.
          29 -> DateTimeFormatter.ofPattern("dd MMMM yyyy")
              .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
          // Zero-padded numeric day, month and year, then a literal escaped character and the time
          // in the same HH'h'mm style, so 14:30 appears as 14h30.
          30 -> DateTimeFormatter.ofPattern("dd/MM/yyyy \u00e0 HH'h'mm")
              .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
          // Zero-padded numeric day/month/year with no time.
          31 -> DateTimeFormatter.ofPattern("dd/MM/yyyy")
              .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
          // Two-digit day and full month name, with no year.
          32 -> DateTimeFormatter.ofPattern("dd MMMM")
              .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
          // Same pattern as id 29, so dateTimeFormatterSeventh and dateTimeFormatterEleventh
          // produce identical output; they are still two separate singletons.
          33 -> DateTimeFormatter.ofPattern("dd MMMM yyyy")
              .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
          34 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            // Bank-account calls have their own base URL but run on the authenticated client.
            val service = client.createService(config.bankAccountUrl, factory, BankAccountService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          35 -> {
            val adjustStrategy = singletonImpl.adjustStrategy.get()
            val pianoStrategy = singletonImpl.pianoStrategy.get()
            val solraRenStrategy = singletonImpl.solraRenStrategy.get()
            // The list is built in the order adjust, piano, solraRen. That order is how
            // AnalyticsTrackerImpl holds them, and it differs from the argument order used for
            // AnalyticsConfigImpl.
            AnalyticsTrackerImpl(listOf<AnalyticsStrategies>(adjustStrategy, pianoStrategy,
                solraRenStrategy)) as T
          }
          // BiometricHelper receives the application context rather than an activity.
          36 -> BiometricHelper(ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonImpl.applicationContextModule),
              singletonImpl.appLogger.get()) as T
          37 -> {
            val client = singletonImpl.authOkHttpClientProvider.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.apiBaseUrl, factory, RecoveryApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          // Uses the same gson and session timer as ApiRequestManager (id 7), but is a different
          // class and a separate instance.
          38 -> ApiRequesterImpl(singletonImpl.gson.get(),
              singletonImpl.sessionTimerHandler.get()) as T
          // The DataStore (id 40) is built on first use of this source, not before.
          39 -> StoreDataSourceImpl(singletonImpl.dataStoreProvider.get()) as T
          // The DataStore is created once from the application context; DoubleCheck ensures this
          // binding yields one DataStore object for the whole process.
          40 -> AppModule_DataStoreFactory.dataStore(ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonImpl.applicationContextModule)) as T
          41 -> SCAConfig() as T
          // The feature-flag repository gets its own FirebaseRemoteConfigService, a different
          // object from the one inside firebaseAvailabilityRepository (id 63).
          42 -> FirebaseFeatureFlagsRepository(FirebaseRemoteConfigService(singletonImpl.appLogger.get()),
              singletonImpl.appLogger.get()) as T
          43 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.paymentUrl, factory, PaymentApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          44 -> {
            // Uses the plain base client: no ApiKeyInterceptor, no AuthenticationInterceptor and
            // no RequestAuthenticator, so a 401 on this service does not go through the token
            // refresher.
            val client = singletonImpl.httpClientProvider.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.paymentUrl, factory,
                SensitivePaymentApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          // createAuthenticatorImpl reads authenticationAttempts, so id 46 is built first if it
          // does not exist yet.
          45 -> SingletonCImpl.createAuthenticatorImpl(singletonImpl) as T
          46 -> {
            val config = singletonImpl.appConfig.get()
            // Five use cases each get their own AuthenticationRepositoryImpl from
            // createAuthenticationRepository; the repositories are distinct objects that share all
            // their singleton inputs.
            val getAttempts = GetAuthenticationAttemptsUseCase(singletonImpl.createAuthenticationRepository())
            val incrementAttempts =
                IncrementAuthenticationAttemptsUseCase(singletonImpl.createAuthenticationRepository())
            val resetAttempts = ResetAuthenticationAttemptsUseCase(singletonImpl.createAuthenticationRepository())
            val setBlockedTime = SetAuthenticationBlockedTimeUseCase(singletonImpl.createAuthenticationRepository())
            val getBlockedTime = GetAuthenticationBlockedTimeUseCase(singletonImpl.createAuthenticationRepository())
            val logger = singletonImpl.appLogger.get()
            // Constructor order: config, get-attempts, increment, reset, set-blocked-time,
            // get-blocked-time, logger. The two blocked-time use cases are distinct types, so a
            // swap there would not compile.
            AuthenticationAttemptsImpl(config, getAttempts, incrementAttempts, resetAttempts, setBlockedTime,
                getBlockedTime, logger) as T
          }
          // Takes both card services: cardActionsApiService on the authenticated client and
          // sensitiveCardApiService on the plain one, so the repository's calls differ in whether
          // tokens are attached.
          47 -> WalletCardVerificationRepositoryImpl(singletonImpl.cardActionsApiService.get(),
              singletonImpl.sensitiveCardApiService.get(), singletonImpl.apiRequestManager.get(),
              singletonImpl.storeSecuredDataSource.get()) as T
          48 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.cardUrl, factory, CardActionsApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          49 -> {
            // The sensitive card service shares cardUrl with id 48 but not its authentication
            // interceptor or authenticator.
            val client = singletonImpl.httpClientProvider.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.cardUrl, factory, SensitiveCardApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          50 -> {
            val client = singletonImpl.httpClientProvider.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.geoGovUrl, factory, GeoGovAPIService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          51 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            // The segment is appended with no separator, so acquisitionUrl must end in a slash: a
            // base ending in /acq/ becomes /acq/applicant-management/, while one ending in /acq
            // would become /acqapplicant-management/.
            val service = client.createService("${config.acquisitionUrl}applicant-management/", factory,
                ApplicantApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          52 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            // Same concatenation rule as id 51, here with document/.
            val service = client.createService("${config.acquisitionUrl}document/", factory,
                DocumentApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          53 -> {
            val config = singletonImpl.appConfig.get()
            // The live-chat provider gets its own use cases rather than sharing any with view
            // models; they are fresh objects over singleton repositories.
            val getLocalUserUseCase = singletonImpl.createGetLocalUserUseCase()
            val getUserUuidUseCase = GetUserUuidUseCase(singletonImpl.localUserRepository.get())
            val getLiveChatCustomDataUseCase =
                RetrieveLiveChatCustomDataUseCase(getLocalUserUseCase, getUserUuidUseCase)
            // Clock.systemDefaultZone captures the default time zone at this moment, and the clock
            // then lives as long as the cached LiveChatProvider.
            val clock = Clock.systemDefaultZone()
            val liveChatLocalRepository = LiveChatLocalRepository(singletonImpl.gson.get())
            // manager here and tokenManager below come from the same singleton provider, so both
            // repositories receive one ApiRequestManager object.
            val manager = singletonImpl.apiRequestManager.get()
            val remoteConfigRepository =
                RemoteConfigRemoteRepository(singletonImpl.bankAccountService.get(), manager)
            val retrieveTargetingRuleUseCase =
                RetrieveTargetingRuleUseCase(clock, liveChatLocalRepository, remoteConfigRepository)
            val tokenManager = singletonImpl.apiRequestManager.get()
            val tokenRepository =
                LiveChatTokenRemoteRepository(singletonImpl.bankAccountService.get(), tokenManager)
            val retrieveLiveChatTokenUseCase = RetrieveLiveChatTokenUseCase(tokenRepository)
            val logger = singletonImpl.appLogger.get()
            val applicationContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                singletonImpl.applicationContextModule)
            val consentManager = singletonImpl.consentManager.get()
            val userTokenRepository = singletonImpl.userTokenRepository.get()
            val getUserRoleUseCase =
                GetUserRoleUseCase(userTokenRepository, DecodeJwtTokenRepositoryImpl(singletonImpl.gson.get()))
            val sessionTimerHandler = singletonImpl.sessionTimerHandler.get()
            val dispatcherProvider = DefaultDispatcherProvider()
            // Constructor order: context, logger, role, custom data, token, targeting rule,
            // config, consent manager, dispatcher provider, session timer.
            LiveChatProvider(applicationContext, logger, getUserRoleUseCase, getLiveChatCustomDataUseCase,
                retrieveLiveChatTokenUseCase, retrieveTargetingRuleUseCase, config, consentManager,
                dispatcherProvider, sessionTimerHandler) as T
          }
          54 -> DocumentUploadedIdRepository() as T
          55 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.savingsUrl, factory, SavingsApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          // Navigator depends on urlEncoder (id 57), which is created on the first navigator
          // request.
          56 -> Navigator(singletonImpl.urlEncoder.get()) as T
          57 -> UrlEncoderImpl() as T
          58 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.creditUrl, factory, CreditApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          59 -> CGUDocumentRepositoryImpl(singletonImpl.storeDataSource.get()) as T
          60 -> ChoiceOfOfferLocalRepository(ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonImpl.applicationContextModule),
              singletonImpl.gson.get()) as T
          61 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val config = singletonImpl.appConfig.get()
            // This Gson is local to the service; the shared gson singleton keeps its default
            // settings.
            val builder = GsonBuilder()
            // A SimpleDateFormat pattern: XXX writes an ISO-style offset such as +01:00 and Z an
            // RFC 822 offset such as +0100, both after the seconds, so a formatted value carries
            // the offset twice in two styles.
            builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXXZ")
            val factory = GsonConverterFactory.create(builder.create())
            client.createService(config.communicationConsentUrl, factory,
                CommunicationConsentApiService::class.java) as T
          }
          62 -> FileDownloaderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonImpl.applicationContextModule)) as T
          // A second FirebaseRemoteConfigService instance, also given the shared gson.
          63 -> FirebaseAvailabilityRepository(FirebaseRemoteConfigService(singletonImpl.appLogger.get()),
              singletonImpl.appLogger.get(), singletonImpl.gson.get()) as T
          64 -> {
            IsMemoryAnalyserEnabledUseCase(singletonImpl.storeDataSource.get(),
                singletonImpl.appConfig.get())
            SetMemoryAnalyserEnableUseCase(singletonImpl.storeDataSource.get())
            // LeakCanaryEnabler is what every MemoryAnalyserEnabler request receives, created once
            // through the DoubleCheck wrapper.
            LeakCanaryEnabler() as T
          }
          65 -> PhoneNumberRepositoryImpl() as T
          // Reads its data through a new FileOpener and a new DefaultDispatcherProvider; only the
          // repository itself is cached.
          66 -> FrenchAreaCodesLocalRepository(ApplicationContextModule_ProvideContextFactory.provideContext(
              singletonImpl.applicationContextModule),
              singletonImpl.gson.get(), FileOpener(),
              DefaultDispatcherProvider()) as T
          67 -> {
            val client = singletonImpl.authOkHttpClientProvider.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.apiBaseUrl, factory, UserApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          // Same factory as ids 45 and 71; each id's DoubleCheck keeps its own result, so Login
          // differs from StrongCustomerAuthenticator as an object.
          68 -> SingletonCImpl.createAuthenticatorImpl(singletonImpl) as T
          69 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.pushNotificationUrl, factory,
                PushNotificationApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          70 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            // Same concatenation rule as id 51, here with customer/.
            val service = client.createService("${config.acquisitionUrl}customer/", factory,
                CustomerApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          71 -> SingletonCImpl.createAuthenticatorImpl(singletonImpl) as T
          72 -> {
            val client = singletonImpl.authOkHttpClientProvider.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.apiBaseUrl, factory, DebugApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          73 -> {
            val client = singletonImpl.apiOkHttpClient.get()
            val factory = singletonImpl.gsonConverterFactory.get()
            val config = singletonImpl.appConfig.get()
            val service = client.createService(config.jwtTokenUrl, factory, JwtTokenApiService::class.java)
            Preconditions.checkNotNullFromProvides(service)
            service as T
          }
          else -> throw AssertionError(id)
        }
      }
    }
    /**
     * Static factories for unscoped objects and accessors for cached providers. Every create*
     * method returns a new object on each call, while the access* methods return the shared
     * DoubleCheck provider itself, so calling get() on the result yields the singleton.
     */
    companion object {
      @JvmStatic
      fun createRecoveryRepository(impl: SingletonCImpl): RecoveryRepositoryImpl {
        return RecoveryRepositoryImpl(impl.recoveryApiService.get(), impl.apiRequestManager.get())
      }

      @JvmStatic
      fun createSavingsRepository(impl: SingletonCImpl): SavingsRepositoryImpl {
        return SavingsRepositoryImpl(impl.savingsApiService.get(), impl.apiRequestManager.get(), SavingCacheDataSource(), impl.storeDataSource.get())
      }

      @JvmStatic
      fun createSensitivePaymentRepository(impl: SingletonCImpl): SensitivePaymentRepositoryImpl {
        return SensitivePaymentRepositoryImpl(impl.sensitivePaymentApiService.get(), impl.apiRequester.get(), impl.storeDataSource.get(), impl.gson.get())
      }

      @JvmStatic
      fun createUserRepository(impl: SingletonCImpl): UserRepositoryImpl {
        return UserRepositoryImpl(impl.userApiService.get(), impl.localUserRepository.get(), impl.deviceIdRepository.get(), impl.apiRequester.get(), impl.getScaKeyRepository())
      }

      @JvmStatic
      fun accessAnalyticsTracker(impl: SingletonCImpl): Provider<AnalyticsTracker> {
        return impl.analyticsTracker
      }

      @JvmStatic
      fun accessAppConfig(impl: SingletonCImpl): Provider<AppConfig> {
        return impl.appConfig
      }

      @JvmStatic
      fun accessAppLogger(impl: SingletonCImpl): Provider<AppLogger> {
        return impl.appLogger
      }

      @JvmStatic
      fun accessBiometricProvider(impl: SingletonCImpl): Provider<BiometricProvider> {
        return impl.biometricProvider
      }

      @JvmStatic
      fun accessConsentManager(impl: SingletonCImpl): Provider<ConsentManager> {
        return impl.consentManager
      }

      @JvmStatic
      fun accessDeeplinkRouter(impl: SingletonCImpl): Provider<DeeplinkRouter> {
        return impl.deeplinkRouter
      }

      @JvmStatic
      fun accessGson(impl: SingletonCImpl): Provider<Gson> {
        return impl.gson
      }

      @JvmStatic
      fun accessAppLiveChat(impl: SingletonCImpl): Provider<AppLiveChat> {
        return impl.appLiveChat
      }

      @JvmStatic
      fun accessLogin(impl: SingletonCImpl): Provider<Login> {
        return impl.login
      }

      @JvmStatic
      fun accessMemoryAnalyserEnabler(impl: SingletonCImpl): Provider<MemoryAnalyserEnabler> {
        return impl.memoryAnalyserEnabler
      }

      @JvmStatic
      fun accessNavigator(impl: SingletonCImpl): Provider<Navigator> {
        return impl.navigator
      }

      @JvmStatic
      fun accessRegistration(impl: SingletonCImpl): Provider<Registration> {
        return impl.registration
      }

      @JvmStatic
      fun accessStrongCustomerAuthenticator(impl: SingletonCImpl): Provider<StrongCustomerAuthenticator> {
        return impl.strongCustomerAuthenticator
      }

      @JvmStatic
      fun createApplicantRemoteRepository(impl: SingletonCImpl): ApplicantRemoteRepository {
        return ApplicantRemoteRepository(impl.apiRequestManager.get(), DefaultDispatcherProvider(), impl.applicantApiService.get())
      }

      @JvmStatic
      fun createAuthenticatorImpl(impl: SingletonCImpl): AuthenticatorImpl {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule)
        // Throws NullPointerException if the module returned no context, before any use case is
        // built.
        Preconditions.checkNotNullFromProvides(context)
        val logger = impl.appLogger.get()
        // Every authenticator shares this one attempts object.
        val attempts = impl.authenticationAttempts.get()
        // Seven separate repositories are created below, one per use case, each sharing the same
        // singleton inputs.
        val repository1 = impl.createAuthenticationRepository()
        val isBiometricRegistrationEnabledUseCase = IsBiometricRegistrationEnabledUseCase(repository1)
        val repository2 = impl.createAuthenticationRepository()
        val authenticateWithBiometricsUseCase = AuthenticateWithBiometricsUseCase(repository2)
        val repository3 = impl.createAuthenticationRepository()
        val authenticateWithPasscodeUseCase = AuthenticateWithPasscodeUseCase(repository3)
        val repository4 = impl.createAuthenticationRepository()
        val loginUserWithBiometricsUseCase = LoginUserWithBiometricsUseCase(repository4)
        val repository5 = impl.createAuthenticationRepository()
        val loginUserWithPasscodeUseCase = LoginUserWithPasscodeUseCase(repository5)
        val repository6 = impl.createAuthenticationRepository()
        val registerUserWithBiometricsUseCase = RegisterUserWithBiometricsUseCase(repository6)
        val repository7 = impl.createAuthenticationRepository()
        val registerUserWithPasscodeUseCase = RegisterUserWithPasscodeUseCase(repository7)
        // Argument order: context, logger, attempts, the biometric-registration check, then the
        // authenticate, login and register pairs, biometrics before passcode in each pair.
        return AuthenticatorImpl(context, logger, attempts, isBiometricRegistrationEnabledUseCase, authenticateWithBiometricsUseCase, authenticateWithPasscodeUseCase, loginUserWithBiometricsUseCase, loginUserWithPasscodeUseCase, registerUserWithBiometricsUseCase, registerUserWithPasscodeUseCase)
      }

      @JvmStatic
      fun createCacheFileRepository(impl: SingletonCImpl): CacheFileRepositoryImpl {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        return CacheFileRepositoryImpl(context)
      }

      @JvmStatic
      fun createChangeOfferRemoteRepository(impl: SingletonCImpl): ChangeOfferRemoteRepository {
        return ChangeOfferRemoteRepository(impl.bankAccountService.get(), impl.apiRequestManager.get())
      }

      @JvmStatic
      fun createCreditPartnerRepository(impl: SingletonCImpl): CreditPartnerRepositoryImpl {
        return CreditPartnerRepositoryImpl(impl.creditApiService.get(), impl.apiRequester.get(), impl.localUserRepository.get(), impl.userTokenRepository.get())
      }

      @JvmStatic
      fun getLocalUserUseCase(impl: SingletonCImpl): GetLocalUserUseCase {
        return impl.createGetLocalUserUseCase()
      }

      @JvmStatic
      fun createNationalitiesLocalRepository(impl: SingletonCImpl): NationalitiesLocalRepository {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        val provider = DefaultDispatcherProvider()
        val opener = FileOpener()
        val gson = impl.gson.get()
        return NationalitiesLocalRepository(context, gson, opener, provider)
      }

      @JvmStatic
      fun createNfcCardRemoteRepository(impl: SingletonCImpl): NfcCardRemoteRepositoryImpl {
        return NfcCardRemoteRepositoryImpl(impl.cardActionsApiService.get(), impl.sensitiveCardApiService.get(), impl.apiRequestManager.get())
      }

      @JvmStatic
      fun createPaymentRepository(impl: SingletonCImpl): PaymentRepositoryImpl {
        return PaymentRepositoryImpl(impl.paymentApiService.get(), impl.apiRequester.get(), impl.storeDataSource.get())
      }

      @JvmStatic
      fun createPhoneUtils(impl: SingletonCImpl): PhoneUtilsImpl {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        val logger = impl.appLogger.get()
        return PhoneUtilsImpl(context, logger)
      }
    }
  }

  /**
   * Service component with no bindings of its own.
   */
  class ServiceCImpl : WeBankApp_HiltComponents.ServiceC() {
    /**
     * The body is empty, so the notification service receives no members from this component.
     */
    override fun injectNotificationService() {
    }
  }

  /**
   * Component tied to one activity's retained state; it holds only the root reference and its own
   * retained lifecycle.
   */
  class ActivityRetainedCImpl(
    val singletonCImpl: SingletonCImpl
  ) : WeBankApp_HiltComponents.ActivityRetainedC() {
    /**
     * Self-reference passed to ActivityCBuilder so that each activity component can build
     * view-model builders under this retained component.
     */
    val activityRetainedCImpl: ActivityRetainedCImpl = this@ActivityRetainedCImpl

    /**
     * Cached with DoubleCheck, so every getActivityRetainedLifecycle call on this component
     * returns the same RetainedLifecycleImpl.
     */
    val activityRetainedLifecycleProvider: Provider<ActivityRetainedLifecycle> =
        DoubleCheck.provider(SwitchingProvider<ActivityRetainedLifecycle>())

    /**
     * Each call returns a new builder; activity components built from it share singletonCImpl and
     * this retained component.
     */
    override fun activityComponentBuilder(): ActivityComponentBuilder =
        ActivityCBuilder(singletonCImpl, activityRetainedCImpl)

    override fun getActivityRetainedLifecycle(): ActivityRetainedLifecycle =
        activityRetainedLifecycleProvider.get()

    // Only id 0, the retained lifecycle, is provided here.
    class SwitchingProvider<T : Any> : Provider<T> {
      // Fixed at 0 rather than taken from a constructor, so the when below always takes its first
      // branch.
      val id: Int = 0

      @Suppress("UNCHECKED_CAST")
      override fun get(): T = when (id) {
        0 -> RetainedLifecycleImpl() as T
        else -> throw AssertionError(id)
      }
    }
  }


  /**
   * One ViewModelCImpl exists per view-model component and keeps the SavedStateHandle it was built
   * with. Its providers are plain SwitchingProviders, so every get() constructs a new view model;
   * only idVerificationManagerImplProvider is cached, which makes one IDVerificationManagerImpl
   * shared by all view models obtained from the same ViewModelCImpl.
   */
  class ViewModelCImpl(
    val singletonCImpl: SingletonCImpl,
    activityRetainedCImpl: ActivityRetainedCImpl,
    val savedStateHandle: SavedStateHandle
  ) : WeBankApp_HiltComponents.ViewModelC() {
    /**
     * Id 0. Fields declared with an initializer get ids 0 to 78; the remaining ones are assigned
     * in init with ids 79 to 111.
     */
    val accessTTPViewModelProvider: Provider<AccessTTPViewModel> = SwitchingProvider<AccessTTPViewModel>(singletonCImpl, this, 0)

    val accountClosureViewModelProvider: Provider<AccountClosureViewModel> = SwitchingProvider<AccountClosureViewModel>(singletonCImpl, this, 1)

    val accountRecoveryNewDeviceViewModelProvider: Provider<AccountRecoveryNewDeviceViewModel> = SwitchingProvider<AccountRecoveryNewDeviceViewModel>(singletonCImpl, this, 2)

    val accountRecoveryViewModelProvider: Provider<AccountRecoveryViewModel> = SwitchingProvider<AccountRecoveryViewModel>(singletonCImpl, this, 3)

    val accountTimelineViewModelProvider: Provider<AccountTimelineViewModel> = SwitchingProvider<AccountTimelineViewModel>(singletonCImpl, this, 4)

    val addBeneficiaryViewModelProvider: Provider<AddBeneficiaryViewModel> = SwitchingProvider<AddBeneficiaryViewModel>(singletonCImpl, this, 5)

    val addExternalWalletCardViewModelProvider: Provider<AddExternalWalletCardViewModel> = SwitchingProvider<AddExternalWalletCardViewModel>(singletonCImpl, this, 6)

    internal val additionalInformationActivitySectorViewModelProvider: Provider<AdditionalInformationActivitySectorViewModel> = SwitchingProvider<AdditionalInformationActivitySectorViewModel>(singletonCImpl, this, 7)

    val additionalInformationCoverViewModelProvider: Provider<AdditionalInformationCoverViewModel> = SwitchingProvider<AdditionalInformationCoverViewModel>(singletonCImpl, this, 8)

    val additionalInformationJobTitleViewModelProvider: Provider<AdditionalInformationJobTitleViewModel> = SwitchingProvider<AdditionalInformationJobTitleViewModel>(singletonCImpl, this, 9)

    val additionalInformationNationalitiesViewModelProvider: Provider<AdditionalInformationNationalitiesViewModel> = SwitchingProvider<AdditionalInformationNationalitiesViewModel>(singletonCImpl, this, 10)

    internal val additionalInformationProfessionalSituationViewModelProvider: Provider<AdditionalInformationProfessionalSituationViewModel> = SwitchingProvider<AdditionalInformationProfessionalSituationViewModel>(singletonCImpl, this, 11)

    internal val additionalInformationRealEstateOwnerViewModelProvider: Provider<AdditionalInformationRealEstateOwnerViewModel> = SwitchingProvider<AdditionalInformationRealEstateOwnerViewModel>(singletonCImpl, this, 12)

    val additionalInformationSavingsViewModelProvider: Provider<AdditionalInformationSavingsViewModel> = SwitchingProvider<AdditionalInformationSavingsViewModel>(singletonCImpl, this, 13)

    val additionalInformationTaxResidenceCityViewModelProvider: Provider<AdditionalInformationTaxResidenceCityViewModel> = SwitchingProvider<AdditionalInformationTaxResidenceCityViewModel>(singletonCImpl, this, 14)

    val additionalInformationTaxResidenceViewModelProvider: Provider<AdditionalInformationTaxResidenceViewModel> = SwitchingProvider<AdditionalInformationTaxResidenceViewModel>(singletonCImpl, this, 15)

    val additionalInformationUSTaxpayerViewModelProvider: Provider<AdditionalInformationUSTaxpayerViewModel> = SwitchingProvider<AdditionalInformationUSTaxpayerViewModel>(singletonCImpl, this, 16)

    val additionalInformationViewModelProvider: Provider<AdditionalInformationViewModel> = SwitchingProvider<AdditionalInformationViewModel>(singletonCImpl, this, 17)

    val additionalInformationYearlyIncomeViewModelProvider: Provider<AdditionalInformationYearlyIncomeViewModel> = SwitchingProvider<AdditionalInformationYearlyIncomeViewModel>(singletonCImpl, this, 18)

    internal val alternativeBiometricsDocumentsViewModelProvider: Provider<AlternativeBiometricsDocumentsViewModel> = SwitchingProvider<AlternativeBiometricsDocumentsViewModel>(singletonCImpl, this, 19)

    val balanceAndCardViewModelProvider: Provider<BalanceAndCardViewModel> = SwitchingProvider<BalanceAndCardViewModel>(singletonCImpl, this, 20)

    val bankAccountCreationViewModelProvider: Provider<BankAccountCreationViewModel> = SwitchingProvider<BankAccountCreationViewModel>(singletonCImpl, this, 21)

    val basicOfferViewModelProvider: Provider<BasicOfferViewModel> = SwitchingProvider<BasicOfferViewModel>(singletonCImpl, this, 22)

    internal val beneficiariesViewModelProvider: Provider<BeneficiariesViewModel> = SwitchingProvider<BeneficiariesViewModel>(singletonCImpl, this, 23)

    val blockCardViewModelProvider: Provider<BlockCardViewModel> = SwitchingProvider<BlockCardViewModel>(singletonCImpl, this, 24)

    val cardInsuranceDetailsViewModelProvider: Provider<CardInsuranceDetailsViewModel> = SwitchingProvider<CardInsuranceDetailsViewModel>(singletonCImpl, this, 25)

    internal val cardInsuranceServicesViewModelProvider: Provider<CardInsuranceServicesViewModel> = SwitchingProvider<CardInsuranceServicesViewModel>(singletonCImpl, this, 26)

    val cardLimitsViewModelProvider: Provider<CardLimitsViewModel> = SwitchingProvider<CardLimitsViewModel>(singletonCImpl, this, 27)

    val cardSensitiveActionsViewModelProvider: Provider<CardSensitiveActionsViewModel> = SwitchingProvider<CardSensitiveActionsViewModel>(singletonCImpl, this, 28)

    val cardStatusViewModelProvider: Provider<CardStatusViewModel> = SwitchingProvider<CardStatusViewModel>(singletonCImpl, this, 29)

    val cardTransactionViewModelProvider: Provider<CardTransactionViewModel> = SwitchingProvider<CardTransactionViewModel>(singletonCImpl, this, 30)

    val cguConsentViewModelProvider: Provider<CguConsentViewModel> = SwitchingProvider<CguConsentViewModel>(singletonCImpl, this, 31)

    val changeOfferContractSignatureViewModelProvider: Provider<ChangeOfferContractSignatureViewModel> = SwitchingProvider<ChangeOfferContractSignatureViewModel>(singletonCImpl, this, 32)

    val choiceOfOffersConfirmationViewModelProvider: Provider<ChoiceOfOffersConfirmationViewModel> = SwitchingProvider<ChoiceOfOffersConfirmationViewModel>(singletonCImpl, this, 33)

    val chooseAccountsViewModelProvider: Provider<ChooseAccountsViewModel> = SwitchingProvider<ChooseAccountsViewModel>(singletonCImpl, this, 34)

    val clientServiceViewModelProvider: Provider<ClientServiceViewModel> = SwitchingProvider<ClientServiceViewModel>(singletonCImpl, this, 35)

    val commercialConsentViewModelProvider: Provider<CommercialConsentViewModel> = SwitchingProvider<CommercialConsentViewModel>(singletonCImpl, this, 36)

    val confirmNewPasscodeRecoveryViewModelProvider: Provider<ConfirmNewPasscodeRecoveryViewModel> = SwitchingProvider<ConfirmNewPasscodeRecoveryViewModel>(singletonCImpl, this, 37)

    val confirmationOfferViewModelProvider: Provider<ConfirmationOfferViewModel> = SwitchingProvider<ConfirmationOfferViewModel>(singletonCImpl, this, 38)

    val confirmationViewModelProvider: Provider<ConfirmationViewModel> = SwitchingProvider<ConfirmationViewModel>(singletonCImpl, this, 39)

    val confirmationViewModelsProvider: Provider<ConfirmationViewModels> = SwitchingProvider<ConfirmationViewModels>(singletonCImpl, this, 40)

    val creditInsuranceHomeViewModelProvider: Provider<CreditInsuranceHomeViewModel> = SwitchingProvider<CreditInsuranceHomeViewModel>(singletonCImpl, this, 41)

    val currentAccountDetailViewModelProvider: Provider<CurrentAccountDetailViewModel> = SwitchingProvider<CurrentAccountDetailViewModel>(singletonCImpl, this, 42)

    val dataReviewProofOfResidenceViewModelProvider: Provider<DataReviewProofOfResidenceViewModel> = SwitchingProvider<DataReviewProofOfResidenceViewModel>(singletonCImpl, this, 43)

    val dataReviewViewModelProvider: Provider<DataReviewViewModel> = SwitchingProvider<DataReviewViewModel>(singletonCImpl, this, 44)

    val displayOfferViewModelProvider: Provider<DisplayOfferViewModel> = SwitchingProvider<DisplayOfferViewModel>(singletonCImpl, this, 45)

    val displayPinCodeInAppViewModelProvider: Provider<DisplayPinCodeInAppViewModel> = SwitchingProvider<DisplayPinCodeInAppViewModel>(singletonCImpl, this, 46)

    val fillTransferInformationViewModelProvider: Provider<FillTransferInformationViewModel> = SwitchingProvider<FillTransferInformationViewModel>(singletonCImpl, this, 47)

    val forceUpgradeViewModelProvider: Provider<ForceUpgradeViewModel> = SwitchingProvider<ForceUpgradeViewModel>(singletonCImpl, this, 48)

    val forgotPasscodeViewModelProvider: Provider<ForgotPasscodeViewModel> = SwitchingProvider<ForgotPasscodeViewModel>(singletonCImpl, this, 49)

    /**
     * Id 51 is the only provider here wrapped in DoubleCheck: TermsPrivacyViewModel (id 107) and
     * HomeViewModel (id 50) obtain the same IDVerificationManagerImpl when built from this
     * component. It is not a view model and appears in neither view-model map.
     */
    val idVerificationManagerImplProvider: Provider<IDVerificationManagerImpl> = DoubleCheck.provider(SwitchingProvider<IDVerificationManagerImpl>(singletonCImpl, this, 51))

    /**
     * Id 50, declared after id 51; the order has no effect because both providers resolve lazily.
     */
    val homeViewModelProvider: Provider<HomeViewModel> = SwitchingProvider<HomeViewModel>(singletonCImpl, this, 50)

    val idVerificationAltViewModelProvider: Provider<IdVerificationAltViewModel> = SwitchingProvider<IdVerificationAltViewModel>(singletonCImpl, this, 52)

    val idVerificationPhoneNumberOTPViewModelProvider: Provider<IdVerificationPhoneNumberOTPViewModel> = SwitchingProvider<IdVerificationPhoneNumberOTPViewModel>(singletonCImpl, this, 53)

    val idVerificationViewModelProvider: Provider<IdVerificationViewModel> = SwitchingProvider<IdVerificationViewModel>(singletonCImpl, this, 54)

    val inboundMobilityViewModelProvider: Provider<InboundMobilityViewModel> = SwitchingProvider<InboundMobilityViewModel>(singletonCImpl, this, 55)

    internal val inputNameViewModelProvider: Provider<InputNameViewModel> = SwitchingProvider<InputNameViewModel>(singletonCImpl, this, 56)

    val inputPhoneViewModelProvider: Provider<InputPhoneViewModel> = SwitchingProvider<InputPhoneViewModel>(singletonCImpl, this, 57)

    val insuranceSynthesisViewModelProvider: Provider<InsuranceSynthesisViewModel> = SwitchingProvider<InsuranceSynthesisViewModel>(singletonCImpl, this, 58)

    val journeySummaryViewModelProvider: Provider<JourneySummaryViewModel> = SwitchingProvider<JourneySummaryViewModel>(singletonCImpl, this, 59)

    val landingPageViewModelProvider: Provider<LandingPageViewModel> = SwitchingProvider<LandingPageViewModel>(singletonCImpl, this, 60)

    val lockCardViewModelProvider: Provider<LockCardViewModel> = SwitchingProvider<LockCardViewModel>(singletonCImpl, this, 61)

    val mainAppViewModelProvider: Provider<MainAppViewModel> = SwitchingProvider<MainAppViewModel>(singletonCImpl, this, 62)

    val manageInsuranceViewModelProvider: Provider<ManageInsuranceViewModel> = SwitchingProvider<ManageInsuranceViewModel>(singletonCImpl, this, 63)

    internal val mandateDetailsViewModelProvider: Provider<MandateDetailsViewModel> = SwitchingProvider<MandateDetailsViewModel>(singletonCImpl, this, 64)

    internal val myProductsViewModelProvider: Provider<MyProductsViewModel> = SwitchingProvider<MyProductsViewModel>(singletonCImpl, this, 65)

    val newPasscodeRecoveryViewModelProvider: Provider<NewPasscodeRecoveryViewModel> = SwitchingProvider<NewPasscodeRecoveryViewModel>(singletonCImpl, this, 66)

    internal val nonBiometricRecoveryOtpVerificationViewModelProvider: Provider<NonBiometricRecoveryOtpVerificationViewModel> = SwitchingProvider<NonBiometricRecoveryOtpVerificationViewModel>(singletonCImpl, this, 67)

    val nonBiometricVerificationCodeSentViewModelProvider: Provider<NonBiometricVerificationCodeSentViewModel> = SwitchingProvider<NonBiometricVerificationCodeSentViewModel>(singletonCImpl, this, 68)

    val nonBiometricVerificationCoverViewModelProvider: Provider<NonBiometricVerificationCoverViewModel> = SwitchingProvider<NonBiometricVerificationCoverViewModel>(singletonCImpl, this, 69)

    internal val noticeViewModelProvider: Provider<NoticeViewModel> = SwitchingProvider<NoticeViewModel>(singletonCImpl, this, 70)

    val partnerProcessViewModelProvider: Provider<PartnerProcessViewModel> = SwitchingProvider<PartnerProcessViewModel>(singletonCImpl, this, 71)

    val paymentDashboardViewModelProvider: Provider<PaymentDashboardViewModel> = SwitchingProvider<PaymentDashboardViewModel>(singletonCImpl, this, 72)

    val pendingCreationViewModelProvider: Provider<PendingCreationViewModel> = SwitchingProvider<PendingCreationViewModel>(singletonCImpl, this, 73)

    val personalLoansSynthesisViewModelProvider: Provider<PersonalLoansSynthesisViewModel> = SwitchingProvider<PersonalLoansSynthesisViewModel>(singletonCImpl, this, 74)

    val pinCodeViewModelProvider: Provider<PinCodeViewModel> = SwitchingProvider<PinCodeViewModel>(singletonCImpl, this, 75)

    val postalAndResidentialAddressViewModelProvider: Provider<PostalAndResidentialAddressViewModel> = SwitchingProvider<PostalAndResidentialAddressViewModel>(singletonCImpl, this, 76)

    internal val productChoiceViewModelProvider: Provider<ProductChoiceViewModel> = SwitchingProvider<ProductChoiceViewModel>(singletonCImpl, this, 77)

    internal val productDetailsViewModelProvider: Provider<ProductDetailsViewModel> = SwitchingProvider<ProductDetailsViewModel>(singletonCImpl, this, 78)

    /**
     * These vals have no initializer; the init block below assigns them, and Kotlin requires each
     * to be set exactly once before the constructor finishes.
     */
    val profileDocumentsViewModelProvider: Provider<ProfileDocumentsViewModel>

    val profileEditEmailViewModelProvider: Provider<ProfileEditEmailViewModel>

    val profileInformationViewModelProvider: Provider<ProfileInformationViewModel>

    val profileSecurityViewModelProvider: Provider<ProfileSecurityViewModel>

    val profileSettingsViewModelProvider: Provider<ProfileSettingsViewModel>

    val promoOfferViewModelProvider: Provider<PromoOfferViewModel>

    internal val pushProvisioningViewModelProvider: Provider<PushProvisioningViewModel>

    val recapOfferViewModelProvider: Provider<RecapOfferViewModel>

    val registrationChoiceOfOffersViewModelProvider:
        Provider<RegistrationChoiceOfOffersViewModel>

    val registrationViewModelProvider: Provider<RegistrationViewModel>

    val renewableLoanViewModelProvider: Provider<RenewableLoanViewModel>

    internal val savingAccountDetailViewModelProvider:
        Provider<SavingAccountDetailViewModel>

    val savingTimelineViewModelProvider: Provider<SavingTimelineViewModel>

    val savingsCharacteristicsViewModelProvider:
        Provider<SavingsCharacteristicsViewModel>

    val savingsClosureInformationViewModelProvider:
        Provider<SavingsClosureInformationViewModel>

    val savingsDashboardViewModelProvider: Provider<SavingsDashboardViewModel>

    val savingsFirstDepositViewModelProvider: Provider<SavingsFirstDepositViewModel>

    val savingsProductListViewModelProvider: Provider<SavingsProductListViewModel>

    internal val savingsSynthesisViewModelProvider: Provider<SavingsSynthesisViewModel>

    val savingsTaxExemptionViewModelProvider:
        Provider<SavingsTaxExemptionViewModel>

    val savingsTransactionViewModelProvider:
        Provider<SavingsTransactionViewModel>

    val sendClaimViewModelProvider: Provider<SendClaimViewModel>

    val serviceAvailabilityViewModelProvider:
        Provider<ServiceAvailabilityViewModel>

    val settingsCardViewModelProvider: Provider<SettingsCardViewModel>

    val sharedTransferViewModelProvider: Provider<SharedTransferViewModel>

    val subscriptionConfirmationViewModelProvider:
        Provider<SubscriptionConfirmationViewModel>

    internal val summaryViewModelProvider: Provider<SummaryViewModel>

    val switchUserViewModelProvider: Provider<SwitchUserViewModel>

    val termsPrivacyViewModelProvider: Provider<TermsPrivacyViewModel>

    val transactionContestViewModelProvider:
        Provider<TransactionContestViewModel>

    internal val transactionDetailViewModelProvider:
        Provider<TransactionDetailViewModel>

    val transfersViewModelProvider: Provider<TransfersViewModel>

    val verifySecurityQuestionsViewModelProvider:
        Provider<VerifySecurityQuestionsViewModel>

    /**
     * Runs after all the property initializers above because it comes later in the class body; ids
     * 79 to 111 continue the numbering with no gaps.
     */
    init {
      profileDocumentsViewModelProvider = SwitchingProvider<ProfileDocumentsViewModel>(singletonCImpl, this, 79)
      profileEditEmailViewModelProvider = SwitchingProvider<ProfileEditEmailViewModel>(singletonCImpl, this, 80)
      profileInformationViewModelProvider = SwitchingProvider<ProfileInformationViewModel>(singletonCImpl, this, 81)
      profileSecurityViewModelProvider = SwitchingProvider<ProfileSecurityViewModel>(singletonCImpl, this, 82)
      profileSettingsViewModelProvider = SwitchingProvider<ProfileSettingsViewModel>(singletonCImpl, this, 83)
      promoOfferViewModelProvider = SwitchingProvider<PromoOfferViewModel>(singletonCImpl, this, 84)
      pushProvisioningViewModelProvider = SwitchingProvider<PushProvisioningViewModel>(singletonCImpl, this, 85)
      recapOfferViewModelProvider = SwitchingProvider<RecapOfferViewModel>(singletonCImpl, this, 86)
      registrationChoiceOfOffersViewModelProvider = SwitchingProvider<RegistrationChoiceOfOffersViewModel>(singletonCImpl, this, 87)
      registrationViewModelProvider = SwitchingProvider<RegistrationViewModel>(singletonCImpl, this, 88)
      renewableLoanViewModelProvider = SwitchingProvider<RenewableLoanViewModel>(singletonCImpl, this, 89)
      savingAccountDetailViewModelProvider = SwitchingProvider<SavingAccountDetailViewModel>(singletonCImpl, this, 90)
      savingTimelineViewModelProvider = SwitchingProvider<SavingTimelineViewModel>(singletonCImpl, this, 91)
      savingsCharacteristicsViewModelProvider = SwitchingProvider<SavingsCharacteristicsViewModel>(singletonCImpl, this, 92)
      savingsClosureInformationViewModelProvider = SwitchingProvider<SavingsClosureInformationViewModel>(singletonCImpl, this, 93)
      savingsDashboardViewModelProvider = SwitchingProvider<SavingsDashboardViewModel>(singletonCImpl, this, 94)
      savingsFirstDepositViewModelProvider = SwitchingProvider<SavingsFirstDepositViewModel>(singletonCImpl, this, 95)
      savingsProductListViewModelProvider = SwitchingProvider<SavingsProductListViewModel>(singletonCImpl, this, 96)
      savingsSynthesisViewModelProvider = SwitchingProvider<SavingsSynthesisViewModel>(singletonCImpl, this, 97)
      savingsTaxExemptionViewModelProvider = SwitchingProvider<SavingsTaxExemptionViewModel>(singletonCImpl, this, 98)
      savingsTransactionViewModelProvider = SwitchingProvider<SavingsTransactionViewModel>(singletonCImpl, this, 99)
      sendClaimViewModelProvider = SwitchingProvider<SendClaimViewModel>(singletonCImpl, this, 100)
      serviceAvailabilityViewModelProvider = SwitchingProvider<ServiceAvailabilityViewModel>(singletonCImpl, this, 101)
      settingsCardViewModelProvider = SwitchingProvider<SettingsCardViewModel>(singletonCImpl, this, 102)
      sharedTransferViewModelProvider = SwitchingProvider<SharedTransferViewModel>(singletonCImpl, this, 103)
      subscriptionConfirmationViewModelProvider = SwitchingProvider<SubscriptionConfirmationViewModel>(singletonCImpl, this, 104)
      summaryViewModelProvider = SwitchingProvider<SummaryViewModel>(singletonCImpl, this, 105)
      switchUserViewModelProvider = SwitchingProvider<SwitchUserViewModel>(singletonCImpl, this, 106)
      termsPrivacyViewModelProvider = SwitchingProvider<TermsPrivacyViewModel>(singletonCImpl, this, 107)
      transactionContestViewModelProvider = SwitchingProvider<TransactionContestViewModel>(singletonCImpl, this, 108)
      transactionDetailViewModelProvider = SwitchingProvider<TransactionDetailViewModel>(singletonCImpl, this, 109)
      transfersViewModelProvider = SwitchingProvider<TransfersViewModel>(singletonCImpl, this, 110)
      verifySecurityQuestionsViewModelProvider = SwitchingProvider<VerifySecurityQuestionsViewModel>(singletonCImpl, this, 111)
    }

    /**
     * New remote repository per call over the shared bank-account service and apiRequestManager,
     * used by the account detail, RIB, statement, mobility and card-offer use cases.
     */
    fun accountDetailRemoteRepository(): AccountDetailRemoteRepository {
      val apiRequestManager = singletonCImpl.apiRequestManager.get()
      return AccountDetailRemoteRepository(singletonCImpl.bankAccountService.get(),
          apiRequestManager)
    }

    /**
     * New repository per call, so the read and update card-limit use cases each get their own.
     */
    fun cardLimitsRemoteRepository(): CardLimitsRemoteRepository {
      return CardLimitsRemoteRepository(singletonCImpl.cardActionsApiService.get(),
          singletonCImpl.sensitiveCardApiService.get(), singletonCImpl.apiRequestManager.get())
    }

    /**
     * Holds the root component and this ViewModelCImpl; view models receive the latter's
     * savedStateHandle, so each sees the handle of the component that created it.
     */
    class SwitchingProvider<T>(
      val singletonCImpl: SingletonCImpl,
      val viewModelCImpl: ViewModelCImpl,
      val id: Int
    ) : Provider<T> {

      /**
       * Like the root's provider, this casts without a check and caches nothing: every call builds
       * the view model and its use cases anew.
       */
      override fun get(): T {
        // Ids are grouped by hundreds; each group has its own switch.
        val i = id / 100
        // For id 105, i is 1 and the first switch builds SummaryViewModel; for id 42, i is 0 and
        // control skips to the second switch; for id 250, i is 2 and AssertionError(250) is
        // thrown.
        if (i != 0) {
          // Only hundreds digits 0 and 1 occur, since the highest id is 111.
          if (i != 1) {
            throw AssertionError(id)
          }
          // Only ids 100 to 199 reach this switch, so its else branch is taken for 112 to 199.
          when (id) {
            100 -> {
              val getLocalUserUseCase = singletonCImpl.createGetLocalUserUseCase()
              return SendClaimViewModel(getLocalUserUseCase) as T
            }
            101 -> {
              val getServiceAvailabilityDetailsUseCase =
                  GetServiceAvailabilityDetailsUseCase(viewModelCImpl.singletonCImpl.firebaseAvailabilityRepository.get())
              return ServiceAvailabilityViewModel(getServiceAvailabilityDetailsUseCase) as T
            }
            102 -> {
              // Three NFC use cases, each over a separate NfcCardRemoteRepositoryImpl.
              val nfcCardUseCase =
                  NfcCardUseCase(SingletonCImpl.createNfcCardRemoteRepository(viewModelCImpl.singletonCImpl))
              val unlockNfcCardUseCase =
                  UnlockNfcCardUseCase(SingletonCImpl.createNfcCardRemoteRepository(viewModelCImpl.singletonCImpl))
              val lockNfcCardUseCase =
                  LockNfcCardUseCase(SingletonCImpl.createNfcCardRemoteRepository(viewModelCImpl.singletonCImpl))
              // The view model receives this component's handle itself, not a copy.
              val saveStateHandle = viewModelCImpl.savedStateHandle
              val logger = singletonCImpl.appLogger.get()
              return SettingsCardViewModel(nfcCardUseCase, unlockNfcCardUseCase, lockNfcCardUseCase,
                  saveStateHandle, logger) as T
            }
            103 -> {
              return SharedTransferViewModel() as T
            }
            104 -> {
              val getSubscriptionConfirmationUseCase =
                  GetSubscriptionConfirmationUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))
              val getLocalUserUseCase = singletonCImpl.createGetLocalUserUseCase()
              // Each featureFlagUseCase call creates a new GetFeatureFlagUseCase over the one
              // remote-config repository.
              val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
              // The locale here is read on each view-model creation, unlike the cached date
              // formatters.
              val locale = AppModule_ProvideLocaleFactory.provideLocale()
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              return SubscriptionConfirmationViewModel(getSubscriptionConfirmationUseCase,
                  getLocalUserUseCase, featureFlagUseCase, locale, analyticsTracker) as T
            }
            105 -> {
              // Two PaymentRepositoryImpl and three SensitivePaymentRepositoryImpl objects are
              // created for this one view model; they share the singleton services, requester,
              // data store and gson.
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
              // The same authenticator singleton that AddBeneficiaryViewModel and HomeViewModel
              // receive.
              val strongCustomerAuthenticator = singletonCImpl.strongCustomerAuthenticator.get()
              val logger = singletonCImpl.appLogger.get()
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              return SummaryViewModel(getInstantPaymentEligibilityUseCase, confirmTransferUseCase,
                  getTransferPayloadUseCase, getEncryptedPayloadUseCase,
                  confirmSensitiveTransferUseCase, incrementOperationsCountUseCase,
                  strongCustomerAuthenticator, logger, analyticsTracker) as T
            }
            106 -> {
              // Debug calls use the API-key client, while JWT-token calls use the authenticated
              // client.
              val debugRepository =
                  DebugRepositoryImpl(viewModelCImpl.singletonCImpl.debugApiService.get(),
                  viewModelCImpl.singletonCImpl.jwtTokenApiService.get(),
                  viewModelCImpl.singletonCImpl.deviceIdRepository.get(),
                  viewModelCImpl.singletonCImpl.apiRequester.get(),
                  viewModelCImpl.singletonCImpl.getScaKeyRepository())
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
              // CreateUserUseCase gets a new user repository, which builds its own SCA key
              // repository.
              val createUserUseCase =
                  CreateUserUseCase(SingletonCImpl.createUserRepository(viewModelCImpl.singletonCImpl),
                  viewModelCImpl.singletonCImpl.localUserRepository.get())
              // PasscodesValidatorUseCase takes no dependencies and is created anew for each view
              // model.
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
            107 -> {
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              val logger = singletonCImpl.appLogger.get()
              val dispatcherProvider = DefaultDispatcherProvider()
              // Cached per ViewModelCImpl through id 51, unlike everything else built in this
              // case.
              val iDVerificationManager = viewModelCImpl.idVerificationManagerImplProvider.get()
              val createApplicantIdentUseCase =
                  CreateApplicantIdentUseCase(viewModelCImpl.singletonCImpl.apiRequestManager.get(),
                  SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
              return TermsPrivacyViewModel(analyticsTracker, logger, dispatcherProvider,
                  iDVerificationManager, createApplicantIdentUseCase) as T
            }
            108 -> {
              // The account number is read from the secured store.
              val getLocalAccountNumberUseCase =
                  GetLocalAccountNumberUseCase(viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
              val apiRequestManager = viewModelCImpl.singletonCImpl.apiRequestManager.get()
              val retrieveRemoteConfigUseCase =
                  RetrieveRemoteConfigUseCase(RemoteConfigRemoteRepository(viewModelCImpl.singletonCImpl.bankAccountService.get(),
                  apiRequestManager))
              val appConfig = singletonCImpl.appConfig.get()
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              return TransactionContestViewModel(getLocalAccountNumberUseCase,
                  retrieveRemoteConfigUseCase, appConfig, analyticsTracker) as T
            }
            109 -> {
              val apiRequestManager = viewModelCImpl.singletonCImpl.apiRequestManager.get()
              val timelineEventsRemoteRepository =
                  TimelineEventsRemoteRepository(viewModelCImpl.singletonCImpl.bankAccountService.get(),
                  apiRequestManager)
              val retrieveTransactionDetailUseCase =
                  RetrieveTransactionDetailUseCase(timelineEventsRemoteRepository,
                  viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
              // A new WeBankDateFormatter per view model, around the eleven cached formatters.
              val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
              // The zone offset comes from the module's static method, read at creation.
              val zoneOffset = AppModule.provideZoneOffset()
              return TransactionDetailViewModel(retrieveTransactionDetailUseCase, dateFormatter,
                  zoneOffset) as T
            }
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
            111 -> {
              val logger = singletonCImpl.appLogger.get()
              val analyticsTracker = singletonCImpl.analyticsTracker.get()
              // Both recovery use cases get separate recovery repositories and share the local
              // user repository.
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
        when (id) {
          0 -> {
            // Both TPP consent use cases wrap their own TPPConsentRemoteRepository over the same
            // service and manager.
            val retrieveTppConsentUseCase = ViewModelCImpl.retrieveTppConsentUseCase(viewModelCImpl)
            val updateTPPConsentStatusUseCase =
                ViewModelCImpl.updateTPPConsentStatusUseCase(viewModelCImpl)
            // accessDeeplinkRouter(...).get() and singletonCImpl.deeplinkRouter.get() return the
            // same singleton; both styles appear in this switch.
            val deeplinkRouter = SingletonCImpl.accessDeeplinkRouter(singletonCImpl).get()
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return AccessTTPViewModel(retrieveTppConsentUseCase,
                updateTPPConsentStatusUseCase, deeplinkRouter, dateFormatter, saveStateHandle) as
                T
          }
          1 -> {
            // A fresh RemoteConfigRemoteRepository over the bank-account service, as in
            // TransactionContestViewModel.
            val apiRequestManager = viewModelCImpl.singletonCImpl.apiRequestManager.get()
            val retrieveRemoteConfigUseCase =
                RetrieveRemoteConfigUseCase(RemoteConfigRemoteRepository(viewModelCImpl.singletonCImpl.bankAccountService.get(),
                apiRequestManager))
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AccountClosureViewModel(retrieveRemoteConfigUseCase, appConfig, analyticsTracker)
                as T
          }
          2 -> {
            val biometricProvider = SingletonCImpl.accessBiometricProvider(singletonCImpl).get()
            val validatePasscodeUseCase = ViewModelCImpl.validatePasscodeUseCase(viewModelCImpl)
            val startLivenessUseCase = ViewModelCImpl.startLivenessUseCase(viewModelCImpl)
            val verifyLivenessCheckUseCase = ViewModelCImpl.verifyLivenessCheckUseCase(viewModelCImpl)
            // Updates go through a new authentication repository plus the shared local user and
            // token repositories.
            val updateUserNewDeviceUseCase = ViewModelCImpl.updateUserNewDeviceUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val getNonBiometricAccountRecoveryStatusUseCase =
                ViewModelCImpl.getNonBiometricAccountRecoveryStatusUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            // Eleven arguments; the passcode, two liveness and recovery-status use cases each
            // created their own RecoveryRepositoryImpl.
            return AccountRecoveryNewDeviceViewModel(biometricProvider, validatePasscodeUseCase,
                startLivenessUseCase, verifyLivenessCheckUseCase, updateUserNewDeviceUseCase,
                featureFlagUseCase, getNonBiometricAccountRecoveryStatusUseCase, analyticsTracker,
                appConfig, logger, saveStateHandle) as
                T
          }
          3 -> {
            val biometricProvider = SingletonCImpl.accessBiometricProvider(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val updateUserPasscodeUseCase = ViewModelCImpl.updateUserPasscodeUseCase(viewModelCImpl)
            return AccountRecoveryViewModel(biometricProvider, logger, analyticsTracker,
                updateUserPasscodeUseCase) as T
          }
          4 -> {
            // Timeline events come from the bank-account service and the secured store.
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
          5 -> {
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            // IBAN reachability uses the payment repository, while adding a beneficiary and
            // encrypting its payload use sensitive payment repositories on the plain client.
            val checkIbanReachabilityUseCase =
                ViewModelCImpl.checkIbanReachabilityUseCase(viewModelCImpl)
            val addBeneficiaryUseCase = ViewModelCImpl.addBeneficiaryUseCase(viewModelCImpl)
            // GetBeneficiaryMappingUseCase has no dependencies.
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
          6 -> {
            // The enrollment check, enrollment and timestamp use cases all reach the one wallet
            // verification repository singleton.
            val checkWalletTokenEnrollmentUseCase =
                CheckWalletTokenEnrollmentUseCase(viewModelCImpl.singletonCImpl.walletCardVerificationRepository.get())
            val enrollWalletTokenUseCase = ViewModelCImpl.enrollWalletTokenUseCase(viewModelCImpl)
            val storeTokenTimestampUseCase = ViewModelCImpl.storeTokenTimestampUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            // TapAndPayClient is rebuilt each time from the application context and logger.
            val tapAndPayClient = ViewModelCImpl.tapAndPayClient(viewModelCImpl)
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return AddExternalWalletCardViewModel(checkWalletTokenEnrollmentUseCase,
                enrollWalletTokenUseCase, storeTokenTimestampUseCase, logger, dateFormatter,
                tapAndPayClient, saveStateHandle) as T
          }
          // Ids 7 to 13, 15, 18, 39, 49, 68 and 69 build view models whose only dependency is the
          // analytics tracker.
          7 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationActivitySectorViewModel(analyticsTracker) as T
          }
          8 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationCoverViewModel(analyticsTracker) as T
          }
          9 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationJobTitleViewModel(analyticsTracker) as T
          }
          10 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationNationalitiesViewModel(analyticsTracker) as T
          }
          11 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationProfessionalSituationViewModel(analyticsTracker) as T
          }
          12 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationRealEstateOwnerViewModel(analyticsTracker) as T
          }
          13 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationSavingsViewModel(analyticsTracker) as T
          }
          14 -> {
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            // Commune lookups use GeoGovRemoteRepository over the geoGov service on the plain
            // client; the manager goes to the use case, not to the repository.
            val retrieveGeoGovCommunesUseCase =
                RetrieveGeoGovCommunesUseCase(viewModelCImpl.singletonCImpl.apiRequestManager.get(),
                GeoGovRemoteRepository(viewModelCImpl.singletonCImpl.geoGovApiService.get()))
            return AdditionalInformationTaxResidenceCityViewModel(logger, analyticsTracker,
                retrieveGeoGovCommunesUseCase) as T
          }
          15 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationTaxResidenceViewModel(analyticsTracker) as T
          }
          16 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val appLogger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return AdditionalInformationUSTaxpayerViewModel(analyticsTracker, appLogger) as T
          }
          17 -> {
            // Nationalities come from a new NationalitiesLocalRepository.
            val nationalitiesUseCase = ViewModelCImpl.nationalitiesUseCase(viewModelCImpl)
            val updateApplicantFinancialInformationUseCase =
                ViewModelCImpl.updateApplicantFinancialInformationUseCase(viewModelCImpl)
            val appLogger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return AdditionalInformationViewModel(nationalitiesUseCase,
                updateApplicantFinancialInformationUseCase, appLogger, saveStateHandle) as T
          }
          18 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return AdditionalInformationYearlyIncomeViewModel(analyticsTracker) as T
          }
          19 -> {
            // Both unsigned-document use cases get their own applicant and cache-file
            // repositories.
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
          20 -> {
            // The balance is read through BalanceRemoteRepository and the secured store.
            val retrieveCurrentAccountBalanceUseCase =
                ViewModelCImpl.retrieveCurrentAccountBalanceUseCase(viewModelCImpl)
            val getCardStatusUseCase = ViewModelCImpl.getCardStatusUseCase(viewModelCImpl)
            val localIbanUseCase = ViewModelCImpl.localIbanUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return BalanceAndCardViewModel(retrieveCurrentAccountBalanceUseCase, getCardStatusUseCase,
                localIbanUseCase, analyticsTracker) as T
          }
          21 -> {
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val retrieveCurrentAccountUseCase =
                ViewModelCImpl.retrieveCurrentAccountUseCase(viewModelCImpl)
            val storeIbanDiscoverButtonClickActionUseCase =
                ViewModelCImpl.storeIbanDiscoverButtonClickActionUseCase(viewModelCImpl)
            val getApplicantSummaryUseCase =
                GetApplicantSummaryUseCase(SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
            // uploadDocumentManager returns a DownloadDocumentsManager built on the document
            // service and apiRequester.
            val uploadDocumentManager = ViewModelCImpl.uploadDocumentManager(viewModelCImpl)
            // Live chat is the LiveChatProvider singleton of id 53.
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val getDocumentUploadedUseCase = ViewModelCImpl.getDocumentUploadedUseCase(viewModelCImpl)
            // ForceRefreshTokenUseCase reaches the same TokenRefresher singleton that
            // RequestAuthenticator uses.
            val forceRefreshTokenUseCase = ViewModelCImpl.forceRefreshTokenUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return BankAccountCreationViewModel(appConfig, retrieveCurrentAccountUseCase,
                storeIbanDiscoverButtonClickActionUseCase, getApplicantSummaryUseCase,
                uploadDocumentManager, appLiveChat, getDocumentUploadedUseCase,
                forceRefreshTokenUseCase, analyticsTracker) as T
          }
          22 -> {
            // Both savings use cases receive separate SavingsRepositoryImpl instances.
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
          23 -> {
            val getBeneficiaryUseCase = ViewModelCImpl.getBeneficiaryUseCase(viewModelCImpl)
            val deleteBeneficiaryUseCase = ViewModelCImpl.deleteBeneficiaryUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val incrementOperationsCountUseCase =
                IncrementOperationsCountUseCase(viewModelCImpl.singletonCImpl.storeDataSource.get())
            // ShouldShowInAppReviewUseCase reads the data store and the feature flags.
            val shouldShowInAppReviewUseCase =
                ViewModelCImpl.shouldShowInAppReviewUseCase(viewModelCImpl)
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return BeneficiariesViewModel(getBeneficiaryUseCase, deleteBeneficiaryUseCase,
                analyticsTracker, incrementOperationsCountUseCase, shouldShowInAppReviewUseCase,
                saveStateHandle) as T
          }
          24 -> {
            val blockCardUseCase = ViewModelCImpl.blockCardUseCase(viewModelCImpl)
            val savedStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return BlockCardViewModel(blockCardUseCase, savedStateHandle, logger) as T
          }
          25 -> {
            // The insurance-details and PDF use cases each get their own credit partner
            // repository.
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
          26 -> {
            // The reset goes to the shared session timer.
            val resetSessionDurationUseCase =
                ResetSessionDurationUseCase(viewModelCImpl.singletonCImpl.sessionTimerHandler.get())
            return CardInsuranceServicesViewModel(resetSessionDurationUseCase) as T
          }
          27 -> {
            val cardLimitsUseCase = ViewModelCImpl.getCardLimitsUseCase(viewModelCImpl)
            val updateCardLimitsUseCase = ViewModelCImpl.updateCardLimitsUseCase(viewModelCImpl)
            val savedStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val appLogger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return CardLimitsViewModel(cardLimitsUseCase, updateCardLimitsUseCase, savedStateHandle,
                appLogger) as T
          }
          28 -> {
            // A new HtmlParser comes with each SensitiveDataCardRemoteRepository.
            val getConfidentialCardDataUseCase =
                ViewModelCImpl.getConfidentialCardDataUseCase(viewModelCImpl)
            return CardSensitiveActionsViewModel(getConfidentialCardDataUseCase) as T
          }
          29 -> {
            // Card status reads the authenticated card service, apiRequestManager, the secured
            // store and the feature flags.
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
          30 -> {
            // Validation and refusal go through different services: validation on the plain
            // sensitive card service, refusal on the authenticated card-actions service.
            val transactionsListCardUseCase = ViewModelCImpl.transactionsListCardUseCase(viewModelCImpl)
            val refuseTransactionUseCase = ViewModelCImpl.refuseTransactionUseCase(viewModelCImpl)
            val validateTransactionUseCase = ViewModelCImpl.validateTransactionUseCase(viewModelCImpl)
            val dateFormatter = ViewModelCImpl.dateFormatter(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return CardTransactionViewModel(transactionsListCardUseCase, refuseTransactionUseCase,
                validateTransactionUseCase, dateFormatter, logger) as T
          }
          31 -> {
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            // CGU document fetching uses new applicant and cache-file repositories, while signing
            // state goes to the cguDocumentRepository singleton.
            val applicantCguDocumentUseCase = ViewModelCImpl.applicantCguDocumentUseCase(viewModelCImpl)
            val setCGUSignedUseCase = ViewModelCImpl.setCGUSignedUseCase(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            return CguConsentViewModel(logger, applicantCguDocumentUseCase, setCGUSignedUseCase,
                appConfig) as T
          }
          // Of the four change-offer use cases, two get new ChangeOfferRemoteRepository and
          // CacheFileRepositoryImpl pairs and two get a repository only.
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
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            // ChangeOfferContractSignatureViewModel takes eight positional arguments.
            return ChangeOfferContractSignatureViewModel(customerNewContractUnsignedDocumentUriUseCase,
                getCustomerESigningDocumentUriUseCase, changerOfferStartSigningContractUseCase,
                changerOfferConsentSigningContractUseCase, appLiveChat, appConfig,
                saveStateHandle, analyticsTracker) as T
          }
          33 -> {
            // Shares its repository with SaveSelectedOfferUseCase.
            val getSavedSelectedOfferUseCase =
                GetSavedSelectedOfferUseCase(viewModelCImpl.singletonCImpl.choiceOfOfferLocalRepository.get())
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ChoiceOfOffersConfirmationViewModel(getSavedSelectedOfferUseCase,
                analyticsTracker) as T
          }
          34 -> {
            val getInternalAccountsUseCase =
                GetInternalAccountsUseCase(SingletonCImpl.createPaymentRepository(viewModelCImpl.singletonCImpl))
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return ChooseAccountsViewModel(getInternalAccountsUseCase, saveStateHandle) as T
          }
          35 -> {
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            // The FAQ URL and feature flags share the remote-config repository; the user role is
            // read with a new DecodeJwtTokenRepositoryImpl over the shared token repository.
            val getFaqUrlUseCase =
                GetFaqUrlUseCase(viewModelCImpl.singletonCImpl.firebaseFeatureFlagsRepository.get())
            val getUserRoleUseCase =
                GetUserRoleUseCase(singletonCImpl.userTokenRepository.get(),
                DecodeJwtTokenRepositoryImpl(singletonCImpl.gson.get()))
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ClientServiceViewModel(appLiveChat, featureFlagUseCase, getFaqUrlUseCase,
                getUserRoleUseCase, analyticsTracker) as T
          }
          36 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            // Both consent use cases wrap their own CommunicationConsentRepositoryImpl.
            val getUserConsentsPreferencesUseCase =
                ViewModelCImpl.getUserConsentsPreferencesUseCase(viewModelCImpl)
            val saveUserConsentsPreferencesUseCase =
                ViewModelCImpl.saveUserConsentsPreferencesUseCase(viewModelCImpl)
            return CommercialConsentViewModel(analyticsTracker, getUserConsentsPreferencesUseCase,
                saveUserConsentsPreferencesUseCase) as T
          }
          37 -> {
            val passcodesValidatorUseCase = PasscodesValidatorUseCase()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            return ConfirmNewPasscodeRecoveryViewModel(passcodesValidatorUseCase, analyticsTracker,
                saveStateHandle) as T
          }
          38 -> {
            // retrieveCardOfferUseCase builds its own AccountDetailRemoteRepository.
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
          39 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ConfirmationViewModel(analyticsTracker) as T
          }
          40 -> {
            // ConfirmationViewModels in the savings package is a different class from
            // ConfirmationViewModel (id 39) in the payment package.
            val activateSaveAccountUseCase = ViewModelCImpl.activateSaveAccountUseCase(viewModelCImpl)
            val savedStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val tracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            return ConfirmationViewModels(activateSaveAccountUseCase, savedStateHandle, tracker,
                navigator) as T
          }
          41 -> {
            // Three credit-side use cases each create a credit partner repository.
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
          42 -> {
            // The account detail, RIB file and statement file use cases each call
            // accountDetailRemoteRepository(), which builds a new repository every time.
            val retrieveAccountDetailUseCase =
                RetrieveAccountDetailUseCase(viewModelCImpl.accountDetailRemoteRepository(),
                viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
            val retrieveAccountStatementUseCase =
                ViewModelCImpl.retrieveAccountStatementUseCase(viewModelCImpl)
            val retrieveAccountRibFileUseCase =
                RetrieveAccountRibFileUseCase(viewModelCImpl.accountDetailRemoteRepository(),
                viewModelCImpl.singletonCImpl.storeSecuredDataSource.get())
            val retrieveStatementFileUseCase = ViewModelCImpl.retrieveStatementFileUseCase(viewModelCImpl)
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
            // Fourteen positional arguments, in constructor order.
            return CurrentAccountDetailViewModel(retrieveAccountDetailUseCase,
                retrieveAccountStatementUseCase, retrieveAccountRibFileUseCase,
                retrieveStatementFileUseCase, getInterestsUseCase, getAffectedPromotionUseCase,
                saveLocalAccountNumberUseCase, retrieveCardOfferUseCase, featureFlagUseCase,
                dateFormatter, appConfig, locale, saveStateHandle, analyticsTracker) as T
          }
          43 -> {
            // Proof of residence shares documentUploadedIdRepository with
            // GetDocumentUploadedUseCase.
            val proofOfResidenceUseCase = ViewModelCImpl.proofOfResidenceUseCase(viewModelCImpl)
            // fileInfo wraps a new CacheFileRepositoryImpl.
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
          44 -> {
            val submitApplicantUseCase = ViewModelCImpl.submitApplicantUseCase(viewModelCImpl)
            val getApplicantUseCase =
                GetApplicantUseCase(viewModelCImpl.singletonCImpl.apiRequestManager.get(),
                SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
            val getApplicantSummaryUseCase =
                GetApplicantSummaryUseCase(SingletonCImpl.createApplicantRemoteRepository(viewModelCImpl.singletonCImpl))
            val nationalitiesUseCase = ViewModelCImpl.nationalitiesUseCase(viewModelCImpl)
            val updateApplicantUseCase = ViewModelCImpl.updateApplicantUseCase(viewModelCImpl)
            val retrieveGeoGovCommunesUseCase =
                RetrieveGeoGovCommunesUseCase(viewModelCImpl.singletonCImpl.apiRequestManager.get(),
                GeoGovRemoteRepository(viewModelCImpl.singletonCImpl.geoGovApiService.get()))
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val getCardOffersUseCase =
                GetCardOffersUseCase(viewModelCImpl.singletonCImpl.choiceOfOfferLocalRepository.get())
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveLocalUserUseCase = ViewModelCImpl.saveLocalUserUseCase(viewModelCImpl)
            val getRetractionDocumentUseCase = ViewModelCImpl.getRetractionDocumentUseCase(viewModelCImpl)
            val isFirstLoginUseCase = ViewModelCImpl.isFirstLoginUseCase(viewModelCImpl)
            // Fourteen arguments; five of these use cases built separate applicant repositories.
            return DataReviewViewModel(submitApplicantUseCase, getApplicantUseCase,
                getApplicantSummaryUseCase, nationalitiesUseCase, updateApplicantUseCase,
                retrieveGeoGovCommunesUseCase, featureFlagUseCase, getCardOffersUseCase, appConfig,
                logger, analyticsTracker, saveLocalUserUseCase, getRetractionDocumentUseCase,
                isFirstLoginUseCase) as T
          }
          45 -> {
            val getCardOffersUseCase =
                GetCardOffersUseCase(viewModelCImpl.singletonCImpl.choiceOfOfferLocalRepository.get())
            // The pricing URI combines the feature flags with the FileDownloader singleton.
            val getPricingDocumentUriUseCase = ViewModelCImpl.getPricingDocumentUriUseCase(viewModelCImpl)
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return DisplayOfferViewModel(getCardOffersUseCase, getPricingDocumentUriUseCase,
                appLiveChat, appConfig, saveStateHandle, analyticsTracker) as T
          }
          46 -> {
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            // Needs only the handle.
            return DisplayPinCodeInAppViewModel(saveStateHandle) as T
          }
          47 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            // The date-range and amount-state use cases take no dependencies.
            val allowedDateRangeUseCase = GetAllowedDateRangeUseCase()
            val amountStateUseCase = GetAmountStateUseCase()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            return FillTransferInformationViewModel(analyticsTracker, allowedDateRangeUseCase,
                amountStateUseCase, featureFlagUseCase) as T
          }
          48 -> {
            // Upgrade details come from firebaseAvailabilityRepository.
            val getUpgradeDetailsUseCase = ViewModelCImpl.getUpgradeDetailsUseCase(viewModelCImpl)
            return ForceUpgradeViewModel(getUpgradeDetailsUseCase) as T
          }
          49 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ForgotPasscodeViewModel(analyticsTracker) as T
          }
          50 -> {
            // The same IDVerificationManagerImpl that TermsPrivacyViewModel gets from this
            // component, through the cached provider.
            val iDVerificationManager =
                ViewModelCImpl.accessIDVerificationManagerImplProvider(viewModelCImpl).get()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val fetchAndActivateRemoteConfigUseCase =
                ViewModelCImpl.fetchAndActivateRemoteConfigUseCase(viewModelCImpl)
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
            // HomeViewModel, LandingPageViewModel and ProfileSettingsViewModel each receive their
            // own LogoutUserUseCase object.
            val logoutUserUseCase = ViewModelCImpl.logoutUserUseCase(viewModelCImpl)
            val memoryAnalyserEnabler = SingletonCImpl.accessMemoryAnalyserEnabler(singletonCImpl).get()
            // DeviceChecker gets a new DeviceInformationImpl.
            val deviceChecker = ViewModelCImpl.deviceChecker(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val inactiveSessionEventUseCase = ViewModelCImpl.inactiveSessionEventUseCase(viewModelCImpl)
            // Seventeen arguments, in constructor order.
            return HomeViewModel(iDVerificationManager, featureFlagUseCase,
                fetchAndActivateRemoteConfigUseCase, getLocalUserUseCase, biometricProvider,
                strongCustomerAuthenticator, logger, analyticsTracker, deeplinkRouter, gson,
                storeWalletCardInformationUseCase, logoutUserUseCase, memoryAnalyserEnabler,
                deviceChecker, appConfig, navigator, inactiveSessionEventUseCase) as T
          }
          51 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val appLogger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            // Reached only through idVerificationManagerImplProvider, so this case runs once per
            // ViewModelCImpl.
            return IDVerificationManagerImpl(analyticsTracker, appLogger) as T
          }
          52 -> {
            val createApplicantAltIdentUseCase =
                ViewModelCImpl.createApplicantAltIdentUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return IdVerificationAltViewModel(createApplicantAltIdentUseCase, logger, appConfig,
                analyticsTracker) as T
          }
          53 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val dispatcherProvider = DefaultDispatcherProvider()
            val requestOTPUseCase = ViewModelCImpl.requestOTPUseCase(viewModelCImpl)
            val validateOTPCodeUseCase = ViewModelCImpl.validateOTPCodeUseCase(viewModelCImpl)
            // A new OptCountDownTimer per view model.
            val optCountDownTimer = OptCountDownTimer()
            val retrieveUserPhoneNumberUseCase =
                RetrieveUserPhoneNumberUseCase(viewModelCImpl.singletonCImpl.phoneNumberRepository.get())
            // A new PhoneUtilsImpl on each call.
            val phoneUtils = SingletonCImpl.createPhoneUtils(singletonCImpl)
            return IdVerificationPhoneNumberOTPViewModel(analyticsTracker, logger, dispatcherProvider,
                requestOTPUseCase, validateOTPCodeUseCase, optCountDownTimer,
                retrieveUserPhoneNumberUseCase, phoneUtils) as T
          }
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
          55 -> {
            val retrieveMobilityContextUseCase =
                ViewModelCImpl.retrieveMobilityContextUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return InboundMobilityViewModel(retrieveMobilityContextUseCase, analyticsTracker) as T
          }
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
          58 -> {
            val insuranceSynthesisUseCase = ViewModelCImpl.insuranceSynthesisUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return InsuranceSynthesisViewModel(insuranceSynthesisUseCase, featureFlagUseCase,
                analyticsTracker) as T
          }
          59 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            return JourneySummaryViewModel(analyticsTracker, featureFlagUseCase) as T
          }
          60 -> {
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            // GetUserUseCase gets a fresh user repository and thus a fresh SCA key repository.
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
            // Login is the AuthenticatorImpl of id 68, not the one behind
            // strongCustomerAuthenticator.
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
          61 -> {
            val lockCardUseCase = ViewModelCImpl.lockCardUseCase(viewModelCImpl)
            val unLockCardUseCase = ViewModelCImpl.unLockCardUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return LockCardViewModel(lockCardUseCase, unLockCardUseCase, logger) as T
          }
          62 -> {
            val getLocalUserUseCase = SingletonCImpl.getLocalUserUseCase(singletonCImpl)
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val deeplinkRouter = SingletonCImpl.accessDeeplinkRouter(singletonCImpl).get()
            // FirebaseMessagingTokenClient is rebuilt, with its register-token use case, for each
            // view model.
            val firebaseMessagingTokenClient =
                ViewModelCImpl.firebaseMessagingTokenClient(viewModelCImpl)
            val transactionsListCardUseCase = ViewModelCImpl.transactionsListCardUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val tapAndPayClient = ViewModelCImpl.tapAndPayClient(viewModelCImpl)
            val getStoredWalletCardInformationUseCase =
                ViewModelCImpl.getStoredWalletCardInformationUseCase(viewModelCImpl)
            // The timestamp-validity check has no dependencies.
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
          63 -> {
            val getCreditPartnerInformationUseCase =
                GetCreditPartnerInformationUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))
            val resetSessionDurationUseCase =
                ResetSessionDurationUseCase(viewModelCImpl.singletonCImpl.sessionTimerHandler.get())
            return ManageInsuranceViewModel(getCreditPartnerInformationUseCase,
                resetSessionDurationUseCase) as T
          }
          64 -> {
            val getMandateByIdUseCase = ViewModelCImpl.getMandateByIdUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return MandateDetailsViewModel(getMandateByIdUseCase, logger, saveStateHandle,
                analyticsTracker) as T
          }
          65 -> {
            val getSubscribedInsuranceProductsUseCase =
                GetSubscribedInsuranceProductsUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))
            return MyProductsViewModel(getSubscribedInsuranceProductsUseCase) as T
          }
          66 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val passcodesValidatorUseCase = PasscodesValidatorUseCase()
            return NewPasscodeRecoveryViewModel(analyticsTracker, passcodesValidatorUseCase) as T
          }
          67 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val dispatcherProvider = DefaultDispatcherProvider()
            val validateNonBiometricAccountRecoveryOtpUseCase =
                ViewModelCImpl.validateNonBiometricAccountRecoveryOtpUseCase(viewModelCImpl)
            return NonBiometricRecoveryOtpVerificationViewModel(analyticsTracker, logger,
                dispatcherProvider, validateNonBiometricAccountRecoveryOtpUseCase) as T
          }
          68 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return NonBiometricVerificationCodeSentViewModel(analyticsTracker) as T
          }
          69 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return NonBiometricVerificationCoverViewModel(analyticsTracker) as T
          }
          70 -> {
            val getRemoteFileDocumentUseCase =
                GetRemoteFileDocumentUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            return NoticeViewModel(getRemoteFileDocumentUseCase, analyticsTracker, saveStateHandle,
                navigator) as T
          }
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
          72 -> {
            // Dashboard content combines last-transfer beneficiaries, in-app review and two
            // feature-flag use cases.
            val getPaymentDashboardContentUseCase =
                ViewModelCImpl.getPaymentDashboardContentUseCase(viewModelCImpl)
            val getInternalAccountsUseCase =
                GetInternalAccountsUseCase(SingletonCImpl.createPaymentRepository(viewModelCImpl.singletonCImpl))
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return PaymentDashboardViewModel(getPaymentDashboardContentUseCase,
                getInternalAccountsUseCase, analyticsTracker) as T
          }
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
          74 -> {
            val personalLoanSynthesisUseCase = ViewModelCImpl.personalLoanSynthesisUseCase(viewModelCImpl)
            return PersonalLoansSynthesisViewModel(personalLoanSynthesisUseCase) as T
          }
          75 -> {
            val retrievePinCodeInAppUseCase = ViewModelCImpl.retrievePinCodeInAppUseCase(viewModelCImpl)
            // PinCodeInAppProvider is built from the context and logger, anew each time.
            val pinCodeInAppProvider = ViewModelCImpl.pinCodeInAppProvider(viewModelCImpl)
            return PinCodeViewModel(retrievePinCodeInAppUseCase, pinCodeInAppProvider) as T
          }
          76 -> {
            // Address suggestions pair the applicant repository with a second nationalities
            // repository, separate from the one inside nationalitiesUseCase.
            val suggestAddressesUseCase = ViewModelCImpl.suggestAddressesUseCase(viewModelCImpl)
            val nationalitiesUseCase = ViewModelCImpl.nationalitiesUseCase(viewModelCImpl)
            val dispatcherProvider = DefaultDispatcherProvider()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return PostalAndResidentialAddressViewModel(suggestAddressesUseCase, nationalitiesUseCase,
                dispatcherProvider, logger, analyticsTracker) as T
          }
          77 -> {
            val getSavingProductsUseCase =
                GetSavingProductsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ProductChoiceViewModel(getSavingProductsUseCase, navigator, analyticsTracker) as
                T
          }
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
          79 -> {
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val dispatcherProvider = DefaultDispatcherProvider()
            val uploadDocumentManager = ViewModelCImpl.uploadDocumentManager(viewModelCImpl)
            return ProfileDocumentsViewModel(logger, appConfig, analyticsTracker, dispatcherProvider,
                uploadDocumentManager) as T
          }
          80 -> {
            // The email change pairs the local user repository with CustomerRemoteRepository on
            // the acquisition customer service.
            val patchCustomerEmailUseCase = ViewModelCImpl.patchCustomerEmailUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return ProfileEditEmailViewModel(patchCustomerEmailUseCase, logger, analyticsTracker) as
                T
          }
          81 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val customerDetailsUseCase = ViewModelCImpl.customerDetailsUseCase(viewModelCImpl)
            val nationalitiesUseCase = ViewModelCImpl.nationalitiesUseCase(viewModelCImpl)
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            return ProfileInformationViewModel(analyticsTracker, customerDetailsUseCase,
                nationalitiesUseCase, featureFlagUseCase, logger) as T
          }
          82 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val saveBiometricRegistrationUseCase =
                SaveBiometricRegistrationUseCase(viewModelCImpl.singletonCImpl.storeDataSource.get())
            val consentManager = SingletonCImpl.accessConsentManager(singletonCImpl).get()
            return ProfileSecurityViewModel(analyticsTracker, saveBiometricRegistrationUseCase,
                consentManager) as T
          }
          83 -> {
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val getLocalUserUseCase = SingletonCImpl.getLocalUserUseCase(singletonCImpl)
            val deeplinkRouter = SingletonCImpl.accessDeeplinkRouter(singletonCImpl).get()
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val featureFlagUseCase = ViewModelCImpl.featureFlagUseCase(viewModelCImpl)
            val logoutUserUseCase = ViewModelCImpl.logoutUserUseCase(viewModelCImpl)
            val getFaqUrlUseCase =
                GetFaqUrlUseCase(viewModelCImpl.singletonCImpl.firebaseFeatureFlagsRepository.get())
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            return ProfileSettingsViewModel(analyticsTracker, getLocalUserUseCase, deeplinkRouter,
                appLiveChat, featureFlagUseCase, logoutUserUseCase, getFaqUrlUseCase, appConfig) as T
          }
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
          85 -> {
            // OPC retrieval uses the sensitive card service on the plain client.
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
          86 -> {
            val appLiveChat = SingletonCImpl.accessAppLiveChat(singletonCImpl).get()
            val saveStateHandle = ViewModelCImpl.accessSavedStateHandle(viewModelCImpl)
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return RecapOfferViewModel(appLiveChat, saveStateHandle, analyticsTracker) as T
          }
          87 -> {
            val getCardOffersUseCase =
                GetCardOffersUseCase(viewModelCImpl.singletonCImpl.choiceOfOfferLocalRepository.get())
            // Saves through the same ChoiceOfOfferLocalRepository singleton that
            // GetCardOffersUseCase reads.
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
          88 -> {
            val biometricProvider = SingletonCImpl.accessBiometricProvider(singletonCImpl).get()
            // createUserRepository runs twice here, giving two user repositories and two SCA key
            // repositories.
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
            val mockApplicantUseCase = ViewModelCImpl.mockApplicantUseCase(viewModelCImpl)
            val getSavedSelectedOfferUseCase =
                GetSavedSelectedOfferUseCase(viewModelCImpl.singletonCImpl.choiceOfOfferLocalRepository.get())
            val passcodesValidatorUseCase = PasscodesValidatorUseCase()
            val logger = SingletonCImpl.accessAppLogger(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            val consentManager = SingletonCImpl.accessConsentManager(singletonCImpl).get()
            // Registration is the AuthenticatorImpl of id 71.
            val registration = SingletonCImpl.accessRegistration(singletonCImpl).get()
            return RegistrationViewModel(biometricProvider, createUserUseCase, getUserUseCase,
                userEmailVerificationUseCase, saveBiometricRegistrationUseCase, saveLocalUserUseCase,
                removeIdentIdUseCase, saveUserTokenUseCase, appConfig, mockApplicantUseCase,
                getSavedSelectedOfferUseCase, passcodesValidatorUseCase, logger, analyticsTracker,
                consentManager, registration) as T
          }
          89 -> {
            val getRenewableLoanSynthesisUseCase =
                ViewModelCImpl.getRenewableLoanSynthesisUseCase(viewModelCImpl)
            return RenewableLoanViewModel(getRenewableLoanSynthesisUseCase) as T
          }
          90 -> {
            // Savings detail: six use cases build separate savings repositories, and the RIB file
            // use case uses the current-account detail repository.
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
            // Fifteen arguments, in constructor order.
            return SavingAccountDetailViewModel(getRemoteFileDocumentUseCase,
                retrieveSavingAccountDetailUseCase, retrieveSavingsStatementUseCase,
                retrieveAccountRibFileUseCase, retrieveSavingStatementFileUseCase, getInterestsUseCase,
                saveLocalAccountNumberUseCase, getAffectedPromotionUseCase,
                retrieveCardOfferUseCase, featureFlagUseCase, dateFormatter, appConfig, locale,
                saveStateHandle, analyticsTracker) as T
          }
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
          94 -> {
            // Eight separate SavingsRepositoryImpl objects are created for this view model, each
            // with its own SavingCacheDataSource.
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
          97 -> {
            val getSavingsAccountsListUseCase =
                GetSavingsAccountsListUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            // No dependencies.
            val hasValidSavingsAccountUseCase = HasValidSavingsAccountUseCase()
            val navigator = SingletonCImpl.accessNavigator(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return SavingsSynthesisViewModel(getSavingsAccountsListUseCase,
                hasValidSavingsAccountUseCase, navigator, analyticsTracker) as T
          }
          98 -> {
            val getRemoteFileDocumentUseCase =
                GetRemoteFileDocumentUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val appConfig = SingletonCImpl.accessAppConfig(singletonCImpl).get()
            val analyticsTracker = SingletonCImpl.accessAnalyticsTracker(singletonCImpl).get()
            return SavingsTaxExemptionViewModel(getRemoteFileDocumentUseCase, appConfig,
                analyticsTracker) as T
          }
          99 -> {
            val getAccountDetailUseCase =
                GetAccountDetailUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            val getInterestsUseCase =
                GetInterestsUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))
            // Direct field access; these are the same singletons the access* helpers return.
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

    // Maps each view-model class name to the provider that creates it.
    @Suppress("UNCHECKED_CAST")
    override fun getHiltViewModelMap(): Map<Class<*>, Provider<ViewModel>> {
      // Keys are strings; buildOrThrow throws IllegalArgumentException if the same name is put
      // twice. The 111 entries cover every provider field except
      // idVerificationManagerImplProvider.
      val builder = ImmutableMap.builder<String, Any>()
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
      // LazyClassKeyMap matches a Class lookup against these names, so each string must equal the
      // view model's fully qualified class name; a renamed or moved class without a matching
      // string is simply absent from the map.
      return LazyClassKeyMap.of(builder.buildOrThrow()) as Map<Class<*>, Provider<ViewModel>>
    }

    /**
     * No view model here uses assisted injection, so the assisted map is empty.
     */
    override fun getHiltViewModelAssistedMap(): Map<Class<*>, Any> = ImmutableMap.of()
    /**
     * Helpers that build use cases for the view-model switch. Each call creates new use-case and
     * repository objects; only the singletons reached through singletonCImpl are shared.
     */
    companion object {
      @JvmStatic
      fun getCardInsuranceDetailsUseCase(viewModelCImpl: ViewModelCImpl):
          GetCardInsuranceDetailsUseCase = GetCardInsuranceDetailsUseCase(SingletonCImpl.createCreditPartnerRepository(viewModelCImpl.singletonCImpl))

      @JvmStatic
      fun retrievePinCodeInAppUseCase(viewModelCImpl: ViewModelCImpl):
          RetrievePinCodeInAppUseCase = RetrievePinCodeInAppUseCase(PinCodeRetrievalRemoteRepository(viewModelCImpl.singletonCImpl.sensitiveCardApiService.get(), viewModelCImpl.singletonCImpl.apiRequestManager.get()))

      @JvmStatic
      fun getCardStatusUseCase(viewModelCImpl: ViewModelCImpl): GetCardStatusUseCase
          = GetCardStatusUseCase(viewModelCImpl.singletonCImpl.apiRequestManager.get(), viewModelCImpl.singletonCImpl.storeSecuredDataSource.get(), CardStatusRemoteRepository(viewModelCImpl.singletonCImpl.cardActionsApiService.get()), viewModelCImpl.singletonCImpl.firebaseFeatureFlagsRepository.get())

      @JvmStatic
      fun retrieveSavingAccountDetailUseCase(viewModelCImpl: ViewModelCImpl):
          RetrieveSavingAccountDetailUseCase =
          RetrieveSavingAccountDetailUseCase(SingletonCImpl.createSavingsRepository(viewModelCImpl.singletonCImpl))

      @JvmStatic
      fun getConfidentialCardDataUseCase(viewModelCImpl: ViewModelCImpl):
          GetConfidentialCardDataUseCase = GetConfidentialCardDataUseCase(SensitiveDataCardRemoteRepository(viewModelCImpl.singletonCImpl.sensitiveCardApiService.get(), viewModelCImpl.singletonCImpl.apiRequestManager.get(), HtmlParser()))
      // Cookies come from a new authentication repository.
      fun getCookiesUseCase(impl: ViewModelCImpl): GetCookiesUseCase =
          GetCookiesUseCase(impl.singletonCImpl.createAuthenticationRepository())

      fun getDocumentUploadedUseCase(impl: ViewModelCImpl): GetDocumentUploadedUseCase =
          GetDocumentUploadedUseCase(impl.singletonCImpl.documentUploadedIdRepository.get())

      fun saveSelectedOfferUseCase(impl: ViewModelCImpl): SaveSelectedOfferUseCase =
          SaveSelectedOfferUseCase(impl.singletonCImpl.choiceOfOfferLocalRepository.get())

      fun featureFlagUseCase(impl: ViewModelCImpl): GetFeatureFlagUseCase =
          GetFeatureFlagUseCase(impl.singletonCImpl.firebaseFeatureFlagsRepository.get())

      fun saveUserConsentsPreferencesUseCase(impl: ViewModelCImpl):
          SaveUserConsentsPreferencesUseCase =
          SaveUserConsentsPreferencesUseCase(CommunicationConsentRepositoryImpl(impl.singletonCImpl.communicationConsentApiService.get(),
              impl.singletonCImpl.apiRequestManager.get()))

      // Inactive-session events come through a SessionTimerRepositoryImpl over the shared timer,
      // the same timer StartSessionUseCase and ResetSessionDurationUseCase use.
      fun inactiveSessionEventUseCase(impl: ViewModelCImpl): GetInactiveSessionEventUseCase
          = GetInactiveSessionEventUseCase(SessionTimerRepositoryImpl(impl.singletonCImpl.sessionTimerHandler.get()))

      fun sendNoticeVersionUseCase(impl: ViewModelCImpl): SendNoticeVersionUseCase =
          SendNoticeVersionUseCase(SingletonCImpl.createSavingsRepository(impl.singletonCImpl))

      fun insuranceSynthesisUseCase(impl: ViewModelCImpl): GetInsuranceSynthesisUseCase =
          GetInsuranceSynthesisUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonCImpl))

      fun sendSubscriptionNotificationUseCase(impl: ViewModelCImpl):
          SendSubscriptionNotificationUseCase =
          SendSubscriptionNotificationUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonCImpl))

      fun localIbanUseCase(impl: ViewModelCImpl): GetLocalIbanUseCase =
          GetLocalIbanUseCase(impl.singletonCImpl.storeSecuredDataSource.get())

      fun setCGUSignedUseCase(impl: ViewModelCImpl): SetCGUSignedUseCase =
          SetCGUSignedUseCase(impl.singletonCImpl.cguDocumentRepository.get())

      fun getMandateByIdUseCase(impl: ViewModelCImpl): GetMandateByIdUseCase =
          GetMandateByIdUseCase(SingletonCImpl.createPaymentRepository(impl.singletonCImpl))

      fun shouldShowInAppReviewUseCase(impl: ViewModelCImpl): ShouldShowInAppReviewUseCase
          = ShouldShowInAppReviewUseCase(impl.singletonCImpl.storeDataSource.get(),
          impl.singletonCImpl.firebaseFeatureFlagsRepository.get())

      fun nationalitiesUseCase(impl: ViewModelCImpl): GetNationalitiesUseCase =
          GetNationalitiesUseCase(SingletonCImpl.createNationalitiesLocalRepository(impl.singletonCImpl))

      fun startAltVerificationUseCase(impl: ViewModelCImpl):
          StartAltVerificationUseCase =
          StartAltVerificationUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonCImpl))

      fun getNonBiometricAccountRecoveryStatusUseCase(impl: ViewModelCImpl):
          GetNonBiometricAccountRecoveryStatusUseCase =
          GetNonBiometricAccountRecoveryStatusUseCase(SingletonCImpl.createRecoveryRepository(impl.singletonCImpl))

      fun startLivenessUseCase(impl: ViewModelCImpl): StartLivenessUseCase =
          StartLivenessUseCase(SingletonCImpl.createRecoveryRepository(impl.singletonCImpl))

      // ShouldShowInAppReviewUseCase is built inline here, with the same inputs
      // shouldShowInAppReviewUseCase uses.
      fun getPaymentDashboardContentUseCase(impl: ViewModelCImpl):
          GetPaymentDashboardContentUseCase =
          GetPaymentDashboardContentUseCase(GetLastTransferBeneficiariesUseCase(SingletonCImpl.createPaymentRepository(impl.singletonCImpl)),
              ShouldShowInAppReviewUseCase(impl.singletonCImpl.storeDataSource.get(),
              impl.singletonCImpl.firebaseFeatureFlagsRepository.get()),
              GetScheduledTransfersFeatureFlagUseCase(impl.singletonCImpl.firebaseFeatureFlagsRepository.get()),
              GetTransfersFeatureFlagUseCase(impl.singletonCImpl.firebaseFeatureFlagsRepository.get()))

      fun storeIbanDiscoverButtonClickActionUseCase(impl: ViewModelCImpl):
          StoreIbanDiscoverButtonClickActionUseCase =
          StoreIbanDiscoverButtonClickActionUseCase(impl.singletonCImpl.storeDataSource.get())

      fun personalLoanSynthesisUseCase(impl: ViewModelCImpl):
          GetPersonalLoanSynthesisUseCase =
          GetPersonalLoanSynthesisUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonCImpl))

      fun storeTokenTimestampUseCase(impl: ViewModelCImpl): StoreTokenTimestampUseCase =
          StoreTokenTimestampUseCase(impl.singletonCImpl.walletCardVerificationRepository.get())

      fun getPricingDocumentUriUseCase(impl: ViewModelCImpl): GetPricingDocumentUriUseCase =
          GetPricingDocumentUriUseCase(impl.singletonCImpl.firebaseFeatureFlagsRepository.get(),
          impl.singletonCImpl.fileDownloader.get())

      fun storeWalletCardInformationUseCase(impl: ViewModelCImpl):
          StoreWalletCardInformationUseCase =
          StoreWalletCardInformationUseCase(impl.singletonCImpl.walletCardVerificationRepository.get())

      fun getProductDetailsUseCase(impl: ViewModelCImpl): GetProductDetailsUseCase =
          GetProductDetailsUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonCImpl))

      fun submitApplicantUseCase(impl: ViewModelCImpl): SubmitApplicantUseCase =
          SubmitApplicantUseCase(impl.singletonCImpl.apiRequestManager.get(),
          SingletonCImpl.createApplicantRemoteRepository(impl.singletonCImpl))

      fun getProductsSynthesisUseCase(impl: ViewModelCImpl): GetProductsSynthesisUseCase =
          GetProductsSynthesisUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonCImpl))

      // Each call creates new applicant and nationalities repositories.
      fun suggestAddressesUseCase(impl: ViewModelCImpl): SuggestAddressesUseCase =
          SuggestAddressesUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonCImpl),
          SingletonCImpl.createNationalitiesLocalRepository(impl.singletonCImpl))

      fun retrieveSavingStatementFileUseCase(impl: ViewModelCImpl):
          RetrieveSavingStatementFileUseCase =
          RetrieveSavingStatementFileUseCase(SingletonCImpl.createSavingsRepository(impl.singletonCImpl))

      fun retrieveSavingsStatementUseCase(impl: ViewModelCImpl):
          RetrieveSavingsStatementUseCase =
          RetrieveSavingsStatementUseCase(SingletonCImpl.createSavingsRepository(impl.singletonCImpl))

      fun customerCreditInsuranceEligibilityUseCase(impl: ViewModelCImpl):
          GetCustomerCreditInsuranceEligibilityUseCase =
          GetCustomerCreditInsuranceEligibilityUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonCImpl))

      // This repository takes the manager first and the service second, the reverse of
      // TimelineEventsRemoteRepository.
      fun retrieveSavingsTimelineEventsUseCase(impl: ViewModelCImpl):
          RetrieveSavingsTimelineEventsUseCase =
          RetrieveSavingsTimelineEventsUseCase(TimelineEventsSavingsRemoteRepository(impl.singletonCImpl.apiRequestManager.get(),
          impl.singletonCImpl.savingsApiService.get()))

      fun customerDetailsUseCase(impl: ViewModelCImpl): GetCustomerDetailsUseCase =
          GetCustomerDetailsUseCase(impl.singletonCImpl.localUserRepository.get(),
          CustomerRemoteRepository(impl.singletonCImpl.apiRequestManager.get(),
          impl.singletonCImpl.customerApiService.get()))

      fun retrieveStatementFileUseCase(impl: ViewModelCImpl): RetrieveStatementFileUseCase
          = RetrieveStatementFileUseCase(impl.accountDetailRemoteRepository(),
          impl.singletonCImpl.storeSecuredDataSource.get())

      fun customerNewContractUnsignedDocumentUriUseCase(impl: ViewModelCImpl):
          GetCustomerNewContractUnsignedDocumentUriUseCase =
          GetCustomerNewContractUnsignedDocumentUriUseCase(SingletonCImpl.createChangeOfferRemoteRepository(impl.singletonCImpl),
          SingletonCImpl.createCacheFileRepository(impl.singletonCImpl))

      // TPPConsentRemoteRepository takes the manager first and the service second.
      fun retrieveTppConsentUseCase(impl: ViewModelCImpl): RetrieveTppConsentUseCase =
          RetrieveTppConsentUseCase(TPPConsentRemoteRepository(impl.singletonCImpl.apiRequestManager.get(),
          impl.singletonCImpl.tppConsentApiService.get()))

      // A new DialTerritoriesRepositoryImpl per call from context, gson, a new FileOpener and a
      // dispatcher provider; throws NullPointerException if no context.
      fun getDialTerritoriesUseCase(impl: ViewModelCImpl): GetDialTerritoriesUseCase {
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(impl.singletonCImpl.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        val provider = DefaultDispatcherProvider()
        val opener = FileOpener()
        val gson: Gson = impl.singletonCImpl.gson.get()
        return GetDialTerritoriesUseCase(DialTerritoriesRepositoryImpl(context, gson, opener, provider))
      }

      fun saveLocalUserUseCase(impl: ViewModelCImpl): SaveLocalUserUseCase =
          SaveLocalUserUseCase(impl.singletonCImpl.localUserRepository.get())
      @JvmStatic
      fun getPromotionUseCase(impl: ViewModelCImpl): GetPromotionUseCase {
        return GetPromotionUseCase(SingletonCImpl.createSavingsRepository(impl.singletonCImpl))
      }

      @JvmStatic
      internal fun tapAndPayClient(impl: ViewModelCImpl): TapAndPayClient {
        val singletonComponent = impl.singletonCImpl
        val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonComponent.applicationContextModule)
        Preconditions.checkNotNullFromProvides(context)
        val logger: AppLogger = singletonComponent.appLogger.get()
        return TapAndPayClient(context, logger)
      }

      @JvmStatic
      fun getRenewableLoanSynthesisUseCase(impl: ViewModelCImpl): GetRenewableLoanSynthesisUseCase {
        return GetRenewableLoanSynthesisUseCase(SingletonCImpl.createCreditPartnerRepository(impl.singletonCImpl))
      }

      @JvmStatic
      internal fun transactionsListCardUseCase(impl: ViewModelCImpl): TransactionsListCardUseCase {
        val singletonComponent = impl.singletonCImpl
        return TransactionsListCardUseCase(TransactionCardRemoteRepository(singletonComponent.cardActionsApiService.get(),
            singletonComponent.apiRequestManager.get()),
            singletonComponent.localUserRepository.get())
      }

      @JvmStatic
      fun getRetractionDocumentUseCase(impl: ViewModelCImpl): GetRetractionDocumentUseCase {
        val singletonComponent = impl.singletonCImpl
        return GetRetractionDocumentUseCase(SingletonCImpl.createApplicantRemoteRepository(singletonComponent),
            SingletonCImpl.createCacheFileRepository(singletonComponent))
      }

      @JvmStatic
      fun unLockCardUseCase(impl: ViewModelCImpl): UnLockCardUseCase {
        val singletonComponent = impl.singletonCImpl
        return UnLockCardUseCase(UnLockCardRemoteRepository(singletonComponent.sensitiveCardApiService.get(),
            singletonComponent.apiRequestManager.get()))
      }

      @JvmStatic
      fun getSavingCharacteristicsWordingUseCase(impl: ViewModelCImpl): GetSavingCharacteristicsWordingUseCase {
        return GetSavingCharacteristicsWordingUseCase(SingletonCImpl.createSavingsRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun updateApplicantFinancialInformationUseCase(impl: ViewModelCImpl): UpdateApplicantFinancialInformationUseCase {
        val singletonComponent = impl.singletonCImpl
        return UpdateApplicantFinancialInformationUseCase(singletonComponent.apiRequestManager.get(),
            SingletonCImpl.createApplicantRemoteRepository(singletonComponent))
      }

      @JvmStatic
      fun getSavingClosureWordingUseCase(impl: ViewModelCImpl): GetSavingClosureWordingUseCase {
        return GetSavingClosureWordingUseCase(SingletonCImpl.createSavingsRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun updateApplicantIdVerificationBiometricConsentUseCase(impl: ViewModelCImpl): UpdateApplicantIdVerificationBiometricConsentUseCase {
        val singletonComponent = impl.singletonCImpl
        return UpdateApplicantIdVerificationBiometricConsentUseCase(singletonComponent.apiRequestManager.get(),
            SingletonCImpl.createApplicantRemoteRepository(singletonComponent))
      }

      @JvmStatic
      fun getSavingsProductByTypeUseCase(impl: ViewModelCImpl): GetSavingsProductByTypeUseCase {
        return GetSavingsProductByTypeUseCase(GetSavingProductsUseCase(SingletonCImpl.createSavingsRepository(impl.singletonCImpl)))
      }

      @JvmStatic
      fun updateApplicantIdVerificationDataUseCase(impl: ViewModelCImpl): UpdateApplicantIdVerificationDataUseCase {
        val singletonComponent = impl.singletonCImpl
        return UpdateApplicantIdVerificationDataUseCase(singletonComponent.apiRequestManager.get(),
            SingletonCImpl.createApplicantRemoteRepository(singletonComponent))
      }

      @JvmStatic
      fun accessIDVerificationManagerImplProvider(impl: ViewModelCImpl): Provider<IDVerificationManagerImpl> {
        return impl.idVerificationManagerImplProvider
      }

      @JvmStatic
      fun getStoredTokenTimestampUseCase(impl: ViewModelCImpl): GetStoredTokenTimestampUseCase {
        return GetStoredTokenTimestampUseCase(impl.singletonCImpl.walletCardVerificationRepository.get())
      }

      @JvmStatic
      fun updateApplicantUseCase(impl: ViewModelCImpl): UpdateApplicantUseCase {
        val singletonComponent = impl.singletonCImpl
        return UpdateApplicantUseCase(singletonComponent.apiRequestManager.get(),
            SingletonCImpl.createApplicantRemoteRepository(singletonComponent))
      }

      @JvmStatic
      fun accessSavedStateHandle(impl: ViewModelCImpl): SavedStateHandle {
        return impl.savedStateHandle
      }

      @JvmStatic
      fun getStoredWalletCardInformationUseCase(impl: ViewModelCImpl): GetStoredWalletCardInformationUseCase {
        return GetStoredWalletCardInformationUseCase(impl.singletonCImpl.walletCardVerificationRepository.get())
      }

      @JvmStatic
      fun updateCardLimitsUseCase(impl: ViewModelCImpl): UpdateCardLimitsUseCase {
        return UpdateCardLimitsUseCase(impl.cardLimitsRemoteRepository())
      }

      @JvmStatic
      fun activateSaveAccountUseCase(impl: ViewModelCImpl): ActivateSaveAccountUseCase {
        return ActivateSaveAccountUseCase(SingletonCImpl.createSavingsRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun getUpgradeDetailsUseCase(impl: ViewModelCImpl): GetUpgradeDetailsUseCase {
        return GetUpgradeDetailsUseCase(impl.singletonCImpl.firebaseAvailabilityRepository.get())
      }

      @JvmStatic
      fun updateTPPConsentStatusUseCase(impl: ViewModelCImpl): UpdateTPPConsentStatusUseCase {
        val singletonComponent = impl.singletonCImpl
        val manager: ApiRequestManager = singletonComponent.apiRequestManager.get()
        val service: TPPConsentApiService = singletonComponent.tppConsentApiService.get()
        val repository = TPPConsentRemoteRepository(manager, service)
        return UpdateTPPConsentStatusUseCase(repository)
      }

      @JvmStatic
      fun addBeneficiaryUseCase(impl: ViewModelCImpl): AddBeneficiaryUseCase {
        return AddBeneficiaryUseCase(SingletonCImpl.createSensitivePaymentRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun getUploadedDocumentIdUseCase(impl: ViewModelCImpl): GetUploadedDocumentIdUseCase {
        return GetUploadedDocumentIdUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun updateUserNewDeviceUseCase(impl: ViewModelCImpl): UpdateUserNewDeviceUseCase {
        val singletonComponent = impl.singletonCImpl
        return UpdateUserNewDeviceUseCase(singletonComponent.createAuthenticationRepository(),
            singletonComponent.localUserRepository.get(),
            singletonComponent.userTokenRepository.get())
      }

      @JvmStatic
      fun blockCardUseCase(impl: ViewModelCImpl): BlockCardUseCase {
        val singletonComponent = impl.singletonCImpl
        return BlockCardUseCase(BlockCardRemoteRepository(singletonComponent.cardActionsApiService.get(),
            singletonComponent.apiRequestManager.get()))
      }

      @JvmStatic
      fun getUserConsentsPreferencesUseCase(impl: ViewModelCImpl): GetUserConsentsPreferencesUseCase {
        val singletonComponent = impl.singletonCImpl
        val service: CommunicationConsentApiService = singletonComponent.communicationConsentApiService.get()
        val manager: ApiRequestManager = singletonComponent.apiRequestManager.get()
        val repository = CommunicationConsentRepositoryImpl(service, manager)
        return GetUserConsentsPreferencesUseCase(repository)
      }

      @JvmStatic
      fun updateUserPasscodeUseCase(impl: ViewModelCImpl): UpdateUserPasscodeUseCase {
        val singletonComponent = impl.singletonCImpl
        return UpdateUserPasscodeUseCase(singletonComponent.createAuthenticationRepository(),
            singletonComponent.localUserRepository.get())
      }

      @JvmStatic
      fun getCardLimitsUseCase(impl: ViewModelCImpl): CardsLimitsUseCase {
        return CardsLimitsUseCase(impl.cardLimitsRemoteRepository())
      }

      @JvmStatic
      fun hasValidProofAddressUseCase(impl: ViewModelCImpl): HasValidProofAddressUseCase {
        return HasValidProofAddressUseCase(SingletonCImpl.createSavingsRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun userEmailVerificationUseCase(impl: ViewModelCImpl): UserEmailVerificationUseCase {
        return UserEmailVerificationUseCase(SingletonCImpl.createUserRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun changerOfferConsentSigningContractUseCase(impl: ViewModelCImpl): ChangerOfferConsentSigningContractUseCase {
        return ChangerOfferConsentSigningContractUseCase(SingletonCImpl.createChangeOfferRemoteRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun isCGUSignedUseCase(impl: ViewModelCImpl): IsCGUSignedUseCase {
        return IsCGUSignedUseCase(impl.singletonCImpl.cguDocumentRepository.get())
      }

      @JvmStatic
      fun validateNonBiometricAccountRecoveryOtpUseCase(impl: ViewModelCImpl): ValidateNonBiometricAccountRecoveryOtpUseCase {
        return ValidateNonBiometricAccountRecoveryOtpUseCase(SingletonCImpl.createRecoveryRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun changerOfferStartSigningContractUseCase(impl: ViewModelCImpl): ChangerOfferStartSigningContractUseCase {
        return ChangerOfferStartSigningContractUseCase(SingletonCImpl.createChangeOfferRemoteRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun isFirstDepositValidUseCase(impl: ViewModelCImpl): IsFirstDepositValidUseCase {
        // Three layers: IsFirstDepositValid wraps GetSavingsProductByType, which wraps
        // GetSavingProducts over a new savings repository; getSavingsProductByTypeUseCase builds
        // the same inner pair separately.
        return IsFirstDepositValidUseCase(GetSavingsProductByTypeUseCase(GetSavingProductsUseCase(SingletonCImpl.createSavingsRepository(impl.singletonCImpl))))
      }

      @JvmStatic
      fun validateOTPCodeUseCase(impl: ViewModelCImpl): ValidateOTPCodeUseCase {
        return ValidateOTPCodeUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun checkIbanReachabilityUseCase(impl: ViewModelCImpl): CheckIbanReachabilityUseCase {
        return CheckIbanReachabilityUseCase(SingletonCImpl.createPaymentRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun isFirstLoginUseCase(impl: ViewModelCImpl): IsFirstLoginUseCase {
        return IsFirstLoginUseCase(impl.singletonCImpl.storeDataSource.get())
      }

      @JvmStatic
      fun validatePasscodeUseCase(impl: ViewModelCImpl): ValidatePasscodeUseCase {
        return ValidatePasscodeUseCase(SingletonCImpl.createRecoveryRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun consentAltVerificationUseCase(impl: ViewModelCImpl): ConsentAltVerificationUseCase {
        return ConsentAltVerificationUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonCImpl))
      }

      @JvmStatic
      fun lockCardUseCase(impl: ViewModelCImpl): LockCardUseCase {
        val singletonComponent = impl.singletonCImpl
        return LockCardUseCase(LockCardRemoteRepository(singletonComponent.cardActionsApiService.get(),
            singletonComponent.apiRequestManager.get()))
      }

      @JvmStatic
      fun validateTransactionUseCase(impl: ViewModelCImpl): ValidateTransactionUseCase {
        val singletonComponent = impl.singletonCImpl
        return ValidateTransactionUseCase(ValidateTransactionRemoteRepository(singletonComponent.sensitiveCardApiService.get(),
            singletonComponent.apiRequestManager.get()))
      }
        @JvmStatic
        fun createApplicantAltIdentUseCase(impl: ViewModelCImpl): CreateApplicantAltIdentUseCase {
            return CreateApplicantAltIdentUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonCImpl))
        }

        // Reading appLiveChat here can construct the whole LiveChatProvider (id 53) on first use.
        @JvmStatic
        fun logoutUserUseCase(impl: ViewModelCImpl): LogoutUserUseCase {
            // The three providers are read in the order token, session, live chat. This order
            // must match the LogoutUserUseCase constructor position by position.
            val singletonCImpl = impl.singletonCImpl
            return LogoutUserUseCase(singletonCImpl.userTokenRepository.get(), singletonCImpl.sessionTimerHandler.get(),
                    singletonCImpl.appLiveChat.get())
        }

        @JvmStatic
        fun verifyLivenessCheckUseCase(impl: ViewModelCImpl): VerifyLivenessCheckUseCase {
            return VerifyLivenessCheckUseCase(SingletonCImpl.createRecoveryRepository(impl.singletonCImpl))
        }

        @JvmStatic
        fun deleteBeneficiaryUseCase(impl: ViewModelCImpl): DeleteBeneficiaryUseCase {
            return DeleteBeneficiaryUseCase(SingletonCImpl.createPaymentRepository(impl.singletonCImpl))
        }

        @JvmStatic
        fun mockApplicantUseCase(impl: ViewModelCImpl): MockApplicantUseCase {
            val singletonCImpl = impl.singletonCImpl
            return MockApplicantUseCase(singletonCImpl.apiRequestManager.get(), singletonCImpl.localUserRepository.get(),
                    SingletonCImpl.createApplicantRemoteRepository(singletonCImpl))
        }

        @JvmStatic
        fun dateFormatter(impl: ViewModelCImpl): WeBankDateFormatter {
            val singletonCImpl = impl.singletonCImpl
            return WeBankDateFormatter(singletonCImpl.dateTimeFormatterFirst.get(), singletonCImpl.dateTimeFormatterSecond.get(),
                    singletonCImpl.dateTimeFormatterThird.get(), singletonCImpl.dateTimeFormatterFourth.get(),
                    singletonCImpl.dateTimeFormatterFifth.get(), singletonCImpl.dateTimeFormatterSixth.get(),
                    singletonCImpl.dateTimeFormatterSeventh.get(), singletonCImpl.dateTimeFormatterEighth.get(),
                    singletonCImpl.dateTimeFormatterNinth.get(), singletonCImpl.dateTimeFormatterTenth.get(),
                    singletonCImpl.dateTimeFormatterEleventh.get())
        }

        @JvmStatic
        fun deviceChecker(impl: ViewModelCImpl): DeviceChecker {
            val deviceInformation = DeviceInformationImpl()
            return DeviceChecker(deviceInformation)
        }

        @JvmStatic
        fun patchCustomerEmailUseCase(impl: ViewModelCImpl): PatchCustomerEmailUseCase {
            val singletonCImpl = impl.singletonCImpl
            return PatchCustomerEmailUseCase(singletonCImpl.localUserRepository.get(),
                    CustomerRemoteRepository(singletonCImpl.apiRequestManager.get(), singletonCImpl.customerApiService.get()))
        }

        @JvmStatic
        fun displayDisclaimerVirtualCardUseCase(impl: ViewModelCImpl): DisplayDisclaimerVirtualCardUseCase {
            val singletonCImpl = impl.singletonCImpl
            val source: StoreSecuredDataSource = singletonCImpl.storeSecuredDataSource.get()
            val repository = DisclaimerVirtualCardRepositoryImpl(source)
            return DisplayDisclaimerVirtualCardUseCase(repository)
        }

        @JvmStatic
        fun pinCodeInAppProvider(impl: ViewModelCImpl): PinCodeInAppProvider {
            val singletonCImpl = impl.singletonCImpl
            val context: Context = ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule)
            Preconditions.checkNotNullFromProvides(context)
            val logger: AppLogger = singletonCImpl.appLogger.get()
            return PinCodeInAppProvider(context, logger)
        }

        @JvmStatic
        fun uploadDocumentManager(impl: ViewModelCImpl): DownloadDocumentsManager {
            val singletonCImpl = impl.singletonCImpl
            val requester: ApiRequester = singletonCImpl.apiRequester.get()
            val service: DocumentApiService = singletonCImpl.documentApiService.get()
            val repository = DocumentRemoteRepositoryImpl(requester, service)
            val downloadTaxResidenceContractDocument = DownloadTaxResidenceContractDocumentUseCase(repository)
            return DownloadDocumentsManager(downloadTaxResidenceContractDocument)
        }

        @JvmStatic
        fun proofOfResidenceUseCase(impl: ViewModelCImpl): ProofOfResidenceUseCase {
            val singletonCImpl = impl.singletonCImpl
            return ProofOfResidenceUseCase(SingletonCImpl.createApplicantRemoteRepository(singletonCImpl),
                    singletonCImpl.documentUploadedIdRepository.get())
        }

        @JvmStatic
        fun enrollWalletTokenUseCase(impl: ViewModelCImpl): EnrollWalletTokenUseCase {
            return EnrollWalletTokenUseCase(impl.singletonCImpl.walletCardVerificationRepository.get())
        }

        @JvmStatic
        fun refuseTransactionUseCase(impl: ViewModelCImpl): RefuseTransactionUseCase {
            val singletonCImpl = impl.singletonCImpl
            return RefuseTransactionUseCase(RefuseTransactionRemoteRepository(singletonCImpl.cardActionsApiService.get(),
                    singletonCImpl.apiRequestManager.get()))
        }

        @JvmStatic
        fun fetchAndActivateRemoteConfigUseCase(impl: ViewModelCImpl): FetchAndActivateRemoteConfigUseCase {
            return FetchAndActivateRemoteConfigUseCase(impl.singletonCImpl.firebaseFeatureFlagsRepository.get())
        }

        @JvmStatic
        fun requestOTPUseCase(impl: ViewModelCImpl): RequestOTPUseCase {
            return RequestOTPUseCase(SingletonCImpl.createApplicantRemoteRepository(impl.singletonCImpl))
        }

        @JvmStatic
        fun fileInfo(impl: ViewModelCImpl): FileInfoUseCase {
            return FileInfoUseCase(SingletonCImpl.createCacheFileRepository(impl.singletonCImpl))
        }

        @JvmStatic
        fun retrieveAccountStatementUseCase(impl: ViewModelCImpl): RetrieveAccountStatementUseCase {
            return RetrieveAccountStatementUseCase(impl.accountDetailRemoteRepository(), impl.singletonCImpl.storeSecuredDataSource.get())
        }

        @JvmStatic
        fun firebaseMessagingTokenClient(impl: ViewModelCImpl): FirebaseMessagingTokenClient {
            val singletonCImpl = impl.singletonCImpl
            return FirebaseMessagingTokenClient(singletonCImpl.appLogger.get(),
                    RegisterPushNotificationTokenUseCase(RegisterTokenRemoteRepository(singletonCImpl.pushNotificationApiService.get(),
                            singletonCImpl.apiRequestManager.get()),
                    singletonCImpl.localUserRepository.get()), singletonCImpl.storeSecuredDataSource.get())
        }

        @JvmStatic
        fun retrieveAccountTimelineEventsUseCase(impl: ViewModelCImpl): RetrieveAccountTimelineEventsUseCase {
            val singletonCImpl = impl.singletonCImpl
            val manager: ApiRequestManager = singletonCImpl.apiRequestManager.get()
            val service: BankAccountService = singletonCImpl.bankAccountService.get()
            val repository = TimelineEventsRemoteRepository(service, manager)
            val source: StoreSecuredDataSource = singletonCImpl.storeSecuredDataSource.get()
            return RetrieveAccountTimelineEventsUseCase(repository, source)
        }

        @JvmStatic
        fun forceRefreshTokenUseCase(impl: ViewModelCImpl): ForceRefreshTokenUseCase {
            return ForceRefreshTokenUseCase(RefreshTokenRepositoryImpl(impl.singletonCImpl.tokenRefresher.get()))
        }

        @JvmStatic
        fun retrieveCardOfferUseCase(impl: ViewModelCImpl): RetrieveCardOfferUseCase {
            return RetrieveCardOfferUseCase(impl.accountDetailRemoteRepository(), impl.singletonCImpl.storeSecuredDataSource.get())
        }

        @JvmStatic
        fun applicantCguDocumentUseCase(impl: ViewModelCImpl): GetApplicantCGUDocumentUseCase {
            val singletonCImpl = impl.singletonCImpl
            return GetApplicantCGUDocumentUseCase(SingletonCImpl.createApplicantRemoteRepository(singletonCImpl),
                    SingletonCImpl.createCacheFileRepository(singletonCImpl))
        }

        @JvmStatic
        fun retrieveCurrentAccountBalanceUseCase(impl: ViewModelCImpl): RetrieveCurrentAccountBalanceUseCase {
            val singletonCImpl = impl.singletonCImpl
            return RetrieveCurrentAccountBalanceUseCase(BalanceRemoteRepository(singletonCImpl.bankAccountService.get(),
                    singletonCImpl.apiRequestManager.get()),
                    singletonCImpl.storeSecuredDataSource.get())
        }

        @JvmStatic
        fun getApplicantContractUnsignedDocumentUseCase(impl: ViewModelCImpl): GetApplicantContractUnsignedDocumentUseCase {
            val singletonCImpl = impl.singletonCImpl
            return GetApplicantContractUnsignedDocumentUseCase(SingletonCImpl.createApplicantRemoteRepository(singletonCImpl),
                    SingletonCImpl.createCacheFileRepository(singletonCImpl))
        }

        @JvmStatic
        fun retrieveCurrentAccountUseCase(impl: ViewModelCImpl): RetrieveCurrentAccountUseCase {
            val singletonCImpl = impl.singletonCImpl
            return RetrieveCurrentAccountUseCase(BankAccountRemoteRepository(singletonCImpl.bankAccountService.get(),
                    singletonCImpl.apiRequestManager.get()),
                    singletonCImpl.localUserRepository.get(), singletonCImpl.storeSecuredDataSource.get())
        }

        @JvmStatic
        fun getApplicantGtuUnsignedDocumentUseCase(impl: ViewModelCImpl): GetApplicantGtuUnsignedDocumentUseCase {
            val singletonCImpl = impl.singletonCImpl
            return GetApplicantGtuUnsignedDocumentUseCase(SingletonCImpl.createApplicantRemoteRepository(singletonCImpl),
                    SingletonCImpl.createCacheFileRepository(singletonCImpl))
        }

        @JvmStatic
        fun retrieveFrenchAreaCodesUseCase(impl: ViewModelCImpl): RetrieveFrenchAreaCodesUseCase {
            return RetrieveFrenchAreaCodesUseCase(impl.singletonCImpl.frenchAreaCodesLocalRepository.get())
        }

        @JvmStatic
        fun getApplicantOfferRatesDocumentUseCase(impl: ViewModelCImpl): GetApplicantOfferRatesDocumentUseCase {
            val singletonCImpl = impl.singletonCImpl
            return GetApplicantOfferRatesDocumentUseCase(SingletonCImpl.createApplicantRemoteRepository(singletonCImpl),
                    SingletonCImpl.createCacheFileRepository(singletonCImpl))
        }

        @JvmStatic
        fun retrieveMobilityContextUseCase(impl: ViewModelCImpl): RetrieveMobilityContextUseCase {
            return RetrieveMobilityContextUseCase(impl.accountDetailRemoteRepository(), impl.singletonCImpl.storeSecuredDataSource.get())
        }

        @JvmStatic
        fun getBeneficiaryUseCase(impl: ViewModelCImpl): GetBeneficiariesUseCase {
            return GetBeneficiariesUseCase(SingletonCImpl.createPaymentRepository(impl.singletonCImpl))
        }

        @JvmStatic
        internal fun retrieveOPCUseCase(impl: ViewModelCImpl): RetrieveOPCUseCase {
            val singletonCImpl = impl.singletonCImpl
            return RetrieveOPCUseCase(PushProvisioningRemoteRepositoryImpl(singletonCImpl.sensitiveCardApiService.get(),
                    singletonCImpl.apiRequestManager.get()))
        }
    }
  }

  /**
   * Activity component; it holds the root and retained components so that the view-model factories
   * it creates reach the right scope.
   */
  class ActivityCImpl(val singletonC: SingletonCImpl,
      val activityRetainedC: ActivityRetainedCImpl) : WeBankApp_HiltComponents.ActivityC() {
    override fun inject(idCheckActivity: IdCheckActivity) {
      // The only member injected into IdCheckActivity is the logger singleton.
      idCheckActivity.appLogger = singletonC.appLogger.get()
    }

    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory {
      // Each call builds a new factory with a new ViewModelCBuilder; the key set tells it which
      // classes Hilt should create.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), ViewModelCBuilder(singletonC, activityRetainedC))
    }

    override fun getViewModelKeys(): Map<Class<*>, Boolean> {
      // Sorted by simple class name, in the same order as the keys of getHiltViewModelMap.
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
      // The first six names are set one by one, the rest are copied in after them.
      val elements = arrayOfNulls<Any>(111)
      // elements[5] ends the manual part; System.arraycopy then fills index 6 with
      // viewModelNames[0] (AddExternalWalletCardViewModel) through index 110 with
      // viewModelNames[104] (VerifySecurityQuestionsViewModel).
      elements[0] = "com.webank.androidapp.ui.screen.accesstpp.AccessTTPViewModel"
      elements[1] = "com.webank.ui.account.screen.accountclosure.AccountClosureViewModel"
      elements[2] = "com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel"
      elements[3] = "com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel"
      elements[4] = "com.webank.ui.commun.timeline.AccountTimelineViewModel"
      elements[5] = "com.webank.ui.payment.beneficiary.add.AddBeneficiaryViewModel"
      // The copy needs at least 105 source names; fewer throws IndexOutOfBoundsException, and a
      // slot left null makes ImmutableSet.copyOf throw NullPointerException. Adding a view model
      // means growing the array size and the copy length together.
      System.arraycopy(viewModelNames, 0, elements, 6, 105)
      // Every name maps to true; ImmutableSet.copyOf drops any repeated name before associate
      // runs.
      return LazyClassKeyMap.of(ImmutableSet.copyOf(elements).associate { it as String to true })
    }

    // The activity this injects has no members to inject.
    override fun inject() {}

    override fun getViewModelComponentBuilder(): ViewModelComponentBuilder {
      // A new builder per call, tied to this activity's root and retained components.
      return ViewModelCBuilder(singletonC, activityRetainedC)
    }

    /**
     * Passes this activity component so that fragments reuse its view-model factory.
     */
    override fun fragmentComponentBuilder(): FragmentComponentBuilder = FragmentCBuilder(this)

    override fun viewComponentBuilder(): ViewComponentBuilder = ViewCBuilder()
  }

  /**
   * View component with no bindings.
   */
  class ViewCImpl : WeBankApp_HiltComponents.ViewC()

  class FragmentCImpl(val activityC: ActivityCImpl) : WeBankApp_HiltComponents.FragmentC() {
    /**
     * Fragments use their activity's factory logic, so view models there see the same key set.
     */
    override fun getHiltInternalFactoryFactory(): DefaultViewModelFactories.InternalFactoryFactory =
        activityC.getHiltInternalFactoryFactory()

    override fun viewWithFragmentComponentBuilder(): ViewWithFragmentComponentBuilder = ViewWithFragmentCBuilder()
  }

  class ViewWithFragmentCImpl : WeBankApp_HiltComponents.ViewWithFragmentC()

  /**
   * Builder for view components; build() requires a view, but ViewCImpl keeps none.
   */
  class ViewCBuilder : WeBankApp_HiltComponents.ViewC.Builder {
    var view: View? = null

    override fun view(view: View): ViewComponentBuilder {
      this.view = view
      return this
    }

    override fun build(): ViewComponent {
      // Kotlin's checkNotNull throws IllegalStateException with this message when view was never
      // set.
      checkNotNull(view) { View::class.java.canonicalName + " must be set" }
      return ViewCImpl()
    }
  }

  /**
   * Collects the SavedStateHandle and lifecycle for one view-model component.
   */
  class ViewModelCBuilder(val singletonC: SingletonCImpl,
      val activityRetainedC: ActivityRetainedCImpl) : WeBankApp_HiltComponents.ViewModelC.Builder {
    var savedStateHandle: SavedStateHandle? = null

    var viewModelLifecycle: ViewModelLifecycle? = null

    override fun savedStateHandle(handle: SavedStateHandle): ViewModelComponentBuilder {
      this.savedStateHandle = handle
      return this
    }

    override fun viewModelLifecycle(viewModelLifecycle: ViewModelLifecycle): ViewModelComponentBuilder {
      this.viewModelLifecycle = viewModelLifecycle
      return this
    }

    override fun build(): ViewModelComponent {
      checkNotNull(savedStateHandle) { SavedStateHandle::class.java.canonicalName + " must be set" }
      checkNotNull(viewModelLifecycle) { ViewModelLifecycle::class.java.canonicalName + " must be set" }
      // Only the handle is passed on. The !! is needed because checkNotNull on a mutable property
      // does not smart-cast it.
      return ViewModelCImpl(singletonC, activityRetainedC, savedStateHandle!!)
    }
  }

  class ViewWithFragmentCBuilder : WeBankApp_HiltComponents.ViewWithFragmentC.Builder {
    var view: View? = null

    override fun view(view: View): ViewWithFragmentComponentBuilder {
      this.view = view
      return this
    }

    override fun build(): ViewWithFragmentComponent {
      checkNotNull(view) { View::class.java.canonicalName + " must be set" }
      return ViewWithFragmentCImpl()
    }
  }

  class FragmentCBuilder(val activityC: ActivityCImpl) : WeBankApp_HiltComponents.FragmentC.Builder {
    var fragment: Fragment? = null

    override fun fragment(fragment: Fragment): FragmentComponentBuilder {
      this.fragment = fragment
      return this
    }

    override fun build(): FragmentComponent {
      checkNotNull(fragment) { Fragment::class.java.canonicalName + " must be set" }
      return FragmentCImpl(activityC)
    }
  }

  class ActivityCBuilder(val singletonC: SingletonCImpl,
      val activityRetainedC: ActivityRetainedCImpl) : WeBankApp_HiltComponents.ActivityC.Builder {
    var activity: Activity? = null

    override fun activity(activity: Activity): ActivityComponentBuilder {
      this.activity = activity
      return this
    }

    override fun build(): ActivityComponent {
      checkNotNull(activity) { Activity::class.java.canonicalName + " must be set" }
      return ActivityCImpl(singletonC, activityRetainedC)
    }
  }

  class ActivityRetainedCBuilder(val singletonC: SingletonCImpl) :
      WeBankApp_HiltComponents.ActivityRetainedC.Builder {
    var savedStateHandleHolder: SavedStateHandleHolder? = null

    override fun savedStateHandleHolder(savedStateHandleHolder: SavedStateHandleHolder): ActivityRetainedComponentBuilder {
      this.savedStateHandleHolder = savedStateHandleHolder
      return this
    }

    override fun build(): ActivityRetainedComponent {
      // The holder is checked but not passed on; the new retained component receives only the
      // root.
      checkNotNull(savedStateHandleHolder) { SavedStateHandleHolder::class.java.canonicalName + " must be set" }
      return ActivityRetainedCImpl(singletonC)
    }
  }

  class ServiceCBuilder : WeBankApp_HiltComponents.ServiceC.Builder {
    var service: Service? = null

    override fun service(service: Service): ServiceComponentBuilder {
      this.service = service
      return this
    }

    override fun build(): ServiceComponent {
      checkNotNull(service) { Service::class.java.canonicalName + " must be set" }
      return ServiceCImpl()
    }
  }
}
