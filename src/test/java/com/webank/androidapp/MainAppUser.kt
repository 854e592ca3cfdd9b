package com.webank.androidapp

import android.app.AlertDialog
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.bforbank.android.R
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceAndCardViewModel
import com.webank.ui.account.screen.currentaccount.balanceandcard.BalanceState
import com.webank.repo.account.account.StoreIbanDiscoverButtonClickActionUseCase
import kotlinx.coroutines.runBlocking
import org.robolectric.shadows.ShadowAlertDialog
import com.webank.utils.authentication.model.LocalUser

/** A user onboarded on this device opens the app from the launcher, logs in by the landing's passcode field and goes on by touches. */
object MainAppUser {
    fun text(id: Int): String = ApplicationProvider.getApplicationContext<WeBankApp>().getString(id)

    /** Logs in with the remote-config [flags], the bank holding what [seed] gives the user, and waits for the main app's tabs; returns the started app and the bank's user. */
    fun logIn(compose: ComposeTestRule, flags: Map<String, String> = emptyMap(), seed: (BankApiServer.User) -> Unit = {}): Pair<ActivityScenario<HomeActivity>, BankApiServer.User> {
        val (scenario, user) = typePasscode(compose, flags, seed)
        await(compose, hasText(text(R.string.navigation_container_payment)))
        ShellTestDevice.settleMainApp(scenario, compose)
        // The home's actions and card tile act once the balance has answered (a placeholder shows them while it loads).
        val home = ShellTestDevice.screenViewModel<BalanceAndCardViewModel>(scenario)
        ShellTestDevice.awaitMain { home.state.value.balanceState !in listOf(BalanceState.Idle, BalanceState.Loading) }
        compose.waitForIdle()
        return scenario to user
    }

    /** Launches the app (from [intent], where given) with the remote-config [flags] and types the passcode on the landing; returns the started app and the bank's user. */
    fun typePasscode(compose: ComposeTestRule, flags: Map<String, String> = emptyMap(), seed: (BankApiServer.User) -> Unit = {}, intent: android.content.Intent? = null): Pair<ActivityScenario<HomeActivity>, BankApiServer.User> {
        ShellTestDevice.prepare()
        ShellTestDevice.remoteConfig(flags)
        val user = ShellTestDevice.server.userByEmail(ShellTestDevice.registerDevice())!!
        // Onboarding ends with the application submitted, the identity it sent, and the user kept on the device, as the landing reads it.
        user.applicantStatus = "SUBMITTED"
        user.applicant.add("identityData", com.google.gson.JsonObject().apply { addProperty("firstName", "Marie"); addProperty("lastName", "Curie") })
        seed(user)
        ShellTestDevice.component().localUserRepository.get().setLocalUser(LocalUser(user.email, "Marie", "Curie"))
        runBlocking { StoreIbanDiscoverButtonClickActionUseCase(ShellTestDevice.component().storeDataSource.get())() }
        val scenario = ShellTestDevice.launch(intent)
        // The terms (CGU) on the device's first start, then the consent notice.
        await(compose, hasSetTextAction() or hasText(text(R.string.cgu_document_screen_checkbox_text)))
        if (compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isEmpty()) ShellTestDevice.acceptTermsAndConsent(compose)
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.getButton(AlertDialog.BUTTON_POSITIVE)?.performClick()
        await(compose, hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput("482915")
        return scenario to user
    }

    /** Waits until a node matching [matcher] shows. */
    fun await(compose: ComposeTestRule, matcher: SemanticsMatcher) = try { compose.waitUntil(10_000) {
        ShellTestDevice.awaitMain { true }
        compose.onAllNodes(matcher).fetchSemanticsNodes().isNotEmpty()
    } } catch (e: Throwable) { println("DUMP " + compose.onAllNodes(androidx.compose.ui.test.isRoot()).printToString(100)); throw e }

    /** The start of string [id] as a screen shows it, before the first value it is formatted with. */
    fun label(id: Int): String = text(id).substringBefore("%").trim()

    /** Answers the SCA sheet with the passcode. */
    fun passcode(compose: ComposeTestRule) {
        await(compose, hasSetTextAction())
        compose.onNode(hasSetTextAction()).performTextInput("482915")
        compose.waitForIdle()
    }

    /** The e-mail that the app handed the system's chooser last. */
    fun mailSent(scenario: ActivityScenario<HomeActivity>): android.content.Intent {
        var chooser: android.content.Intent? = null
        ShellTestDevice.awaitMain {
            scenario.onActivity { chooser = generateSequence { org.robolectric.Shadows.shadowOf(it).nextStartedActivity }.lastOrNull { i -> i.action == android.content.Intent.ACTION_CHOOSER } ?: chooser }
            chooser != null
        }
        return chooser!!.getParcelableExtra(android.content.Intent.EXTRA_INTENT, android.content.Intent::class.java)!!
    }

    /** Waits for the clickable node showing [label], scrolls it into view where it lies in a scrolling list, then touches it. */
    fun tap(compose: ComposeTestRule, label: String) {
        val node = hasClickAction() and (hasText(label, substring = true) or androidx.compose.ui.test.hasContentDescription(label))
        await(compose, node)
        runCatching { compose.onAllNodes(node)[0].performScrollTo() }
        compose.onAllNodes(node)[0].performClick()
        compose.waitForIdle()
    }
}
