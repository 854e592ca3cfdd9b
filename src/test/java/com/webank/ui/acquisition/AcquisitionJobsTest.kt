package com.webank.ui.acquisition

import android.os.Looper
import com.google.gson.GsonBuilder
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.data.DataLayerTestKit
import androidx.lifecycle.SavedStateHandle
import com.webank.data.recovery.RecoveryApiService
import com.webank.data.recovery.RecoveryRepositoryImpl
import com.webank.domain.authentication.factor.UpdateUserNewDeviceUseCase
import com.webank.domain.authentication.factor.UpdateUserPasscodeUseCase
import com.webank.repo.acquisition.recovery.GetUserSecurityQuestionsUseCase
import com.webank.repo.acquisition.recovery.VerifyUserSecurityQuestionsUseCase
import com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.viewmodel.VerifySecurityQuestionsViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.acquisition.recovery.GetNonBiometricAccountRecoveryStatusUseCase
import com.webank.repo.acquisition.recovery.StartLivenessUseCase
import com.webank.repo.acquisition.recovery.ValidatePasscodeUseCase
import com.webank.repo.acquisition.recovery.VerifyLivenessCheckUseCase
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.androidapp.utils.BiometricHelper
import com.webank.androidapp.utils.ConsentManagerImpl
import com.webank.analytics.tracker.AnalyticsConfigImpl
import com.webank.analytics.tracker.adjust.AdjustStrategy
import com.webank.analytics.tracker.adjust.AdjustTracker
import com.webank.analytics.tracker.piano.PianoStrategy
import com.webank.analytics.tracker.piano.PianoTracker
import com.webank.analytics.tracker.solraren.SolraRenStrategy
import com.webank.analytics.tracker.solraren.SolraRenTracker
import com.webank.core.AppLiveChat
import com.webank.data.account.bankaccount.BankAccountRemoteRepository
import com.webank.data.account.bankaccount.BankAccountService
import com.webank.data.phonenumber.PhoneNumberRepositoryImpl
import com.webank.domain.authentication.core.usecase.*
import com.webank.domain.authentication.token.SaveUserTokenUseCase
import com.webank.domain.core.GetApplicantSummaryUseCase
import com.webank.domain.core.RetrieveCurrentAccountUseCase
import com.webank.domain.core.session.StartSessionUseCase
import com.webank.domain.core.store.IsFirstLoginUseCase
import com.webank.domain.core.user.SaveUserPhoneNumberUseCase
import com.webank.domain.user.usecase.GetLocalUserUseCase
import com.webank.domain.user.usecase.GetUserUseCase
import com.webank.repo.acquisition.authentication.LogoutUserUseCase
import com.webank.repo.acquisition.authentication.SaveLocalUserUseCase
import com.webank.repo.acquisition.didomi.IsCGUSignedUseCase
import com.webank.ui.acquisition.screen.landing.LandingPageViewModel
import com.webank.ui.acquisition.screen.landing.LandingState
import com.webank.ui.core.sca.AuthenticationAttemptsImpl
import com.webank.ui.core.sca.AuthenticatorImpl
import com.webank.data.applicant.ApplicantApiService
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.data.consent.CommunicationConsentApiService
import com.webank.data.consent.CommunicationConsentRepositoryImpl
import com.webank.data.core.CacheFileRepositoryImpl
import com.webank.data.core.http.createService
import com.webank.data.store.CGUDocumentRepositoryImpl
import com.webank.utils.DidomiConfig
import com.webank.repo.acquisition.applicant.usecase.GetApplicantCGUDocumentUseCase
import com.webank.repo.acquisition.consent.GetUserConsentsPreferencesUseCase
import com.webank.repo.acquisition.consent.SaveUserConsentsPreferencesUseCase
import com.webank.repo.acquisition.didomi.SetCGUSignedUseCase
import com.webank.ui.acquisition.screen.commercialconsent.CGUConsentState
import com.webank.ui.acquisition.screen.commercialconsent.CguConsentViewModel
import com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel
import com.webank.ui.acquisition.screen.commercialconsent.ConsentState
import com.webank.utils.AppConfig
import com.webank.utils.di.DefaultDispatcherProvider
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import retrofit2.converter.gson.GsonConverterFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding and login jobs through their ViewModels, use cases and repositories against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class AcquisitionJobsTest {

    private val kit = DataLayerTestKit()
    private val events = mutableListOf<EventTag>()
    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenTag: ScreenTag) = Unit
        override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) { events += eventTag }
        override fun identifyUser(user: User) = Unit
    }
    private val applicants by lazy {
        ApplicantRemoteRepository(kit.requestManager, DefaultDispatcherProvider(), kit.bearerService<ApplicantApiService>("api-customer-acquisition.bank.example/applicant-management/"))
    }

    private fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    @Test
    fun `B1 a wrong passcode is refused, the right one logs in and leads on to the application status`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser("482915") }
        val config = AppConfig(DidomiConfig())
        val repo = kit.authentication
        val attempts = AuthenticationAttemptsImpl(config, GetAuthenticationAttemptsUseCase(repo), IncrementAuthenticationAttemptsUseCase(repo),
            ResetAuthenticationAttemptsUseCase(repo), SetAuthenticationBlockedTimeUseCase(repo), GetAuthenticationBlockedTimeUseCase(repo), kit.logger)
        val login = AuthenticatorImpl(kit.context, kit.logger, attempts, IsBiometricRegistrationEnabledUseCase(repo), AuthenticateWithBiometricsUseCase(repo),
            AuthenticateWithPasscodeUseCase(repo), LoginUserWithBiometricsUseCase(repo), LoginUserWithPasscodeUseCase(repo),
            RegisterUserWithBiometricsUseCase(repo), RegisterUserWithPasscodeUseCase(repo))
        val app = kit.context as android.app.Application
        val consent = ConsentManagerImpl(AnalyticsConfigImpl(AdjustStrategy(AdjustTracker(app, kit.logger, config)),
            SolraRenStrategy(SolraRenTracker(kit.logger), app), PianoStrategy(app, PianoTracker(app, kit.logger, config))))
        val liveChat = object : AppLiveChat {
            override fun getLiveChatState() = error("no live chat on this path")
            override fun connect() = Unit
            override fun disconnect() = Unit
        }
        val viewModel = LandingPageViewModel(
            config, GetUserUseCase(kit.users, kit.localUser), GetApplicantSummaryUseCase(applicants), LogoutUserUseCase(kit.userTokens, kit.session, liveChat),
            GetLocalUserUseCase(kit.localUser), SaveLocalUserUseCase(kit.localUser), SaveUserPhoneNumberUseCase(PhoneNumberRepositoryImpl()),
            BiometricHelper(kit.context, kit.logger), SaveUserTokenUseCase(kit.userTokens), login, kit.logger, analytics, consent,
            RetrieveCurrentAccountUseCase(BankAccountRemoteRepository(kit.bearerService<BankAccountService>("api-best-neobank-account.bank.example/best-neobank-mobile-app-api/"), kit.requestManager), kit.localUser, kit.secured),
            IsCGUSignedUseCase(CGUDocumentRepositoryImpl(kit.store)), StartSessionUseCase(kit.session), IsFirstLoginUseCase(kit.store),
        )
        viewModel.launchPasscodeAuthentication("111111")
        awaitMain { viewModel.uiState.value.landingState is LandingState.FailureLogin }
        assertEquals(null, viewModel.navigationEvent.value)

        viewModel.launchPasscodeAuthentication("482915")
        awaitMain { viewModel.navigationEvent.value != null }
        assertEquals(kit.server.userByEmail(email)!!.applicantStatus, viewModel.navigationEvent.value!!.second.name)
    }

    @Test
    fun `B2 the CGU document is fetched to the cache and signing it is remembered`() {
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val cgu = CGUDocumentRepositoryImpl(kit.store)
        val viewModel = CguConsentViewModel(
            kit.logger, GetApplicantCGUDocumentUseCase(applicants, CacheFileRepositoryImpl(kit.context)), SetCGUSignedUseCase(cgu), AppConfig(DidomiConfig()),
        )
        viewModel.downloadCGU()
        awaitMain { (viewModel.state.value as CGUConsentState.Success).data.documentUri != null }

        assertTrue(File((viewModel.state.value as CGUConsentState.Success).data.documentUri!!).readText().startsWith("%PDF"))
        viewModel.signDocument()
        awaitMain { runBlocking { cgu.observeUploaded().first() } }
    }

    @Test
    fun `B5 the commercial opt-in is saved on the server and read back`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val consentGson = GsonBuilder().setDateFormat("yyyy-MM-dd'T'HH:mm:ssXXXZ").create()
        val repository = CommunicationConsentRepositoryImpl(
            kit.bearerClient.createService(kit.url("apis.bank.example/user-preferences-mobile-api/v1/"), GsonConverterFactory.create(consentGson), CommunicationConsentApiService::class.java),
            kit.requestManager,
        )
        val viewModel = CommercialConsentViewModel(analytics, GetUserConsentsPreferencesUseCase(repository), SaveUserConsentsPreferencesUseCase(repository))
        viewModel.saveConsent(hasConsentedToEmail = false, hasConsentedToSms = true, hasConsentedToPushNotification = false)
        awaitMain { events.isNotEmpty() }
        assertEquals(true, kit.server.userByEmail(email)!!.consents.getAsJsonObject("communicationChannels")["sms"].asBoolean)

        viewModel.getUserConsentsPreferences()
        awaitMain { viewModel.consentState.value is ConsentState.UserPreferences }
        val saved = (viewModel.consentState.value as ConsentState.UserPreferences).data
        assertEquals(listOf(false, true, false), listOf(saved.email, saved.sms, saved.pushNotifications))
    }

    @Test
    fun `B12 a new device is let through to recovery by the passcode and a passed liveness check`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser("482915") }
        val device = DataLayerTestKit()
        val recovery = RecoveryRepositoryImpl(device.plainClient.createService(device.accessManagementUrl, device.converter, RecoveryApiService::class.java), device.requestManager)
        val viewModel = AccountRecoveryNewDeviceViewModel(
            BiometricHelper(device.context, device.logger), ValidatePasscodeUseCase(recovery), StartLivenessUseCase(recovery), VerifyLivenessCheckUseCase(recovery),
            UpdateUserNewDeviceUseCase(device.authentication, device.localUser, device.userTokens), GetFeatureFlagUseCase(device.featureFlags),
            GetNonBiometricAccountRecoveryStatusUseCase(recovery), analytics, AppConfig(DidomiConfig()), device.logger, SavedStateHandle(),
        )
        viewModel.verifyAccountFlow.value = viewModel.verifyAccountFlow.value.copy(emailValue = email)
        viewModel.validatePasscode("482915")
        try { awaitMain { viewModel.passcodeValidatedEvent.value == true } } finally { System.err.println("DBG1 " + viewModel.errorEvent.value + " " + viewModel.identificationTokenEvent.value + " " + viewModel.verifyAccountFlow.value) }
        viewModel.startLiveness()
        awaitMain { viewModel.livenessDataEvents.value != null }
        viewModel.verifyLivenessCheck()
        awaitMain { viewModel.livenessCheckActionEvents.value != null }
        assertTrue(viewModel.livenessCheckActionEvents.value!!.success)
        viewModel.startBiometricPrompt()
        try { awaitMain { viewModel.authResult.value == true || viewModel.errorEvent.value != null } } finally { println("DBG " + viewModel.errorEvent.value + " " + (viewModel.errorEvent.value as? com.webank.core.model.Error)?.let { it.code + "|" + it.key + "|" + it.url }) }
        assertEquals(email, device.localUser.getLocalUser()!!.userEmail)
    }

    @Test
    fun `B11 a forgotten passcode is replaced once a security question is answered`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser("482915") }
        kit.server.userByEmail(email)!!.securityAnswers.putAll(mapOf("2" to "Paris", "5" to "Rex"))
        val recovery = RecoveryRepositoryImpl(kit.plainClient.createService(kit.accessManagementUrl, kit.converter, RecoveryApiService::class.java), kit.requestManager)
        val questions = VerifySecurityQuestionsViewModel(kit.logger, analytics, GetUserSecurityQuestionsUseCase(recovery, kit.localUser),
            VerifyUserSecurityQuestionsUseCase(recovery, kit.localUser), SavedStateHandle(mapOf("account_email" to email)), DefaultDispatcherProvider())
        questions.viewModelScope.launch { questions.state.collect {} }
        questions.loadQuestions()
        awaitMain { questions.state.value.questions.size == 3 }
        questions.selectQuestion(questions.state.value.questions.indexOfFirst { it.questionId == "2" }, "2")
        questions.setResponse("paris ")
        questions.verifyResponse()
        awaitMain { questions.verifyResponseEvent.value != null }

        val viewModel = AccountRecoveryViewModel(BiometricHelper(kit.context, kit.logger), kit.logger, analytics, UpdateUserPasscodeUseCase(kit.authentication, kit.localUser))
        viewModel.knowledgeFactor = questions.verifyResponseEvent.value!!.updateToken
        viewModel.recoveryPasscode = "731902"
        viewModel.startBiometricPrompt()
        awaitMain { viewModel.authResult.value == true }
        assertEquals("731902", kit.server.userByEmail(email)!!.passcode)
    }
}
