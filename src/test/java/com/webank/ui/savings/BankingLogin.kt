package com.webank.ui.savings

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.bforbank.android.R
import com.webank.androidapp.HomeActivity
import com.webank.androidapp.ShellTestDevice
import com.webank.utils.authentication.model.LocalUser
import kotlinx.coroutines.runBlocking

/** The text of string resource [id], as a screen shows it. */
fun text(id: Int, vararg args: Any): String = ApplicationProvider.getApplicationContext<android.app.Application>().run { if (args.isEmpty()) getString(id) else getString(id, *args) }

/** A customer of the bank, seeded by [seed], logs in on a registered device through the landing's passcode field; returns the app and the bank's user. */
fun loggedIn(compose: ComposeTestRule, seed: BankApiServer.User.() -> Unit = {}): Pair<ActivityScenario<HomeActivity>, BankApiServer.User> {
    ShellTestDevice.prepare()
    val user = ShellTestDevice.server.userByEmail(ShellTestDevice.registerDevice())!!
    // As an earlier login and the account's opening left this device: the landing asks for the passcode, then opens the main app.
    ShellTestDevice.component().localUserRepository.get().setLocalUser(LocalUser(user.email))
    runBlocking { ShellTestDevice.component().storeDataSource.get().putBoolean("did_discover_button_has_been_clicked", true) }
    val scenario = ShellTestDevice.launch()
    user.applicantStatus = "SUBMITTED"
    user.seed()
    val terms = text(R.string.cgu_document_screen_checkbox_text)
    val passcode = { compose.onAllNodes(hasSetTextAction()).fetchSemanticsNodes().isNotEmpty() }
    compose.awaitNode { passcode() || compose.onAllNodesWithText(terms).fetchSemanticsNodes().isNotEmpty() }
    if (!passcode()) ShellTestDevice.acceptTermsAndConsent(compose)
    compose.awaitNode(passcode)
    compose.onAllNodes(hasSetTextAction()).onFirst().performTextInput("482915")
    compose.await(text(R.string.navigation_container_saving))
    ShellTestDevice.settleMainApp(scenario, compose)
    return scenario to user
}

/** Waits until a node shows [text] (or holds it, with [substring]); prints the screen when it never does (as [awaitNode] does for any [condition]). */
fun ComposeTestRule.await(text: String, substring: Boolean = false) = awaitNode { onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty() }

/** Waits until a node holds one of [texts], as the device's locale writes a figure. */
fun ComposeTestRule.awaitAny(vararg texts: String) = awaitNode { texts.any { onAllNodesWithText(it, substring = true).fetchSemanticsNodes().isNotEmpty() } }

fun ComposeTestRule.awaitNode(condition: () -> Boolean) {
    try {
        waitUntil(15_000, condition)
    } catch (e: Throwable) {
        onAllNodes(isRoot()).fetchSemanticsNodes().indices.forEach { println(onAllNodes(isRoot())[it].printToString()) }
        throw e
    }
}

/** Touches the first node that shows [text], once it shows. */
fun ComposeTestRule.tap(text: String, substring: Boolean = false) {
    await(text, substring)
    onAllNodesWithText(text, substring).onFirst().performClick()
    waitForIdle()
}
