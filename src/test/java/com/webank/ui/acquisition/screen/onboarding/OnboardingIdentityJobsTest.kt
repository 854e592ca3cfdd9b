package com.webank.ui.acquisition.screen.onboarding

import android.os.Looper
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationAltViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B3 journey summary and B7 alternative identification, through the ViewModels the started app hands its screens. */
@RunWith(RobolectricTestRunner::class)
class OnboardingIdentityJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()


    @Test
    fun `B3 the journey summary leads on to the choice of offer only while its flag is on`() {
        ShellTestDevice.prepare()
        ShellTestDevice.remoteConfig(mapOf("IS_CHOICE_OF_OFFER_FEATURE_ACTIVE" to "false"))
        val viewModel = ShellTestDevice.viewModel<JourneySummaryViewModel>(ShellTestDevice.launch())
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.featureActive.value)
        ShellTestDevice.remoteConfig(mapOf("IS_CHOICE_OF_OFFER_FEATURE_ACTIVE" to "true"))
        runBlocking(Dispatchers.IO) { FirebaseRemoteConfig.getInstance().fetch() }
        awaitMain { viewModel.featureActive.value }
        ShellTestDevice.remoteConfig(emptyMap())
    }

    @Test
    fun `B7 the document id the ID check hands back is sent to the bank, and the approved documents let the applicant go on`() {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        ShellTestDevice.registerDevice()
        val viewModel = ShellTestDevice.viewModel<IdVerificationAltViewModel>(scenario)
        val states = mutableListOf<IdVerificationAltViewModel.State>()
        viewModel.state.onEach { states += it }.launchIn(CoroutineScope(Dispatchers.Unconfined))

        // IdCheckActivity answers RESULT_OK with "documentID"; the intro screen stores it as the applicant id.
        viewModel.applicantId = "cis-file-1"
        viewModel.verifyNonBiometricStatus()
        awaitMain { states.size >= 3 }

        assertEquals(listOf(IdVerificationAltViewModel.State.Still, IdVerificationAltViewModel.State.Loading, IdVerificationAltViewModel.State.Still), states)
        assertNull(viewModel.errorEvent.value)
        assertEquals(IdVerificationAltViewModel.IdVerificationDocumentCheckScreenEvent.DocumentsAccepted, viewModel.documentCheckEvent.value)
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
