package com.webank.androidapp

import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.lifecycle.ViewModelProvider
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bforbank.android.R
import com.webank.core.model.Error
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** S4 and S9: the started app with a registered device and a session, as after onboarding and login. */
@RunWith(RobolectricTestRunner::class)
// Its own sandbox: AppConfig reads "webank.server" once per class loader, and earlier tests' apps read it unset
@Config(instrumentedPackages = ["com.webank.androidapp"])
class MainAppShellTest {
    @get:Rule
    val compose = createEmptyComposeRule()

    private fun text(id: Int) = ApplicationProvider.getApplicationContext<WeBankApp>().getString(id)

    private fun startRegistered(): ActivityScenario<HomeActivity> {
        ShellTestDevice.prepare()
        ShellTestDevice.remoteConfig(emptyMap())
        val scenario = ShellTestDevice.launch()
        ShellTestDevice.registerDevice()
        compose.waitForIdle()
        return scenario
    }

    private fun home(scenario: ActivityScenario<HomeActivity>): HomeViewModel {
        lateinit var model: HomeViewModel
        scenario.onActivity { model = ViewModelProvider(it)[HomeViewModel::class.java] }
        return model
    }

    @Test
    fun scaSheetTakesThePasscodeAndGivesTheActionToken() {
        val model = home(startRegistered())
        var token: ActionToken? = null
        model.authenticationController.authenticate(object : AuthenticationController.AuthenticationCallback {
            override fun onSuccess(actionToken: ActionToken) { token = actionToken }
            override fun onError(error: Error) = throw AssertionError(error.toString())
        }, AuthenticationController.Scope.GET_CONFIDENTIAL_CARD_DATA)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(text(R.string.authentication_view_title)).fetchSemanticsNodes().isNotEmpty() }
        compose.onNode(hasSetTextAction()).performTextInput("482915")
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); token != null }
        assertNotNull(token!!.accessToken)
    }

    @Test
    fun mainAppShowsItsFourTabsAndTransferChoosesAccounts() {
        val model = home(startRegistered())
        model.authenticateEvent.postValue("main_app_route")
        compose.waitForIdle()
        listOf(
            R.string.navigation_container_current_account, R.string.navigation_container_saving,
            R.string.navigation_container_payment, R.string.navigation_container_credit
        ).forEach { compose.onNodeWithText(text(it)).assertExists() }
        // The account home's transfer action opens the transfer's choice of accounts.
        val transfer = text(R.string.current_account_my_account_action_balance_transfer)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(transfer).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithText(transfer).performClick()
        compose.waitForIdle()
        compose.onNodeWithText(text(R.string.payment_transfer_toolbar_title)).assertExists()
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
