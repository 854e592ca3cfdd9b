package com.webank.androidapp

import android.app.AlertDialog
import android.os.Looper
import android.provider.Settings
import androidx.compose.ui.test.junit4.ComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import bankapi.BankApiServer
import com.airbnb.lottie.LottieTask
import com.bforbank.android.R
import com.webank.androidapp.transactiontovalidate.common.CardTransactionViewModel
import com.webank.androidapp.ui.screen.mainapp.MainAppViewModel
import com.webank.common_ui_compose.navigation.NavigationCommand
import com.webank.core.model.Result
import com.webank.domain.authentication.core.model.SecurityQuestion
import java.time.Duration
import java.util.UUID
import java.util.concurrent.Executor
import keystore.AndroidKeyStoreProvider
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.junit.rules.ExternalResource
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

/**
 * Sets the machine up as a real phone with the bank reachable: the bank API stand-in answers on
 * this machine (AppConfig reads "webank.server"), the keystore exists and the device has an ANDROID_ID.
 */
object ShellTestDevice {
    private val bank by lazy { BankApiServer().start() }

    /**
     * The bank API stand-in of this sandbox; the apps started after reading it reach it (a class in its own sandbox has its own).
     * Reading it also puts the device's keystore in place, which the app's start already uses (the live-chat SDK's encrypted
     * preferences): each class reads it before its first test, whose Application Robolectric makes before the test runs.
     */
    val server: BankApiServer get() = bank.also { System.setProperty("webank.server", it.baseUrl); AndroidKeyStoreProvider.install() }

    fun prepare() {
        // Read again on each start: another sandbox's class may have pointed the setting at its own stand-in since.
        server
        // An illustration is drawn as its screen composes, before the user can tap: loaded on another thread, it could push
        // a button away from under a test's tap.
        LottieTask.EXECUTOR = Executor(Runnable::run)
        Settings.Secure.putString(
            ApplicationProvider.getApplicationContext<android.app.Application>().contentResolver,
            Settings.Secure.ANDROID_ID,
            "5f0c2e7d9a1b3c46"
        )
    }

    private val started = mutableListOf<ActivityScenario<HomeActivity>>()

    /**
     * Launches the app from its launcher; the splash holds until remote config answers (at the latest after 2.5 s), then
     * the app shows its content once the device check, run off the main thread, has answered. An [intent] (a notification's) starts it instead.
     */
    fun launch(intent: android.content.Intent? = null): ActivityScenario<HomeActivity> =
        (if (intent == null) ActivityScenario.launch(HomeActivity::class.java) else ActivityScenario.launch<HomeActivity>(intent)).also {
            started += it
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            awaitMain { viewModel<HomeViewModel>(it).deviceAllowed.value != null }
        }

    /** Closes the apps a test launched when it ends: left open, they go on composing and calling the bank beside the next test's app. */
    class StartedApps : ExternalResource() {
        override fun after() {
            started.forEach { it.close() }
            started.clear()
        }
    }

    /**
     * Answers what the app asks on a device's first start: the terms (CGU), while they are unsigned (the app's store
     * outlives one test in the same JVM), then the consent notice, which enables the landing page.
     */
    fun acceptTermsAndConsent(compose: ComposeTestRule, consent: Boolean = true) {
        val context = ApplicationProvider.getApplicationContext<android.app.Application>()
        val terms = context.getString(R.string.cgu_document_screen_checkbox_text)
        val landing = context.getString(R.string.landing_page_signup_label)
        fun shows(text: String) = compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()
        compose.waitUntil(10_000) { shows(terms) || shows(landing) }
        if (shows(terms)) {
            compose.onNodeWithText(terms).performClick()
            compose.onNodeWithText(context.getString(R.string.cgu_document_screen_primary_button_text)).performClick()
            compose.waitForIdle()
        }
        ShadowAlertDialog.getLatestAlertDialog()?.takeIf { it.isShowing }?.getButton(if (consent) AlertDialog.BUTTON_POSITIVE else AlertDialog.BUTTON_NEGATIVE)?.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        compose.waitForIdle()
    }

    /** Runs the main looper until [done] holds; fails after ten seconds. */
    fun awaitMain(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    /** The ViewModel of type [T] that the started app's activity hands its screens. */
    inline fun <reified T : ViewModel> viewModel(scenario: ActivityScenario<HomeActivity>): T {
        lateinit var viewModel: T
        scenario.onActivity { viewModel = ViewModelProvider(it)[T::class.java] }
        return viewModel
    }

    /**
     * The ViewModel of type [T] that the latest screen on the app's navigation holds: the one its back-stack entry made
     * from the route's arguments (each navigation keeps its entries' stores in its host's store).
     */
    inline fun <reified T : ViewModel> screenViewModel(scenario: ActivityScenario<HomeActivity>): T {
        var viewModel: T? = null
        // The screen makes it as it is first composed, once the navigation has moved there
        awaitMain { scenario.onActivity { viewModel = viewModels(it.viewModelStore).filterIsInstance<T>().lastOrNull() }; viewModel != null }
        return viewModel!!
    }

    /** Every ViewModel in [store], and in the entries' stores of a navigation kept there. */
    fun viewModels(store: ViewModelStore): List<ViewModel> = store.keys().mapNotNull { store[it] }.flatMap { viewModel ->
        if (viewModel.javaClass.name != "androidx.navigation.NavControllerViewModel") listOf(viewModel)
        else (viewModel.javaClass.getDeclaredField("viewModelStores").apply { isAccessible = true }.get(viewModel) as Map<*, *>)
            .values.flatMap { viewModels(it as ViewModelStore) }
    }

    /** Shows [route] of the app's root navigation, as the login and the app's links open it. */
    fun open(scenario: ActivityScenario<HomeActivity>, compose: ComposeTestRule, route: String) {
        viewModel<HomeViewModel>(scenario).authenticateEvent.postValue(route)
        compose.waitForIdle()
    }

    /** Shows the main app as the login does, then [route] in it through the app's navigator, as its screens navigate. */
    fun openInMainApp(scenario: ActivityScenario<HomeActivity>, compose: ComposeTestRule, route: String) {
        open(scenario, compose, "main_app_route")
        settleMainApp(scenario, compose)
        // The navigator hands a command only to a collector already waiting: offer it until the main app takes it.
        val command = NavigationCommand.ToDestination(route)
        awaitMain { component().navigator.get().channel.trySend(command).isSuccess }
        compose.waitForIdle()
    }

    /**
     * Waits for what the main app does on its first resume: it asks the bank for card transactions to validate and
     * shows their screen, which leaves again (popping the top entry) when there are none.
     */
    fun settleMainApp(scenario: ActivityScenario<HomeActivity>, compose: ComposeTestRule) {
        val main = screenViewModel<MainAppViewModel>(scenario)
        awaitMain { main.hasTransactionsState.value != null }
        compose.waitForIdle()
        scenario.onActivity { activity ->
            viewModels(activity.viewModelStore).filterIsInstance<CardTransactionViewModel>().forEach { awaitMain { it.checkEvent.value != null } }
        }
        compose.waitForIdle()
    }

    fun component() = ApplicationProvider.getApplicationContext<WeBankApp>().generatedComponent() as DaggerWeBankApp_HiltComponents_SingletonC.SingletonCImpl

    /** Leaves the started app as onboarding does: a user with a verified e-mail (returned), this device registered with [passcode] and a session. */
    fun registerDevice(passcode: String = "482915"): String = runBlocking(Dispatchers.IO) {
        val component = component()
        val users = DaggerWeBankApp_HiltComponents_SingletonC.SingletonCImpl.createUserRepository(component)
        val email = "user-${UUID.randomUUID()}@mail.example"
        component.localUserRepository.get().setUserUuid((users.createUser(email, "BASIC") as Result.Success).data.userUuid)
        users.verifyEmail(server.userByEmail(email)!!.verificationToken)
        val token = component.createAuthenticationRepository().registerUser(false, passcode, listOf(SecurityQuestion("Q1", "Lyon")))
        component.userTokenRepository.get().saveUserToken((token as Result.Success).data)
        email
    }

    /** The template the remote-config server hands out on the app's next fetch. */
    fun remoteConfig(values: Map<String, String>) {
        server.remoteConfig.clear()
        server.remoteConfig.putAll(values)
    }
}
