package com.webank.androidapp

import android.app.AlertDialog
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.bforbank.android.R
import com.webank.core.model.Result
import com.webank.domain.authentication.core.model.SecurityQuestion
import java.time.Duration
import java.util.UUID
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Sets the machine up as a real phone with the bank reachable: the bank API stand-in answers on
 * this machine (AppConfig reads "webank.server"), the keystore exists and the device has an ANDROID_ID.
 */
object ShellTestDevice {
    val server: BankApiServer by lazy {
        BankApiServer().start().also { System.setProperty("webank.server", it.baseUrl) }
    }

    fun prepare() {
        // Set again on each start: another test may have cleared the setting since the server started.
        System.setProperty("webank.server", server.baseUrl)
        AndroidKeyStoreProvider.install()
        Settings.Secure.putString(
            ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            Settings.Secure.ANDROID_ID,
            "5f0c2e7d9a1b3c46"
        )
    }

    /** Launches the app from its launcher; the splash holds until remote config answers (at the latest after 2.5 s). */
    fun launch(): ActivityScenario<HomeActivity> =
        ActivityScenario.launch(HomeActivity::class.java).also {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        }

    /**
     * Answers what the app asks on a device's first start: the terms (CGU), while they are unsigned (the app's store
     * outlives one test in the same JVM), then the consent notice, which enables the landing page.
     */
    fun acceptTermsAndConsent(compose: ComposeTestRule) {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val terms = context.getString(R.string.cgu_document_screen_checkbox_text)
        val landing = context.getString(R.string.landing_page_signup_label)
        fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        compose.waitUntil(10_000) { shows(terms) || shows(landing) }
        if (shows(terms)) {
            compose.onNodeWithText(terms).performClick()
            compose.onNodeWithText(context.getString(R.string.cgu_document_screen_primary_button_text)).performClick()
            compose.waitForIdle()
        }
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /** Leaves the started app as onboarding does: a user with a verified e-mail, this device registered with [passcode] and a session. */
    fun registerDevice(passcode: String = "482915"): Unit = runBlocking(Dispatchers.IO) {
        val app = ApplicationProvider.getApplicationContext<WeBankApp>()
        val component = app.generatedComponent() as DaggerWeBankApp_HiltComponents_SingletonC.SingletonCImpl
        val users = DaggerWeBankApp_HiltComponents_SingletonC.SingletonCImpl.createUserRepository(component)
        val email = "user-${UUID.randomUUID()}@mail.example"
        component.localUserRepository.get().setToken((users.createUser(email, "BASIC") as Result.Success).data.userUuid)
        users.verifyEmail(server.userByEmail(email)!!.verificationToken)
        val token = component.createAuthenticationRepository().registerUser(false, passcode, listOf(SecurityQuestion("Q1", "Lyon")))
        component.userTokenRepository.get().saveUserToken((token as Result.Success).data)
    }

    /** The template the remote-config server hands out on the app's next fetch. */
    fun remoteConfig(values: Map<String, String>) {
        server.remoteConfig.clear()
        server.remoteConfig.putAll(values)
    }
}
