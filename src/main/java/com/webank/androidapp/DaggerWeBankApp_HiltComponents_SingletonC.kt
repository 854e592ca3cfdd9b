package com.webank.androidapp

import android.content.Context
import android.content.SharedPreferences

import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import com.google.gson.Gson
import com.webank.analytics.AnalyticsConfig
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.tracker.adjust.AdjustStrategy
import com.webank.analytics.tracker.solraren.SolraRenStrategy
import com.webank.analytics.tracker.piano.PianoStrategy
import com.webank.androidapp.memory.MemoryAnalyserEnabler
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.common_ui_compose.navigation.encoder.UrlEncoder
import com.webank.core.AppLiveChat
import com.webank.core.AppLogger
import com.webank.data.account.ChoiceOfOfferLocalRepository
import com.webank.data.account.FrenchAreaCodesLocalRepository
import com.webank.data.account.NationalitiesLocalRepository
import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.account.changeoffer.ChangeOfferRemoteRepository
import com.webank.data.account.tpp.TPPConsentApiService
import com.webank.data.applicant.ApplicantApiService
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.authentication.core.AuthenticationApiService
import com.webank.data.authentication.core.AuthenticationRepositoryImpl
import com.webank.data.authentication.debug.DebugApiService
import com.webank.data.authentication.debug.JwtTokenApiService
import com.webank.data.authentication.sca.SCAConfig
import com.webank.data.authentication.token.UserTokenRepositoryImpl
import com.webank.data.card.CardActionsApiService
import com.webank.data.card.SensitiveCardApiService
import com.webank.data.card.nfc.NfcCardRemoteRepositoryImpl
import com.webank.data.card.tapandpay.external.WalletCardVerificationRepository
import com.webank.data.card.tapandpay.external.WalletCardVerificationRepositoryImpl
import com.webank.data.card.transaction.notification.PushNotificationApiService
import com.webank.data.consent.CommunicationConsentApiService
import com.webank.data.core.ApiRequestManager
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.data.core.FileOpener
import com.webank.data.core.apirequester.ApiRequester
import com.webank.data.core.apirequester.TokenRefresher
import com.webank.data.core.device.DeviceIdRepositoryImpl
import com.webank.data.core.store.StoreDataSourceImpl
import com.webank.data.core.store.StoreSecuredDataSourceImpl
import com.webank.data.credit.CreditApiService
import com.webank.data.credit.repository.CreditPartnerRepositoryImpl
import com.webank.data.customer.CustomerApiService
import com.webank.data.document.DocumentApiService
import com.webank.data.geogov.GeoGovAPIService
import com.webank.data.payment.PaymentApiService
import com.webank.data.payment.SensitivePaymentApiService
import com.webank.data.payment.repository.PaymentRepositoryImpl
import com.webank.data.payment.repository.SensitivePaymentRepositoryImpl
import com.webank.data.phonenumber.PhoneNumberRepositoryImpl
import com.webank.data.recovery.RecoveryApiService
import com.webank.data.recovery.RecoveryRepositoryImpl
import com.webank.data.savings.SavingCacheDataSource
import com.webank.data.savings.SavingsApiService
import com.webank.data.savings.SavingsRepositoryImpl
import com.webank.data.store.CGUDocumentRepositoryImpl
import com.webank.data.store.DocumentUploadedIdRepository
import com.webank.data.user.UserApiService
import com.webank.data.user.UserRepositoryImpl
import com.webank.data.user.local.LocalUserRepositoryImpl
import com.webank.domain.authentication.core.usecase.AuthenticateWithBiometricsUseCase
import com.webank.domain.authentication.core.usecase.AuthenticateWithPasscodeUseCase
import com.webank.domain.authentication.core.usecase.IsBiometricRegistrationEnabledUseCase
import com.webank.domain.authentication.core.usecase.LoginUserWithBiometricsUseCase
import com.webank.domain.authentication.core.usecase.LoginUserWithPasscodeUseCase
import com.webank.domain.authentication.core.usecase.RegisterUserWithBiometricsUseCase
import com.webank.domain.authentication.core.usecase.RegisterUserWithPasscodeUseCase
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.remoteconfig.availability.FirebaseAvailabilityRepository
import com.webank.remoteconfig.featureflags.FirebaseFeatureFlagsRepository
import com.webank.repo.acquisition.di.AcquisitionRepoModule
import com.webank.repo.acquisition.utils.PhoneUtilsImpl
import com.webank.ui.core.sca.AuthenticationAttempts
import com.webank.ui.core.sca.AuthenticatorImpl
import com.webank.ui.core.sca.Login
import com.webank.ui.core.sca.Registration
import com.webank.ui.core.sca.StrongCustomerAuthenticator
import com.webank.utils.AppConfig
import com.webank.utils.ConsentManager
import com.webank.utils.FileDownloader
import com.webank.utils.biometrics.BiometricProvider
import com.webank.utils.deeplink.DeeplinkRouter
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.session.SessionTimerHandler
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.internal.DaggerGenerated
import dagger.internal.DoubleCheck
import dagger.internal.Preconditions

import javax.inject.Provider
import okhttp3.OkHttpClient
import org.threeten.bp.format.DateTimeFormatter

import retrofit2.converter.gson.GsonConverterFactory

/**
 * Holds the application-wide component and the builder that feeds it its two modules. Every
 * binding held in a DoubleCheck field lives as long as the SingletonCImpl instance that owns it.
 */
@DaggerGenerated
@Suppress("ktlint:standard:backing-property-naming", "ktlint:standard:class-naming")
class DaggerWeBankApp_HiltComponents_SingletonC {

  /**
   * Both fields start as null. The SingletonCImpl constructor takes each module as non-null, so
   * both must be set before a component is built from this builder.
   */
  class Builder {
    @JvmField
    var acquisitionRepoModule: AcquisitionRepoModule? = null

    @JvmField
    var applicationContextModule: ApplicationContextModule? = null
  }

  /**
   * Each DoubleCheck field gives one instance per SingletonCImpl. A second SingletonCImpl would
   * create a second, separate set of these objects rather than sharing the first.
   */
  class SingletonCImpl(
    acquisitionRepoModule: AcquisitionRepoModule,
    applicationContextModule: ApplicationContextModule
  ) : WeBankApp_HiltComponents.SingletonC() {
    @JvmField
    var walletCardVerificationRepositoryImpl: Provider<WalletCardVerificationRepositoryImpl>? = null

    /**
     * This self-reference lets code that only has the component pass or read it through a field.
     */
    @JvmField
    val singletonCImpl: SingletonCImpl = this

    @JvmField
    val applicationContextModule: ApplicationContextModule

    @JvmField
    val acquisitionRepoModule: AcquisitionRepoModule

    @JvmField
    val appLogger: Provider<AppLogger>

    @JvmField
    val appConfig: Provider<AppConfig>

    @JvmField
    val pianoStrategy: Provider<PianoStrategy>

    @JvmField
    val solraRenStrategy: Provider<SolraRenStrategy>

    @JvmField
    val adjustStrategy: Provider<AdjustStrategy>

    @JvmField
    val analyticsConfig: Provider<AnalyticsConfig>

    @JvmField
    val consentManager: Provider<ConsentManager>

    @JvmField
    val gson: Provider<Gson>

    @JvmField
    val sessionTimerHandler: Provider<SessionTimerHandler>

    @JvmField
    val apiRequestManager: Provider<ApiRequestManager>

    /**
     * This is one of three separate OkHttpClient singletons, along with authOkHttpClientProvider
     * and apiOkHttpClient. They share a type, so the field name alone decides which client a
     * consumer gets.
     */
    @JvmField
    val httpClientProvider: Provider<OkHttpClient>

    @JvmField
    val userTokenRepository: Provider<UserTokenRepositoryImpl>

    @JvmField
    val authOkHttpClientProvider: Provider<OkHttpClient>

    @JvmField
    val gsonConverterFactory: Provider<GsonConverterFactory>

    @JvmField
    val authenticationApiService: Provider<AuthenticationApiService>

    @JvmField
    val sharedPreferences: Provider<SharedPreferences>

    @JvmField
    val storeSecuredDataSource: Provider<StoreSecuredDataSourceImpl>

    @JvmField
    val localUserRepository: Provider<LocalUserRepositoryImpl>

    @JvmField
    val deviceIdRepository: Provider<DeviceIdRepositoryImpl>

    @JvmField
    val tokenRefresher: Provider<TokenRefresher>

    @JvmField
    val apiOkHttpClient: Provider<OkHttpClient>

    @JvmField
    val tppConsentApiService: Provider<TPPConsentApiService>

    @JvmField
    val deeplinkRouter: Provider<DeeplinkRouter>

    /**
     * These are eleven DateTimeFormatter singletons of the same type. Each has its own index, so
     * swapping two fields or indices silently hands callers a different formatter.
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

    @JvmField
    val bankAccountService: Provider<BankAccountService>

    @JvmField
    val analyticsTracker: Provider<AnalyticsTracker>

    @JvmField
    val biometricProvider: Provider<BiometricProvider>

    @JvmField
    val recoveryApiService: Provider<RecoveryApiService>

    @JvmField
    val apiRequester: Provider<ApiRequester>

    @JvmField
    val dataStoreProvider: Provider<DataStore<Preferences>>

    @JvmField
    val storeDataSource: Provider<StoreDataSourceImpl>

    @JvmField
    val scaConfig: Provider<SCAConfig>

    @JvmField
    val firebaseFeatureFlagsRepository: Provider<FirebaseFeatureFlagsRepository>

    @JvmField
    val paymentApiService: Provider<PaymentApiService>

    @JvmField
    val sensitivePaymentApiService: Provider<SensitivePaymentApiService>

    @JvmField
    val authenticationAttempts: Provider<AuthenticationAttempts>

    @JvmField
    val strongCustomerAuthenticator: Provider<StrongCustomerAuthenticator>

    @JvmField
    val cardActionsApiService: Provider<CardActionsApiService>

    @JvmField
    val sensitiveCardApiService: Provider<SensitiveCardApiService>

    @JvmField
    val walletCardVerificationRepository: Provider<WalletCardVerificationRepository>

    @JvmField
    val geoGovApiService: Provider<GeoGovAPIService>

    @JvmField
    val applicantApiService: Provider<ApplicantApiService>

    @JvmField
    val documentApiService: Provider<DocumentApiService>

    @JvmField
    val appLiveChat: Provider<AppLiveChat>

    @JvmField
    val documentUploadedIdRepository: Provider<DocumentUploadedIdRepository>

    @JvmField
    val savingsApiService: Provider<SavingsApiService>

    @JvmField
    val urlEncoder: Provider<UrlEncoder>

    @JvmField
    val navigator: Provider<Navigator>

    @JvmField
    val creditApiService: Provider<CreditApiService>

    @JvmField
    val cguDocumentRepository: Provider<CGUDocumentRepositoryImpl>

    @JvmField
    val choiceOfOfferLocalRepository: Provider<ChoiceOfOfferLocalRepository>

    @JvmField
    val communicationConsentApiService: Provider<CommunicationConsentApiService>

    @JvmField
    val fileDownloader: Provider<FileDownloader>

    @JvmField
    val firebaseAvailabilityRepository: Provider<FirebaseAvailabilityRepository>

    @JvmField
    val memoryAnalyserEnabler: Provider<MemoryAnalyserEnabler>

    @JvmField
    val phoneNumberRepository: Provider<PhoneNumberRepositoryImpl>

    @JvmField
    val frenchAreaCodesLocalRepository: Provider<FrenchAreaCodesLocalRepository>

    @JvmField
    val userApiService: Provider<UserApiService>

    @JvmField
    val login: Provider<Login>

    @JvmField
    val pushNotificationApiService: Provider<PushNotificationApiService>

    @JvmField
    val customerApiService: Provider<CustomerApiService>

    @JvmField
    val registration: Provider<Registration>

    @JvmField
    val debugApiService: Provider<DebugApiService>

    @JvmField
    val jwtTokenApiService: Provider<JwtTokenApiService>

    /**
     * No get() is called in this block, so no binding is created here. Each instance is built on
     * its first get(), after every field below has been assigned.
     */
    init {
      this.applicationContextModule = applicationContextModule
      this.acquisitionRepoModule = acquisitionRepoModule
      // Each binding is a lazily created singleton; the number selects the binding in SwitchingProvider.
      appLogger = DoubleCheck.provider(SwitchingProvider(this, 0))
      appConfig = DoubleCheck.provider(SwitchingProvider(this, 1))
      // The assignment order does not follow the index order (2 comes after 3, 4 and 5). Since
      // nothing is resolved during init, reordering these lines does not change behaviour. Each
      // index must still stay paired with its own field.
      pianoStrategy = DoubleCheck.provider(SwitchingProvider(this, 3))
      solraRenStrategy = DoubleCheck.provider(SwitchingProvider(this, 4))
      adjustStrategy = DoubleCheck.provider(SwitchingProvider(this, 5))
      analyticsConfig = DoubleCheck.provider(SwitchingProvider(this, 2))
      consentManager = DoubleCheck.provider(SwitchingProvider(this, 6))
      gson = DoubleCheck.provider(SwitchingProvider(this, 8))
      sessionTimerHandler = DoubleCheck.provider(SwitchingProvider(this, 9))
      apiRequestManager = DoubleCheck.provider(SwitchingProvider(this, 7))
      httpClientProvider = DoubleCheck.provider(SwitchingProvider(this, 12))
      userTokenRepository = DoubleCheck.provider(SwitchingProvider(this, 13))
      authOkHttpClientProvider = DoubleCheck.provider(SwitchingProvider(this, 16))
      gsonConverterFactory = DoubleCheck.provider(SwitchingProvider(this, 17))
      authenticationApiService = DoubleCheck.provider(SwitchingProvider(this, 15))
      sharedPreferences = DoubleCheck.provider(SwitchingProvider(this, 20))
      storeSecuredDataSource = DoubleCheck.provider(SwitchingProvider(this, 19))
      localUserRepository = DoubleCheck.provider(SwitchingProvider(this, 18))
      deviceIdRepository = DoubleCheck.provider(SwitchingProvider(this, 21))
      tokenRefresher = DoubleCheck.provider(SwitchingProvider(this, 14))
      apiOkHttpClient = DoubleCheck.provider(SwitchingProvider(this, 11))
      tppConsentApiService = DoubleCheck.provider(SwitchingProvider(this, 10))
      deeplinkRouter = DoubleCheck.provider(SwitchingProvider(this, 22))
      dateTimeFormatterFirst = DoubleCheck.provider(SwitchingProvider(this, 23))
      dateTimeFormatterSecond = DoubleCheck.provider(SwitchingProvider(this, 24))
      dateTimeFormatterThird = DoubleCheck.provider(SwitchingProvider(this, 25))
      dateTimeFormatterFourth = DoubleCheck.provider(SwitchingProvider(this, 26))
      dateTimeFormatterFifth = DoubleCheck.provider(SwitchingProvider(this, 27))
      dateTimeFormatterSixth = DoubleCheck.provider(SwitchingProvider(this, 28))
      dateTimeFormatterSeventh = DoubleCheck.provider(SwitchingProvider(this, 29))
      dateTimeFormatterEighth = DoubleCheck.provider(SwitchingProvider(this, 30))
      dateTimeFormatterNinth = DoubleCheck.provider(SwitchingProvider(this, 31))
      dateTimeFormatterTenth = DoubleCheck.provider(SwitchingProvider(this, 32))
      dateTimeFormatterEleventh = DoubleCheck.provider(SwitchingProvider(this, 33))
      bankAccountService = DoubleCheck.provider(SwitchingProvider(this, 34))
      analyticsTracker = DoubleCheck.provider(SwitchingProvider(this, 35))
      biometricProvider = DoubleCheck.provider(SwitchingProvider(this, 36))
      recoveryApiService = DoubleCheck.provider(SwitchingProvider(this, 37))
      apiRequester = DoubleCheck.provider(SwitchingProvider(this, 38))
      // Index 40 is assigned before 39. As with the other out-of-order pairs, only the
      // index-to-field pairing matters, not the line order.
      dataStoreProvider = DoubleCheck.provider(SwitchingProvider(this, 40))
      storeDataSource = DoubleCheck.provider(SwitchingProvider(this, 39))
      scaConfig = DoubleCheck.provider(SwitchingProvider(this, 41))
      firebaseFeatureFlagsRepository = DoubleCheck.provider(SwitchingProvider(this, 42))
      paymentApiService = DoubleCheck.provider(SwitchingProvider(this, 43))
      sensitivePaymentApiService = DoubleCheck.provider(SwitchingProvider(this, 44))
      authenticationAttempts = DoubleCheck.provider(SwitchingProvider(this, 46))
      strongCustomerAuthenticator = DoubleCheck.provider(SwitchingProvider(this, 45))
      cardActionsApiService = DoubleCheck.provider(SwitchingProvider(this, 48))
      sensitiveCardApiService = DoubleCheck.provider(SwitchingProvider(this, 49))
      walletCardVerificationRepository = DoubleCheck.provider(SwitchingProvider(this, 47))
      geoGovApiService = DoubleCheck.provider(SwitchingProvider(this, 50))
      applicantApiService = DoubleCheck.provider(SwitchingProvider(this, 51))
      documentApiService = DoubleCheck.provider(SwitchingProvider(this, 52))
      appLiveChat = DoubleCheck.provider(SwitchingProvider(this, 53))
      documentUploadedIdRepository = DoubleCheck.provider(SwitchingProvider(this, 54))
      savingsApiService = DoubleCheck.provider(SwitchingProvider(this, 55))
      urlEncoder = DoubleCheck.provider(SwitchingProvider(this, 57))
      navigator = DoubleCheck.provider(SwitchingProvider(this, 56))
      creditApiService = DoubleCheck.provider(SwitchingProvider(this, 58))
      cguDocumentRepository = DoubleCheck.provider(SwitchingProvider(this, 59))
      choiceOfOfferLocalRepository = DoubleCheck.provider(SwitchingProvider(this, 60))
      communicationConsentApiService = DoubleCheck.provider(SwitchingProvider(this, 61))
      fileDownloader = DoubleCheck.provider(SwitchingProvider(this, 62))
      firebaseAvailabilityRepository = DoubleCheck.provider(SwitchingProvider(this, 63))
      memoryAnalyserEnabler = DoubleCheck.provider(SwitchingProvider(this, 64))
      phoneNumberRepository = DoubleCheck.provider(SwitchingProvider(this, 65))
      frenchAreaCodesLocalRepository = DoubleCheck.provider(SwitchingProvider(this, 66))
      userApiService = DoubleCheck.provider(SwitchingProvider(this, 67))
      login = DoubleCheck.provider(SwitchingProvider(this, 68))
      pushNotificationApiService = DoubleCheck.provider(SwitchingProvider(this, 69))
      customerApiService = DoubleCheck.provider(SwitchingProvider(this, 70))
      registration = DoubleCheck.provider(SwitchingProvider(this, 71))
      debugApiService = DoubleCheck.provider(SwitchingProvider(this, 72))
      jwtTokenApiService = DoubleCheck.provider(SwitchingProvider(this, 73))
    }

    /**
     * A new AuthenticationRepositoryImpl is built on every call. Its constructor arguments are the
     * shared singletons plus the result of getScaKeyRepository().
     */
    fun createAuthenticationRepository(): AuthenticationRepositoryImpl {
      return AuthenticationRepositoryImpl(authenticationApiService.get(), apiRequester.get(), localUserRepository.get(), deviceIdRepository.get(), storeDataSource.get(), userTokenRepository.get(), getScaKeyRepository())
    }

    /**
     * A new use case object is built on every call, wrapping the one shared localUserRepository.
     */
    fun createGetLocalUserUseCase(): GetLocalUserUseCase {
      return GetLocalUserUseCase(localUserRepository.get())
    }

    companion object {
      @JvmStatic
      fun recoveryRepositoryImpl(impl: SingletonCImpl): RecoveryRepositoryImpl {
        return RecoveryRepositoryImpl(impl.recoveryApiService.get(), impl.apiRequestManager.get())
      }

      @JvmStatic
      fun savingsRepositoryImpl(impl: SingletonCImpl): SavingsRepositoryImpl {
        // SavingCacheDataSource is created per call. Two SavingsRepositoryImpl instances therefore
        // never share that cache, although they share storeDataSource.
        return SavingsRepositoryImpl(impl.savingsApiService.get(), impl.apiRequestManager.get(), SavingCacheDataSource(), impl.storeDataSource.get())
      }

      @JvmStatic
      fun sensitivePaymentRepositoryImpl(impl: SingletonCImpl): SensitivePaymentRepositoryImpl {
        // This shares the same gson and storeDataSource singletons as the other repositories, but
        // each call yields a new repository.
        return SensitivePaymentRepositoryImpl(impl.sensitivePaymentApiService.get(), impl.apiRequester.get(), impl.storeDataSource.get(), impl.gson.get())
      }

      @JvmStatic
      fun userRepositoryImpl(impl: SingletonCImpl): UserRepositoryImpl {
        // This reuses deviceIdRepository and localUserRepository, the same instances that
        // createAuthenticationRepository passes in, so user and authentication code see the same
        // local user data.
        return UserRepositoryImpl(impl.userApiService.get(), impl.localUserRepository.get(), impl.deviceIdRepository.get(), impl.apiRequester.get(), impl.getScaKeyRepository())
      }

      @JvmStatic
      fun analyticsTrackerProvider(impl: SingletonCImpl): Provider<AnalyticsTracker> {
        return impl.analyticsTracker
      }

      @JvmStatic
      fun appConfigProvider(impl: SingletonCImpl): Provider<AppConfig> {
        return impl.appConfig
      }

      @JvmStatic
      fun appLoggerProvider(impl: SingletonCImpl): Provider<AppLogger> {
        return impl.appLogger
      }

      @JvmStatic
      fun biometricProviderProvider(impl: SingletonCImpl): Provider<BiometricProvider> {
        return impl.biometricProvider
      }

      @JvmStatic
      fun consentManagerProvider(impl: SingletonCImpl): Provider<ConsentManager> {
        return impl.consentManager
      }

      @JvmStatic
      fun deeplinkRouterProvider(impl: SingletonCImpl): Provider<DeeplinkRouter> {
        return impl.deeplinkRouter
      }

      @JvmStatic
      fun gsonProvider(impl: SingletonCImpl): Provider<Gson> {
        return impl.gson
      }

      @JvmStatic
      fun appLiveChatProvider(impl: SingletonCImpl): Provider<AppLiveChat> {
        return impl.appLiveChat
      }

      @JvmStatic
      fun loginProvider(impl: SingletonCImpl): Provider<Login> {
        // Login and Registration are singletons, so any state they hold is shared by every screen
        // that injects them.
        return impl.login
      }

      @JvmStatic
      fun memoryAnalyserEnablerProvider(impl: SingletonCImpl): Provider<MemoryAnalyserEnabler> {
        return impl.memoryAnalyserEnabler
      }

      @JvmStatic
      fun navigatorProvider(impl: SingletonCImpl): Provider<Navigator> {
        return impl.navigator
      }

      @JvmStatic
      fun registrationProvider(impl: SingletonCImpl): Provider<Registration> {
        return impl.registration
      }

      @JvmStatic
      fun strongCustomerAuthenticatorProvider(impl: SingletonCImpl): Provider<StrongCustomerAuthenticator> {
        return impl.strongCustomerAuthenticator
      }

      @JvmStatic
      fun applicantRemoteRepository(impl: SingletonCImpl): ApplicantRemoteRepository {
        // A new DefaultDispatcherProvider is created on each call instead of being taken from the
        // component.
        return ApplicantRemoteRepository(impl.apiRequestManager.get(), DefaultDispatcherProvider(), impl.applicantApiService.get())
      }

      @JvmStatic
      fun authenticatorImpl(impl: SingletonCImpl): AuthenticatorImpl {
        // The repository and the authenticator receive the application Context from the module
        // rather than an Activity's.
        val context: Context = impl.applicationContextModule.applicationContext
        Preconditions.d(context)
        val logger = impl.appLogger.get()
        val attempts = impl.authenticationAttempts.get()
        // Seven separate AuthenticationRepositoryImpl instances are built, one per use case. Only
        // the singletons passed into their constructors are shared, so state kept on a single
        // repository object is not visible to the other use cases.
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
        // The argument order must match the AuthenticatorImpl constructor. Several use cases are
        // distinct types, but a reordering between parameters of the same type would not be
        // caught.
        return AuthenticatorImpl(context, logger, attempts, isBiometricRegistrationEnabledUseCase, authenticateWithBiometricsUseCase, authenticateWithPasscodeUseCase, loginUserWithBiometricsUseCase, loginUserWithPasscodeUseCase, registerUserWithBiometricsUseCase, registerUserWithPasscodeUseCase)
      }

      @JvmStatic
      fun cacheFileRepositoryImpl(impl: SingletonCImpl): CacheFileRepositoryImpl {
        // The file cache is bound to the application Context, so it is not tied to any one
        // screen's lifetime.
        val context: Context = impl.applicationContextModule.applicationContext
        Preconditions.d(context)
        return CacheFileRepositoryImpl(context)
      }

      @JvmStatic
      fun changeOfferRemoteRepository(impl: SingletonCImpl): ChangeOfferRemoteRepository {
        // This uses the singleton bankAccountService. Each call creates a new
        // ChangeOfferRemoteRepository.
        return ChangeOfferRemoteRepository(impl.bankAccountService.get(), impl.apiRequestManager.get())
      }

      @JvmStatic
      fun creditPartnerRepositoryImpl(impl: SingletonCImpl): CreditPartnerRepositoryImpl {
        // This shares userTokenRepository with the authentication and token-refresh bindings, so
        // the credit code reads the same token store.
        return CreditPartnerRepositoryImpl(impl.creditApiService.get(), impl.apiRequester.get(), impl.localUserRepository.get(), impl.userTokenRepository.get())
      }

      @JvmStatic
      fun localUserUseCase(impl: SingletonCImpl): GetLocalUserUseCase {
        // This delegates to createGetLocalUserUseCase, so each call yields a new use case over the
        // shared localUserRepository.
        return impl.createGetLocalUserUseCase()
      }

      @JvmStatic
      fun nationalitiesLocalRepository(impl: SingletonCImpl): NationalitiesLocalRepository {
        val context: Context = impl.applicationContextModule.applicationContext
        Preconditions.d(context)
        // The dispatcher provider and FileOpener are created fresh for every
        // NationalitiesLocalRepository, while gson is the shared singleton.
        val provider = DefaultDispatcherProvider()
        val opener = FileOpener()
        val gson = impl.gson.get()
        return NationalitiesLocalRepository(context, gson, opener, provider)
      }

      @JvmStatic
      fun nfcCardRemoteRepositoryImpl(impl: SingletonCImpl): NfcCardRemoteRepositoryImpl {
        // Card actions and sensitive card calls go through two distinct API service singletons,
        // but both share one apiRequestManager.
        return NfcCardRemoteRepositoryImpl(impl.cardActionsApiService.get(), impl.sensitiveCardApiService.get(), impl.apiRequestManager.get())
      }

      @JvmStatic
      fun paymentRepositoryImpl(impl: SingletonCImpl): PaymentRepositoryImpl {
        // PaymentRepositoryImpl goes through apiRequester, while several other repositories here
        // use apiRequestManager. The two are separate bindings and are not interchangeable.
        return PaymentRepositoryImpl(impl.paymentApiService.get(), impl.apiRequester.get(), impl.storeDataSource.get())
      }

      @JvmStatic
      fun phoneUtilsImpl(impl: SingletonCImpl): PhoneUtilsImpl {
        // PhoneUtilsImpl gets the application Context and the shared logger. Each call builds a
        // new PhoneUtilsImpl.
        val context: Context = impl.applicationContextModule.applicationContext
        Preconditions.d(context)
        val logger = impl.appLogger.get()
        return PhoneUtilsImpl(context, logger)
      }
    }
  }
}
