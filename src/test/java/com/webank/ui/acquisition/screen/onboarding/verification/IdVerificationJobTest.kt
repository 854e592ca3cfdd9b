package com.webank.ui.acquisition.screen.onboarding.verification

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.webank.analytics.core.AnalyticsTracker
import com.webank.analytics.core.model.User
import com.webank.analytics.core.model.event.EventTag
import com.webank.analytics.core.model.event.VerificationEventTag
import com.webank.analytics.core.model.screen.ScreenTag
import com.webank.data.DataLayerTestKit
import com.webank.data.applicant.ApplicantApiService
import com.webank.data.applicant.ApplicantRemoteRepository
import com.webank.repo.acquisition.applicant.usecase.CreateApplicantIdentUseCase
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyScreenState
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel
import com.webank.ui.acquisition.utils.IDVerificationManagerImpl
import com.webank.utils.di.DefaultDispatcherProvider
import de.valvidex.core.IDnowConfig
import de.valvidex.core.IDnowOrchestrator
import de.valvidex.core.IDnowSDK
import de.valvidex.core.ui.IDnowActivity
import de.valvidex.server.IdentServer
import java.time.Duration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B6: the identification the bank creates is handed to de/valvidex, and the SDK's result comes back to the screen. */
@RunWith(RobolectricTestRunner::class)
class IdVerificationJobTest {

    private val events = mutableListOf<EventTag>()
    private val analytics = object : AnalyticsTracker {
        override fun trackScreen(screenTag: ScreenTag) = Unit
        override fun trackEvent(eventTag: EventTag, screenTag: ScreenTag?) { events += eventTag }
        override fun identifyUser(user: User) = Unit
    }

    private fun <T> awaitMain(step: Duration = Duration.ZERO, value: () -> T?): T {
        val end = System.currentTimeMillis() + 15_000
        while (true) {
            shadowOf(Looper.getMainLooper()).idleFor(step)
            value()?.let { return it }
            check(System.currentTimeMillis() < end) { "timed out" }
            Thread.sleep(20)
        }
    }

    @Test
    fun `B6 the bank's identification is started in the identity SDK and its cancellation comes back`() {
        val server = IdentServer("bforbank", true, "FRONT_CAPTURE").apply { start() }
        try {
            val kit = DataLayerTestKit()
            runBlocking(Dispatchers.IO) { kit.registeredUser() }
            val applicants = ApplicantRemoteRepository(kit.requestManager, DefaultDispatcherProvider(), kit.bearerService<ApplicantApiService>("api-customer-acquisition.bank.example/applicant-management/"))
            val viewModel = TermsPrivacyViewModel(
                analytics, kit.logger, DefaultDispatcherProvider(), IDVerificationManagerImpl(analytics, kit.logger), CreateApplicantIdentUseCase(kit.requestManager, applicants),
            )
            // TermsPrivacyScreen initializes the SDK with the hosting activity before Continue.
            val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            IDnowSDK.getInstance().initialize(host, IDnowConfig.Builder.getInstance().build())

            viewModel.onContinue()
            val next: Intent = awaitMain(Duration.ofMillis(500)) { shadowOf(host).nextStartedActivity }
            assertEquals(1, server.idents.size)
            shadowOf(host.application).grantPermissions(Manifest.permission.CAMERA)
            val ident = Robolectric.buildActivity(IDnowActivity::class.java, next).setup().get()
            awaitMain { server.received.firstOrNull() }

            ident.abortSession("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD")
            awaitMain(Duration.ofMillis(500)) { events.firstOrNull { it is VerificationEventTag.IdnowCancelled } }
            assertEquals(VerificationEventTag.IdnowCancelled("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD"), events.last { it is VerificationEventTag.IdnowCancelled })
            assertEquals(TermsPrivacyScreenState.Loaded, viewModel.uiState.value)
        } finally {
            IDnowOrchestrator.getInstance().release()
            shadowOf(Looper.getMainLooper()).idle()
            server.shutdown()
        }
    }
}
