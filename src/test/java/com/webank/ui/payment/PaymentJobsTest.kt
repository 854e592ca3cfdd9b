package com.webank.ui.payment

import bankapi.BankApiServer
import com.google.gson.JsonObject
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import com.bforbank.android.R
import com.webank.androidapp.MainAppUser
import com.webank.androidapp.MainAppUser.await
import org.robolectric.annotation.Config
import java.math.BigDecimal
import java.util.UUID
import java.util.concurrent.CountDownLatch
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The payment jobs from the login through the Payment and Savings tabs by touches, against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
class PaymentJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()


    /**
     * Each call makes a new JsonObject with a random id, so two beneficiaries seeded in one test
     * stay distinct even when they share a name and IBAN.
     */
    private fun beneficiary() = JsonObject().apply {
        addProperty("id", UUID.randomUUID().toString()); addProperty("name", "Jeanne Martin"); addProperty("iban", "FR7630006000011234567890189")
        addProperty("bic", "AGRIFRPP"); addProperty("bankName", "Bank"); addProperty("status", "VALIDATED"); addProperty("type", "EXTERNAL")
    }

    /**
     * Resolves the string resource [id] to its text and taps the node showing it.
     */
    private fun tap(id: Int) = MainAppUser.tap(compose, MainAppUser.text(id))

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `the payment dashboard lists the beneficiaries last paid and opens a transfer to one from the current account`() {
        val (_, user) = MainAppUser.logIn(compose)
        val paid = beneficiary().also { user.beneficiaries += it }
        // The transfer's receiverIban is the seeded beneficiary's IBAN, which ties this past
        // transfer to that beneficiary on the dashboard.
        user.transfers += JsonObject().apply { addProperty("receiverIban", paid["iban"].asString); addProperty("desiredExecutionDate", "2024-03-01") }
        tap(R.string.navigation_container_payment)
        await(compose, hasText(MainAppUser.text(R.string.payment_dashboard_header_title)))
        MainAppUser.tap(compose, "Jeanne Martin")
        await(compose, hasText(MainAppUser.text(R.string.transfer_toolbar_title)))
        await(compose, hasText("Jeanne Martin"))
        await(compose, hasText(MainAppUser.text(R.string.common_current_account)))
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `the beneficiaries list shows the user's beneficiaries and deletes one on the server`() {
        val (_, user) = MainAppUser.logIn(compose)
        user.beneficiaries += beneficiary()
        tap(R.string.navigation_container_payment)
        tap(R.string.payment_dashboard_beneficiaries_button_label)
        MainAppUser.tap(compose, "Jeanne Martin")
        tap(R.string.select_beneficiary_bottom_sheet_delete_button_label)
        tap(R.string.delete_beneficiary_dialog_delete_button)
        await(compose, hasText(MainAppUser.text(R.string.payment_delete_beneficiary_success_message)))
        // The success message can show before the server's list is read here, so the list is
        // polled for up to 10 s, calling awaitMain on each poll.
        compose.waitUntil(10_000) { awaitMain { true }; user.beneficiaries.isEmpty() }
        // The name must be gone from every node, not only from the one that was tapped.
        compose.waitUntil(10_000) { compose.onAllNodes(hasText("Jeanne Martin")).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `pulling the beneficiaries list down shows the refresh indicator until the list has reloaded`() {
        val (_, user) = MainAppUser.logIn(compose)
        user.beneficiaries += beneficiary()
        tap(R.string.navigation_container_payment)
        tap(R.string.payment_dashboard_beneficiaries_button_label)
        await(compose, hasText("Jeanne Martin"))
        user.beneficiaries += beneficiary().apply { addProperty("name", "Paul Durand") }
        // An indeterminate progress range is the form a spinning refresh indicator takes in the
        // semantics tree.
        val refreshing = SemanticsMatcher.expectValue(SemanticsProperties.ProgressBarRangeInfo, ProgressBarRangeInfo.Indeterminate)
        // The bank holds its answer to the reload until the indicator has shown.
        val answer = CountDownLatch(1)
        // Any server call to now blocks on the latch until countDown, so the reload's answer
        // cannot arrive before the indicator is seen.
        ShellTestDevice.server.now = { answer.await(); System.currentTimeMillis() }
        try {
            // Drags 600 px down from the centre of the first "Jeanne Martin" row, which pulls the
            // list down.
            compose.onAllNodes(hasText("Jeanne Martin"))[0].performTouchInput { swipeDown(startY = centerY, endY = centerY + 600f) }
            await(compose, refreshing)
        } finally {
            // Inside finally, so the latch opens and the clock is restored even when the indicator
            // never shows; otherwise the held answer stays blocked and the blocking clock stays on
            // the shared server.
            answer.countDown()
            ShellTestDevice.server.now = { System.currentTimeMillis() }
        }
        // "Paul Durand" was added after the first load, so seeing him proves the pull fetched the
        // list again.
        await(compose, hasText("Paul Durand"))
        compose.waitUntil(10_000) { compose.onAllNodes(refreshing).fetchSemanticsNodes().isEmpty() }
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `the mandates button lists the user's mandates and opens one's detail`() {
        val (_, user) = MainAppUser.logIn(compose, mapOf("IS_PAYMENT_DIRECT_DEBIT_FEATURE_ACTIVE" to "true"))
        user.mandates += JsonObject().apply {
            addProperty("uniqueReference", "RUM-2024-0042"); addProperty("creditorName", "Energie Ouest"); addProperty("status", "ACTIVE")
            addProperty("sequenceType", "RECURRENT"); addProperty("lastUse", "2024-02-20")
        }
        tap(R.string.navigation_container_payment)
        tap(R.string.payment_dashboard_mandate_button_label)
        MainAppUser.tap(compose, "Energie Ouest")
        // The mandate's lastUse "2024-02-20" must show as "20/02/2024" on its detail.
        await(compose, hasText("RUM-2024-0042"))
        await(compose, hasText("20/02/2024"))
        await(compose, hasText(MainAppUser.text(R.string.mandate_details_recurrent_frequency_label)))
    }

    /** Types [amount] on the transfer screen key by key and goes on to the summary. */
    private fun fillAmount(amount: String) {
        await(compose, hasSetTextAction())
        // Each character goes in as its own text input on the first field, so the amount is
        // checked key by key as a user types it.
        amount.forEach { compose.onAllNodes(hasSetTextAction())[0].performTextInput("$it") }
        // Waits for the button to be enabled, so the tap is not spent on a disabled button while
        // the amount is still being checked.
        await(compose, hasText(MainAppUser.text(R.string.transfer_continue_button_label)) and isEnabled())
        tap(R.string.transfer_continue_button_label)
        // The second tap leaves the summary; in the transfer test the passcode is asked next.
        tap(R.string.summary_next_button_label)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `a transfer to a beneficiary passes from step to step, checks instant eligibility, asks for the passcode and moves the balance`() {
        val (_, user) = MainAppUser.logIn(compose)
        user.beneficiaries += beneficiary()
        val current = user.accounts.first { it.type == "CURRENT_ACCOUNT" }
        // BigDecimal is immutable, so before keeps the old value when the server replaces
        // current.balance.
        val before = current.balance
        tap(R.string.navigation_container_payment)
        tap(R.string.payment_route_button_label)
        tap(R.string.transfer_next_button_label)
        MainAppUser.tap(compose, "Jeanne Martin")
        tap(R.string.select_beneficiary_bottom_sheet_transfer_button_label)
        fillAmount("12.45")
        MainAppUser.passcode(compose)

        await(compose, hasText(MainAppUser.text(R.string.instant_payment_confirmation_message)))
        // compareTo ignores scale where equals does not: 12.45 and 12.450 compare as 0 but are not
        // equal.
        assertEquals(0, (before - current.balance).compareTo(BigDecimal("12.45")))
        // single() also fails unless exactly one transfer was recorded.
        assertTrue(user.transfers.single()["isInstant"].asBoolean)
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `adding to a savings account from its tab moves the amount from the current account and the tab shows the new balance`() {
        val (_, user) = MainAppUser.logIn(compose)
        val current = user.accounts.first { it.type == "CURRENT_ACCOUNT" }
        // A CSL account holding 437 is added to the user's accounts before the Savings tab loads
        // them.
        val savings = BankApiServer.Account(UUID.randomUUID().toString(), "FR7630004000031234567890143", "00012345678", "CSL", BigDecimal(437)).also { user.accounts += it }
        val before = current.balance
        tap(R.string.navigation_container_saving)
        // The add button hands on the account the tab has loaded, once its balance shows.
        await(compose, hasText("437", substring = true))
        tap(R.string.current_account_my_account_action_balance_add)
        tap(R.string.transfer_next_button_label)
        fillAmount("150")

        await(compose, hasText(MainAppUser.text(R.string.payment_confirmation_title)))
        // 437 on the account plus the 150 typed gives 587.
        assertEquals(0, savings.balance.compareTo(BigDecimal(587)))
        assertEquals(0, (before - current.balance).compareTo(BigDecimal(150)))
        tap(R.string.payment_confirmation_button_label)
        tap(R.string.navigation_container_saving)
        // Back on the tab after the confirmation, the balance must read 587, which shows the tab
        // loaded the account again.
        await(compose, hasText("587", substring = true))
    }

    /**
     * An empty compose rule launches no activity of its own; MainAppUser.logIn is handed this rule
     * to find the started app's nodes.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `a beneficiary added from the list by name and IBAN and the passcode shows back on the list with the success message`() {
        val (_, user) = MainAppUser.logIn(compose)
        MainAppUser.tap(compose, MainAppUser.text(R.string.navigation_container_payment))
        MainAppUser.tap(compose, MainAppUser.text(R.string.payment_dashboard_beneficiaries_button_label))
        MainAppUser.tap(compose, MainAppUser.text(R.string.payment_beneficiary_list_add_new_account_button))
        // The form's fields: the name, the optional label, the IBAN.
        compose.waitUntil(10_000) { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size == 3 }
        // Index 0 is the name and index 2 the IBAN; the optional label at index 1 stays empty.
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Jeanne Martin")
        compose.onAllNodes(hasSetTextAction())[2].performTextInput("FR7630006000011234567890189")
        // Leaving the IBAN field checks its reachability, which enables the confirm button.
        compose.onAllNodes(hasSetTextAction())[0].performClick()
        await(compose, hasText(MainAppUser.text(R.string.payment_add_beneficiary_confirm_button_label)) and isEnabled())
        MainAppUser.tap(compose, MainAppUser.text(R.string.payment_add_beneficiary_confirm_button_label))
        // The SCA sheet's passcode field joins the form's.
        compose.waitUntil(10_000) { awaitMain { true }; compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().size > 3 }
        // The passcode field is the last of them because it joined after the form's three fields.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("482915")

        await(compose, hasText(MainAppUser.text(R.string.payment_add_beneficiary_success_message)))
        await(compose, hasText("Jeanne Martin"))
        // The server must hold exactly one beneficiary, with the IBAN typed in the form.
        assertEquals(listOf("FR7630006000011234567890189"), user.beneficiaries.map { it["iban"].asString })
    }

    @Test
    @Config(qualifiers = "w411dp-h891dp")
    fun `a beneficiaries list that fails to load opens the error page with its message`() {
        val (_, user) = MainAppUser.logIn(compose)
        // A beneficiary whose id the app can't read makes the list's answer fail.
        user.beneficiaries += beneficiary().apply { add("id", JsonObject()) }
        MainAppUser.tap(compose, MainAppUser.text(R.string.navigation_container_payment))
        MainAppUser.tap(compose, MainAppUser.text(R.string.payment_dashboard_beneficiaries_button_label))
        // The error page shows both its message and a retry button.
        await(compose, hasText(MainAppUser.text(R.string.transfer_error_loading_page_message)))
        await(compose, hasText(MainAppUser.text(R.string.retry_button_label)))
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
