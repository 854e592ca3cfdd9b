package com.quavitro.conversation.sdk

import android.app.Application
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.bforbank.android.R
import androidx.test.core.app.ApplicationProvider
import com.quavitro.conversation.sdk.feature.authentication.AuthenticationOption
import com.quavitro.conversation.sdk.feature.gdpr.GDPREnabledOption
import com.quavitro.conversation.sdk.feature.gdpr.GDPROption
import java.net.URI
import com.quavitro.server.LiveChatServer
import com.webank.androidapp.livechat.LiveChatInitializer
import com.webank.utils.AppConfig
import com.webank.utils.DidomiConfig
import keystore.AndroidKeyStoreProvider
import com.quavitro.conversation.sdk.feature.chatbox.ChatboxActivity
import com.quavitro.conversation.sdk.feature.conversation.ConversationChannel
import com.quavitro.conversation.sdk.feature.conversation.SdkMessage
import com.quavitro.conversation.ui.models.MessageKind
import com.quavitro.conversation.ui.models.MessageState
import android.widget.EditText
import android.app.Activity
import android.content.Intent
import androidx.core.content.FileProvider
import java.io.File
import com.quavitro.conversation.sdk.feature.targeting.TargetingListener
import com.quavitro.conversation.sdk.feature.targeting.TargetingRule
import com.quavitro.conversation.sdk.feature.transaction.Transaction
import com.quavitro.conversation.sdk.type.Currency
import com.quavitro.conversation.sdk.feature.video.VideoActivity
import com.quavitro.conversation.sdk.feature.video.VideoCredentials
import com.quavitro.conversation.sdk.feature.video.VideoLobbyActivity
import com.quavitro.conversation.sdk.feature.video.VideoService
import com.quavitro.conversation.sdk.feature.video.VideoState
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
import org.robolectric.annotation.Config
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration
import org.robolectric.annotation.ConscryptMode
import java.util.Date
import com.google.gson.JsonPrimitive
import java.util.UUID
import java.util.concurrent.TimeUnit
import java.io.IOException
import java.net.InetSocketAddress
import java.net.Proxy
import java.net.ProxySelector
import java.net.ServerSocket
import java.net.SocketAddress

/** Runs the main looper, its clock on, until [done] holds, as the SDK's UI scope and the chat's screens need it. */
internal fun waitFor(done: () -> Boolean) {
    val end = System.nanoTime() + TimeUnit.SECONDS.toNanos(20)
    while (!done()) {
        check(System.nanoTime() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
        Thread.sleep(20)
    }
}

/**
 * The live-chat SDK's jobs, run through its own code as the app starts it, against ejabberd
 * (`bash tools/ejabberd/start.sh`) and the GraphQL stand-in in stubs/server.
 */
@RunWith(RobolectricTestRunner::class)
@ConscryptMode(ConscryptMode.Mode.OFF)
// Its own sandbox: the app started by earlier tests has already initiated the SDK, whose state lives per class loader
@Config(instrumentedPackages = ["com.quavitro.conversation.sdk"])
class LiveChatSdkTest {

    companion object {
        private const val PROJECT_ID = 4242
        private lateinit var server: LiveChatServer

        @BeforeClass
        @JvmStatic
        fun startServers() {
            AndroidKeyStoreProvider.install()
            // ejabberd's certificate, made by tools/ejabberd/start.sh, for the SDK's STARTTLS
            System.setProperty("javax.net.ssl.trustStore", "/tmp/quavitro-xmpp/truststore.p12")
            System.setProperty("javax.net.ssl.trustStorePassword", "changeit")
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
        // The XMPP disconnection runs on after the callback; the next test's connect waits for it
        waitFor { QuaviTroSDK.conversationControllerImpl.xmppConnectionController.connection == null }
    }

    /** Starts the SDK as the app does, then activates a secured visitor whose JWE is [jwe]. */
    private fun startAndActivate(jwe: String, gdpr: GDPROption = GDPROption.Disabled): Result<Unit> {
        LiveChatInitializer(AppConfig(DidomiConfig())).initialize(ApplicationProvider.getApplicationContext<Application>())
        waitFor { QuaviTroSDK.activationStatus != QuaviTroSDK.ActivationStatus.OFF }
        var result: Result<Unit>? = null
        QuaviTroSDK.activate(PROJECT_ID, AuthenticationOption.Secured(object : AuthenticationOption.JWEProvider {
            override fun onJWERequested(callback: AuthenticationOption.JWECallback) = callback.onJWERetrieved(jwe)
        }), gdpr, callback { result = it })
        waitFor { result != null }
        return result!!
    }

    @Test
    fun initiateAndActivateASecuredVisitor() {
        startAndActivate("customer-jwe-activate").getOrThrow()

        assertEquals(QuaviTroSDK.ActivationStatus.ACTIVATED, QuaviTroSDK.activationStatus)
        // The stand-in knows the visitor by the JWE the app handed over
        assertNotNull(server.visitors.values.singleOrNull { it.credentials == "customer-jwe-activate" })
    }

    /** Activates the visitor and a targeting rule the stand-in reports available. */
    private fun activateRule(jwe: String, gdpr: GDPROption = GDPROption.Disabled): (() -> Boolean?) {
        startAndActivate(jwe, gdpr).getOrThrow()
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
    fun openTheChatbox() {
        activateRule("customer-jwe-chatbox")

        val activity = openChatbox()

        // The chatbox fragment shows the compose zone the visitor writes in, above the message list
        assertTrue(activity.findViewById<View>(R.id.quavitro_convui_compose_edit).isShown)
        assertTrue(activity.findViewById<View>(R.id.quavitro_sdk_chatbox_recycler_view).isShown)
        // Turning the device recreates the screen, which shows the one chatbox it restored and holds it
        val turned = chatboxScreen.recreate().get()
        val container = turned.findViewById<ViewGroup>(R.id.quavitro_sdk_chatbox_fragment_container)
        assertEquals(listOf(turned.chatboxFragment.view), (0 until container.childCount).map(container::getChildAt))
    }

    /** The text views the chatbox's message list shows. */
    private fun ChatboxActivity.shownTexts(): List<TextView> {
        fun texts(view: View): List<TextView> =
            if (view is ViewGroup) (0 until view.childCount).flatMap { texts(view.getChildAt(it)) } else listOfNotNull(view as? TextView)
        return texts(findViewById(R.id.quavitro_sdk_chatbox_recycler_view))
    }

    private fun ChatboxActivity.shows(text: String) = shownTexts().any { it.isShown && it.text.toString() == text }

    @Test
    fun theVisitorsGdprConsentReachesTheServer() {
        activateRule("customer-jwe-gdpr", GDPROption.Enabled(GDPREnabledOption.LegalUrl(URI("https://example.org/legal"))))
        val chatbox = openChatbox()

        // The chatbox asks for the consent first; the visitor accepts in the list
        val yes = chatbox.getString(R.string.quavitro_conversation_gdpr_positive_answer)
        waitFor { chatbox.shows(yes) }
        chatbox.shownTexts().single { it.text.toString() == yes }.performClick()
        waitFor { visitor("customer-jwe-gdpr").consent == true }
    }

    private lateinit var chatboxScreen: ActivityController<ChatboxActivity>

    /** Opens the chatbox as the app's client-service screen does and returns its screen. */
    private fun openChatbox(): ChatboxActivity {
        val app = ApplicationProvider.getApplicationContext<Application>()
        QuaviTroSDK.chatboxController.presentChatbox(app)
        waitFor { shadowOf(app).peekNextStartedActivity() != null }
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(ChatboxActivity::class.java.name, intent.component?.className)
        return Robolectric.buildActivity(ChatboxActivity::class.java, intent).also { chatboxScreen = it }.setup().get()
    }

    private val messages get() = QuaviTroSDK.conversationControllerImpl.conversation.messages

    /** Opens the chatbox and writes a first message, which opens the conversation's room; returns the room. */
    private fun startConversation(jwe: String): Pair<ChatboxActivity, String> {
        activateRule(jwe)
        val activity = openChatbox()
        activity.findViewById<EditText>(R.id.quavitro_convui_compose_edit).setText("Bonjour")
        activity.findViewById<View>(R.id.quavitro_convui_send_button).performClick()
        // The stand-in opens the room on ejabberd; the room's echo marks the message received
        waitFor { messages.any { it is SdkMessage.Visitor.Text && it.state == MessageState.RECEIVED } }
        return activity to server.conversations.values.single { it.vuid == visitor(jwe).vuid }.room
    }

    @Test
    fun theVisitorWritesAndTheOperatorAnswers() {
        val (chatbox, room) = startConversation("customer-jwe-message")
        // The chatbox list shows the visitor's message
        waitFor { chatbox.shows("Bonjour") }
        // Frames now wait for the clock, so the typing row's endless dots animation can't keep the main looper busy
        ShadowChoreographer.setPaused(true)

        server.operatorSays(room, "<composing xmlns='http://jabber.org/protocol/chatstates'/>")
        val typing = { chatbox.findViewById<View>(R.id.quavitro_convui_waiting_dots_view)?.isShown == true }
        waitFor { typing() }
        server.operatorSays(room, "<body>Que puis-je pour vous ?</body>")
        // The operator's answer replaces the typing row in the list
        waitFor { chatbox.shows("Que puis-je pour vous ?") }
        assertTrue(!typing())
    }

    @Test
    fun aPdfAttachmentIsUploadedThenSent() {
        val (activity, _) = startConversation("customer-jwe-pdf")
        // The device as a real one is: a PDF in the app's pictures, storage readable
        val pdf = File(activity.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES), "releve.pdf")
        pdf.writeBytes("%PDF-1.4 releve".toByteArray())
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)

        val uri = FileProvider.getUriForFile(activity, "${activity.packageName}.com.quavitro.conversation.sdk", pdf)
        // Robolectric's file descriptors need a JVM opening java.io, so the resolver serves the bytes directly
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { pdf.inputStream() }

        activity.findViewById<View>(R.id.quavitro_convui_file_button).performClick()
        val picker = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.action)
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, Intent().setData(uri))

        // The bytes went to the upload URL and the room echoed the file message that points at it
        waitFor { messages.any { (it.kind as? MessageKind.File)?.file?.url?.startsWith(server.baseUrl()) == true && it.state == MessageState.RECEIVED } }
        assertEquals("%PDF-1.4 releve", String(server.uploads.values.single()))
    }

    @Test
    fun aFailedAttachmentIsUploadedAgainOnRetry() {
        val (activity, _) = startConversation("customer-jwe-pdf-retry")
        shadowOf(activity.application).grantPermissions(android.Manifest.permission.READ_MEDIA_IMAGES)
        // The file provider keeps the roots of the sandbox's first test, so the picked URI is named, not looked up
        val uri = android.net.Uri.parse("content://${activity.packageName}.com.quavitro.conversation.sdk/quavitro_pictures/contrat.pdf")
        shadowOf(activity.contentResolver).registerInputStreamSupplier(uri) { "%PDF-1.4 contrat".byteInputStream() }
        // The device is offline as the file goes: its upload finds no route
        val online = ProxySelector.getDefault()
        val closedPort = ServerSocket(0).use { it.localPort }
        ProxySelector.setDefault(object : ProxySelector() {
            override fun select(uri: URI) = listOf(Proxy(Proxy.Type.HTTP, InetSocketAddress("127.0.0.1", closedPort)))
            override fun connectFailed(uri: URI, address: SocketAddress, e: IOException) = Unit
        })
        try {
            activity.findViewById<View>(R.id.quavitro_convui_file_button).performClick()
            shadowOf(activity).receiveResult(shadowOf(activity).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(uri))
            waitFor { activity.shows(activity.getString(R.string.quavitro_conversation_status_failed)) }
        } finally {
            ProxySelector.setDefault(online)
        }

        // Back online, the visitor taps the failed file: its bytes are uploaded, then the room echoes the file message
        activity.shownTexts().single { it.text.toString() == "contrat.pdf" }.performClick()
        var url: String? = null
        waitFor { url = messages.firstNotNullOfOrNull { m -> (m.kind as? MessageKind.File)?.file?.url?.takeIf { m.state == MessageState.RECEIVED } }; url != null }
        assertEquals("%PDF-1.4 contrat", server.uploads[url!!.removePrefix(server.baseUrl() + "uploads/")]?.let { String(it) })
    }

    /** The next activity started of [type], skipping the others. */
    private fun nextStarted(type: Class<*>): Intent {
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        var intent: Intent? = null
        waitFor { intent = app.nextStartedActivity?.takeIf { it.component?.className == type.name }; intent != null }
        return intent!!
    }

    @Test
    fun anAcceptedVideoEscalationOpensTheCall() {
        val (chatbox, room) = startConversation("customer-jwe-video-accepted")
        server.operatorSays(room, "<event xmlns='http://quavitro.com/protocol/events#escalation_invitation_sent' type='video' correlationId='esc-accepted'/>")

        // The visitor taps the invitation's accept reply in the list; the room's echo of the acceptance opens the lobby
        val accept = chatbox.getString(R.string.quavitro_video_escalation_invitation_accept)
        waitFor { chatbox.shows(accept) }
        chatbox.shownTexts().single { it.text.toString() == accept }.performClick()
        val lobbyIntent = nextStarted(VideoLobbyActivity::class.java)
        assertEquals("esc-accepted", lobbyIntent.getStringExtra(VideoLobbyActivity.escalationCorrelationIdExtra))

        // The device as a real one is: camera and microphone granted; Join asks the server for the call
        shadowOf(chatbox.application).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.RECORD_AUDIO)
        val lobby = Robolectric.buildActivity(VideoLobbyActivity::class.java, lobbyIntent).setup().get()
        lobby.findViewById<View>(R.id.quavitro_sdk_video_lobby_join_accept_button).performClick()
        val videoIntent = nextStarted(VideoActivity::class.java)
        val credentials = videoIntent.getParcelableExtra<VideoCredentials>("VideoActivity.VIDEO_CREDENTIALS_EXTRA")!!
        assertEquals(server.conversations.values.single { it.room == room }.id.toString(), credentials.conversationId)
        assertEquals("esc-accepted", credentials.correlationToken)
        assertTrue(lobby.isFinishing)

        // The service and the video screen join the visitor to the call's room (the Twilio stand-in)
        Robolectric.buildService(VideoService::class.java, shadowOf(chatbox.application).nextStartedService).create().startCommand(0, 1)
        Robolectric.buildActivity(VideoActivity::class.java, videoIntent).setup()
        waitFor { VideoState.parse(credentials.conversationId).audioEnabled }
    }

    @Test
    fun aDeclinedVideoEscalationEndsTheInvitation() {
        val (chatbox, room) = startConversation("customer-jwe-video-declined")
        server.operatorSays(room, "<event xmlns='http://quavitro.com/protocol/events#escalation_invitation_sent' type='video' correlationId='esc-declined'/>")

        // The visitor taps the invitation's decline reply; the controller ends the invitation in the list
        val decline = chatbox.getString(R.string.quavitro_video_escalation_invitation_decline)
        waitFor { chatbox.shows(decline) }
        chatbox.shownTexts().single { it.text.toString() == decline }.performClick()
        waitFor { chatbox.shownTexts().any { it.id == R.id.quavitro_convui_message_text && it.text.toString() == decline } }
    }

    @Test
    fun targetingRuleAvailability() {
        val available = activateRule("customer-jwe-targeting")

        assertEquals(true, available())
        assertTrue(QuaviTroSDK.targetingController.isActiveTargetingRuleAvailable())
    }

    @Test
    fun pushTokenRegisterDisableEnable() {
        startAndActivate("customer-jwe-push").getOrThrow()
        val tokens = visitor("customer-jwe-push").pushTokens

        QuaviTroSDK.notificationController.registerPushToken("push-token")
        waitFor { tokens["push-token"] == true }
        var disabled: Result<Unit>? = null
        QuaviTroSDK.notificationController.disablePushNotifications(callback { disabled = it })
        waitFor { disabled != null }
        assertEquals(false, tokens["push-token"])
        var enabled: Result<Unit>? = null
        QuaviTroSDK.notificationController.enablePushNotifications(callback { enabled = it })
        waitFor { enabled != null }
        assertEquals(true, tokens["push-token"])
    }

    @Test
    fun logoutThenActivateAgain() {
        startConversation("customer-jwe-logout")
        // The visitor's XMPP session ends with the logout
        logout()
        assertEquals(QuaviTroSDK.ActivationStatus.INITIALIZED, QuaviTroSDK.activationStatus)

        startAndActivate("customer-jwe-activate-again").getOrThrow()

        assertEquals(QuaviTroSDK.ActivationStatus.ACTIVATED, QuaviTroSDK.activationStatus)
        assertNotNull(visitor("customer-jwe-activate-again"))
        // The second visitor's session start carries its own vuid, beside the default params
        val vuid = JsonPrimitive(visitor("customer-jwe-activate-again").vuid)
        waitFor {
            server.trackedEvents.any { event ->
                val properties = event["properties"].asJsonObject
                event["event"].asString.endsWith("session.started") && properties["authenticatedVuid"] == vuid && properties["sourceVisitorId"] == vuid
            }
        }
    }

    @Test
    fun concludedTransactionRegistered() {
        startAndActivate("customer-jwe-transaction").getOrThrow()

        QuaviTroSDK.transactionController.register(Transaction("tx-concluded", Date(), 12.5, Currency.EUR))

        val transactions = visitor("customer-jwe-transaction").transactions
        waitFor { transactions.isNotEmpty() }
        assertEquals("tx-concluded", transactions.single()["externalTransactionId"])
    }

    @Test
    fun transactionsRegisteredDuringASendAreEachSentOnce() {
        startAndActivate("customer-jwe-transactions").getOrThrow()

        // The second comes while the first one's send still runs
        QuaviTroSDK.transactionController.register(Transaction("tx-first", Date(), 10.0, Currency.EUR))
        QuaviTroSDK.transactionController.register(Transaction("tx-second", Date(), 20.0, Currency.EUR))

        val transactions = visitor("customer-jwe-transactions").transactions
        waitFor { transactions.map { it["externalTransactionId"] }.containsAll(listOf("tx-first", "tx-second")) }
        // A send still running would repeat one meanwhile
        Thread.sleep(1000)
        assertEquals(listOf("tx-first", "tx-second"), transactions.map { it["externalTransactionId"] }.sortedBy { it.toString() })
    }

    @Test
    fun telemetryEventsPosted() {
        startAndActivate("customer-jwe-telemetry").getOrThrow()

        // A secured visitor's session start goes to the collector
        waitFor { server.trackedEvents.any { it.toString().contains("session.started") } }
    }
}
