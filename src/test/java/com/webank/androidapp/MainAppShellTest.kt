package com.webank.androidapp

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.bforbank.android.R
import com.webank.androidapp.MainAppUser.await
import com.webank.androidapp.MainAppUser.tap
import java.math.BigDecimal
import java.time.OffsetDateTime
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** The main app after the passcode login, by touches (the SCA sheet is taken by MainAppJobsTest, `an online card payment waiting at the bank is validated through the SCA sheet's passcode ...`). */
@RunWith(RobolectricTestRunner::class)
class MainAppShellTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    private fun text(id: Int) = MainAppUser.text(id)

    @Test
    fun mainAppShowsItsFourTabsAndTransferChoosesAccounts() {
        val (scenario, _) = MainAppUser.logIn(compose)
        val tabs = listOf(
            R.string.navigation_container_current_account, R.string.navigation_container_saving,
            R.string.navigation_container_payment, R.string.navigation_container_credit
        ).map { text(it) }
        compose.waitUntil(10_000) { tabs.all { compose.onAllNodesWithText(it).fetchSemanticsNodes().size == 1 } }
        assertTrue(tabs.toString(), tabs.none { '%' in it })
        // The account home's transfer action opens the transfer's choice of accounts
        tap(compose, text(R.string.current_account_my_account_action_balance_transfer))
        await(compose, hasText(text(R.string.payment_transfer_toolbar_title)))
        // The payment dashboard lies beneath it: back returns there
        scenario.onActivity { it.onBackPressedDispatcher.onBackPressed() }
        await(compose, hasText(text(R.string.payment_dashboard_header_title)))
    }

    // A phone of common size: on Robolectric's default 470 dp the account home's timeline gets no height
    @Config(qualifiers = "w360dp-h780dp")
    @Test
    fun `a card payment's contest link shows the account number, the fraud form opens as a PDF that the share button hands to another app`() {
        val (scenario, user) = MainAppUser.logIn(compose)
        val account = user.accounts.first()
        user.events += BankApiServer.Event("ev-1", account.id, OffsetDateTime.now().toString(), "Librairie du Centre", "CARD_PAYMENT", BigDecimal("-42.50"))
        // The account home loads its timeline as it shows: the user goes to the payments tab and back
        tap(compose, text(R.string.navigation_container_payment))
        tap(compose, text(R.string.navigation_container_current_account))
        tap(compose, "Librairie du Centre")
        tap(compose, text(R.string.contest_transaction_text))
        await(compose, hasText(account.accountNumber, substring = true))
        tap(compose, text(R.string.contest_transaction_screen_content_form_fraud))
        tap(compose, text(R.string.description_name_share))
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
