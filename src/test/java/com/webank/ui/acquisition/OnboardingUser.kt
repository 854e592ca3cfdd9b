package com.webank.ui.acquisition

import android.Manifest
import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.content.Intent
import android.database.MatrixCursor
import android.net.Uri
import android.os.Looper
import android.provider.OpenableColumns
import androidx.test.core.app.ActivityScenario
import com.webank.androidapp.HomeActivity
import com.webank.ui.acquisition.screen.common.IdCheckActivity
import java.io.File
import org.robolectric.Robolectric
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isRoot
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasAnyAncestor
import androidx.compose.ui.test.SemanticsNodeInteraction
import androidx.compose.ui.test.SemanticsNodeInteractionCollection
import androidx.compose.ui.test.printToString
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.google.gson.JsonParser
import com.bforbank.android.R
import com.webank.androidapp.ShellTestDevice
import com.webank.androidapp.WeBankApp
import com.webank.utils.authentication.model.LocalUser
import java.util.UUID
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.EmptyCoroutineContext
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity

/**
 * A user on the started app: taps what the screens show, types into their fields, from the launcher (a new device, or a
 * registered one logged in by passcode), against the bank API stand-in.
 */
abstract class OnboardingUser(effectContext: CoroutineContext = EmptyCoroutineContext) {
    @get:Rule
    val apps = ShellTestDevice.StartedApps()

    @OptIn(ExperimentalTestApi::class)
    @get:Rule
    val compose = createEmptyComposeRule(effectContext)

    val server get() = ShellTestDevice.server

    lateinit var scenario: ActivityScenario<HomeActivity>

    /** The text of [id] as a screen shows it: formatted only where the screen fills it. */
    fun text(id: Int, vararg args: Any): String = ApplicationProvider.getApplicationContext<WeBankApp>().run { if (args.isEmpty()) getString(id) else getString(id, *args) }

    fun shows(text: String, substring: Boolean = true) = compose.onAllNodesWithText(text, substring).fetchSemanticsNodes().isNotEmpty()

    /** Waits until [text] shows; fails with what the screen shows instead. */
    fun await(text: String, substring: Boolean = true) {
        try {
            compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); shows(text, substring) }
        } catch (e: Throwable) {
            throw AssertionError("\"$text\" not shown; the screen shows:\n" + dump(), e)
        }
    }

    private fun dump() = compose.onAllNodes(isRoot()).printToString(Int.MAX_VALUE)

    private fun displayed(nodes: SemanticsNodeInteractionCollection): SemanticsNodeInteraction? =
        (nodes.fetchSemanticsNodes().size - 1 downTo 0).map { nodes[it] }.firstOrNull { it.isDisplayed() }

    /**
     * The node a user would touch: the last one shown (a sheet's rows come after the screen's and are there before it
     * opens, so it is given a moment to open), else the first one, scrolled to.
     */
    private fun shown(nodes: SemanticsNodeInteractionCollection): SemanticsNodeInteraction {
        runCatching { compose.waitUntil(3_000) { shadowOf(Looper.getMainLooper()).idle(); displayed(nodes) != null } }
        return displayed(nodes) ?: nodes[0].also { runCatching { it.performScrollTo() } }
    }

    fun tap(text: String, substring: Boolean = true) {
        await(text, substring)
        // What takes a touch: a button, a row, a field (a title of the same text only where nothing else has it).
        val clickable = compose.onAllNodes(hasText(text, substring) and hasClickAction())
        shown(if (clickable.fetchSemanticsNodes().isNotEmpty()) clickable else compose.onAllNodesWithText(text, substring)).performClick()
        compose.waitForIdle()
    }

    /** Types into the field the user sees (the last one shown), or replaces what it holds. */
    fun type(input: String, field: SemanticsMatcher = hasSetTextAction(), replace: Boolean = false) {
        try {
            compose.waitUntil(15_000) { shadowOf(Looper.getMainLooper()).idle(); compose.onAllNodes(field).fetchSemanticsNodes().isNotEmpty() }
        } catch (e: Throwable) {
            throw AssertionError("no field to type \"$input\" into; the screen shows:\n" + dump(), e)
        }
        shown(compose.onAllNodes(field)).run { if (replace) performTextReplacement(input) else performTextInput(input) }
        compose.waitForIdle()
    }

    /** A new device: the terms and the consent notice accepted, the landing page shown. */
    fun newDevice(flags: Map<String, String> = emptyMap()) {
        ShellTestDevice.prepare()
        ShellTestDevice.remoteConfig(flags)
        scenario = ShellTestDevice.launch()
        ShellTestDevice.acceptTermsAndConsent(compose)
    }

    /** A user registered on this device whose application has [status], logged in by [passcode] from the launcher (left on the landing's passcode step without one). */
    fun loggedIn(status: String, sent: String? = null, flags: Map<String, String> = emptyMap(), passcode: String? = "482915"): BankApiServer.User {
        ShellTestDevice.prepare()
        ShellTestDevice.remoteConfig(flags)
        val user = server.userByEmail(ShellTestDevice.registerDevice("482915"))!!
        user.applicantStatus = status
        // What the applicant's identification sent the bank (PATCH applicants/self), as onboarding leaves it.
        sent?.let { JsonParser.parseString(it).asJsonObject.entrySet().forEach { (k, v) -> user.applicant.add(k, v) } }
        ShellTestDevice.component().localUserRepository.get().setLocalUser(LocalUser(user.email))
        // Onboarding leaves no IBAN "discover" tap on the device (an earlier test's app in this JVM may have stored one).
        runBlocking { ShellTestDevice.component().storeDataSource.get().removeValue("did_discover_button_has_been_clicked") }
        scenario = ShellTestDevice.launch()
        if (passcode != null) type(passcode) else await(text(R.string.login_welcome_title_with_name, "").trim())
        return user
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
