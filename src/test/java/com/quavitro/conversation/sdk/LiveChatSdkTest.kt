package com.quavitro.conversation.sdk

import android.app.Application
import android.os.Looper
import android.view.View
import com.bforbank.android.R
import androidx.test.core.app.ApplicationProvider
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import com.quavitro.server.LiveChatServer
import com.webank.androidapp.livechat.LiveChatInitializer
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import keystore.AndroidKeyStoreProvider
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.targeting.TargetingListener
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import com.quavitro.conversation.sdk.feature.transaction.Transaction
import com.quavitro.conversation.sdk.type.Currency
import org.junit.After
import org.junit.AfterClass
import org.junit.Assert.assertTrue
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.UUID
import java.util.concurrent.TimeUnit

/**
 * The live-chat SDK's jobs, run through its own code as the app starts it, against ejabberd
 * (`bash tools/ejabberd/start.sh`) and the GraphQL stand-in in stubs/server.
 */
@RunWith(RobolectricTestRunner::class)
class LiveChatSdkTest {

    companion object {
        private const val PROJECT_ID = 4242
        private lateinit var server: LiveChatServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            AndroidKeyStoreProvider.install()
            server = LiveChatServer(
                System.getenv("QUAVITRO_JWT_SECRET") ?: "quavitro-test-secret",
                "localhost",
                "conference.localhost",
                "http://127.0.0.1:5280/api/"
            )
            System.setProperty("quavitro.server", server.baseUrl())
            System.setProperty("quavitro.xmpp.host", "127.0.0.1")
            System.setProperty("quavitro.xmpp.conference", "conference.localhost")
        }

        @AfterClass
        @JvmStatic
        fun stopServers() = server.close()
    }

    /** Runs the main looper until [done] holds, as the SDK's UI scope needs it. */
    private fun waitFor(done: () -> Boolean) {
        val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
        while (!done()) {
            check(System.nanoTime() < end) { "timed out" }
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    /** The visitor the stand-in knows by the JWE the app handed over. */
    private fun visitor(jwe: String) = server.visitors.values.single { it.credentials == jwe }

    private fun callback(done: (Result<Unit>) -> Unit) = object : QuaviTroSDK.Callback {
        override fun onSuccess() = done(Result.success(Unit))
        override fun onFailure(t: Throwable) = done(Result.failure(t))
    }

    @After
    fun logout() {
        var done = false
        QuaviTroSDK.logout(callback { done = true })
        waitFor { done }
    }

    /** Starts the SDK as the app does, then activates a secured visitor whose JWE is [jwe]. */
    private fun startAndActivate(jwe: String): Result<Unit> {
        LiveChatInitializer(AppConfig(DidomiConfig())).initialize(ApplicationProvider.getApplicationContext<Application>())
        waitFor { QuaviTroSDK.activationStatus != QuaviTroSDK.ActivationStatus.OFF }
        var result: Result<Unit>? = null
        QuaviTroSDK.activate(PROJECT_ID, AuthenticationOption.Secured(object : AuthenticationOption.JWEProvider {
            override fun onJWERequested(callback: AuthenticationOption.JWECallback) = callback.onJWERetrieved(jwe)
        }), GDPROption.Disabled, callback { result = it })
        waitFor { result != null }
        return result!!
    }

    @Test
    fun q1_initiateAndActivateASecuredVisitor() {
        startAndActivate("customer-jwe-q1").getOrThrow()

        assertEquals(QuaviTroSDK.ActivationStatus.ACTIVATED, QuaviTroSDK.activationStatus)
        // The stand-in knows the visitor by the JWE the app handed over
        assertNotNull(server.visitors.values.singleOrNull { it.credentials == "customer-jwe-q1" })
    }

    /** Activates the visitor and a targeting rule the stand-in reports available. */
    private fun activateRule(jwe: String): (() -> Boolean?) {
        startAndActivate(jwe).getOrThrow()
        val rule = UUID.randomUUID()
        server.targetingRules[rule] = true
        var available: Boolean? = null
        QuaviTroSDK.targetingController.listeners.add(object : TargetingListener {
            override fun onActiveTargetingRuleAvailabilityUpdated(isActiveTargetingRuleAvailable: Boolean) {
                available = isActiveTargetingRuleAvailable
            }
        })

        QuaviTroSDK.targetingController.activateTargetingRule(TargetingRule(rule, ConversationChannel.CHAT))
        waitFor { available != null }
        return { available }
    }

    @Test
    fun q2_openTheChatbox() {
        activateRule("customer-jwe-q2")

        val activity = openChatbox()

        // The chatbox fragment shows the compose zone the visitor writes in
        assertTrue(activity.findViewById<View>(R.id.quavitro_convui_compose_edit).isShown)
    }

    /** Opens the chatbox as the app's client-service screen does and returns its screen. */
    private fun openChatbox(): ChatboxActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        QuaviTroSDK.chatboxController.presentChatbox(app)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ChatboxActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ChatboxActivity::class.java, intent).setup().get()
    }

    @Test
    fun q6_targetingRuleAvailability() {
        val available = activateRule("customer-jwe-q6")

        assertEquals(true, available())
        assertTrue(QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable())
    }

    @Test
    fun q7_pushTokenRegisterDisableEnable() {
        startAndActivate("customer-jwe-q7").getOrThrow()
        val tokens = visitor("customer-jwe-q7").pushTokens

        QuaviTroSDK.notificationController.registerPushToken("push-q7")
        waitFor { tokens["push-q7"] == true }
        var disabled: Result<Unit>? = null
        QuaviTroSDK.notificationController.disablePushNotifications(callback { disabled = it })
        waitFor { disabled != null }
        assertEquals(false, tokens["push-q7"])
        var enabled: Result<Unit>? = null
        QuaviTroSDK.notificationController.enablePushNotifications(callback { enabled = it })
        waitFor { enabled != null }
        assertEquals(true, tokens["push-q7"])
    }

    @Test
    fun q8_logoutThenActivateAgain() {
        startAndActivate("customer-jwe-q8a").getOrThrow()
        logout()
        assertEquals(QuaviTroSDK.ActivationStatus.INITIALIZED, QuaviTroSDK.activationStatus)

        startAndActivate("customer-jwe-q8b").getOrThrow()

        assertEquals(QuaviTroSDK.ActivationStatus.ACTIVATED, QuaviTroSDK.activationStatus)
        assertNotNull(visitor("customer-jwe-q8b"))
    }

    @Test
    fun q9_concludedTransactionRegistered() {
        startAndActivate("customer-jwe-q9").getOrThrow()

        QuaviTroSDK.transactionController.register(Transaction("tx-q9", Date(), 12.5, Currency.EUR))

        val transactions = visitor("customer-jwe-q9").transactions
        waitFor { transactions.isNotEmpty() }
        assertEquals("tx-q9", transactions.single()["externalTransactionId"])
    }

    @Test
    fun q10_telemetryEventsPosted() {
        startAndActivate("customer-jwe-q10").getOrThrow()

        // A secured visitor's session start goes to the collector
        waitFor { server.trackedEvents.any { it.toString().contains("session.started") } }
    }
}
