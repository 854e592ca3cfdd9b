/*
 * Wires the app's application-wide objects. SingletonCImpl holds lateinit Provider fields, and
 * SwitchingProvider builds the object for each numeric id by reading its inputs from those fields.
 * Network access is built in layers. A base OkHttpClient carries the cache, timeouts and
 * interceptors, and other clients are derived from it with extra interceptors or an authenticator.
 * Each API service is then created from a client, a base URL from AppConfig and a Gson converter.
 * Every field read inside a recipe must be assigned before that id is requested, and inject fills
 * WeBankApp's logger, startup initializers and consent manager from the same fields.
 */
package com.webank.androidapp

import android.content.SharedPreferences
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.security.crypto.EncryptedSharedPreferences
import androidx.security.crypto.MasterKeys
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.google.common.collect.ImmutableSet
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.webank.analytics.AnalyticsConfig
import com.webank.analytics.tracker.AnalyticsConfigImpl
import com.webank.analytics.tracker.AnalyticsStrategies
import com.webank.analytics.tracker.AnalyticsTrackerImpl
import com.webank.analytics.tracker.adjust.AdjustStrategy
import com.webank.analytics.tracker.adjust.AdjustTracker
import com.webank.analytics.tracker.solraren.SolraRenStrategy
import com.webank.analytics.tracker.solraren.SolraRenTracker
import com.webank.analytics.tracker.piano.PianoStrategy
import com.webank.analytics.tracker.piano.PianoTracker
import com.webank.androidapp.deeplink.DeeplinkRouterImpl
import com.webank.androidapp.di.AppModule_DataStoreFactory
import com.webank.androidapp.di.AppModule_ProvideAppConfigFactory
import com.webank.androidapp.di.AppModule_ProvideLocaleFactory
import com.webank.androidapp.initializer.AppInitializers
import com.webank.androidapp.initializer.DidomiInitializer
import com.webank.androidapp.initializer.TimberInitializer
import com.webank.androidapp.livechat.LiveChatInitializer
import com.webank.androidapp.livechat.LiveChatProvider
import com.webank.androidapp.memory.LeakCanaryEnabler
import com.webank.androidapp.notification.NotificationInitializer
import com.webank.androidapp.utils.BiometricHelper
import com.webank.androidapp.utils.ConsentManagerImpl
import com.webank.androidapp.utils.log.AppLog
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.common_ui_compose.navigation.encoder.UrlEncoder
import com.webank.common_ui_compose.navigation.encoder.UrlEncoderImpl
import com.webank.core.AppLogger
import com.webank.data.account.ChoiceOfOfferLocalRepository
import com.webank.data.account.FrenchAreaCodesLocalRepository
import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.account.livechat.LiveChatTokenRemoteRepository
import com.webank.data.account.remoteconfig.RemoteConfigRemoteRepository
import com.webank.data.account.tpp.TPPConsentApiService
import com.webank.data.applicant.ApplicantApiService
import com.webank.data.authentication.core.AuthenticationApiService
import com.webank.data.authentication.debug.DebugApiService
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
import com.webank.data.card.tapandpay.external.WalletCardVerificationRepositoryImpl
import com.webank.data.card.transaction.notification.PushNotificationApiService
import com.webank.data.consent.CommunicationConsentApiService
import com.webank.data.core.ApiRequestManager
import com.webank.data.core.FileOpener
import com.webank.data.core.apirequester.ApiRequesterImpl
import com.webank.data.core.apirequester.TokenRefresher
import com.webank.data.core.device.DeviceIdRepositoryImpl
import com.webank.data.core.http.createService
import com.webank.data.core.interceptor.ApiKeyInterceptor
import com.webank.data.core.interceptor.ConnectivityInterceptor
import com.webank.data.core.interceptor.UserAgentInterceptor
import com.webank.data.core.store.StoreDataSourceImpl
import com.webank.data.core.store.StoreSecuredDataSourceImpl
import com.webank.data.credit.CreditApiService
import com.webank.data.customer.CustomerApiService
import com.webank.data.document.DocumentApiService
import com.webank.data.geogov.GeoGovAPIService
import com.webank.data.livechat.LiveChatLocalRepository
import com.webank.data.payment.PaymentApiService
import com.webank.data.payment.SensitivePaymentApiService
import com.webank.data.phonenumber.PhoneNumberRepositoryImpl
import com.webank.data.recovery.RecoveryApiService
import com.webank.data.savings.FileDownloaderImpl
import com.webank.data.savings.SavingsApiService
import com.webank.data.store.CGUDocumentRepositoryImpl
import com.webank.data.store.DocumentUploadedIdRepository
import com.webank.data.user.UserApiService
import com.webank.data.user.local.LocalUserRepositoryImpl
import com.webank.domain.authentication.core.usecase.GetAuthenticationAttemptsUseCase
import com.webank.domain.authentication.core.usecase.GetAuthenticationBlockedTimeUseCase
import com.webank.domain.authentication.core.usecase.IncrementAuthenticationAttemptsUseCase
import com.webank.domain.authentication.core.usecase.ResetAuthenticationAttemptsUseCase
import com.webank.domain.authentication.core.usecase.SetAuthenticationBlockedTimeUseCase
import com.webank.domain.authentication.token.GetUserRoleUseCase
import com.webank.domain.core.store.GetUserUuidUseCase
import com.webank.domain.core.store.IsMemoryAnalyserEnabledUseCase
import com.webank.domain.core.store.SetMemoryAnalyserEnableUseCase
import com.webank.remoteconfig.FirebaseRemoteConfigService
import com.webank.remoteconfig.availability.FirebaseAvailabilityRepository
import com.webank.remoteconfig.featureflags.FirebaseFeatureFlagsRepository
import com.webank.repo.account.livechat.RetrieveLiveChatCustomDataUseCase
import com.webank.repo.account.livechat.RetrieveLiveChatTokenUseCase
import com.webank.repo.account.livechat.RetrieveTargetingRuleUseCase
import com.webank.repo.acquisition.di.AcquisitionRepoModule
import com.webank.ui.core.sca.AuthenticationAttemptsImpl
import com.webank.utils.AppConfig
import com.webank.utils.ConsentManager
import com.webank.utils.di.DefaultDispatcherProvider
import com.webank.utils.network.NetworkHelper
import com.webank.utils.session.SessionTimerHandler
import com.webank.utils.session.SessionTimerHandlerImpl
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder
import dagger.hilt.android.internal.builders.ServiceComponentBuilder
import dagger.hilt.android.internal.modules.ApplicationContextModule
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory
import dagger.internal.DaggerGenerated
import dagger.internal.Preconditions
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
import java.util.concurrent.TimeUnit

/**
 * Outer holder with no members of its own; all wiring lives in the nested SingletonCImpl and its
 * SwitchingProvider.
 */
@DaggerGenerated
class DaggerWeBankApp_HiltComponents_SingletonC {

    /**
     * Holds the shared Provider fields and supplies the overrides inject, serviceComponentBuilder
     * and retainedComponentBuilder for WeBankApp_HiltComponents.SingletonC.
     */
    class SingletonCImpl : WeBankApp_HiltComponents.SingletonC() {

        /**
         * Source of the application Context: every id that needs a Context passes this module to
         * ApplicationContextModule_ProvideContextFactory.provideContext, so it must be set before
         * any such id is requested.
         */
        lateinit var applicationContextModule: ApplicationContextModule

        lateinit var acquisitionRepoModule: AcquisitionRepoModule

        /**
         * Logger handed to many bindings below and to WeBankApp in inject; like every lateinit
         * field here, reading it before assignment throws UninitializedPropertyAccessException.
         */
        lateinit var appLogger: Provider<AppLogger>

        /**
         * Supplies the base URLs (apiBaseUrl, paymentUrl, cardUrl and others), which are read at
         * the moment each API service is created.
         */
        lateinit var appConfig: Provider<AppConfig>

        lateinit var pianoStrategy: Provider<PianoStrategy>

        lateinit var solraRenStrategy: Provider<SolraRenStrategy>

        lateinit var adjustStrategy: Provider<AdjustStrategy>

        lateinit var analyticsConfig: Provider<AnalyticsConfig>

        lateinit var consentManager: Provider<ConsentManager>

        lateinit var gson: Provider<Gson>

        lateinit var sessionTimerHandler: Provider<SessionTimerHandler>

        lateinit var apiRequestManager: Provider<ApiRequestManager>

        /**
         * The three OkHttpClient providers share one type and are told apart only by field, so the
         * client an API service uses is chosen solely by which of these fields its id reads.
         */
        lateinit var httpClientProvider: Provider<OkHttpClient>

        lateinit var userTokenRepository: Provider<UserTokenRepositoryImpl>

        lateinit var authOkHttpClientProvider: Provider<OkHttpClient>

        lateinit var gsonConverterFactory: Provider<GsonConverterFactory>

        lateinit var authenticationApiService: Provider<AuthenticationApiService>

        lateinit var sharedPreferences: Provider<SharedPreferences>

        lateinit var storeSecuredDataSource: Provider<StoreSecuredDataSourceImpl>

        lateinit var localUserRepository: Provider<LocalUserRepositoryImpl>

        lateinit var deviceIdRepository: Provider<DeviceIdRepositoryImpl>

        lateinit var tokenRefresher: Provider<TokenRefresher>

        lateinit var apiOkHttpClient: Provider<OkHttpClient>

        /**
         * The three DateTimeFormatter providers also share one type, so a caller's choice of field
         * alone picks the format, fixed by the SwitchingProvider id each field wraps.
         */
        lateinit var dateTimeFormatterFifth: Provider<DateTimeFormatter>

        lateinit var dateFormatterProvider: Provider<DateTimeFormatter>

        lateinit var dateTimeFormatterProvider: Provider<DateTimeFormatter>

        lateinit var bankAccountService: Provider<BankAccountService>

        lateinit var dataStoreProvider: Provider<DataStore<Preferences>>

        lateinit var storeDataSourceProvider: Provider<StoreDataSourceImpl>

        lateinit var scaConfig: Provider<SCAConfig>

        lateinit var firebaseFeatureFlagsRepositoryProvider:
      Provider<FirebaseFeatureFlagsRepository>

        lateinit var cardActionsApiService: Provider<CardActionsApiService>

        lateinit var sensitiveCardApiService: Provider<SensitiveCardApiService>

        lateinit var urlEncoder: Provider<UrlEncoder>

        /**
         * self is this; retainedComponentBuilder passes it to each ActivityRetainedCBuilder it
         * creates.
         */
        val self = this

        /**
         * Builds a new SCAKeyRepositoryImpl on every call from the SCA config, device id
         * repository, remote feature flags and logger providers; nothing is cached here, so
         * repeated calls yield distinct repositories over whatever those providers return.
         */
        fun getScaKeyRepository(): SCAKeyRepositoryImpl =
            SCAKeyRepositoryImpl(
              scaConfig.get(),
              deviceIdRepository.get(),
              firebaseFeatureFlagsRepositoryProvider.get(),
              appLogger.get()
            )

        /**
         * Returns a fresh ServiceCBuilder per call; unlike retainedComponentBuilder, it receives
         * no reference to this component.
         */
        override fun serviceComponentBuilder(): ServiceComponentBuilder =
            ServiceCBuilder()

        override fun inject(app: WeBankApp) {
          // appLogger.get() is called here and again for each initializer below that takes a
          // logger, so whether they all share one logger depends on that Provider.
          app.logger = appLogger.get()
          // The initializers sit in a Guava ImmutableSet, whose iteration keeps the insertion
          // order Timber, Didomi, LiveChat, Notification, consent, and which drops an element
          // equal to an earlier one. The ConsentManagerImpl in the set comes from its own
          // constructor call, so it is a separate object from the consentManager assigned two
          // statements later.
          app.initializers = AppInitializers(ImmutableSet.of(TimberInitializer(appLogger.get()),
              DidomiInitializer(appLogger.get(), appConfig.get()), LiveChatInitializer(appConfig.get()),
              NotificationInitializer(appLogger.get()), ConsentManagerImpl(analyticsConfig.get())))
          app.consentManager = consentManager.get()
        }

        /**
         * Each call builds a new ActivityRetainedCBuilder bound to this component through self.
         */
        override fun retainedComponentBuilder(): ActivityRetainedComponentBuilder =
            ActivityRetainedCBuilder(self)

        // Creates the binding registered under the given id
        class SwitchingProvider<T>(
          val singletonImpl: SingletonCImpl,
          val id: Int
        ) : Provider<T> {
          // Maps the id to a construction recipe. Cases that call a constructor directly build a
          // new object on every call, so any reuse across calls must come from the Provider that
          // wraps this one in a field. The as T casts are unchecked because T is erased: an id
          // paired with the wrong field type is not caught here and fails with ClassCastException
          // where the caller uses the result.
          @Suppress("UNCHECKED_CAST", "KotlinCast")
          override fun `get`(): T {
            // Ids run from 0 to 73 with no gaps; any other id reaches else and throws an
            // AssertionError carrying the id.
            return when (id) {
              // AppLog is built with no arguments, so it depends on no other field and can be
              // requested before any of them is assigned.
              0 -> AppLog() as T
              1 -> AppModule_ProvideAppConfigFactory.provideAppConfig() as T
              2 -> {
                val pianoStrategy = singletonImpl.pianoStrategy.get()
                val solraRenStrategy = singletonImpl.solraRenStrategy.get()
                val adjustStrategy = singletonImpl.adjustStrategy.get()
                // The strategies are fetched in one order but passed as adjust, solraRen,
                // piano. The constructor's parameter order decides which argument is which, so
                // keep this order if the signature changes.
                AnalyticsConfigImpl(adjustStrategy, solraRenStrategy, pianoStrategy) as T
              }
              // Context is fetched twice, once for the strategy and once for the PianoTracker it
              // wraps; the tracker is built inline, so every strategy built here gets a new
              // tracker.
              3 -> {
                val strategyContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    singletonImpl.applicationContextModule)
                val trackerContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    singletonImpl.applicationContextModule)
                val logger = singletonImpl.appLogger.get()
                val config = singletonImpl.appConfig.get()
                PianoStrategy(strategyContext, PianoTracker(trackerContext, logger, config)) as T
              }
              // SolraRenStrategy takes the tracker first and the Context second, the reverse of
              // PianoStrategy's argument order.
              4 -> {
                val tracker = SolraRenTracker(singletonImpl.appLogger.get())
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    singletonImpl.applicationContextModule)
                SolraRenStrategy(tracker, context) as T
              }
              // Unlike the other two strategies, AdjustStrategy receives only the tracker; the
              // Context goes to AdjustTracker instead.
              5 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    singletonImpl.applicationContextModule)
                val config = singletonImpl.appConfig.get()
                val logger = singletonImpl.appLogger.get()
                AdjustStrategy(AdjustTracker(context, logger, config)) as T
              }
              // Takes the same single input, analyticsConfig, as the ConsentManagerImpl that
              // inject places in the initializer set.
              6 -> ConsentManagerImpl(singletonImpl.analyticsConfig.get()) as T
              // ApiRequestManager and ApiRequesterImpl (id 38) are built from the same two inputs,
              // Gson and the session timer handler.
              7 -> ApiRequestManager(singletonImpl.gson.get(), singletonImpl.sessionTimerHandler.get())
                  as T
              // A default Gson with no custom adapters or date format; id 61 builds its own Gson
              // with a set date format instead of this one.
              8 -> GsonBuilder().create() as T
              9 -> SessionTimerHandlerImpl() as T
              // Service recipes follow one shape: fetch a client, the converter factory and
              // AppConfig, then call createService with a base URL from config and the service
              // interface class. This one uses apiOkHttpClient with apiBaseUrl.
              10 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.apiBaseUrl, factory, TPPConsentApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              // Derives an authenticated client from httpClientProvider. newBuilder keeps the base
              // client's settings, interceptors, connection pool and dispatcher, and leaves the
              // base client unchanged. AuthenticationInterceptor is appended after the
              // interceptors already on the base, and OkHttp consults RequestAuthenticator when a
              // response comes back 401.
              11 -> {
                val client = singletonImpl.httpClientProvider.get()
                val interceptor = AuthenticationInterceptor(singletonImpl.userTokenRepository.get())
                val authenticator = RequestAuthenticator(singletonImpl.tokenRefresher.get(),
                    singletonImpl.appLogger.get())
                val authenticatedClient = client.newBuilder().addInterceptor(interceptor)
                    .authenticator(authenticator).build()
                Preconditions.d(authenticatedClient)
                authenticatedClient as T
              }
              // Builds the base client with a disk cache under the app's cacheDir capped at
              // 10485760 bytes (10 × 1024 × 1024) and 30-second read, write and connect timeouts.
              // Interceptors follow in the order Chucker, logging, connectivity, user agent, and
              // OkHttp runs application interceptors in the order added, so each request meets
              // Chucker first.
              12 -> {
                val cacheContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    singletonImpl.applicationContextModule)
                val networkContext = ApplicationContextModule_ProvideContextFactory.provideContext(
                    singletonImpl.applicationContextModule)
                val logger = singletonImpl.appLogger.get()
                // NetworkHelper is built with its own Context and the logger and is wrapped by
                // ConnectivityInterceptor.
                val connectivityInterceptor = ConnectivityInterceptor(NetworkHelper(networkContext, logger))
                val userAgentInterceptor = UserAgentInterceptor(singletonImpl.appConfig.get())
                val builder = OkHttpClient.Builder()
                builder.cache(Cache(cacheContext.cacheDir, 10485760L))
                builder.readTimeout(30L, TimeUnit.SECONDS)
                builder.writeTimeout(30L, TimeUnit.SECONDS)
                builder.connectTimeout(30L, TimeUnit.SECONDS)
                // addInterceptor returns the same builder, so chuckerBuilder and builder are one
                // object and the chain continues on it.
                val chuckerBuilder = builder.addInterceptor(ChuckerInterceptor())
                val loggingInterceptor = HttpLoggingInterceptor()
                // At level NONE, HttpLoggingInterceptor passes calls through without writing
                // anything; raising the level turns on logging for this client and for any client
                // built from it with newBuilder.
                loggingInterceptor.level = HttpLoggingInterceptor.Level.NONE
                val client = chuckerBuilder.addInterceptor(loggingInterceptor)
                    .addInterceptor(connectivityInterceptor).addInterceptor(userAgentInterceptor).build()
                Preconditions.d(client)
                client as T
              }
              // The userTokenRepository field built from this feeds AuthenticationInterceptor in
              // id 11, TokenRefresherImpl in id 14 and GetUserRoleUseCase in id 53.
              13 -> UserTokenRepositoryImpl() as T
              // Reads authenticationApiService, localUserRepository, deviceIdRepository and
              // userTokenRepository, so all of those fields must be assigned before this refresher
              // can be built.
              14 -> TokenRefresherImpl(singletonImpl.gson.get(),
                  singletonImpl.authenticationApiService.get(), singletonImpl.localUserRepository.get(),
                  singletonImpl.deviceIdRepository.get(), singletonImpl.userTokenRepository.get(),
                  singletonImpl.appLogger.get(), singletonImpl.sessionTimerHandler.get()) as T
              // Uses authOkHttpClientProvider, as do ids 37, 67 and 72, and all four target
              // apiBaseUrl.
              15 -> {
                val client = singletonImpl.authOkHttpClientProvider.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.apiBaseUrl, factory, AuthenticationApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              // Adds ApiKeyInterceptor on top of httpClientProvider via newBuilder and, unlike id
              // 11, sets no authenticator of its own.
              16 -> {
                val client = singletonImpl.httpClientProvider.get()
                val interceptor = ApiKeyInterceptor(singletonImpl.appConfig.get())
                val apiKeyClient = client.newBuilder().addInterceptor(interceptor).build()
                Preconditions.d(apiKeyClient)
                apiKeyClient as T
              }
              // Services built with this factory decode with the Gson from the gson field; id 61
              // is the one service here that builds its own converter.
              17 -> GsonConverterFactory.create(singletonImpl.gson.get()) as T
              18 -> LocalUserRepositoryImpl(singletonImpl.storeSecuredDataSource.get(),
                  singletonImpl.gson.get(), singletonImpl.appLogger.get()) as T
              // The store reads and writes through the SharedPreferences from the
              // sharedPreferences field; LocalUserRepositoryImpl, DeviceIdRepositoryImpl and
              // WalletCardVerificationRepositoryImpl all take this store.
              19 -> StoreSecuredDataSourceImpl(singletonImpl.sharedPreferences.get()) as T
              // Opens the encrypted preference file AppDataPref. MasterKeys.getOrCreate returns
              // the alias of an AES-256-GCM key in the Android Keystore and creates the key on
              // first use. Preference keys are encrypted with deterministic AES-256-SIV, so the
              // same key name always maps to the same stored entry, while values use AES-256-GCM.
              // create declares GeneralSecurityException and IOException, which Kotlin lets
              // propagate out of get().
              20 -> {
                val context = ApplicationContextModule_ProvideContextFactory.provideContext(
                    singletonImpl.applicationContextModule)
                EncryptedSharedPreferences.create("AppDataPref", MasterKeys.getOrCreate(MasterKeys.AES256_GCM_SPEC),
                    context, EncryptedSharedPreferences.PrefKeyEncryptionScheme.AES256_SIV,
                    EncryptedSharedPreferences.PrefValueEncryptionScheme.AES256_GCM) as T
              }
              21 -> DeviceIdRepositoryImpl(singletonImpl.storeSecuredDataSource.get())
                  as T
              22 -> DeeplinkRouterImpl(singletonImpl.appLogger.get()) as T
              // appendLocalized takes (dateStyle, timeStyle), and a null leaves that part out, so
              // this formatter prints only a SHORT time. Ids 24 and 25 print only a date, at SHORT
              // and MEDIUM, and id 26 prints both at MEDIUM. The ISO chronology and the locale
              // from provideLocale pick the localized pattern.
              23 -> {
                val locale = AppModule_ProvideLocaleFactory.provideLocale()
                val builder = DateTimeFormatterBuilder()
                builder.appendLocalized(null, FormatStyle.SHORT)
                builder.toFormatter().withChronology(IsoChronology.INSTANCE).withLocale(locale) as T
              }
              24 -> {
                val locale = AppModule_ProvideLocaleFactory.provideLocale()
                val builder = DateTimeFormatterBuilder()
                builder.appendLocalized(FormatStyle.SHORT, null)
                builder.toFormatter().withChronology(IsoChronology.INSTANCE).withLocale(locale) as T
              }
              25 -> {
                val locale = AppModule_ProvideLocaleFactory.provideLocale()
                val builder = DateTimeFormatterBuilder()
                builder.appendLocalized(FormatStyle.MEDIUM, null)
                builder.toFormatter().withChronology(IsoChronology.INSTANCE).withLocale(locale) as T
              }
              26 -> {
                val locale = AppModule_ProvideLocaleFactory.provideLocale()
                val builder = DateTimeFormatterBuilder()
                builder.appendLocalized(FormatStyle.MEDIUM, FormatStyle.MEDIUM)
                builder.toFormatter().withChronology(IsoChronology.INSTANCE).withLocale(locale) as T
              }
              // EEEE is the full day name and MMMM the full month name, both spelled in the
              // provided locale; dd pads the day to two digits, so day 5 prints as 05.
              27 -> DateTimeFormatter.ofPattern("EEEE dd MMMM")
                  .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
              // A single d does not pad, so day 5 prints as 5; the quoted 'h' is literal text
              // between hours and minutes, so 14:05 prints as 14h05.
              28 -> DateTimeFormatter.ofPattern("EEEE d MMMM, HH'h'mm")
                  .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
              29 -> DateTimeFormatter.ofPattern("dd MMMM yyyy")
                  .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
              // Uses the same hour-minute form as id 28, placed after a slash-separated numeric
              // day, month and year.
              30 -> DateTimeFormatter.ofPattern("dd/MM/yyyy \u00e0 HH'h'mm")
                  .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
              31 -> DateTimeFormatter.ofPattern("dd/MM/yyyy")
                  .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
              32 -> DateTimeFormatter.ofPattern("dd MMMM")
                  .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
              // Uses the same pattern as id 29, but each id still builds its own formatter
              // instance.
              33 -> DateTimeFormatter.ofPattern("dd MMMM yyyy")
                  .withLocale(AppModule_ProvideLocaleFactory.provideLocale()) as T
              // BankAccountService is built on bankAccountUrl rather than apiBaseUrl.
              34 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.bankAccountUrl, factory, BankAccountService::class.java)
                Preconditions.d(service)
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
              36 -> BiometricHelper(ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonImpl.applicationContextModule),
                  singletonImpl.appLogger.get()) as T
              37 -> {
                val client = singletonImpl.authOkHttpClientProvider.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.apiBaseUrl, factory, RecoveryApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              38 -> ApiRequesterImpl(singletonImpl.gson.get(),
                  singletonImpl.sessionTimerHandler.get()) as T
              // StoreDataSourceImpl wraps a Preferences DataStore, apart from the encrypted
              // SharedPreferences store of id 19; CGUDocumentRepositoryImpl in id 59 reads it
              // through storeDataSourceProvider.
              39 -> StoreDataSourceImpl(singletonImpl.dataStoreProvider.get()) as T
              40 -> AppModule_DataStoreFactory.dataStore(ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonImpl.applicationContextModule)) as T
              41 -> SCAConfig() as T
              // FirebaseRemoteConfigService is constructed inline here and again in id 63, so each
              // repository gets its own service object.
              42 -> FirebaseFeatureFlagsRepository(FirebaseRemoteConfigService(singletonImpl.appLogger.get()),
                  singletonImpl.appLogger.get()) as T
              43 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.paymentUrl, factory, PaymentApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              // Both payment services share paymentUrl but differ in client: PaymentApiService
              // goes through apiOkHttpClient, while SensitivePaymentApiService uses
              // httpClientProvider directly. The card pair in ids 48 and 49 follows the same
              // split.
              44 -> {
                val client = singletonImpl.httpClientProvider.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.paymentUrl, factory,
                    SensitivePaymentApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              // Ids 45, 68 and 71 all call createAuthenticatorImpl with this component, so three
              // ids share one construction path.
              45 -> SingletonCImpl.createAuthenticatorImpl(singletonImpl) as T
              // createAuthenticationRepository() is called once for each of the five use cases, so
              // whether they share one repository depends on that method; the use cases reach
              // AuthenticationAttemptsImpl in the order they are built.
              46 -> {
                val config = singletonImpl.appConfig.get()
                val getAttempts = GetAuthenticationAttemptsUseCase(singletonImpl.createAuthenticationRepository())
                val incrementAttempts =
                    IncrementAuthenticationAttemptsUseCase(singletonImpl.createAuthenticationRepository())
                val resetAttempts = ResetAuthenticationAttemptsUseCase(singletonImpl.createAuthenticationRepository())
                val setBlockedTime = SetAuthenticationBlockedTimeUseCase(singletonImpl.createAuthenticationRepository())
                val getBlockedTime = GetAuthenticationBlockedTimeUseCase(singletonImpl.createAuthenticationRepository())
                val logger = singletonImpl.appLogger.get()
                AuthenticationAttemptsImpl(config, getAttempts, incrementAttempts, resetAttempts, setBlockedTime,
                    getBlockedTime, logger) as T
              }
              // Reads both card API fields, the request manager and the encrypted store rather
              // than building any of them inline.
              47 -> WalletCardVerificationRepositoryImpl(singletonImpl.cardActionsApiService.get(),
                  singletonImpl.sensitiveCardApiService.get(), singletonImpl.apiRequestManager.get(),
                  singletonImpl.storeSecuredDataSource.get()) as T
              48 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.cardUrl, factory, CardActionsApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              49 -> {
                val client = singletonImpl.httpClientProvider.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.cardUrl, factory, SensitiveCardApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              50 -> {
                val client = singletonImpl.httpClientProvider.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.geoGovUrl, factory, GeoGovAPIService::class.java)
                Preconditions.d(service)
                service as T
              }
              // The path segment is appended to acquisitionUrl with no separator, so
              // acquisitionUrl must end in a slash: a value of base/ yields
              // base/applicant-management/. Ids 52 and 70 build their URLs the same way with
              // document/ and customer/.
              51 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, "${config.acquisitionUrl}applicant-management/", factory,
                    ApplicantApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              52 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, "${config.acquisitionUrl}document/", factory,
                    DocumentApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              // Assembles the live chat provider from use cases built inline. Custom data comes
              // from the local user and UUID, and a targeting rule from a clock, a Gson-backed
              // local repository and remote config read via bankAccountService. A token comes from
              // LiveChatTokenRemoteRepository, and the user role from userTokenRepository plus
              // DecodeJwtTokenRepositoryImpl.
              53 -> {
                val config = singletonImpl.appConfig.get()
                val getLocalUserUseCase = singletonImpl.createLocalUserUseCase()
                val getUserUuidUseCase = GetUserUuidUseCase(singletonImpl.localUserRepository.get())
                val getLiveChatCustomDataUseCase =
                    RetrieveLiveChatCustomDataUseCase(getLocalUserUseCase, getUserUuidUseCase)
                val clock = Clock.e()
                val liveChatLocalRepository = LiveChatLocalRepository(singletonImpl.gson.get())
                // apiRequestManager.get() is called here and again for the token repository, so
                // the two repositories get one manager only if that Provider returns a shared
                // instance; bankAccountService is read twice the same way.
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
                // DefaultDispatcherProvider is constructed here rather than taken from a field; id
                // 66 constructs another.
                val dispatcherProvider = DefaultDispatcherProvider()
                LiveChatProvider(applicationContext, logger, getUserRoleUseCase, getLiveChatCustomDataUseCase,
                    retrieveLiveChatTokenUseCase, retrieveTargetingRuleUseCase, config, consentManager,
                    dispatcherProvider, sessionTimerHandler) as T
              }
              54 -> DocumentUploadedIdRepository() as T
              55 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.savingsUrl, factory, SavingsApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              56 -> Navigator(singletonImpl.urlEncoder.get()) as T
              57 -> UrlEncoderImpl() as T
              58 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.creditUrl, factory, CreditApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              59 -> CGUDocumentRepositoryImpl(singletonImpl.storeDataSourceProvider.get()) as T
              60 -> ChoiceOfOfferLocalRepository(ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonImpl.applicationContextModule),
                  singletonImpl.gson.get()) as T
              // Builds its own converter instead of reading gsonConverterFactory: this Gson parses
              // and writes Date fields with the pattern yyyy-MM-dd'T'HH:mm:ssXXXZ, which no other
              // service here uses.
              61 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val config = singletonImpl.appConfig.get()
                val builder = GsonBuilder()
                builder.setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXXZ")
                val factory = GsonConverterFactory.create(builder.create())
                createService(client, config.communicationConsentUrl, factory,
                    CommunicationConsentApiService::class.java) as T
              }
              62 -> FileDownloaderImpl(ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonImpl.applicationContextModule)) as T
              63 -> FirebaseAvailabilityRepository(FirebaseRemoteConfigService(singletonImpl.appLogger.get()),
                  singletonImpl.appLogger.get(), singletonImpl.gson.get()) as T
              64 -> {
                IsMemoryAnalyserEnabledUseCase(singletonImpl.storeDataSourceProvider.get(),
                    singletonImpl.appConfig.get())
                SetMemoryAnalyserEnableUseCase(singletonImpl.storeDataSourceProvider.get())
                LeakCanaryEnabler() as T
              }
              65 -> PhoneNumberRepositoryImpl() as T
              // Only the Context and Gson come from this component; FileOpener and
              // DefaultDispatcherProvider are constructed inline for this repository.
              66 -> FrenchAreaCodesLocalRepository(ApplicationContextModule_ProvideContextFactory.provideContext(
                  singletonImpl.applicationContextModule),
                  singletonImpl.gson.get(), FileOpener(),
                  DefaultDispatcherProvider()) as T
              67 -> {
                val client = singletonImpl.authOkHttpClientProvider.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.apiBaseUrl, factory, UserApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              // Same call as ids 45 and 71.
              68 -> SingletonCImpl.createAuthenticatorImpl(singletonImpl) as T
              69 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.pushNotificationUrl, factory,
                    PushNotificationApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              70 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, "${config.acquisitionUrl}customer/", factory,
                    CustomerApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              71 -> SingletonCImpl.createAuthenticatorImpl(singletonImpl) as T
              72 -> {
                val client = singletonImpl.authOkHttpClientProvider.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.apiBaseUrl, factory, DebugApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              // JwtTokenApiService has its own jwtTokenUrl and uses apiOkHttpClient, whereas
              // DebugApiService in id 72 sits on apiBaseUrl with authOkHttpClientProvider.
              73 -> {
                val client = singletonImpl.apiOkHttpClient.get()
                val factory = singletonImpl.gsonConverterFactory.get()
                val config = singletonImpl.appConfig.get()
                val service = createService(client, config.jwtTokenUrl, factory, JwtTokenApiService::class.java)
                Preconditions.d(service)
                service as T
              }
              else -> throw AssertionError(id)
            }
          }
        }
      }

}
