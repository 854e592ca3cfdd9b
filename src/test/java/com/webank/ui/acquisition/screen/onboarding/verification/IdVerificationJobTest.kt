package com.webank.ui.acquisition.screen.onboarding.verification

import android.Manifest
import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyScreenState
import com.webank.ui.acquisition.screen.onboarding.verification.termsandconditions.TermsPrivacyViewModel
import de.valvidex.core.IDnowOrchestrator
import de.valvidex.core.ui.IDnowActivity
import de.valvidex.server.IdentServer
import java.time.Duration
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** B6: the identification the bank creates is handed to de/valvidex, and the SDK's result comes back to the screen. */
@RunWith(RobolectricTestRunner::class)
class IdVerificationJobTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()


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
            ShellTestDevice.prepare()
            val scenario = ShellTestDevice.launch()
            ShellTestDevice.registerDevice()
            lateinit var host: HomeActivity
            lateinit var viewModel: TermsPrivacyViewModel
            // TermsPrivacyScreen initializes the SDK with the hosting activity before Continue.
            scenario.onActivity { host = it; viewModel = ViewModelProvider(it)[TermsPrivacyViewModel::class.java]; viewModel.initialize(it) }

            viewModel.onContinue()
            val next: Intent = awaitMain(Duration.ofMillis(500)) {
                generateSequence { shadowOf(host).nextStartedActivity }.firstOrNull { it.component?.className == IDnowActivity::class.java.name }
            }
            assertEquals(1, server.idents.size)
            assertEquals(TermsPrivacyScreenState.Loading, viewModel.uiState.value)
            shadowOf(host.application).grantPermissions(Manifest.permission.CAMERA)
            val ident = Robolectric.buildActivity(IDnowActivity::class.java, next).setup().get()
            awaitMain { server.received.firstOrNull() }

            ident.abortSession("USER_CANCELLATION_TRY_ALTERNATIVE_METHOD")
            awaitMain(Duration.ofMillis(500)) { viewModel.uiState.value.takeIf { it == TermsPrivacyScreenState.Loaded } }
        } finally {
            IDnowOrchestrator.getInstance().release()
            shadowOf(Looper.getMainLooper()).idle()
            server.shutdown()
        }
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
