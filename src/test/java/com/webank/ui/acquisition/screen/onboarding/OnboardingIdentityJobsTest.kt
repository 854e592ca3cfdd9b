package com.webank.ui.acquisition.screen.onboarding

import android.os.Looper
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.data.DataLayerTestKit
import com.webank.data.applicant.ApplicantApiService
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.domain.remoteconfig.featureflags.FeatureFlagsRepository
import com.webank.domain.remoteconfig.featureflags.GetFeatureFlagUseCase
import com.webank.repo.acquisition.applicant.usecase.CreateApplicantAltIdentUseCase
import com.webank.ui.acquisition.screen.onboarding.registration.journeysummary.JourneySummaryViewModel
import com.webank.ui.acquisition.screen.onboarding.verification.alternativebiometric.IdVerificationAltViewModel
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import com.webank.utils.di.DefaultDispatcherProvider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B3 journey summary and B7 alternative identification, through their ViewModels against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class OnboardingIdentityJobsTest {

    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenTag: ScreenTag) = Unit
        override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) = Unit
        override fun identifyUser(user: User) = Unit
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
    fun `B3 the journey summary leads on to the choice of offer only while its flag is on`() {
        val flag = MutableStateFlow(false)
        val flags = object : FeatureFlagsRepository {
            override fun observeRemoteConfig() = flowOf(0L)
            override fun getStringFlag(key: String) = flowOf("")
            override fun getFeatureFlag(key: String) = if (key == "IS_CHOICE_OF_OFFER_FEATURE_ACTIVE") flag else flowOf(false)
            override fun fetchAndActivateRemoteConfig() = flowOf(true)
        }
        val viewModel = JourneySummaryViewModel(analytics, GetFeatureFlagUseCase(flags))
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(false, viewModel.featureActive.value)
        flag.value = true
        awaitMain { viewModel.featureActive.value }
    }

    @Test
    fun `B7 the document id the ID check hands back is sent to the bank, and the approved documents let the applicant go on`() {
        val kit = DataLayerTestKit()
        runBlocking(Dispatchers.IO) { kit.registeredUser() }
        val applicants = ApplicantRemoteRepository(kit.requestManager, DefaultDispatcherProvider(), kit.bearerService<ApplicantApiService>("api-customer-acquisition.bank.example/applicant-management/"))
        val viewModel = IdVerificationAltViewModel(CreateApplicantAltIdentUseCase(applicants), kit.logger, AppConfig(DidomiConfig()), analytics)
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
}
