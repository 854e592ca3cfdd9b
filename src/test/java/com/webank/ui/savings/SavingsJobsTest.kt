package com.webank.ui.savings

import android.os.Looper
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import org.robolectric.annotation.Config
import bankapi.BankApiServer
import org.junit.Assert.assertTrue
import com.bforbank.android.R
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice
import com.webank.ui.acquisition.OnboardingScreensTest
import java.math.BigDecimal
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The savings jobs from the Savings tab by the app's own buttons, on a phone-sized screen, on what the bank API stand-in holds. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SavingsJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** A savings account of [type] that the bank holds for the user, with 500 € on it. */
    private fun BankApiServer.User.savings(type: String = "CSL", status: String = "ACTIVATED") =
        BankApiServer.Account(UUID.randomUUID().toString(), "FR7630004000031234567890143", "00012345678", type, BigDecimal(500), status).also { accounts += it }

    private lateinit var scenario: ActivityScenario<HomeActivity>

    /** Logs in and opens the Savings tab, with the device's savings product list flag set to [productList] (the store outlives one test). */
    private fun savingsTab(productList: Boolean = false, seed: BankApiServer.User.() -> Unit = {}): BankApiServer.User {
        runBlocking { ShellTestDevice.component().storeDataSource.get().putBoolean("savings_product_list_active", productList) }
        val (app, user) = loggedIn(compose, seed)
        scenario = app
        compose.tap(text(R.string.navigation_container_saving))
        return user
    }

    /** Opens the savings account's menu once the tab shows its balance (its entries carry the account's id from then on). */
    private fun savingsMenu() {
        compose.await("500", substring = true)
        compose.tap(text(R.string.current_account_my_account_action_manage_saving_account))
    }

    /** Touches the button [label] once it is enabled, the main looper's clock running meanwhile (the amount is checked once the typing pauses). */
    private fun tapWhenEnabled(label: String) {
        val button = { compose.onAllNodes(hasText(label) and isEnabled()) }
        compose.awaitNode { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); button().fetchSemanticsNodes().isNotEmpty() }
        button().onFirst().performClick()
    }

    @Test
    fun `the savings tab shows the account's balance and its rate`() {
        savingsTab { savings() }
        compose.await(text(R.string.header_balance_rate, 2.5))
        compose.await("500", substring = true)
    }

    @Test
    fun `the interest page shows what the account has earned at its rate`() {
        savingsTab { savings() }
        savingsMenu()
        compose.tap(text(R.string.dashboard_menu_interest))
        compose.awaitAny("12.50", "12,50")
    }

    @Test
    fun `with the product list on, the products lead to each one's offer`() {
        // An account whose creation failed counts as none, so the products are offered.
        savingsTab(productList = true) { savings(status = "ERROR_IN_CREATION") }
        compose.tap(text(R.string.savings_home_no_account_moneybox_subscription_label))
        compose.tap(text(R.string.savings_livret_a_title))
        compose.await("Épargne disponible, rémunérée à 3.00", substring = true)
    }

    @Test
    fun `with the product list on, the CSL button leads to the CSL's characteristics`() {
        savingsTab(productList = true)
        compose.tap(text(R.string.savings_home_no_account_csl_subscription_label))
        compose.await("Comment souscrire")
    }

    @Test
    fun `opening an account from the offer through the notice takes its first deposit from the current account`() {
        // The bank holds a valid proof of address for the customer, so the opening goes straight to the notice.
        val user = savingsTab { applicant.addProperty("proofOfResidence", "justificatif_domicile.pdf") }
        val before = user.accounts.first().balance
        compose.tap("Ouvrir un CSL")
        // The characteristics the bank's wording describes, with the same call to action under them.
        compose.awaitNode { compose.onAllNodesWithText("Comment souscrire").fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText("Ouvrir un CSL").fetchSemanticsNodes().size == 1 }
        compose.tap("Ouvrir un CSL")
        compose.tap(text(R.string.savings_legal_notice_consult_action_label))
        compose.tap(text(R.string.common_close))
        compose.tap(text(R.string.savings_legal_notice_ckeckbox_label))
        compose.tap(text(R.string.savings_legal_notice_action_label))
        compose.await(text(R.string.savings_first_deposit_title))
        "100".forEach { compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("$it") }
        // Emptied at once (all of it selected and deleted), the field holds no amount, so Continue turns off until one is typed again.
        val continueOn = { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)); compose.onAllNodes(hasText(text(R.string.savings_first_deposit_action_label)) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }
        compose.awaitNode { continueOn() }
        compose.onAllNodes(hasSetTextAction()).onFirst().performTextClearance()
        compose.awaitNode { !continueOn() }
        "100".forEach { compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("$it") }
        tapWhenEnabled(text(R.string.savings_first_deposit_action_label))
        tapWhenEnabled(text(R.string.savings_confirmation_action_label))
        compose.await(text(R.string.current_account_my_account_action_manage_saving_account))
        compose.await("100", substring = true)

        assertEquals(0, user.accounts.last().balance.compareTo(BigDecimal(100)))
        assertEquals(0, (before - user.accounts.first().balance).compareTo(BigDecimal(100)))
    }

    @Test
    fun `without a proof of address the opening first takes one, which the bank keeps as the customer's proof`() {
        val user = savingsTab()
        compose.tap("Ouvrir un CSL")
        compose.awaitNode { compose.onAllNodesWithText("Comment souscrire").fetchSemanticsNodes().isNotEmpty() && compose.onAllNodesWithText("Ouvrir un CSL").fetchSemanticsNodes().size == 1 }
        compose.tap("Ouvrir un CSL")
        OnboardingScreensTest.PickedDocuments.pick(scenario, "electricity-bill.pdf") { compose.tap(text(R.string.data_review_proof_of_residance_document_download_button)) }
        compose.tap("pdf", substring = true)
        compose.tap(text(R.string.common_continue))
        compose.await(text(R.string.data_review_proof_of_residence_upload_success))
        compose.await(text(R.string.savings_legal_notice_consult_action_label))
        assertTrue(user.applicant["proofOfResidence"] != null)
    }

    @Test
    fun `an account still being opened shows the waiting wording`() {
        savingsTab { savings(status = "CREATION_IN_PROGRESS") }
        compose.await("Ouverture en cours")
    }

    @Test
    fun `the menu's close entry shows the closure wording, whose question opens on its answer below it`() {
        savingsTab { savings() }
        savingsMenu()
        compose.tap(text(R.string.dashboard_menu_close))
        compose.await("Clôturer votre CSL")
        compose.tap("Délai ?")
        compose.await("Quelques jours")
        // The card merges its texts into one clickable node, so each text's own node is read.
        val question = compose.onAllNodesWithText("Délai ?", useUnmergedTree = true).onFirst().fetchSemanticsNode().boundsInRoot
        val answer = compose.onAllNodesWithText("Quelques jours", useUnmergedTree = true).onFirst().fetchSemanticsNode().boundsInRoot
        assertTrue("$answer under $question", answer.top >= question.bottom)
        // The question's arrow stands at the row's end, beside the question rather than over it.
        val arrow = compose.onAllNodes(hasClickAction() and hasAnyAncestor(hasText("Délai ?"))).onFirst().fetchSemanticsNode().boundsInRoot
        assertTrue("$arrow after $question", arrow.left >= question.right)
    }

    @Test
    fun `the menu's information entry shows the account's IBAN`() {
        savingsTab { savings() }
        savingsMenu()
        compose.tap(text(R.string.dashboard_menu_information))
        compose.await("FR76", substring = true)
    }

    @Test
    fun `the interest page's exemption entry opens the bank's exemption form in the PDF sheet`() {
        savingsTab { savings() }
        savingsMenu()
        compose.tap(text(R.string.dashboard_menu_interest))
        // The page's buttons act once its interests have loaded: the year's interest on the 500 € held shows.
        compose.awaitAny("12,50", "12.50")
        compose.tap(text(R.string.savings_account_dispense_button))
        compose.tap(text(R.string.savings_tax_exemption_pdf_button_label))
        val title = text(R.string.detail_account_pdf_title_rib)
        compose.awaitNode { compose.onAllNodesWithText(title).run { fetchSemanticsNodes().indices.any { get(it).isDisplayed() } } }

        // The sheet shows the document the bank served, as the app keeps it for sharing.
        val shown = java.io.File(ApplicationProvider.getApplicationContext<android.app.Application>().cacheDir, "$title.pdf")
        assertTrue(String(shown.readBytes(), Charsets.ISO_8859_1).contains("attestation_dispense_acompte.pdf"))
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
