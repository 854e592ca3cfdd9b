/*
 * Drives the whole app under Robolectric against a local bank API server. Each test logs in
 * through MainAppUser, often seeding the server's user first, then taps through screens by their
 * string resources. It then checks the rendered text, the PDFs written to the cache directory, the
 * mail intents sent, or what the server recorded. The companion's @BeforeClass touches
 * ShellTestDevice.server, so the server is up before any app starts. The empty compose rule
 * attaches to whichever activity the login launches, and openManageTab and webViews are shared by
 * several tests. Amounts are matched in French format, with a comma for decimals and the euro sign
 * after the number.
 */
package com.webank.ui.account

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.webank.androidapp.HomeActivity
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import bankapi.BankApiServer
import com.bforbank.android.R
import com.webank.androidapp.MainAppUser
import com.webank.androidapp.MainAppUser.await
import com.webank.androidapp.ShellTestDevice
import java.math.BigDecimal
import java.time.LocalDate
import java.time.OffsetDateTime
import java.time.format.TextStyle
import java.util.UUID
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The account jobs from the login by touches, against the bank API stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()


    /**
     * createEmptyComposeRule launches no activity itself; the login opens the app, and this rule
     * finds the composition that the login shows.
     */
    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `after the login the account home shows the balance with one currency sign and the card tile`() {
        val (_, user) = MainAppUser.logIn(compose)
        // The displayed text uses French formatting of the 1500.00 balance: a space between
        // thousands, a comma for decimals and a single euro sign after the number.
        await(compose, hasText("1 500,00 €"))
        assertEquals(BigDecimal("1500.00"), user.accounts.first().balance)
        // Matched as a substring because the tile shows only the start of the card number followed
        // by masking characters.
        await(compose, hasText("4974 XXXX", substring = true))
    }

    @Test
    fun `an overdrawn account's balance shows its minus sign against the amount`() {
        // The lambda changes the server's user before the login, so the app loads an account that
        // is already negative.
        MainAppUser.logIn(compose) { it.accounts.first().balance = BigDecimal("-150.00") }
        await(compose, hasText("-150,00 €"))
    }

    /** Logs in and opens the current account's manage tab from the home. */
    private fun openManageTab(seed: (BankApiServer.User) -> Unit = {}): Pair<ActivityScenario<HomeActivity>, BankApiServer.User> {
        val (scenario, user) = MainAppUser.logIn(compose, seed = seed)
        // Three taps in order: the balance card's manage action, then the information screen, then
        // its manage tab; each tap needs the screen that the tap before it opened.
        MainAppUser.tap(compose, MainAppUser.label(R.string.current_account_my_account_action_balance_manage_account))
        MainAppUser.tap(compose, MainAppUser.label(R.string.information))
        MainAppUser.tap(compose, MainAppUser.label(R.string.bank_manage))
        return scenario to user
    }

    @Test
    fun `the manage tab's close account opens the closure screen and its document as a PDF`() {
        openManageTab()
        MainAppUser.tap(compose, MainAppUser.text(R.string.detail_account_close_account))
        val title = MainAppUser.text(R.string.account_closure_screen_content_pdf_title)
        MainAppUser.tap(compose, title)
        await(compose, androidx.compose.ui.test.hasContentDescription(MainAppUser.text(R.string.description_name_share)))
        // The PDF sheet writes the document into the cache directory under its title plus .pdf,
        // and the %PDF header shows that a real PDF was produced.
        val pdf = java.io.File(ApplicationProvider.getApplicationContext<android.content.Context>().cacheDir, "$title.pdf")
        assertTrue(String(pdf.readBytes()).startsWith("%PDF"))
    }

    @Test
    fun `the manage tab's banking mobility continues to the web page that the account's mobility context names`() {
        // A random URL means only the load triggered by this test's seed can match.
        val url = "https://mobility.example/start/" + UUID.randomUUID()
        val (scenario, _) = openManageTab { it.accounts.first().mobilityContext = url }
        MainAppUser.tap(compose, MainAppUser.text(R.string.detail_account_banking_mobility))
        MainAppUser.tap(compose, MainAppUser.text(R.string.inbound_mobility_button_text))
        await(compose, hasText(MainAppUser.text(R.string.banking_mobility_title)))
        // This polls for up to 10 seconds and fetches the decor view through onActivity on each
        // try, because the web view appears only after the navigation finishes.
        compose.waitUntil(10_000) {
            var decor: View? = null
            scenario.onActivity { decor = it.window.decorView }
            // Robolectric's WebView shadow records the URL passed to loadUrl, so the check
            // confirms the URL the app asked for without loading any page.
            webViews(decor).any { shadowOf(it).lastLoadedUrl == url }
        }
    }

    /** The web views under [view]. */
    private fun webViews(view: View?): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun `the change of offer is signed for the offer and activation chosen, and the confirmation shows the new offer`() {
        val (_, user) = openManageTab()
        MainAppUser.tap(compose, MainAppUser.label(R.string.detail_account_change_offer))
        // The offers' carousel opens on one offer: the user swipes to the other one where it is the current one
        await(compose, hasText(MainAppUser.label(R.string.keep_offer_button_title), substring = true) or hasText(MainAppUser.label(R.string.change_offer_button_title), substring = true))
        // If no change button is in the tree yet, the carousel is showing the current offer, so
        // the first horizontally scrollable node is swiped left to bring the other offer into
        // view.
        if (compose.onAllNodes(hasText(MainAppUser.label(R.string.change_offer_button_title), substring = true)).fetchSemanticsNodes().isEmpty())
            compose.onAllNodes(SemanticsMatcher.keyIsDefined(SemanticsProperties.HorizontalScrollAxisRange))[0].performTouchInput { swipeLeft() }
        MainAppUser.tap(compose, MainAppUser.label(R.string.change_offer_button_title))
        // Asked when the new offer starts, the user answers later, then continues
        MainAppUser.tap(compose, MainAppUser.text(R.string.offer_recap_change_button))
        // Dismissing the dialog is the "later" answer; the change button is then tapped again to
        // continue past it.
        MainAppUser.tap(compose, MainAppUser.text(R.string.offer_recap_dialog_button_dismiss))
        MainAppUser.tap(compose, MainAppUser.text(R.string.offer_recap_change_button))
        // The checkbox to tick has its label string taken from the identity-verification
        // resources.
        MainAppUser.tap(compose, MainAppUser.text(R.string.id_verification_alternative_biometric_documents_checkbox_label))
        MainAppUser.tap(compose, MainAppUser.text(R.string.common_continue))
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        await(compose, hasText(app.getString(R.string.offer_confirmation_change_offer_title_card, app.getString(R.string.card_offer_bforzen_title))))
        // The server keeps the request body as JSON, and asString reads each field as text, so the
        // immediate-activation flag is compared with the string "false".
        assertEquals(listOf("BFORZEN", "false"), listOf("newOffer", "immediateActivation").map { user.offerChange!![it].asString })
        assertTrue(user.offerChangeSigned)
    }

    @Test
    fun `a transaction row of the home opens its detail with the signed amount, the type and the status`() {
        MainAppUser.logIn(compose) {
            // The event's fields in order: id, owning account id, the timestamp of now, the label,
            // the type and the signed amount, so the row shows among today's transactions.
            it.events += BankApiServer.Event(UUID.randomUUID().toString(), it.accounts.first().id, OffsetDateTime.now().toString(), "Loyer", "OUTBOUND_PAYMENT", BigDecimal("-20.50"))
        }
        MainAppUser.tap(compose, "Loyer")
        await(compose, hasText(ApplicationProvider.getApplicationContext<android.content.Context>().getString(R.string.timeline_event_outbound_payment_label, "Loyer")))
        await(compose, hasText(MainAppUser.text(R.string.booked)))
        // Matched as a substring because the displayed amount also carries the currency sign.
        await(compose, hasText("-20,50", substring = true))
    }

    @Test
    fun `a transaction of the same month a year before shows under its year and its month`() {
        MainAppUser.logIn(compose) {
            val now = OffsetDateTime.now()
            it.events += BankApiServer.Event(UUID.randomUUID().toString(), it.accounts.first().id, now.toString(), "Loyer", "OUTBOUND_PAYMENT", BigDecimal("-20.50"))
            it.events += BankApiServer.Event(UUID.randomUUID().toString(), it.accounts.first().id, now.minusYears(1).toString(), "Loyer", "OUTBOUND_PAYMENT", BigDecimal("-20.50"))
        }
        // Both events fall in the same calendar month, one year apart, so the list must show the
        // previous year as a header together with the French month name in upper case.
        await(compose, hasText((LocalDate.now().year - 1).toString()))
        await(compose, hasText(LocalDate.now().month.getDisplayName(TextStyle.FULL, java.util.Locale.FRENCH).uppercase()))
    }

    @Test
    fun `the account detail shows the IBAN, opens the RIB and lists the statements with their PDF`() {
        val (_, user) = MainAppUser.logIn(compose)
        val account = user.accounts.first()
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        MainAppUser.tap(compose, MainAppUser.label(R.string.current_account_my_account_action_balance_manage_account))
        MainAppUser.tap(compose, MainAppUser.label(R.string.information))
        // The IBAN shows in groups of four characters separated by spaces; chunked(4) builds the
        // same string, and its last group may be shorter.
        await(compose, hasText(account.iban.chunked(4).joinToString(" ")))
        // The RIB opens in the PDF sheet, which keeps it in the cache under its title
        MainAppUser.tap(compose, MainAppUser.text(R.string.rib))
        await(compose, hasText(MainAppUser.text(R.string.detail_account_pdf_title_rib)))
        // The cached RIB text must contain "RIB " followed by the IBAN without its display spaces.
        val rib = String(java.io.File(app.cacheDir, MainAppUser.text(R.string.detail_account_pdf_title_rib) + ".pdf").readBytes())
        assertTrue(rib.startsWith("%PDF") && rib.contains("RIB " + account.iban))
        // Closes the PDF sheet so the statements tab behind it can take the next tap.
        MainAppUser.tap(compose, MainAppUser.text(R.string.description_name_close))
        // The statements tab lists last month first; its PDF is the bank's file for that statement
        MainAppUser.tap(compose, MainAppUser.text(R.string.bank_statement))
        // Taking the first day of this month and subtracting one month gives last month, for
        // example February of the same year when run in March, or December of the year before when
        // run in January.
        val month = LocalDate.now().withDayOfMonth(1).minusMonths(1)
        // The French month name gets an upper-case first letter to match the row's label.
        val name = month.month.getDisplayName(TextStyle.FULL, java.util.Locale.FRENCH).replaceFirstChar { it.uppercaseChar() }
        MainAppUser.tap(compose, name)
        await(compose, hasText(app.getString(R.string.statement_pdf_preview_title, name, month.year)))
        val pdf = java.io.File(app.cacheDir, app.getString(R.string.statement_file_name, name, month.year))
        // The statement file appears asynchronously, so the test polls until it exists and
        // contains the marker with the year and the unpadded month number.
        compose.waitUntil(10_000) { pdf.isFile && String(pdf.readBytes()).let { it.startsWith("%PDF") && it.contains("Statement ${month.year}-${month.monthValue}") } }
    }

    @Test
    fun `the claim form from the profile mails the chosen service and reason with the user's identity`() {
        val (scenario, user) = MainAppUser.logIn(compose)
        // Tapping the node with the text MC opens the profile.
        MainAppUser.tap(compose, "MC")
        MainAppUser.tap(compose, MainAppUser.text(R.string.settings_home_screen_claim_item))
        MainAppUser.tap(compose, MainAppUser.text(R.string.claim_send_claim_button_text))
        MainAppUser.tap(compose, MainAppUser.text(R.string.send_claim_screen_content_service_sheet_content))
        MainAppUser.tap(compose, MainAppUser.text(R.string.send_claim_screen_content_service_account))
        MainAppUser.tap(compose, MainAppUser.text(R.string.send_claim_screen_content_reason_sheet_content))
        MainAppUser.tap(compose, MainAppUser.text(R.string.send_claim_screen_content_reason_quality))
        // onNode requires exactly one match, so this assumes the form has a single editable field.
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("Carte refusée")
        MainAppUser.tap(compose, MainAppUser.text(R.string.send_claim_screen_content_button))
        val mail = MainAppUser.mailSent(scenario)
        // The subject ends with the chosen service label and reason label joined by "/ ".
        assertTrue(mail.getStringExtra(Intent.EXTRA_SUBJECT)!!.endsWith(MainAppUser.text(R.string.send_claim_screen_content_service_account) + "/ " + MainAppUser.text(R.string.send_claim_screen_content_reason_quality)))
        // The body starts with the typed message and ends with the user's full name and e-mail
        // address separated by " ; ".
        assertTrue(mail.getStringExtra(Intent.EXTRA_TEXT)!!.let { it.startsWith("Carte refusée") && it.endsWith("Marie Curie ; ${user.email}") })
    }

    @Test
    fun `the claim's message typed before the app went to the background is still mailed when it comes back`() {
        val (scenario, _) = MainAppUser.logIn(compose)
        MainAppUser.tap(compose, "MC")
        MainAppUser.tap(compose, MainAppUser.text(R.string.settings_home_screen_claim_item))
        MainAppUser.tap(compose, MainAppUser.text(R.string.claim_send_claim_button_text))
        MainAppUser.tap(compose, MainAppUser.text(R.string.send_claim_screen_content_service_sheet_content))
        MainAppUser.tap(compose, MainAppUser.text(R.string.send_claim_screen_content_service_account))
        MainAppUser.tap(compose, MainAppUser.text(R.string.send_claim_screen_content_reason_sheet_content))
        MainAppUser.tap(compose, MainAppUser.text(R.string.send_claim_screen_content_reason_quality))
        compose.onNode(androidx.compose.ui.test.hasSetTextAction()).performTextInput("Carte refusée")
        // Moving to CREATED stops the activity as a move to the background would; after returning
        // to RESUMED, the typed message must still be sent.
        scenario.moveToState(Lifecycle.State.CREATED)
        scenario.moveToState(Lifecycle.State.RESUMED)
        MainAppUser.tap(compose, MainAppUser.text(R.string.send_claim_screen_content_button))
        assertTrue(MainAppUser.mailSent(scenario).getStringExtra(Intent.EXTRA_TEXT)!!.startsWith("Carte refusée"))
    }

    @Test
    fun `the change of offer doesn't show the current offer as the recommended one when the other scores higher`() {
        openManageTab()
        MainAppUser.tap(compose, MainAppUser.label(R.string.detail_account_change_offer))
        val app = ApplicationProvider.getApplicationContext<android.content.Context>()
        // The title names Basic, the current offer, as not recommended, because the server scores
        // the other offer higher.
        await(compose, hasText(app.getString(R.string.change_offer_current_is_non_recommended_offer_title, "Basic")))
    }

    companion object {
        /** The bank API stand-in answers before the app starts, so the app's base URLs point at it. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            // Only read for its side effect, so the server exists before any test in this class
            // starts the app.
            ShellTestDevice.server
        }
    }
}
