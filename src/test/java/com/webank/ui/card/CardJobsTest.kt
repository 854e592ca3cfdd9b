/*
 * Drives the card hub's jobs end to end under Robolectric: each test logs in, opens the hub from
 * the account home's card tile and taps through the rows, while reading and changing the user's
 * cards in the BankApiServer that the app talks to. The server's card objects are live, so tests
 * check their status, limits, NFC flag and PIN sessions right after the app acts, polling with
 * awaitMain where the answer comes back asynchronously. SCA steps are the passcode prompts typed
 * by MainAppUser. The wallet tests also read the TapAndPay client's token list, and two tests
 * start the app as if the wallet had called it, by changing the first activity before it is
 * created.
 */
package com.webank.ui.card

import android.app.Activity
import android.app.Application
import android.content.ComponentName
import android.content.Intent
import android.os.Bundle
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isOff
import androidx.compose.ui.test.isOn
import androidx.compose.ui.test.isToggleable
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.text.TextLayoutResult
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.bforbank.android.R
import com.webank.androidapp.MainAppUser
import com.webank.androidapp.MainAppUser.await
import com.webank.androidapp.MainAppUser.label
import com.webank.androidapp.MainAppUser.passcode
import com.webank.androidapp.MainAppUser.text
import java.io.File
import java.util.Base64
import java.util.UUID
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.tapandpay.TapAndPay
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card hub's jobs against the bank API stand-in, by touches from the login through the hub's rows (the wallet's card check from the wallet's own start). */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CardJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    @Test
    fun `the hub shows the card's number and CVV after SCA, its lock row locks the card, and unlocks it after SCA`() {
        // The lock row shows while the lock feature's remote flag is on.
        val card = openHub(mapOf("IS_CARD_LOCK_FEATURE_ACTIVE" to "true")).cards.first()
        tap(label(R.string.card_menu_action_display_pan))
        passcode(compose)
        // The expected number is 4974 followed by the card id's digits, padded with zeros and cut
        // to twelve; for an id whose digits are 12 that gives 4974120000000000, shown in groups of
        // four as 4974 1200 0000 0000, with 000 (its last three digits) expected as the CVV.
        val pan = "4974" + card.id.filter { it.isDigit() }.padEnd(12, '0').take(12)
        await(compose, hasText(pan.chunked(4).joinToString(" ")))
        await(compose, hasText(pan.takeLast(3)))

        tap(text(R.string.card_menu_action_lock))
        tap(text(R.string.lock_card_confirm))
        await(compose, hasText(text(R.string.lock_card_snackbar_success)))
        // The card is the server's own object, so its status reads LOCKED as soon as the success
        // snackbar shows, without asking the app.
        assertEquals("LOCKED", card.status)
        // The lock row's switch shows the card locked once the hub has reloaded the cards.
        await(compose, isToggleable() and isOn())

        // Unlocking asks for the passcode where locking only asked for a confirmation, and the
        // server's status changes after the call, so it is polled on the main thread.
        tap(text(R.string.card_menu_action_lock))
        passcode(compose)
        awaitMain { card.status == "ACTIVATED" }
    }

    @Test
    fun `the hub shows the bank's error, and its retry loads the cards once the bank answers`() {
        val (_, user) = MainAppUser.logIn(compose)
        val account = user.accounts.first { it.type == "CURRENT_ACCOUNT" }
        // Without the current account the hub's load fails and shows the error screen; the same
        // account object is put back below so the retry can succeed.
        user.accounts -= account
        // The card tile on the account home shows the masked number starting 4974 XXXX.
        tap("4974 XXXX")
        await(compose, hasText(text(R.string.card_error_screen_subtitle)))

        user.accounts += account
        tap(label(R.string.retry_now))
        await(compose, hasText(label(R.string.card_menu_action_opposition)))
    }

    @Test
    fun `the payment limit is raised after SCA within the offer's held maximum, and the new limit is shown`() {
        val card = openHub(mapOf("IS_CARD_LIMIT_FLAG_ACTIVE" to "true")).cards.first()
        tap(label(R.string.card_menu_action_get_my_graph))
        tap(label(R.string.update_card_limit))
        tap("3000 €")
        tap("1200 €")
        tap(label(R.string.card_limit_update_cta))
        passcode(compose)
        // The bank holds limits at a hundred times the euro amount shown, so the 1200 € picked is
        // 120000.
        awaitMain { card.limits["PAYMENT"] == 120000 }
        await(compose, hasText("1200 €"))
        // The offer's maximum of 600000 (6000 €) stays as the bank held it after the raise.
        assertEquals(600000, card.offerLimits["PAYMENT"])
    }

    @Test
    fun `NFC turns off from the card settings, then on again after SCA`() {
        val card = openHub(mapOf("IS_CARD_SETTINGS_FLAG_ACTIVE" to "true")).cards.first()
        tap(label(R.string.card_menu_action_settings))
        // The NFC row acts on the card's state once it has loaded (on, as the bank holds it).
        await(compose, isToggleable() and isOn())
        // Turning NFC off only asks for a confirmation; turning it back on below asks for the
        // passcode.
        tap(label(R.string.card_nfc_button_activation))
        tap(label(R.string.lock_card_confirm))
        awaitMain { !card.nfc }
        await(compose, isToggleable() and isOff())

        tap(label(R.string.card_nfc_button_activation))
        passcode(compose)
        awaitMain { card.nfc }
    }

    @Test
    fun `the hub's wallet row pushes the card into the wallet after SCA`() {
        openHub()
        // The activity is read from the scenario that openHub stored, so openHub must run first.
        lateinit var activity: HomeActivity
        hub.onActivity { activity = it }
        val wallet = TapAndPay.getClient(activity)
        // The token count before the push is kept so the check below looks only for a new token.
        val before = wallet.listTokens().result.size
        tap(label(R.string.card_menu_action_add_google_pay))
        tap("Google Pay button")
        passcode(compose)
        awaitMain { wallet.listTokens().result.size > before }
        assertTrue(wallet.listTokens().result.last().fpanLastFour.startsWith("4974 XXXX"))
    }

    @Test
    fun `when the bank no longer holds the card, the wallet screen shows the error and pushes nothing`() {
        val user = openHub()
        lateinit var activity: HomeActivity
        hub.onActivity { activity = it }
        val wallet = TapAndPay.getClient(activity)
        val before = wallet.listTokens().result.size
        tap(label(R.string.card_menu_action_add_google_pay))
        // Waiting for the button makes sure the wallet screen has loaded the card before the bank
        // drops it.
        await(compose, hasContentDescription("Google Pay button"))
        user.cards.clear()
        tap("Google Pay button")
        passcode(compose)
        await(compose, hasText(text(R.string.generic_error_title)))
        assertEquals(before, wallet.listTokens().result.size)
    }

    @Test
    fun `started by the wallet, the app verifies the wallet's card after SCA`() {
        val reference = "DWSPMC" + UUID.randomUUID()
        startedByWallet(reference)
        MainAppUser.typePasscode(compose, mapOf("IS_GOOGLE_PAY_CARD_FLAG_ACTIVE" to "true"))
        await(compose, hasText(label(R.string.add_to_google_pay_title_in_app_verification)))
        await(compose, hasText("4974 XXXX", substring = true))
        tap(label(R.string.add_to_google_pay_main_button_in_app_verification))
        passcode(compose)
        await(compose, hasText(label(R.string.add_to_google_pay_result_title_success)))
    }

    @Test
    fun `a wallet token reference that the bank doesn't hold is refused, and the app goes back to the account home`() {
        val reference = "DWSPMC" + UUID.randomUUID()
        startedByWallet(reference, held = false)
        MainAppUser.typePasscode(compose, mapOf("IS_GOOGLE_PAY_CARD_FLAG_ACTIVE" to "true"))
        // The main app checks the wallet's reference as it resumes, and the bank refuses it.
        compose.waitUntil(10_000) { compose.waitForIdle(); reference in ShellTestDevice.server.refusedTokenReferences }
        await(compose, hasText(text(R.string.current_account_my_account)))
        assertTrue(compose.onAllNodesWithText(label(R.string.add_to_google_pay_title_in_app_verification)).fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun `the card menu's insurance row shows the insurance details with their documents, which open as PDFs`() {
        // The insurance details screen reads this content file from the server, keyed by its path.
        ShellTestDevice.server.creditContent["files/card_insurance_v5"] = """{"code":"CARD","title":"Assurance carte","image":"img",
            "guarantees":{"title":"Garanties","description":"1 sinistre (1)","guaranteeList":[{"id":"1","icon":"i","description":"Vol"}]},
            "servicesAccess":{"title":"Services","description":"d","buttonTitle":"Accéder","url":"https://services.example"},
            "services":{"title":"S","description":"d","serviceList":[]},"faq":{"title":"FAQ","description":"d","questionList":[{"id":"q1","question":"Q","response":"R"}]},
            "documents":{"title":"Documents","description":"d","pdfList":[{"id":"p1","title":"Notice","icon":"pdf","name":"notice.pdf","tag":"t"}]},
            "legalTerms":{"subTitle":"s","title":"t","description":"d"},"assistance":{"title":"Aide","subTitle":"s","buttonTitle":"Appeler","phoneNumber":"0100000000"}}"""
        // The insurance comes with the boost offer.
        openHub(mapOf("IS_INSURANCE_CARD_FLAG_ACTIVE" to "true")) { it.offerType = "BOOST" }
        tap(label(R.string.card_menu_action_insurance))
        await(compose, hasText("Assurance carte"))
        // A section's text keeps the details size and only its legal reference is small, as the screen lays them out.
        val spans = mutableListOf<TextLayoutResult>().also { compose.onNodeWithText("1 sinistre (1)").fetchSemanticsNode().config[SemanticsActions.GetTextLayoutResult].action!!(it) }.first().layoutInput.text.spanStyles
        // When spans overlap, the last one covering the index wins; in 1 sinistre (1), index 0 is
        // the leading 1 and index 12 is the 1 inside the brackets.
        val size = { i: Int -> spans.last { i in it.start until it.end }.item.fontSize.value }
        assertTrue(size(0) > size(12))
        tap("Notice")
        await(compose, hasText("notice.pdf"))
        // The app writes the opened document into the cache folder under its name with a second
        // .pdf appended.
        val shown = File(ApplicationProvider.getApplicationContext<Application>().cacheDir, "notice.pdf.pdf")
        assertTrue(String(shown.readBytes()).startsWith("%PDF"))
    }

    private fun tap(label: String) = MainAppUser.tap(compose, label)

    /**
     * Set by openHub and read by the wallet tests.
     */
    private lateinit var hub: ActivityScenario<HomeActivity>

    /** Logs in by the passcode and opens the card hub from the account home's card tile. */
    private fun openHub(flags: Map<String, String> = emptyMap(), seed: (BankApiServer.User) -> Unit = {}): BankApiServer.User {
        val (scenario, user) = MainAppUser.logIn(compose, flags)
        hub = scenario
        // The seed runs before the hub opens, so the hub loads the seeded cards or offer type.
        seed(user)
        tap("4974 XXXX")
        // The hub is open once its cards title shows.
        await(compose, hasText(text(R.string.cards)))
        return user
    }

    /**
     * The wallet starts the app for a result with the card's wallet information; the bank already holds the wallet
     * token [reference] for the user's card where it is [held].
     */
    private fun startedByWallet(reference: String, held: Boolean = true) {
        val app = ApplicationProvider.getApplicationContext<Application>()
        val information = """{"panReferenceID":"P1","tokenRequestorID":"40010075001","tokenReferenceID":"$reference","walletAccountID":"W1","panLast4":"1234","deviceID":"D1"}"""
        app.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPreCreated(activity: Activity, savedInstanceState: Bundle?) {
                // Unregistering at once means only the first activity created after this call gets
                // the wallet's extras.
                app.unregisterActivityLifecycleCallbacks(this)
                // The !! requires a local user to be stored when that activity is created.
                val email = ShellTestDevice.component().localUserRepository.get().getLocalUser()!!.userEmail
                if (held) ShellTestDevice.server.userByEmail(email)!!.cards.first().tokenReferences += reference
                // The calling activity is set to the wallet's component so the app takes the
                // launch as coming from the wallet.
                shadowOf(activity).setCallingActivity(ComponentName("com.google.android.gms", "com.google.android.gms.tapandpay.wallet"))
                // The wallet information travels as the Base64 of its JSON in EXTRA_TEXT.
                activity.intent.putExtra(Intent.EXTRA_TEXT, Base64.getEncoder().encodeToString(information.toByteArray()))
            }
            // The remaining callbacks have nothing to do but must be overridden.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }

    @Test
    fun `blocking a card shows its number and the bank blocks it`() {
        val card = openHub().cards.first()
        tap(label(R.string.card_menu_action_opposition))
        await(compose, hasText("4974 XXXX", substring = true))
        // The blocking screen shows only the masked number and never the card's id.
        assertTrue(compose.onAllNodesWithText(card.id, substring = true).fetchSemanticsNodes().isEmpty())
        tap(text(R.string.opposition_card_button))
        await(compose, hasText(text(R.string.opposition_card_ok_title)))
        assertEquals("BLOCKED", card.status)
    }

    @Test
    fun `the PIN shown after SCA is the selected card's`() {
        val second = BankApiServer.Card(UUID.randomUUID().toString())
        // The second card is added before the hub loads, so the hub shows two cards and the first
        // stays the one from the server.
        val first = openHub { it.cards += second }.cards.first()
        await(compose, hasText("4974 XXXX", substring = true))
        // Swiping the first tile left selects the second card, so the PIN row acts on it.
        compose.onAllNodesWithText("4974 XXXX", substring = true)[0].performTouchInput { swipeLeft() }
        tap(label(R.string.card_menu_action_get_my_secret_code))
        passcode(compose)
        val sessions = ShellTestDevice.server.pinSessions.values
        // A delivery status on the second card's PIN session shows the PIN was fetched for it, and
        // no session may exist for the first card.
        awaitMain { sessions.any { it.card == second && it.deliveryStatus != null } }
        assertTrue(sessions.none { it.card == first })
    }

    companion object {
        /** The bank API stand-in answers before the app starts, so the app's base URLs point at it. */
        @BeforeClass
        @JvmStatic
        fun bank() {
            // Reading the property is enough to start the server before the app reads its base
            // URLs.
            ShellTestDevice.server
        }
    }
}
