package com.webank.androidapp

import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithContentDescription
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.bforbank.android.R
import com.webank.core.model.Error
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceState
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** S4, S9 and A11 (contest form shared): the started app with a registered device and a session, as after onboarding and login. */
@RunWith(RobolectricTestRunner::class)
class MainAppShellTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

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

    private fun home(scenario: ActivityScenario<HomeActivity>) = ShellTestDevice.viewModel<HomeViewModel>(scenario)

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
        val scenario = startRegistered()
        ShellTestDevice.open(scenario, compose, "main_app_route")
        // The bottom bar comes in with the main app's first frames: wait for every tab.
        val tabs = listOf(
            R.string.navigation_container_current_account, R.string.navigation_container_saving,
            R.string.navigation_container_payment, R.string.navigation_container_credit
        ).map { text(it) }
        compose.waitUntil(10_000) { tabs.all { compose.onAllNodesWithText(it).fetchSemanticsNodes().size == 1 } }
        assertTrue(tabs.toString(), tabs.none { '%' in it })
        // The account home's transfer action opens the transfer's choice of accounts: it acts once the balance has
        // answered (while it loads, a placeholder shows the same action, doing nothing).
        ShellTestDevice.settleMainApp(scenario, compose)
        val balance = ShellTestDevice.screenViewModel<BalanceAndCardViewModel>(scenario)
        ShellTestDevice.awaitMain { balance.state.value.balanceState !in listOf(BalanceState.Idle, BalanceState.Loading) }
        compose.onNodeWithText(text(R.string.current_account_my_account_action_balance_transfer)).performClick()
        // The navigation composes the new screen over the next frames.
        val title = text(R.string.payment_transfer_toolbar_title)
        compose.waitUntil(10_000) { compose.onAllNodesWithText(title).fetchSemanticsNodes().isNotEmpty() }
    }

    @Test
    fun `A11 the contest's fraud form opens as a PDF and its share button hands the file to another app`() {
        val scenario = startRegistered()
        ShellTestDevice.open(scenario, compose, "transaction_contest_screen_route")
        compose.onNodeWithText(text(R.string.contest_transaction_screen_content_form_fraud)).performClick()
        val share = text(R.string.description_name_share)
        compose.waitUntil(10_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodesWithContentDescription(share).fetchSemanticsNodes().isNotEmpty() }
        compose.onNodeWithContentDescription(share).performClick()
        compose.waitForIdle()
        lateinit var chooser: Intent
        scenario.onActivity { chooser = shadowOf(it).nextStartedActivity }
        val send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        assertEquals(Intent.ACTION_SEND, send.action)
        val pdf = send.getParcelableExtra(Intent.EXTRA_STREAM, Uri::class.java)!!
        // Read through the app's FileProvider as the receiving app would (left open: Robolectric can't close it on JDK 17).
        val bytes = ApplicationProvider.getApplicationContext<WeBankApp>().contentResolver.openInputStream(pdf)!!.readBytes()
        assertTrue(String(bytes).startsWith("%PDF") && String(bytes).contains("card-fraud-dispute-form.pdf"))
    }

    companion object {
        @BeforeClass
        @JvmStatic
        fun bank() {
            ShellTestDevice.server
        }
    }
}
