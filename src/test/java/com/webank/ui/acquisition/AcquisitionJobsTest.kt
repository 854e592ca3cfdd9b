package com.webank.ui.acquisition

import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.OpenableColumns
import android.webkit.MimeTypeMap
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.androidapp.ShellTestDevice.component
import com.webank.androidapp.WeBankApp
import com.webank.common_ui_compose.ui.screens.offer.ChoiceOfOffersState
import com.webank.repo.acquisition.applicant.model.Address
import com.webank.ui.acquisition.screen.commercialconsent.CGUConsentState
import com.webank.ui.acquisition.screen.commercialconsent.CguConsentViewModel
import com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel
import com.webank.ui.acquisition.screen.commercialconsent.ConsentState
import com.webank.ui.acquisition.screen.landing.LandingPageViewModel
import com.webank.ui.acquisition.screen.landing.LandingState
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.AddressFormValues
import com.webank.ui.acquisition.screen.onboarding.additionalinformation.models.CountrySelectionType
import com.webank.ui.acquisition.screen.onboarding.datareview.models.FormInputState
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceScreenData
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.DataReviewProofOfResidenceViewModel
import com.webank.ui.acquisition.screen.onboarding.datareview.proofOfResidance.ProofOfResidenceUiState
import com.webank.ui.acquisition.screen.onboarding.registration.choiceofoffer.RegistrationChoiceOfOffersViewModel
import com.webank.ui.acquisition.screen.postaladdress.PostalAndResidentialAddressViewModel
import com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel
import com.webank.ui.acquisition.screen.recovery.account.viewmodel.AccountRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.confirmpasscode.viewmodel.ConfirmNewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.newdevice.viewmodel.AccountRecoveryNewDeviceViewModel
import com.webank.ui.acquisition.screen.recovery.newpasscode.viewmodel.NewPasscodeRecoveryViewModel
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.composable.VerifySecurityQuestionsScreenData
import com.webank.ui.acquisition.screen.recovery.verifysecurityquestions.viewmodel.VerifySecurityQuestionsViewModel
import java.io.File
import java.util.UUID
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The onboarding and login jobs through the started app's ViewModels against the bank API stand-in; a screen that reads navigation arguments is opened through its route and its ViewModel taken from there. */
@RunWith(RobolectricTestRunner::class)
class AcquisitionJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The ViewModel the started app hands its screens (HomeActivity is the Hilt entry point). */
    private inline fun <reified T : ViewModel> started(before: () -> Unit = {}): T {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        before()
        return ShellTestDevice.viewModel(scenario)
    }

    /** The started app showing [route] of its root navigation, as the app's own screens open it. */
    private fun opened(route: String, before: () -> Unit = {}): ActivityScenario<HomeActivity> {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        before()
        ShellTestDevice.open(scenario, compose, route)
        return scenario
    }

    @Test
    fun `B1 a wrong passcode is refused, the right one logs in and leads on to the application status`() {
        lateinit var email: String
        val viewModel = started<LandingPageViewModel> { email = ShellTestDevice.registerDevice("482915") }
        viewModel.launchPasscodeAuthentication("111111")
        awaitMain { viewModel.uiState.value.landingState is LandingState.FailureLogin }
        assertEquals(null, viewModel.navigationEvent.value)

        viewModel.launchPasscodeAuthentication("482915")
        awaitMain { viewModel.navigationEvent.value != null }
        assertEquals(ShellTestDevice.server.userByEmail(email)!!.applicantStatus, viewModel.navigationEvent.value!!.second.name)
    }

    @Test
    fun `B2 the CGU document is fetched to the cache and signing it is remembered`() {
        val viewModel = started<CguConsentViewModel> { ShellTestDevice.registerDevice() }
        viewModel.downloadCGU()
        awaitMain { (viewModel.state.value as CGUConsentState.Success).data.documentUri != null }

        assertTrue(File((viewModel.state.value as CGUConsentState.Success).data.documentUri!!).readText().startsWith("%PDF"))
        viewModel.signDocument()
        awaitMain { runBlocking { component().cguDocumentRepository.get().observeUploaded().first() } }
    }

    @Test
    fun `B5 the commercial opt-in is saved on the server and read back`() {
        lateinit var email: String
        val viewModel = started<CommercialConsentViewModel> { email = ShellTestDevice.registerDevice() }
        val user = ShellTestDevice.server.userByEmail(email)!!
        fun sms() = user.consents.getAsJsonObject("communicationChannels")["sms"].asBoolean
        viewModel.saveConsent(hasConsentedToEmail = false, hasConsentedToSms = true, hasConsentedToPushNotification = false)
        awaitMain { sms() }
        assertEquals(true, sms())

        viewModel.getUserConsentsPreferences()
        awaitMain { viewModel.consentState.value is ConsentState.UserPreferences }
        val saved = (viewModel.consentState.value as ConsentState.UserPreferences).data
        assertEquals(listOf(false, true, false), listOf(saved.email, saved.sms, saved.pushNotifications))
    }

    @Test
    fun `B12 a new device is let through to recovery by the passcode and a passed liveness check`() {
        // A customer whose device is another one: the bank knows the e-mail and the passcode.
        val email = "user-${UUID.randomUUID()}@mail.example"
        BankApiServer.User(UUID.randomUUID().toString(), email, "BASIC").apply { emailVerified = true; passcode = "482915" }
            .let { ShellTestDevice.server.users[it.uuid] = it }
        val scenario = opened("recovery_new_device")
        val viewModel = ShellTestDevice.screenViewModel<AccountRecoveryNewDeviceViewModel>(scenario)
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
        assertEquals(email, component().localUserRepository.get().getLocalUser()!!.userEmail)
    }

    @Test
    fun `B11 a forgotten passcode is replaced once a security question is answered`() {
        lateinit var email: String
        val scenario = opened(VerifySecurityQuestionsScreenData.route) {
            email = ShellTestDevice.registerDevice("482915")
            ShellTestDevice.server.userByEmail(email)!!.securityAnswers.apply { clear(); putAll(mapOf("1" to "Lyon", "2" to "Paris", "5" to "Rex")) }
        }
        val questions = ShellTestDevice.screenViewModel<VerifySecurityQuestionsViewModel>(scenario)
        awaitMain { questions.state.value.questions.size == 3 }
        questions.selectQuestion(questions.state.value.questions.indexOfFirst { it.questionId == "2" }, "2")
        questions.setResponse("paris ")
        questions.verifyResponse()
        awaitMain { questions.verifyResponseEvent.value != null }

        // The screens hand the answer's token and the new passcode on through the flow's routes.
        compose.waitForIdle()
        ShellTestDevice.screenViewModel<NewPasscodeRecoveryViewModel>(scenario).validatePassCode("731902")
        compose.waitForIdle()
        ShellTestDevice.screenViewModel<ConfirmNewPasscodeRecoveryViewModel>(scenario).confirmPassCode("731902")
        compose.waitForIdle()
        val viewModel = ShellTestDevice.screenViewModel<AccountRecoveryViewModel>(scenario)
        viewModel.startBiometricPrompt()
        awaitMain { viewModel.authResult.value == true }
        assertEquals("731902", ShellTestDevice.server.userByEmail(email)!!.passcode)
    }

    @Test
    fun `B4 the offers are shown with the best one recommended, and the chosen one is kept for the journey`() {
        val viewModel = started<RegistrationChoiceOfOffersViewModel>()
        runBlocking { viewModel.getChoiceOfOffers() }
        val shown = (viewModel.uiState.value as ChoiceOfOffersState.ChoiceOfOffersSuccess).choiceOfOffers
        assertTrue(shown.size > 1)
        val best = shown.indexOfFirst { it.isRecommended }

        runBlocking { viewModel.updateSelectedOffer(best) }
        assertEquals(shown[best].name, component().choiceOfOfferLocalRepository.get().getSelectedOffer()!!.name)
    }

    @Test
    fun `B8 an address is found from a few typed words, and the form filled from it gives the address back`() {
        val viewModel = started<PostalAndResidentialAddressViewModel> { ShellTestDevice.registerDevice() }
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
        lateinit var email: String
        val scenario = opened(DataReviewProofOfResidenceScreenData.route) {
            email = ShellTestDevice.registerDevice()
            ShellTestDevice.server.userByEmail(email)!!.applicantStatus = "PENDING_PROOF_OF_RESIDENCE"
        }
        val viewModel = ShellTestDevice.screenViewModel<DataReviewProofOfResidenceViewModel>(scenario)
        val context = ApplicationProvider.getApplicationContext<WeBankApp>()
        val bill = File(context.cacheDir, "electricity-bill.pdf").apply { writeText("%PDF-1.4 bill") }
        val picked = Uri.parse("content://picked.documents/electricity-bill.pdf")
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("pdf", "application/pdf")
        Robolectric.setupContentProvider(PickedDocuments::class.java, "picked.documents")
        shadowOf(context.contentResolver).registerInputStream(picked, bill.inputStream())
        viewModel.onFileSelected(picked)
        awaitMain { (viewModel.uiState.value as ProofOfResidenceUiState.ProofOfResidenceIdle).fileInformationDetails != null }
        val selected = viewModel.uiState.value as ProofOfResidenceUiState.ProofOfResidenceIdle
        assertEquals(null, selected.fileError)

        viewModel.onContinueClicked(selected.fileInformationDetails)
        awaitMain { viewModel.resultEvent.value != null }
        assertEquals("PENDING_REVIEW", viewModel.resultEvent.value!!.second.name)
        assertTrue(component().documentUploadedIdRepository.get().uploadedDocumentId!!.isNotEmpty())
    }

    @Test
    fun `B14 the profile shows the customer's details from the bank`() {
        lateinit var email: String
        val viewModel = started<ProfileInformationViewModel> { email = ShellTestDevice.registerDevice() }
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

    companion object {
        /** The bank API stand-in answers before the app starts, so the app's base URLs point at it. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
