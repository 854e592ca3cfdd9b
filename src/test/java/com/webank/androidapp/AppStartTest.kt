package com.webank.androidapp

import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.onRoot
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import com.bforbank.android.R
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The launcher starts through splash, remote config and device check to its first screen. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<WeBankApp>().getString(id)

    private fun start(remoteConfig: Map<String, String> = emptyMap()) {
        ShellTestDevice.prepare()
        ShellTestDevice.remoteConfig(remoteConfig)
        ShellTestDevice.launch()
        compose.waitForIdle()
    }

    /** Also the README's start command: on a new device the terms come first, then the landing screen, which it prints. */
    @Test
    fun launcherShowsLandingPage() {
        start()
        ShellTestDevice.acceptTermsAndConsent(compose)
        println(compose.onRoot().printToString())
        compose.onNodeWithText(text(R.string.landing_page_signup_label)).assertIsEnabled()
    }

    /** A device in a language the live-chat SDK has no constant for; its own sandbox, as the SDK reads the language once, when it loads. */
    @Test
    @Config(qualifiers = "pl", instrumentedPackages = ["com.quavitro.conversation.sdk.type"])
    fun aDeviceInAnotherLanguageShowsLandingPage() {
        start()
        ShellTestDevice.acceptTermsAndConsent(compose)
        compose.onNodeWithText(text(R.string.landing_page_signup_label)).assertExists()
    }

    @Test
    fun minimumVersionAboveInstalledShowsForceUpgrade() {
        start(mapOf("Android_force_update" to """{"title":"Update needed","message":"m","actionTitle":"Update","redirectUrl":"https://store.example/app","minimumVersion":"1.6.0","minimumVersionCode":7700}"""))
        compose.onNodeWithText("Update needed").assertExists()
    }

    @Test
    fun killSwitchShowsServiceAvailability() {
        start(mapOf("backend_not_available" to """{"title":"Service paused","message":"m","affectedVersionsName":["1.5.0"],"affectedVersionsCode":[7606]}"""))
        compose.onNodeWithText("Service paused").assertExists()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
