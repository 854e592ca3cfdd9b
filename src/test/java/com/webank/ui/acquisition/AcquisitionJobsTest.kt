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
import com.webank.data.customer.CustomerApiService
import com.webank.data.customer.CustomerRemoteRepository
import com.webank.repo.acquisition.customer.GetCustomerDetailsUseCase
import com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel
import android.net.Uri
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import org.robolectric.Robolectric
import com.webank.common_ui_compose.navigation.Navigator
import com.webank.common_ui_compose.navigation.encoder.UrlEncoderImpl
import com.webank.data.store.DocumentUploadedIdRepository
import com.webank.repo.acquisition.applicant.usecase.FileInfoUseCase
import com.webank.repo.acquisition.applicant.usecase.GetUploadedDocumentIdUseCase
import com.webank.repo.acquisition.applicant.usecase.ProofOfResidenceUseCase
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceViewModel
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.ProofOfResidenceUiState
import com.google.gson.Gson
import com.webank.data.account.ChoiceOfOfferLocalRepository
import com.webank.data.account.NationalitiesLocalRepository
import com.webank.data.core.FileOpener
import com.webank.domain.core.offer.GetCardOffersUseCase
import com.webank.domain.core.offer.SaveSelectedOfferUseCase
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.repo.acquisition.applicant.usecase.GetApplicantOfferRatesDocumentUseCase
import com.webank.repo.acquisition.applicant.usecase.SuggestAddressesUseCase
import com.webank.repo.acquisition.nationality.GetNationalitiesUseCase
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOffersState
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.RegistrationChoiceOfOffersViewModel
import com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel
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
        awaitMain { viewModel.passcodeValidatedEvent.value == true }
        viewModel.startLiveness()
        awaitMain { viewModel.livenessDataEvents.value != null }
        viewModel.verifyLivenessCheck()
        awaitMain { viewModel.livenessCheckActionEvents.value != null }
        assertTrue(viewModel.livenessCheckActionEvents.value!!.success)
        viewModel.startBiometricPrompt()
        awaitMain { viewModel.authResult.value == true }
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

    @Test
    fun `B4 the offers are shown with the best one recommended, and the chosen one is kept for the journey`() {
        val offers = ChoiceOfOfferLocalRepository(kit.context, Gson())
        val viewModel = RegistrationChoiceOfOffersViewModel(GetCardOffersUseCase(offers), SaveSelectedOfferUseCase(offers),
            GetApplicantOfferRatesDocumentUseCase(applicants, CacheFileRepositoryImpl(kit.context)), DefaultDispatcherProvider(),
            GetFeatureFlagUseCase(kit.featureFlags), kit.logger, AppConfig(DidomiConfig()), analytics)
        runBlocking { viewModel.getChoiceOfOffers() }
        val shown = (viewModel.uiState.value as ChoiceOfOffersState.ChoiceOfOffersSuccess).choiceOfOffers
        assertTrue(shown.size > 1)
        val best = shown.indexOfFirst { it.isRecommended }

        runBlocking { viewModel.updateSelectedOffer(best) }
        assertEquals(shown[best].name, offers.getSelectedOffer()!!.name)
    }

    @Test
    fun `B8 an address is found from a few typed words, and the form filled from it gives the address back`() {
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val nationalities = NationalitiesLocalRepository(kit.context, Gson(), FileOpener(), DefaultDispatcherProvider())
        val viewModel = PostalAndResidentialAddressViewModel(SuggestAddressesUseCase(applicants, nationalities), GetNationalitiesUseCase(nationalities),
            DefaultDispatcherProvider(), kit.logger, analytics)
        viewModel.viewModelScope.launch { viewModel.formState.collect {} }
        viewModel.viewModelScope.launch { viewModel.suggestions.collect {} }
        viewModel.updateAddressList("8 rue Oberkampf")
        awaitMain { viewModel.suggestions.value.isNotEmpty() }
        assertEquals("8 rue Oberkampf", viewModel.suggestions.value.first().streetAndNumber)

        viewModel.setExistingAddress(Address("8 rue Oberkampf", "Paris", "75011", "FR"))
        viewModel.onScreenCreated()
        awaitMain { viewModel.formState.value.isFormValid == FormInputState.VALID }
        val form = viewModel.formState.value
        viewModel.updateAddressFormValues(AddressFormValues(isSamePostalAddress = false, postalAddress = form.postalAddress, postalComplementAddress = "Bât. B",
            postalPostCode = form.postalPostCode, postalCity = form.postalCity, postalCountry = form.postalCountry))
        awaitMain { viewModel.formState.value.isFormValid == FormInputState.DEFAULT }
        viewModel.updateAddressFormValues(AddressFormValues(isSamePostalAddress = true, postalAddress = form.postalAddress, postalComplementAddress = "Bât. B",
            postalPostCode = form.postalPostCode, postalCity = form.postalCity, postalCountry = form.postalCountry))
        viewModel.updateSelectedAddressCountry(form.postalCountry, CountrySelectionType.POSTAL)
        val submitted = mutableListOf<Address>()
        viewModel.viewModelScope.launch { viewModel.addressSubmitEvents.collect { submitted += it } }
        viewModel.onContinueClicked()
        awaitMain { submitted.isNotEmpty() }
        assertEquals(Address("8 rue Oberkampf", "Paris", "75011", "FR", "Bât. B"), submitted.single())
    }

    @Test
    fun `B10 a chosen proof of residence is uploaded and the application goes on with its status`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val uploaded = DocumentUploadedIdRepository()
        val viewModel = DataReviewProofOfResidenceViewModel(ProofOfResidenceUseCase(applicants, uploaded), FileInfoUseCase(CacheFileRepositoryImpl(kit.context)),
            GetUploadedDocumentIdUseCase(applicants), DefaultDispatcherProvider(), analytics, Navigator(UrlEncoderImpl()), IsFirstLoginUseCase(kit.store), SavedStateHandle())
        val bill = File(kit.context.cacheDir, "electricity-bill.pdf").apply { writeText("%PDF-1.4 bill") }
        val picked = Uri.parse("content://picked.documents/electricity-bill.pdf")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        Robolectric.setupContentProvider(PickedDocuments::class.java, "picked.documents")
        shadowOf(kit.context.contentResolver).registerInputStream(picked, bill.inputStream())
        viewModel.onFileSelected(picked)
        awaitMain { (viewModel.uiState.value as ProofOfResidenceUiState.ProofOfResidenceIdle).fileInformationDetails != null }
        val selected = viewModel.uiState.value as ProofOfResidenceUiState.ProofOfResidenceIdle
        assertEquals(null, selected.fileError)

        viewModel.onContinueClicked(selected.fileInformationDetails)
        awaitMain { viewModel.resultEvent.value != null }
        assertEquals(kit.server.userByEmail(email)!!.applicantStatus, viewModel.resultEvent.value!!.second.name)
        assertTrue(uploaded.uploadedDocumentId!!.isNotEmpty())
    }

    @Test
    fun `B14 the profile shows the customer's details from the bank`() {
        val email = runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val customers = CustomerRemoteRepository(kit.requestManager, kit.bearerService<CustomerApiService>("api-customer-acquisition.bank.example/customer/"))
        val viewModel = ProfileInformationViewModel(analytics, GetCustomerDetailsUseCase(kit.localUser, customers),
            GetNationalitiesUseCase(NationalitiesLocalRepository(kit.context, Gson(), FileOpener(), DefaultDispatcherProvider())), GetFeatureFlagUseCase(kit.featureFlags), kit.logger)
        viewModel.viewModelScope.launch { viewModel.profileState.collect {} }
        viewModel.viewModelScope.launch { viewModel.identityState.collect {} }
        viewModel.getProfileDetail()
        awaitMain { viewModel.profileState.value.email.isNotEmpty() }
        assertEquals(email, viewModel.profileState.value.email)
        assertTrue(viewModel.profileState.value.address.contains("Paris"))
    }

    /** The device's document picker as the app meets it: a content URI with a name, a size and a type (its bytes are registered with the resolver). */
    class PickedDocuments : ContentProvider() {
        private fun file(uri: Uri) = File(context!!.cacheDir, uri.lastPathSegment!!)
        override fun onCreate() = true
        override fun getType(uri: Uri) = "application/pdf"
        override fun query(uri: Uri, projection: Array<out String>?, selection: String?, args: Array<out String>?, order: String?) =
            MatrixCursor(arrayOf(OpenableColumns.DISPLAY_NAME, OpenableColumns.SIZE)).apply { addRow(arrayOf<Any>(file(uri).name, file(uri).length())) }
        override fun insert(uri: Uri, values: ContentValues?): Uri? = null
        override fun delete(uri: Uri, selection: String?, args: Array<out String>?) = 0
        override fun update(uri: Uri, values: ContentValues?, selection: String?, args: Array<out String>?) = 0
    }
}
