package com.webank.ui.acquisition

import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.ui.acquisition.screen.commercialconsent.CommercialConsentViewModel
import com.webank.ui.acquisition.screen.commercialconsent.ConsentState
import com.webank.ui.acquisition.screen.landing.LandingPageViewModel
import com.webank.ui.acquisition.screen.landing.LandingState
import com.webank.ui.acquisition.screen.profile.information.ProfileInformationViewModel
import kotlinx.coroutines.launch
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The login, commercial opt-in and profile jobs through the started app's ViewModels against the bank API stand-in. */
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

    companion object {
        /** The bank API stand-in answers before the app starts, so the app's base URLs point at it. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
