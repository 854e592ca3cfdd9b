package com.webank.ui.card

import android.net.Uri
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import bankapi.BankApiServer
import com.bforbank.android.R
import com.webank.androidapp.MainAppUser
import com.webank.androidapp.MainAppUser.await
import com.webank.androidapp.MainAppUser.label
import com.webank.androidapp.MainAppUser.passcode
import com.webank.androidapp.MainAppUser.text
import java.util.UUID
import org.robolectric.annotation.Config
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.test.core.app.ActivityScenario
import com.google.android.gms.tapandpay.TapAndPay
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.ShellTestDevice.awaitMain
import com.webank.core.model.Result
import com.webank.repo.card.model.Amount
import com.webank.ui.card.cardstatusentry.limits.CardLimitsState
import com.webank.ui.card.cardstatusentry.limits.CardLimitsViewModel
import com.webank.ui.card.cardstatusentry.limits.TypeCardLimit
import com.webank.ui.card.cardstatusentry.limits.UpdateCardLimitsResult
import com.webank.ui.card.cardstatusentry.main.CardStatusState
import com.webank.ui.card.cardstatusentry.main.CardStatusViewModel
import com.webank.ui.card.lock.LockCardViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveActionsViewModel
import com.webank.ui.card.sensitiveactions.common.CardSensitiveDataState
import com.webank.ui.card.settings.nfc.common.SettingsCardViewModel
import com.webank.ui.card.settings.screen.LockNfcEventResult
import com.webank.ui.card.settings.screen.UnlockNfcEventResult
import com.webank.ui.card.tapandpay.common.CardDetailInAppVerifState
import com.webank.ui.card.tapandpay.common.InAppVerificationResult
import com.webank.ui.card.tapandpay.inappverification.common.AddExternalWalletCardViewModel
import com.webank.ui.card.tapandpay.pushprovisioning.common.PushProvisioningViewModel
import com.webank.utils.authentication.AuthenticationController
import com.webank.utils.authentication.model.ActionToken
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The card hub's jobs against the bank API stand-in: C3 and C6 by touches from the login, the others still through the ViewModel the started app's card screens get. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CardJobsTest {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @get:Rule
    val compose = createEmptyComposeRule()

    /** The started app (HomeActivity, the Hilt entry point) on a registered device with a session. */
    private fun startApp(): ActivityScenario<HomeActivity> {
        ShellTestDevice.prepare()
        val scenario = ShellTestDevice.launch()
        appEmail = ShellTestDevice.registerDevice()
        return scenario
    }

    private lateinit var appEmail: String
    private fun appCard() = ShellTestDevice.server.userByEmail(appEmail)!!.cards.first()

    /** The action token that the started app's own authentication repository gives for the SCA passcode. */
    private fun actionToken(scope: AuthenticationController.Scope, payload: Map<String, String>): ActionToken = runBlocking(Dispatchers.IO) {
        (ShellTestDevice.component().createAuthenticationRepository().authenticate(false, "482915", scope.name, payload) as Result.Success).data
    }

    /** The SCA sheet as the user answers it in the started app. */
    private val appAuthController = AuthenticationController.init { callback, scope, payload ->
        callback.onSuccess(actionToken(scope, payload))
    }

    /** Starts the app and opens [route] (built from the card id) in its main app, as the card hub navigates. */
    private fun openCardScreen(route: (cardId: String) -> String): ActivityScenario<HomeActivity> {
        val scenario = startApp()
        ShellTestDevice.openInMainApp(scenario, compose, route(appCard().id))
        return scenario
    }

    @Test
    fun `C1 the hub's lock row locks the card, and unlocks it after SCA`() {
        // The lock row shows while the lock feature's remote flag is on.
        val card = openHub(mapOf("IS_CARD_LOCK_FEATURE_ACTIVE" to "true")).cards.first()
        tap(text(R.string.card_menu_action_lock))
        tap(text(R.string.lock_card_confirm))
        await(compose, hasText(text(R.string.lock_card_snackbar_success)))
        assertEquals("LOCKED", card.status)

        tap(text(R.string.card_menu_action_lock))
        passcode(compose)
        awaitMain { card.status == "ACTIVATED" }
    }

    @Test
    fun `C4 the payment limit changes after SCA and the new limit is shown`() {
        val scenario = openCardScreen { "card_limits_screen_route/$it/true" }
        val viewModel = ShellTestDevice.screenViewModel<CardLimitsViewModel>(scenario)
        awaitMain { viewModel.state.value is CardLimitsState.SuccessCardLimitsState }

        var result: UpdateCardLimitsResult? = null
        viewModel.updateResult.observeForever { result = it }
        val token = actionToken(AuthenticationController.Scope.MANAGE_PAYMENT_LIMITS, mapOf("cardId" to appCard().id))
        viewModel.updateCardLimits(TypeCardLimit.PAYMENT, Amount("1200", "EUR"), token.accessToken)
        awaitMain { result == UpdateCardLimitsResult.SuccessPayment }
        assertEquals(120000, appCard().limits["PAYMENT"])
    }

    @Test
    fun `C5 NFC turns off, then on again after SCA`() {
        val scenario = openCardScreen { "settings_card_screen_route/$it/true" }
        val viewModel = ShellTestDevice.screenViewModel<SettingsCardViewModel>(scenario)
        viewModel.lockNfc()
        awaitMain { viewModel.lockNfcEvent.value == LockNfcEventResult.Success }
        assertEquals(false, appCard().nfc)

        viewModel.showSCA(appAuthController, mapOf("cardId" to appCard().id))
        awaitMain { viewModel.unlockNfcEvent.value == UnlockNfcEventResult.Success }
        assertEquals(true, appCard().nfc)
    }

    @Test
    fun `C8 a wallet token's card loads and its in-app verification succeeds after SCA`() {
        val scenario = openCardScreen { "add_external_wallet_card_screen_route/DWSPMC000/true".also { _ -> appCard().tokenReferences += "DWSPMC000" } }
        val viewModel = ShellTestDevice.screenViewModel<AddExternalWalletCardViewModel>(scenario)
        awaitMain { viewModel.cardDetailState.value is CardDetailInAppVerifState.Success }
        assertEquals(appCard().id, (viewModel.cardDetailState.value as CardDetailInAppVerifState.Success).cardStatusUI?.id)

        var result: InAppVerificationResult? = null
        viewModel.verificationResultEvent.observeForever { result = it }
        val token = actionToken(AuthenticationController.Scope.IN_APP_VERIFICATION, mapOf("tokenReferenceId" to "DWSPMC000"))
        viewModel.tokenizeCard(token.accessToken, onStart = {}, onComplete = {})
        awaitMain { result != null }
        assertEquals(InAppVerificationResult.Success(appCard().id, shouldGoBackToGoogleWallet = false), result)
    }

    @Test
    fun `C2 the card hub shows the bank's error when the stored account is not the user's`() {
        val scenario = startApp()
        ShellTestDevice.component().storeSecuredDataSource.get().putString("account_id", "closed-account")
        val viewModel = ShellTestDevice.viewModel<CardStatusViewModel>(scenario)
        awaitMain { viewModel.cardStatusState.value !is CardStatusState.Loading }
        assertEquals("404", (viewModel.cardStatusState.value as CardStatusState.Error).code)
    }

    @Test
    fun `C7 after SCA the bank's OPC pushes the card into the wallet`() {
        val scenario = openCardScreen {
            "google_pay_screen_route/${Uri.encode(it)}/${Uri.encode("4974 XXXX XXXX 1234")}/true/PHYSICAL_BASIC/invalidToken"
        }
        val viewModel = ShellTestDevice.screenViewModel<PushProvisioningViewModel>(scenario)
        val token = actionToken(AuthenticationController.Scope.GOOGLE_PROVISIONING, mapOf("cardId" to appCard().id))
        lateinit var activity: HomeActivity
        scenario.onActivity { activity = it }
        val wallet = TapAndPay.getClient(activity)
        val before = wallet.listTokens().result.size
        viewModel.onPushTokenize(token, onStart = {}, onFinished = {}, onFallback = {}, activity = activity)
        awaitMain { wallet.listTokens().result.size > before }
        assertEquals("4974 XXXX XXXX 1234", wallet.listTokens().result.last().fpanLastFour)
    }

    private fun tap(label: String) = MainAppUser.tap(compose, label)

    /** Logs in by the passcode and opens the card hub from the account home's card tile. */
    private fun openHub(flags: Map<String, String> = emptyMap(), seed: (BankApiServer.User) -> Unit = {}): BankApiServer.User {
        val (_, user) = MainAppUser.logIn(compose, flags)
        seed(user)
        tap("4974 XXXX")
        await(compose, hasText(text(R.string.cards)))
        return user
    }

    @Test
    fun `C6 blocking a card shows its number and the bank blocks it`() {
        val card = openHub().cards.first()
        tap(label(R.string.card_menu_action_opposition))
        await(compose, hasText("4974 XXXX", substring = true))
        assertTrue(compose.onAllNodesWithText(card.id, substring = true).fetchSemanticsNodes().isEmpty())
        tap(text(R.string.opposition_card_button))
        await(compose, hasText(text(R.string.opposition_card_ok_title)))
        assertEquals("BLOCKED", card.status)
    }

    @Test
    fun `C3 the PIN shown after SCA is the selected card's`() {
        val second = BankApiServer.Card(UUID.randomUUID().toString())
        val first = openHub { it.cards += second }.cards.first()
        await(compose, hasText("4974 XXXX", substring = true))
        compose.onAllNodesWithText("4974 XXXX", substring = true)[0].performTouchInput { swipeLeft() }
        tap(label(R.string.card_menu_action_get_my_secret_code))
        passcode(compose)
        val sessions = ShellTestDevice.server.pinSessions.values
        awaitMain { sessions.any { it.card == second && it.deliveryStatus != null } }
        assertTrue(sessions.none { it.card == first })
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
